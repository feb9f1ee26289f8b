/*
 * Checks that a received push posts a notification whose tap intent opens MainActivity with the
 * push text, and that a push without a notification part posts nothing.
 */
package com.qualelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServicesTest {

    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void theLatestPushOpensMainActivityWithItsText() throws Exception {
        // Points the register URL at a local port so the launch below has an address; no server
        // runs there, so the dialog ends with an error after the push text.
        LocalServer.registerPort();
        myFcmListenerService service = Robolectric.setupService(myFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage("Jackpot 500", "Win 1"));
        service.onMessageReceived(new RemoteMessage("Jackpot 900", "Win 2"));

        // The notification under id 0 must hold the latest push's text.
        Notification notification = notifications.getNotification(0);
        assertEquals("Win 2", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        String shown = MainActivityTest.launch(tap);
        // Only the prefix is checked, since the rest of the text is the register outcome.
        assertTrue(shown, shown.startsWith("Jackpot 900\nWin 2\n"));
    }

    @Test
    public void aPushWithNoNotificationPartPostsNothing() {
        // A message whose parts are both null must never reach the notification manager.
        Robolectric.setupService(myFcmListenerService.class).onMessageReceived(new RemoteMessage(null, null));
        assertEquals(0, notifications.size());
    }
}
