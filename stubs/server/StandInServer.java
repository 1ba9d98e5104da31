// Stand-in for the ad back ends the app posts to (ads-config.example, localads.example, adserver.example): the ad config, the cross-promotion list, impression counts and their images and pages, answered from the files in stubs/server/data.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Run from the project root: {@code java stubs/server/StandInServer.java [httpPort] [httpsPort]}
 * (default 80 and 443 on 127.0.0.1). Prints "READY http=.. https=.." once bound. With
 * -Dstandin.exitOnStdinEof=true it exits when its stdin closes.
 */
public class StandInServer {
    static final Path DIR = Paths.get(System.getProperty("standin.dir", "stubs/server"));
    static final Path DATA = DIR.resolve("data");
    static final Map<String, Integer> impressions = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.httpPort", 80);
        int httpsPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.httpsPort", 443);
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(DIR.resolve("server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        System.out.println("READY http=" + http.getAddress().getPort() + " https=" + https.getAddress().getPort());
        System.out.flush();
        if (Boolean.getBoolean("standin.exitOnStdinEof")) {
            System.in.transferTo(OutputStream.nullOutputStream());
            System.exit(0);
        }
    }

    /** The path decides the answer; the posted (or queried) packagename picks the data file. */
    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "&" + ex.getRequestURI().getRawQuery();
        String pkg = param(form, "packagename");
        String type = "application/json";
        String json = "{\"success\":0}";
        byte[] body = null;
        int code = 200;
        if (path.equals("/adservice/get_photo_video_entertainment.php") || path.equals("/localadservice/getalladsnew.php")) {
            Path file = dataFile(path.startsWith("/adservice/") ? "config" : "apps", pkg);
            if (file != null) {
                json = "{\"success\":1,\"data\":" + Files.readString(file).trim() + "}";
            }
        } else if (path.equals("/localadservice/updateimpression.php")) {
            boolean known = dataFile("config", pkg) != null;
            if (known && ex.getRequestMethod().equals("GET")) {
                json = "{\"success\":1,\"count\":" + impressions.getOrDefault(pkg, 0) + "}";
            } else if (known) {
                impressions.merge(pkg, 1, Integer::sum);
                json = "{\"success\":1}";
            }
        } else if (path.matches("(/[\\w-]+)+\\.(png|html)") && Files.exists(DATA.resolve("www" + path))) {
            body = Files.readAllBytes(DATA.resolve("www" + path));
            type = path.endsWith(".png") ? "image/png" : "text/html";
        } else {
            code = 404;
        }
        if (body == null) {
            body = json.getBytes(StandardCharsets.UTF_8);
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " packagename=" + pkg + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** data/<kind>/<pkg>.json, or null when the package is not known there. */
    static Path dataFile(String kind, String pkg) {
        Path file = DATA.resolve(kind).resolve(pkg + ".json");
        return pkg.matches("[\\w.]+") && Files.exists(file) ? file : null;
    }

    static String param(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
