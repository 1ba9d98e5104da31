package holi.photo.frame.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric, shared by the start and the tests: the
 * servers' stand-in (stubs/server) and a bounded run of the main looper.
 */
public final class Host {

    /** Starts the servers' stand-in (stubs/server) as its own process unless something answers on port 80. */
    public static void serversUp() throws Exception {
        // Anything accepting a connection on port 80 within 500 ms counts as running, so nothing
        // is started.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 500);
            return;
        } catch (IOException notRunning) {
            // started below
        }
        // Uses the same java binary as this JVM, falling back to java on the PATH.
        String java = ProcessHandle.current().info().command().orElse("java");
        new File("target").mkdirs();
        Process server = new ProcessBuilder(java, "-Dstandin.exitOnStdinEof=true", "stubs/server/StandInServer.java")
                .redirectError(new File("target/standin.log")).start();
        // Blocks until the server prints its first line. Output that closes first gives null and
        // fails.
        String ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (ready == null || !ready.startsWith("READY")) {
            throw new IllegalStateException("servers' stand-in did not start, see target/standin.log");
        }
    }

    /** Installs the content providers the manifest declares, as Android does when the app starts. */
    public static void installProviders(Application app) throws Exception {
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // Each provider is created with its manifest entry, so it gets the declared authority
            // and settings.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    /** Runs the main looper (and lets worker threads go on) until done holds or the bound passes. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle runs only what is due now. The sleep lets worker threads post more work before
            // the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // done is asked once more, so a condition met right at the deadline still counts.
        return done.getAsBoolean();
    }
}
