// The stand-in for the app's backend: one HTTPS server that answers every host name of the app (stubs/hosts) by path.
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Settings (system properties):
 * <ul>
 * <li>port (443), bind (127.0.0.1)</li>
 * <li>keystore (target/stub-server/stub-server.p12, made by stubs/server/keystore.sh),
 * keystorePassword (stubpass)</li>
 * <li>seed (stubs/server/seed.json): the data the state starts from</li>
 * <li>files (target/stub-server/files): where uploads and generated images are kept</li>
 * <li>publicUrl (https://files.exam-app.example, plus ":port" when not 443): the base of the
 * URLs the server hands out for its files</li>
 * </ul>
 */
public final class StubServer {

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = Integer.parseInt(System.getProperty("port", "443"));
        String bind = System.getProperty("bind", "127.0.0.1");
        File keystore = new File(System.getProperty("keystore", "target/stub-server/stub-server.p12"));
        char[] password = System.getProperty("keystorePassword", "stubpass").toCharArray();
        File seed = new File(System.getProperty("seed", "stubs/server/seed.json"));
        File files = new File(System.getProperty("files", "target/stub-server/files"));
        String publicUrl = System.getProperty("publicUrl",
                "https://files.exam-app.example" + (port == 443 ? "" : ":" + port));

        Store store = new Store(seed, files, publicUrl);
        Router router = new Router(store);
        CommentRoutes comments = new CommentRoutes();
        Router.RouteGroup[] groups = {
                new AccountRoutes(), new StartRoutes(), new FileRoutes(), new ActivityRoutes(),
                new QuestionRoutes(), new SetRoutes(), new ExamRoutes(), new VolunteerRoutes(),
                comments, new ForumRoutes(comments), new MessageRoutes(comments), new CourseRoutes(), new ShopRoutes(),
        };
        for (Router.RouteGroup g : groups) {
            g.register(router, store);
        }

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", router);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("[stub-server] listening on https://" + bind + ":" + port + " (seed " + seed + ")");
    }
}
