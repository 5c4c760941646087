// Stand-in for the support library's NotificationCompat under the shrunk names the app calls, handing on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder b(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder a(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder c(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder a(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder a(long[] pattern) {
            builder.setVibrate(pattern);
            return this;
        }

        public Builder b(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}
