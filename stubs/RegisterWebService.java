// Stand-in for the register web service (a game's server, not rebuilt), on the JDK's own HTTP
// server. Run: java stubs/RegisterWebService.java PORT WINNERS_FILE
// POST /VegasWebService.asmx with SOAPAction http://tempuri.org/RegisterForPushNotification
// prints the registration it records; an empty deviceId gets HTTP 500, else HTTP 200 with the
// winners of WINNERS_FILE inside a RegisterForPushNotificationResponse.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterWebService {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String winners = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8)
                .replaceFirst("^\\s*<\\?xml[^>]*\\?>", "").trim();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/VegasWebService.asmx", exchange -> register(exchange, winners));
        server.start();
        System.out.println("Register web service on http://127.0.0.1:" + port + "/VegasWebService.asmx");
    }

    private static void register(HttpExchange exchange, String winners) throws IOException {
        String envelope = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        String deviceId = element(envelope, "deviceId");
        if (!"POST".equals(exchange.getRequestMethod())
                || !"http://tempuri.org/RegisterForPushNotification".equals(action) || deviceId.isEmpty()) {
            System.out.println("Refused: " + exchange.getRequestMethod() + " SOAPAction " + action
                    + " deviceId '" + deviceId + "'");
            answer(exchange, 500, "");
            return;
        }
        System.out.println("Registered deviceId=" + deviceId
                + " pushnotificationId=" + element(envelope, "pushnotificationId")
                + " deviceType=" + element(envelope, "deviceType"));
        answer(exchange, 200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<RegisterForPushNotificationResponse xmlns=\"http://tempuri.org/\">"
                + "<RegisterForPushNotificationResult>" + winners + "</RegisterForPushNotificationResult>"
                + "</RegisterForPushNotificationResponse></soap:Body></soap:Envelope>");
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
