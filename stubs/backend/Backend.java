/*
 * Stand-in for the app's backend, which cannot be had: a small HTTPS server that does the real work
 * from its inputs (accounts, points, markets and results from stubs/backend.json, bids, winnings,
 * profit, referrals, withdrawals, deposit orders, charts and pictures). State is kept in memory.
 *
 * It serves https://<any of the seven hosts>:443 on 127.0.0.1; the JVM of the app reaches it with
 *   -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/truststore.p12
 *   -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 *
 * The key pair and trust store were made with these commands, run in stubs/:
 *   keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 36500 \
 *     -dname "CN=backend.example" \
 *     -ext SAN=dns:api.example,dns:app.example,dns:app-server.example,dns:backend.example,dns:bids.example,dns:game-server.example,dns:images.example \
 *     -keystore backend.p12 -storetype PKCS12 -storepass changeit -keypass changeit
 *   keytool -exportcert -alias backend -keystore backend.p12 -storetype PKCS12 -storepass changeit \
 *     -file /tmp/backend.cer
 *   keytool -importcert -noprompt -alias backend -file /tmp/backend.cer \
 *     -keystore truststore.p12 -storetype PKCS12 -storepass changeit
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.time.Clock;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.RuntimeMBeanException;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** The stand-in's server: start, the two test hooks, and routing by request path (the host is ignored). */
public final class Backend {
    static final int PORT = 443;
    /** Set once a server is bound in this JVM by any class loader, so that no second call binds again. */
    static final String STARTED_PROPERTY = "backend.started";
    /** Folder holding backend.json and backend.p12; relative to the working directory. */
    static final String DIR_PROPERTY = "backend.dir";

    private static final String HOOKS_NAME = "backend:type=Hooks";

    private static volatile Clock clock = Clock.systemDefaultZone();

    static Data data;
    static Store store;

    private Backend() {
    }

