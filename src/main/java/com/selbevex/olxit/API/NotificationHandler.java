package com.selbevex.olxit.API;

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
        intent.addFlags(67108864);
        PendingIntent pendingIntent = PendingIntent.getActivity(con, NotificationID.getID(), intent, 1073741824);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(con).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(tit).setVisibility(1).setContentText(det).setAutoCancel(true).setPriority(1).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setContentIntent(pendingIntent);
        NotificationManager notificationManager =(NotificationManager)con.getSystemService(con.NOTIFICATION_SERVICE);
        notificationManager.notify(NotificationID.getID(), notificationBuilder.build());
    }
}
