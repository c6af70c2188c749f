// Stand-in for the support library's NotificationCompat.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    /**
     * Unlike the support library's Builder, which is a class of its own, this one extends the
     * framework builder and passes each setter straight to it.
     */
    public static class Builder extends Notification.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setSmallIcon(int icon) {
            return (Builder) super.setSmallIcon(icon);
        }

        public Builder setContentTitle(CharSequence title) {
            return (Builder) super.setContentTitle(title);
        }

        public Builder setContentText(CharSequence text) {
            return (Builder) super.setContentText(text);
        }

        public Builder setVisibility(int visibility) {
            return (Builder) super.setVisibility(visibility);
        }

        public Builder setAutoCancel(boolean autoCancel) {
            return (Builder) super.setAutoCancel(autoCancel);
        }

        public Builder setPriority(int priority) {
            return (Builder) super.setPriority(priority);
        }

        public Builder setVibrate(long[] pattern) {
            return (Builder) super.setVibrate(pattern);
        }

        public Builder setContentIntent(PendingIntent intent) {
            return (Builder) super.setContentIntent(intent);
        }
    }
}