    /** Loads the data and the key store and serves HTTPS on 127.0.0.1:443. Calling it again does nothing. */
    public static synchronized void start() {
        if (Boolean.getBoolean(STARTED_PROPERTY)) {
            return;
        }
        try {
            File dir = new File(System.getProperty(DIR_PROPERTY, "stubs"));
            if (System.getProperty("java.awt.headless") == null) {
                System.setProperty("java.awt.headless", "true");
            }
            data = Data.load(new File(dir, "backend.json"));
            store = new Store(data);

            HttpsServer server = HttpsServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), PORT), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext(new File(dir, "backend.p12"))));
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so that the server's dispatcher thread (which inherits
            // that) never keeps a test JVM alive; main() keeps itself alive.
            Thread starter = new Thread(server::start, "backend-stand-in-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();

            // The hooks are reached through the platform MBean server, so that a test whose class
            // loader differs from the one that started the server still reaches the same state.
            mbeans().registerMBean(new Hooks(), new ObjectName(HOOKS_NAME));
            System.setProperty(STARTED_PROPERTY, "true");
        } catch (Exception e) {
            throw new IllegalStateException("The backend stand-in could not start", e);
        }
    }

    /** Runs the stand-in alone. Optional argument: the folder of backend.json and backend.p12. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length > 0) {
            System.setProperty(DIR_PROPERTY, args[0]);
        }
        start();
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + PORT + "/");
        Thread.currentThread().join();
    }

    /** Test hook: marks a deposit order paid, as the payment gateway would. */
    public static void markPaid(String orderId) {
        invokeHook("markPaid", orderId, String.class);
    }

    /** Test hook: the clock every time-based answer reads; null restores the system clock. */
    public static void setClock(Clock c) {
        invokeHook("useClock", c, Clock.class);
    }

    /** The server clock's current date and time. */
    static LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    static void useClock(Clock c) {
        clock = c == null ? Clock.systemDefaultZone() : c;
    }

    private static void invokeHook(String operation, Object argument, Class<?> type) {
        try {
            ObjectName name = new ObjectName(HOOKS_NAME);
            if (!mbeans().isRegistered(name)) {
                throw new IllegalStateException("The backend stand-in is not started");
            }
            mbeans().invoke(name, operation, new Object[] {argument}, new String[] {type.getName()});
        } catch (RuntimeMBeanException e) {
            throw e.getTargetException();
        } catch (MBeanException e) {
            Exception cause = e.getTargetException();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static MBeanServer mbeans() {
        return ManagementFactory.getPlatformMBeanServer();
    }

    private static SSLContext sslContext(File keyStoreFile) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        // The JDK's TLS: the tests' robolectric.properties keeps Robolectric from installing Conscrypt.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---------------------------------------------------------------- requests

    /** One JSON endpoint: the request body in, the answer out. */
    interface Api {
        JSONObject call(JSONObject body) throws Exception;
    }

    private static final Map<String, Api> JSON_ROUTES = new HashMap<>();
    static {
        JSON_ROUTES.put("/ion3/action.php", MarketApi::action);
        JSON_ROUTES.put("/ion3/login_chk.php", AccountApi::loginCheck);
        JSON_ROUTES.put("/ion3/login.php", AccountApi::login);
        JSON_ROUTES.put("/ion3/register_user.php", AccountApi::register);
        JSON_ROUTES.put("/ion3/get_refer.php", AccountApi::refer);
        JSON_ROUTES.put("/ion3/starlineres.php", MarketApi::starline);
        JSON_ROUTES.put("/ion3/play_game.php", BidApi::play);
        JSON_ROUTES.put("/ion3/get_winning.php", BidApi::winnings);
        JSON_ROUTES.put("/ion3/get_profit.php", BidApi::profit);
        JSON_ROUTES.put("/ion2/create_imb_order.php", WalletApi::createOrder);
        JSON_ROUTES.put("/ion3/get_payment.php", WalletApi::getPayment);
    }

    private static void handle(HttpExchange exchange) {
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Reply reply;
            synchronized (store) {
                reply = route(path, query, raw);
            }
            send(exchange, reply);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, Reply.text(500, "Server error"));
            } catch (Exception ignored) {
                // the client has gone
            }
        } finally {
            exchange.close();
        }
    }

    private static Reply route(String path, Map<String, String> query, byte[] raw) throws Exception {
        Api api = JSON_ROUTES.get(path);
        if (api != null) {
            JSONObject body = body(raw);
            if (body == null) {
                return Reply.json(err("The request body is not JSON"));
            }
            try {
                return Reply.json(api.call(body));
            } catch (Refusal r) {
                return Reply.json(err(r.getMessage()));
            }
        }
        switch (path) {
            case "/ion3/imb_pay.php":
                return WalletApi.payPage(query.get("order_id"));
            case "/ion3/chart.php":
                return Pages.marketChart(query.get("id"));
            case "/ion3/ndchart2.php":
                return Pages.galiChart(query.get("id"));
            case "/ion3/schart.php":
                return Pages.starlineChart(query.get("id"));
            default:
                break;
        }
        for (String folder : new String[] {"qr_img", "banner_img", "slot_img"}) {
            if (path.startsWith("/ion3/" + folder + "/")) {
                return Pages.image(folder);
            }
        }
        return Reply.notFound();
    }

    /** The body as JSON: {} when empty, null when it is not a JSON object. */
    private static JSONObject body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, Reply reply) throws Exception {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            exchange.getResponseBody().write(reply.body);
        }
    }

    // ---------------------------------------------------------------- answers

    /** An answer with call_status "1". */
    static JSONObject ok() throws Exception {
        return new JSONObject().put("call_status", "1");
    }

    /** A refusal: call_status "0" and the message the app shows. */
    static JSONObject err(String message) throws Exception {
        return new JSONObject().put("call_status", "0").put("err_msg", message);
    }

    /** A refusal a JSON endpoint throws; the router answers it with err(message). */
    static final class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    /** A status, a content type and the bytes of one answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(JSONObject json) {
            return new Reply(200, "application/json", ascii(json.toString()).getBytes(StandardCharsets.US_ASCII));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply png(byte[] png) {
            return new Reply(200, "image/png", png);
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return text(404, "Not found");
        }

        /** Escapes every non-ASCII character (they occur only inside JSON strings) as \\uXXXX. */
        private static String ascii(String s) {
            StringBuilder sb = new StringBuilder(s.length());
            for (char c : s.toCharArray()) {
                if (c < 128) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            return sb.toString();
        }
    }
}
