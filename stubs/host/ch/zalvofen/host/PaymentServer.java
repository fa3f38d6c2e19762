package ch.zalvofen.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the Datatrans payment server: HTTPS on 127.0.0.1 (a key made by the JDK's keytool
 * at start), pointed at by the app's "datatrans.url" setting. Each form posted to it is a payment
 * page, which ends on the app's failure address (declined), below the server's own address.
 */
public final class PaymentServer {
    private static PaymentServer running;

    public final String url;
    private final HttpsServer server;

    /** Starts the server once and points the app at it. */
    public static synchronized PaymentServer start() throws Exception {
        if (running == null) {
            running = new PaymentServer();
        }
        System.setProperty("datatrans.url", running.url);
        return running;
    }

    private PaymentServer() throws Exception {
        File store = File.createTempFile("payment-server", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "standin")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        keytool.waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::answer);
        server.start();
        url = "https://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        exchange.getRequestBody().readAllBytes();
        // Every POST goes to the failure address below this server's own URL, whatever its form
        // fields hold, so no payment ever succeeds here; the real Datatrans payment page can also
        // end on the success address.
        if ("POST".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().add("Location", url + "/error");
            exchange.sendResponseHeaders(303, -1);
        } else {
            exchange.sendResponseHeaders(200, -1);
        }
        exchange.close();
    }
}
