package com.qualelia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** An HTTP server on 127.0.0.1 that records each request and answers with a set status and body. */
public class LocalServer implements AutoCloseable {

    public static class Request {
        public String method;
        public String path;
        public Headers headers;
        public String body;
    }

    public final List<Request> requests = new CopyOnWriteArrayList<Request>();
    private final HttpServer server;

    public LocalServer(int port, int status, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().toString();
            request.headers = exchange.getRequestHeaders();
            request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(request);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public LocalServer(int status, String body) throws IOException {
        this(0, status, body);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * The port of Config's register URL: the app reads it once, so the first call points it at a
     * free port on this machine, where a test may start a LocalServer or leave none.
     */
    public static synchronized int registerPort() throws IOException {
        if (System.getProperty("BASE_SERVICE_URL_REG") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("BASE_SERVICE_URL_REG",
                        "http://127.0.0.1:" + socket.getLocalPort() + "/VegasWebService.asmx");
            }
        }
        return Integer.parseInt(System.getProperty("BASE_SERVICE_URL_REG").replaceAll(".*:(\\d+)/.*", "$1"));
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
