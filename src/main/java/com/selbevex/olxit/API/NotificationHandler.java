/*
 * Posts a high-priority, auto-cancelling system notification with the given title and text.
 * Tapping it opens NotificationWebViewActivity with the link under the "link" extra. The tap
 * intent is wrapped in a one-shot PendingIntent, so it fires once.
 */
package com.selbevex.olxit.API;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.selbevex.olxit.R;
import com.selbevex.olxit.activities.NotificationWebViewActivity;

public class NotificationHandler {
    public static void sendNotification(Context con, String tit, String det, String link) {
        Intent intent = new Intent(con, NotificationWebViewActivity.class);
        intent.putExtra("link", link);
        // CLEAR_TOP closes any activities above an existing instance of the web view activity in
        // the task before delivering this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(con, NotificationID.getID(), intent, PendingIntent.FLAG_ONE_SHOT);
        // The vibration pattern alternates off and on durations in milliseconds, starting with a
        // one-second delay.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(con).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(tit).setVisibility(Notification.VISIBILITY_PUBLIC).setContentText(det).setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setContentIntent(pendingIntent);
        NotificationManager notificationManager =(NotificationManager)con.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NotificationID.getID(), notificationBuilder.build());
    }
}
