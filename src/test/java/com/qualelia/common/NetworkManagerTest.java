/*
 * Tests NetworkManager against a LocalServer. It covers the SOAP request built for each check
 * value and action, the answers passed to a NetworkResponseListener, and how error statuses and
 * refused connections reach onError. It also covers the connectivity check in NetworkManager and
 * networkServiceManager. The listener writes each callback as one string into answers, which the
 * tests wait on with LocalServer.await.
 */
package com.qualelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualelia.LocalServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private final List<String> answers = new ArrayList<String>();

    private final NetworkResponseListener listener = new NetworkResponseListener() {
        @Override
        public void onSuccessResponse(String url, HashMap<String, String> requestParams, String response) {
            // Success is recorded as the URL, the parameter map and the raw response body.
            answers.add(url + " " + requestParams + " " + response);
        }

        @Override
        public void onError(int errorCode, String message) {
            // Errors are recorded as the code followed by the message.
            answers.add(errorCode + " " + message);
        }
    };

    @Test
    public void eachRequestKeepsItsOwnEnvelopeAndHeaders() throws Exception {
        // Pausing the background executor queues both requests before either runs, so each must
        // keep its own envelope and headers while they overlap.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        try (LocalServer server = new LocalServer(200, "<ok/>")) {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("X-Test", "yes");
            List<NameValuePair> tickers = Arrays.<NameValuePair>asList(new BasicNameValuePair("name", "a<b&c"));
            // Check value 0 uses the soapservice.example ProgressiveTickers namespace, and the
            // extra header goes out as given.
            NetworkManager.getInstance().httpPOST(0, "GetTickers", server.url("/tickers"), tickers, headers, listener);
            // Check value 1 uses the tempuri.org namespace, and for CreateOrder the parameters sit
            // inside objMobileOrder; null headers are accepted.
            NetworkManager.getInstance().httpPOST(1, "CreateOrder", server.url("/order"),
                    Arrays.<NameValuePair>asList(new BasicNameValuePair("qty", "2")), null, listener);
            // runAll sends both requests; await then runs the main looper so the callbacks can be
            // delivered.
            background.runAll();
            LocalServer.await(() -> answers.size() == 2);

            LocalServer.Request first = server.requests.get(0);
            assertEquals("http://www.soapservice.example/ProgressiveTickers/GetTickers", first.headers.getFirst("SOAPAction"));
            assertEquals("yes", first.headers.getFirst("X-Test"));
            assertEquals("text/xml; charset=utf-8", first.headers.getFirst("Content-Type"));
            // The value "a<b&c" is XML-escaped in the body to "a&lt;b&amp;c".
            assertTrue(first.body, first.body.contains("<GetTickers xmlns=\"http://www.soapservice.example/ProgressiveTickers/\">"
                    + "<name>a&lt;b&amp;c</name>\n</GetTickers> </soap:Body> </soap:Envelope>"));

            LocalServer.Request second = server.requests.get(1);
            assertEquals("http://tempuri.org/CreateOrder", second.headers.getFirst("SOAPAction"));
            assertTrue(second.body, second.body.contains("<CreateOrder xmlns=\"http://tempuri.org/\"><objMobileOrder>"
                    + "<qty>2</qty>\n</objMobileOrder></CreateOrder>"));

            // The callbacks arrive in posting order and carry the unescaped parameters, e.g.
            // {name=a<b&c}.
            assertEquals(Arrays.asList(server.url("/tickers") + " {name=a<b&c} <ok/>",
                    server.url("/order") + " {qty=2} <ok/>"), answers);
        }
    }

    @Test
    public void otherStatusesAndFailuresReachOnError() throws Exception {
        String url;
        try (LocalServer server = new LocalServer(500, "")) {
            url = server.url("/tickers");
            // Null parameters and null headers are both accepted.
            NetworkManager.getInstance().httpPOST(1, "GetTickers", url, null, null, listener);
            LocalServer.await(() -> answers.size() == 1);
        }
        // A 500 status gives code 500 and the status line text, with two spaces because the body
        // is empty.
        assertEquals("500 Http Status code 500 Message  Internal Server Error", answers.get(0));
        // The server is closed by now, so posting to the same URL is refused and reported under
        // the IO_EXCEPTION code.
        NetworkManager.getInstance().httpPOST(1, "GetTickers", url, null, null, listener);
        LocalServer.await(() -> answers.size() == 2);
        assertTrue(answers.get(1), answers.get(1).startsWith(NetworkResponseListener.IO_EXCEPTION + " "));
        assertTrue(answers.get(1), answers.get(1).contains("refused"));
    }

    @Test
    public void checkInternetConnectionNeedsAConnectedNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with a connected network, so both checks pass.
        assertTrue(NetworkManager.checkInternetConnection(context));
        assertTrue(networkServiceManager.getInstance().checkInternetConnection(context));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks every known network DISCONNECTED, after which both checks must return false.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(manager).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(NetworkManager.checkInternetConnection(context));
        assertFalse(networkServiceManager.getInstance().checkInternetConnection(context));
    }
}
