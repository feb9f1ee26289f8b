/*
 * Runs networkServiceManager.httpPOST against a LocalServer and records every listener callback as
 * one string in answers. Each test then checks what the server received and what the listener was
 * told. Callbacks arrive asynchronously, so each test waits with LocalServer.await until the
 * expected number of answers exists. The Commonbundledata field of the shared
 * commonInternalObjectStore singleton is reset after every test.
 */
package com.qualelia.common;

import static org.junit.Assert.assertEquals;

import com.qualelia.LocalServer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class networkServiceManagerTest {

    /**
     * Filled by the listener below and read by the assertions. A success adds the params map and
     * the result, and an error adds the service and the error code.
     */
    private final List<String> answers = new ArrayList<String>();

    private final networkServiceResponseListener listener = new networkServiceResponseListener() {
        @Override
        public void onSuccessResponse(String url, HashMap<String, String> params, String result) {
            answers.add(params + " " + result);
        }

        @Override
        public void onError(String service, int error_code, String error_msg) {
            answers.add(service + " " + error_code);
        }
    };

    /**
     * When no params are given and the JSON flag is true, the request body is serialized from this
     * object, as {"item":"tea","qty":2}.
     */
    static class Order {
        String item = "tea";
        int qty = 2;
    }

    @After
    public void clearStore() {
        // The store is a singleton, so an Order left here would change the bodies sent by later
        // tests.
        commonInternalObjectStore.getInstance().Commonbundledata = null;
    }

    @Test
    public void requestsCarryTheirOwnMethodAndBody() throws Exception {
        // Background AsyncTask work is queued until runAll, so the four requests reach the server
        // in the order the expected array checks.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        networkServiceManager manager = networkServiceManager.getInstance();
        try (LocalServer server = new LocalServer(200, "done")) {
            // Null params send an empty body, and the listener still receives an empty map, shown
            // as {}.
            manager.httpPOST(server.url("/list"), null, "GET", null, false, listener);
            manager.httpPOST(server.url("/form"), Collections.singletonMap("name", "Ann Lee"), "POST", null, false, listener);
            // With the flag true, params are sent as JSON under serviceinput. The body is
            // URL-decoded before comparing, so "&", "+" and "%" must survive the encoding.
            manager.httpPOST(server.url("/input"), Collections.singletonMap("name", "Ann & Bo+1%"), "POST", null, true, listener);
            // Set before the PUT call, so the /order request has a store object to serialize in
            // place of params.
            commonInternalObjectStore.getInstance().Commonbundledata = new Order();
            manager.httpPOST(server.url("/order"), null, "PUT", null, true, listener);
            background.runAll();
            LocalServer.await(() -> answers.size() == 4);

            String[] expected = {"GET /list ", "POST /form name=Ann Lee", "POST /input serviceinput={\"name\":\"Ann & Bo+1%\"}",
                    "PUT /order serviceinput={\"item\":\"tea\",\"qty\":2}"};
            for (int i = 0; i < expected.length; i++) {
                LocalServer.Request request = server.requests.get(i);
                assertEquals(expected[i], request.method + " " + request.path + " " + URLDecoder.decode(request.body, "UTF-8"));
            }
            // The listener gets the caller's original params map, not the JSON body that was sent.
            assertEquals("[{} done, {name=Ann Lee} done, {name=Ann & Bo+1%} done, {} done]", answers.toString());
        }
    }

    @Test
    public void a401BodyReachesOnSuccessResponse() throws Exception {
        // A 401 status still goes to onSuccessResponse with the response body, not to onError.
        try (LocalServer server = new LocalServer(401, "denied")) {
            networkServiceManager.getInstance().httpPOST(server.url("/login"), null, "GET", null, false, listener);
            LocalServer.await(() -> answers.size() == 1);
            assertEquals("{} denied", answers.get(0));
        }
    }

    @Test
    public void aMalformedUrlGivesInvalidUrl() throws Exception {
        // A string that does not parse as a URL ends in onError, with the URL text as the service
        // and INVALID_URL as the code.
        networkServiceManager.getInstance().httpPOST("not a url", null, "POST", null, false, listener);
        LocalServer.await(() -> answers.size() == 1);
        assertEquals("not a url " + networkServiceResponseListener.INVALID_URL, answers.get(0));
    }
}
