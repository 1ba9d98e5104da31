package holi.photo.frame.photoframe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.ads.AdConfig;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_MyApplication;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The app started as Android would, with the servers' stand-in up and the app's static lists empty. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Application app;

    @Before
    public void startApp() throws Exception {
        Host.serversUp();
        app = RuntimeEnvironment.getApplication();
        // FileProvider's static cache outlives one test's app, so it is emptied before providers
        // are installed again.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear(); // roots in earlier tests' storage
        Host.installProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // These lists are static and outlive a test, so each test starts with them empty.
        Holi_Photo_Frame_Splace_Activity.adConfigs.clear();
        Holi_Photo_Frame_MyApplication.mediaItems.clear();
        Holi_Photo_Frame_StartActivity.mediaItems = new ArrayList<>();
    }

    /** Runs the splash screen until it has fetched the ad config, and returns the config's entry. */
    public AdConfig config() {
        start(Holi_Photo_Frame_Splace_Activity.class);
        // The looper clock is moved 4500 ms first. The fetch is then waited for on the real clock,
        // up to 20 s.
        advance(4500);
        idle(() -> !Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty());
        return Holi_Photo_Frame_Splace_Activity.adConfigs.get(0);
    }

    /** Opens the start screen, which fetches the cross-promotion list, and waits for the list. */
    public Holi_Photo_Frame_StartActivity startScreen() {
        Holi_Photo_Frame_StartActivity screen = start(Holi_Photo_Frame_StartActivity.class);
        // Needs exactly 12 items. A list of any other length fails with "timed out" after 20 s.
        idle(() -> Holi_Photo_Frame_StartActivity.mediaItems.size() == 12);
        return screen;
    }

    public <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity the app asked to start, or null. */
    public Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Skips started activities until one for the given screen; null when there is none. */
    public Intent nextTo(Class<?> screen) {
        // Each call consumes a started intent, so the skipped ones are gone for later next()
        // calls.
        for (Intent intent = next(); intent != null; intent = next()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** True when the intent opens the config's qureka link in a Chrome Custom Tab. */
    public static boolean opensQureka(Intent intent) {
        // A null intent gives false. A null data string would throw.
        return intent != null && Intent.ACTION_VIEW.equals(intent.getAction())
                && "com.android.chrome".equals(intent.getPackage())
                && intent.getDataString().equals(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl);
    }

    public static void idle(BooleanSupplier done) {
        try {
            // Every wait is bounded at 20 s and fails the test with "timed out".
            assertTrue("timed out", Host.idleUntil(done, 20000));
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper's clock run on. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
