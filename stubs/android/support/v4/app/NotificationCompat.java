// Support library stand-in: NotificationCompat.Builder under the shrunk names the app calls, onto Notification.Builder.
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

        public void b(CharSequence title) {
            builder.setContentTitle(title);
        }

        public void a(CharSequence text) {
            builder.setContentText(text);
        }

        public void c(int icon) {
            builder.setSmallIcon(icon);
        }

        public void a(int color) {
            builder.setColor(color);
        }

        public void a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
        }

        public void a(PendingIntent intent) {
            builder.setContentIntent(intent);
        }

        public void c(CharSequence ticker) {
            builder.setTicker(ticker);
        }

        public void a(long[] pattern) {
            builder.setVibrate(pattern);
        }

        public void b(int priority) {
            builder.setPriority(priority);
        }

        public Notification a() {
            return builder.build();
        }
    }
}
