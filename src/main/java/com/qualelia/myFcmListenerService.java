/*
 * Turns the notification part of each received Firebase message into a system notification that
 * opens MainActivity. onMessageReceived saves the title and body through PreferenceManager, then
 * builds the notification; its intent extras are read back from those saved values. Any exception
 * is swallowed, and then nothing is shown.
 */
package com.qualelia;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qualelia.common.PreferenceManager;

public class myFcmListenerService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    public myFcmListenerService() {
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null)
            try {

                // getNotification() returns null for a message that carries only data, so such a
                // message throws here and ends in the empty catch.
                String title = remoteMessage.getNotification().getTitle();
                String body = remoteMessage.getNotification().getBody();
                // The title is saved with the _Body setter and the body with the _Message setter;
                // sendNotification reads them back through the matching getters into the "body"
                // and "message" extras.
                PreferenceManager.getInstance().setPushNotificationID_Body(title);
                PreferenceManager.getInstance().setPushNotificationID_Message(body);
                sendNotification(body, title);
            } catch (Exception e) {

            }
    }
    private void sendNotification(String messageBody,String title) {
        try
        {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("body", PreferenceManager.getInstance().getPushNotificationID_Body());
            intent.putExtra("message", PreferenceManager.getInstance().getPushNotificationID_Message());

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras, so a tap opens MainActivity with the latest saved values.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.jackk)
                    .setTicker(getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(messageBody)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed ID 0 makes each new notification replace the previous one, so at most one
            // is shown at a time.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
        catch(Exception e)
        {

        }
    }
}
