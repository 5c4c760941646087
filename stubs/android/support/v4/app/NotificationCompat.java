// Support library stand-in: NotificationCompat.Builder onto Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    /**
     * The setters here return void, unlike the support library's Builder, whose setters return the
     * Builder, so calls cannot be chained.
     */
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public void setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
        }

        public void setContentText(CharSequence text) {
            builder.setContentText(text);
        }

        public void setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
        }

        public void setColor(int color) {
            builder.setColor(color);
        }

        public void setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
        }

        public void setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
        }

        public void setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
        }

        public void setVibrate(long[] pattern) {
            builder.setVibrate(pattern);
        }

        public void setPriority(int priority) {
            builder.setPriority(priority);
        }

        public Notification build() {
            return builder.build();
        }
    }
}
