// Stand-in for the channel's server and the billing server (neither can be had here), on the JDK's HTTP server.
// It listens on 127.0.0.1 at the port of the JVM setting http.proxyPort: the code's own hosts reach it because
// http.proxyHost points at this machine. The pay-notify path takes what the game's pay proxy posts.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {

    public static final String NOTIFY_PATH = "/pay_notify";

    private final HttpServer server;
    private final Map<String, String[]> accounts = new HashMap<>();
    private final List<String> notices = new ArrayList<>();
    private final AtomicInteger counter = new AtomicInteger(1000);
    private final KeyPair alipayKey;
    private Map<String, String> lastTidQuery;

    private StandInServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        alipayKey = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        handle("/api/accounts/login", exchange -> login(form(body(exchange))));
        handle("/api/v1/billing/get_buy_tid", exchange -> buyTid(form(exchange.getRequestURI().getRawQuery())));
        handle("/mobile_swf/user_refill_cash_req.asp", exchange -> refill(form(body(exchange))));
        handle(NOTIFY_PATH, exchange -> notice(body(exchange)));
    }

    private interface Answer {
        String of(HttpExchange exchange) throws Exception;
    }

    private void handle(String path, Answer answer) {
        server.createContext(path, exchange -> {
            int status = 200;
            String json;
            try {
                json = answer.of(exchange);
            } catch (Exception e) {
                status = 500;
                json = "{}";
            }
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public static StandInServer start() throws Exception {
        StandInServer standIn = new StandInServer();
        standIn.server.start();
        return standIn;
    }

    public static int port() {
        return Integer.getInteger("http.proxyPort");
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void addAccount(String memberId, String password, String memberNo) {
        accounts.put(memberId, new String[] {password, memberNo});
    }

    public String notifyUrl() {
        return "http://127.0.0.1:" + port() + NOTIFY_PATH;
    }

    public synchronized List<String> notices() {
        return new ArrayList<>(notices);
    }

    public synchronized Map<String, String> lastTidQuery() {
        return lastTidQuery;
    }

    public PublicKey alipayPublicKey() {
        return alipayKey.getPublic();
    }

    private synchronized String notice(String json) {
        notices.add(json);
        return "{}";
    }

    private synchronized String login(Map<String, String> form) throws JSONException {
        String[] account = accounts.get(form.get("member_id"));
        if (account == null || !account[0].equals(form.get("password"))) {
            return error(1);
        }
        return new JSONObject().put("data", new JSONObject()
                .put("member_no", account[1]).put("csrf_token", UUID.randomUUID().toString())).toString();
    }

    private synchronized String buyTid(Map<String, String> query) throws JSONException {
        lastTidQuery = query;
        if (accounts.values().stream().noneMatch(account -> account[1].equals(query.get("member_no")))) {
            return error(2);
        }
        if (number(query.get("amount")) <= 0 || number(query.get("buy_count")) <= 0) {
            return error(3);
        }
        if (isEmpty(query.get("product_id"))) {
            return error(4);
        }
        return new JSONObject().put("data", new JSONObject().put("buy_tid", "TID" + counter.incrementAndGet())).toString();
    }

    private String refill(Map<String, String> form) throws Exception {
        for (String field : new String[] {"tid", "cash_no", "pay_price", "user_id", "cd_company", "good_no"}) {
            if (isEmpty(form.get(field))) {
                return new JSONObject().put("ERR_CD", "1001").toString();
            }
        }
        String orderId = "BX" + counter.incrementAndGet();
        JSONObject answer = new JSONObject().put("ERR_CD", "0000")
                .put("NOTI_URL", "http://billing.example/mobile_swf/notify.asp");
        if ("12".equals(form.get("cash_no"))) {
            return answer.put("KEY", Base64.getEncoder().encodeToString(alipayKey.getPrivate().getEncoded()))
                    .put("BXAID", orderId).toString();
        }
        if ("13".equals(form.get("cash_no"))) {
            String partnerId = "1900000109";
            String key = UUID.randomUUID().toString().replace("-", "");
            String prepayId = "wx" + orderId;
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String sign = md5("noncestr=" + nonce + "&partnerid=" + partnerId + "&prepayid=" + prepayId + "&key=" + key);
            return answer.put("PARTNER_ID", partnerId).put("KEY", key).put("PREPAY_ID", prepayId)
                    .put("NONCE_STR", nonce).put("SIGN", sign).toString();
        }
        return new JSONObject().put("ERR_CD", "1002").toString();
    }

    private static String error(int code) throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", code)).toString();
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }
}
