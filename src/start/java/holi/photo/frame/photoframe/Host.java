package holi.photo.frame.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

    /** Starts the servers' stand-in as its own process unless it already answers on port 80. */
    public static void serversUp() throws Exception {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 500);
            return;
        } catch (IOException notRunning) {
            // started below
        }
        String java = ProcessHandle.current().info().command().orElse("java");
        new File("target").mkdirs();
        Process server = new ProcessBuilder(java, "-Dstandin.exitOnStdinEof=true", "stubs/server/StandInServer.java")
                .redirectError(new File("target/standin.log")).start();
        String ready = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (ready == null || !ready.startsWith("READY")) {
            throw new IllegalStateException("servers' stand-in did not start, see target/standin.log");
        }
    }

    /** Runs the main looper (and lets worker threads go on) until done holds or the bound passes. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done.getAsBoolean();
    }
}
