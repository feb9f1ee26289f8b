/*
 * Robolectric tests that launch MainActivity against a LocalServer on the register port and read
 * the dialog it shows, for a winners answer, a 500 status and no server at all. The shared launch
 * helper runs the main looper until a dialog appears.
 */
package com.qualelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * SOAP answer with two Winner elements, each with playerName and amountInCurrency children,
     * the tags that become the dialog's lines.
     */
    static final String WINNERS = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap:Body><RegisterForPushNotificationResponse xmlns=\"http://tempuri.org/\"><RegisterForPushNotificationResult>"
            + "<Winners><Winner><playerName>Ann Lee</playerName><amountInCurrency>$1,200.00</amountInCurrency></Winner>"
            + "<Winner><playerName>Bo Kim</playerName><amountInCurrency>$75.50</amountInCurrency></Winner></Winners>"
            + "</RegisterForPushNotificationResult></RegisterForPushNotificationResponse></soap:Body></soap:Envelope>";

    private int port;

    @Before
    public void setUp() throws Exception {
        // The register URL is fixed at the first registerPort call, so every test here reuses that
        // port; the ANDROID_ID set here is what the request sends as deviceId.
        port = LocalServer.registerPort();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-42");
    }

    /** Starts MainActivity with the intent (null: as the launcher does) and gives the text of the dialog that it shows. */
    static String launch(Intent intent) throws InterruptedException {
        // setup runs onCreate, which starts the register request; the dialog appears only once its
        // answer reaches the main looper, hence the wait.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        LocalServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.txt_alertmessage)).getText().toString();
    }

    @Test
    public void registersWithTheRefreshedTokenAndShowsTheWinners() throws Exception {
        // Refreshing first stores the token that the request must carry as pushnotificationId.
        Robolectric.setupService(myFirebaseInstanceIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        try (LocalServer server = new LocalServer(port, 200, WINNERS)) {
            // There are no push extras, so the text is just the winners, one "name amount" per
            // line.
            assertEquals("Ann Lee $1,200.00\nBo Kim $75.50", launch(null));

            LocalServer.Request request = server.requests.get(0);
            assertEquals("/VegasWebService.asmx", request.path);
            assertEquals("http://tempuri.org/RegisterForPushNotification", request.headers.getFirst("SOAPAction"));
            assertTrue(request.body, request.body.contains("<RegisterForPushNotification xmlns=\"http://tempuri.org/\">"
                    + "<deviceId>device-42</deviceId>\n<pushnotificationId>" + token + "</pushnotificationId>\n"
                    + "<deviceType>2</deviceType>"));
        }
    }

    @Test
    public void serverErrorAsksToContactTheAdministrator() throws Exception {
        // Status 500 with an empty body must turn into the administrator message.
        try (LocalServer server = new LocalServer(port, 500, "")) {
            assertEquals("Please Contact DB Administrator", launch(null));
        }
    }

    @Test
    public void noServerShowsServerNotAvailable() throws Exception {
        // Nothing listens on the port in this test, so the request cannot connect.
        assertEquals("Server not available", launch(null));
    }
}
