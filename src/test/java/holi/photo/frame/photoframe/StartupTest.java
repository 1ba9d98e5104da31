/*
 * Checks the app's first steps. The splash asks for storage permission and fetches the ad config
 * from the server into the static adConfigs list. When its timer fires, it shows or skips its ad
 * and goes on to the start screen, or to the main screen when taptostart is off or no config
 * arrives. splash() swaps in an HTTP client that overwrites chosen keys in the reply before the
 * splash's own handler sees it, so each branch of chaeck_ad_splash and taptostart can be driven.
 * answers() and impressions() talk to the server directly. Some tests mix clock advances with real
 * sleeps because the fallback timer and network replies run on real time.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import app.ads.AdConfig;
import app.ads.AdmobListener;
import app.ads.SplashTimerTask;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;

import holi.photo.frame.photoframe.Activity.AlbumActivity;
import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.FrameView;
import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Activity.SharePhotoActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_MyApplication;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Thanku;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The app start, the splash's permissions and its config-driven way on. */
public class StartupTest extends AppTest {

    @Test
    public void appStartShowsTheSplash() {
        assertTrue(app instanceof Holi_Photo_Frame_MyApplication);
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        assertEquals(View.GONE, splash.adLayout.getVisibility());
    }

    @Test
    public void grantedStorageFetchesConfigAndSetsTheTimer() {
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        // By 4500 ms of clock the splash has passed its permission check and set its timer. The
        // config reply arrives later, so the test polls for it.
        advance(4500);
        assertNotNull(splash.timer);
        idle(() -> !Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty());
        assertEquals("holi.photo.frame.photoframe", Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).packageName);
        assertEquals("on", Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).tapToStart);

        Holi_Photo_Frame_Splace_Activity lollipop = start(Holi_Photo_Frame_Splace_Activity.class);
        int sdk = Build.VERSION.SDK_INT;
        // Makes the splash run at the Lollipop API level, before runtime permissions, where it
        // must still set its timer. The finally restores the real level so later tests are
        // unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            advance(4500);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertNotNull(lollipop.timer);
    }

    @Test
    public void deniedStorageFinishesTheSplash() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        advance(4500);
        // The splash asks for the permissions with request code 1. Denying both finishes it, and
        // no config is fetched.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertTrue(Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty());
    }

    @Test
    public void admobSplashShowsTheAdThenTheStartScreenAndReportsTheImpressionOnce() throws Exception {
        // The count lives on the server, so it is read before the splash starts and compared
        // afterwards rather than assumed to start at zero.
        int before = impressions();
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        advance(4500);
        idle(() -> splash.adLayout.getVisibility() == View.VISIBLE);
        // The ad stays up for 2000 ms of clock, after which the splash finishes and starts the
        // start screen.
        advance(2000);
        idle(() -> splash.isFinishing());
        assertNotNull(nextTo(Holi_Photo_Frame_StartActivity.class));
        // The adImpression preference records that the impression was reported. A second
        // onAdImpression, even from a new listener, must not raise the server count again.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("adImpression", false));
        idle(() -> impressions() == before + 1);
        new AdmobListener(splash).onAdImpression();
        // Gives a second report real time to reach the server before the count is read again.
        Thread.sleep(500);
        assertEquals(before + 1, impressions());
    }

    @Test
    public void fbSplashShowsItsAdAfterFiveSeconds() {
        Holi_Photo_Frame_Splace_Activity splash = splash("chaeck_ad_splash", "fb");
        advance(4500);
        idle(() -> splash.adLayout.getVisibility() == View.VISIBLE);
        // The fb ad keeps the splash open for about 5000 ms: it has not finished 4000 ms after the
        // ad shows, and it finishes after 1000 ms more.
        advance(4000);
        assertTrue(!splash.isFinishing());
        advance(1000);
        idle(() -> splash.isFinishing());
        assertNotNull(nextTo(Holi_Photo_Frame_StartActivity.class));
    }

    @Test
    public void splashOffGoesOnAtOnceAndOtherValuesAfterTheAdLayout() {
        // With chaeck_ad_splash off, the splash goes on without showing its ad layout; with
        // taptostart off, the next screen is the main screen.
        Holi_Photo_Frame_Splace_Activity splash = splash("chaeck_ad_splash", "off", "taptostart", "off");
        advance(4500);
        idle(() -> splash.isFinishing());
        assertNotNull(nextTo(Love_MainActivity.class));

        // An unrecognised value such as none still shows the ad layout. Back hides the layout
        // without leaving the splash, which still goes on 2000 ms later.
        Holi_Photo_Frame_Splace_Activity other = splash("chaeck_ad_splash", "none", "taptostart", "off");
        advance(4500);
        idle(() -> other.adLayout.getVisibility() == View.VISIBLE);
        other.onBackPressed();
        assertEquals(View.GONE, other.adLayout.getVisibility());
        advance(2000);
        assertTrue(other.isFinishing());
        assertNotNull(nextTo(Love_MainActivity.class));
    }

    @Test
    public void splashWithoutItsAdStartsTheNextScreenOnce() throws Exception {
        // config() fills adConfigs up front, so each splash's fallback timer can also go on. The
        // test checks that each splash still starts exactly one next screen.
        config();
        advance(2000); // the first splash's ad runs its course
        while (next() != null) ;
        Holi_Photo_Frame_Splace_Activity splash = splash("chaeck_ad_splash", "off");
        advance(4500);
        idle(() -> splash.isFinishing());
        Holi_Photo_Frame_Splace_Activity other = splash("chaeck_ad_splash", "none", "taptostart", "off");
        advance(4500);
        idle(() -> other.adLayout.getVisibility() == View.VISIBLE);
        advance(2000);
        Thread.sleep(2500); // both splashes' fallback timers (2 s of real time) are due by now
        advance(0);
        List<String> started = new ArrayList<>();
        for (Intent intent = next(); intent != null; intent = next()) started.add(0, intent.getComponent().getClassName()); // latest first
        assertEquals(Arrays.asList(Holi_Photo_Frame_StartActivity.class.getName(), Love_MainActivity.class.getName()), started);
    }

    @Test
    public void configArrivingAfterTheTimerStillLeadsThroughTheAd() throws Exception {
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        advance(4500);
        Thread.sleep(2500); // the timer runs while the config reply waits for the main looper
        // The reply is still waiting for the main looper, so adConfigs is empty when the timer
        // runs. Once the reply is handled, the splash must still reach its ad.
        assertTrue(Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty());
        idle(() -> splash.adLayout.getVisibility() == View.VISIBLE);
        advance(2000);
        idle(() -> splash.isFinishing());
        assertNotNull(nextTo(Holi_Photo_Frame_StartActivity.class));
    }

    @Test
    public void fallbackTimerLeavesTheSplashOnlyWithConfigs() {
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        // Runs the task directly on the test thread. With no configs it leaves the splash open;
        // after config() it finishes the splash and starts the start screen.
        new SplashTimerTask(splash).run();
        assertTrue(!splash.isFinishing());
        config();
        new SplashTimerTask(splash).run();
        assertTrue(splash.isFinishing());
        assertNotNull(nextTo(Holi_Photo_Frame_StartActivity.class));
    }

    @Test
    public void serverDownOpensTheMainScreenAndNoScreenShowsTheQuizCard() throws Exception {
        // Ends the test JVM's child processes, then waits until nothing answers on local port 80.
        ProcessHandle.current().children().forEach(ProcessHandle::destroy);
        idle(() -> !answers());
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        advance(4500);
        // With no server the config never arrives, and the splash goes to the main screen.
        idle(() -> splash.isFinishing());
        assertNotNull(nextTo(Love_MainActivity.class));
        for (Activity screen : new Activity[]{start(Love_MainActivity.class), start(CategoryDataActivity.class),
                start(FrameView.class, new Intent().putExtra("catDataRes", R.drawable.l2n)), start(Holi_Photo_Frame_Thanku.class),
                start(SharePhotoActivity.class, new Intent().putExtra("fileName", "none.png")), start(AlbumActivity.class)}) {
            // Without a config, no screen shows its qureka card; the album's card has the id
            // banner and the other screens' card has q_banner.
            assertEquals(View.GONE, screen.findViewById(screen instanceof AlbumActivity ? R.id.banner : R.id.q_banner).getVisibility());
        }
    }

    /** A splash whose config reply comes with these keys set to these values. */
    Holi_Photo_Frame_Splace_Activity splash(String... keyValues) {
        Holi_Photo_Frame_Splace_Activity splash = start(Holi_Photo_Frame_Splace_Activity.class);
        // The client is replaced after start but before the 4500 ms delay, so the splash's config
        // request goes through it.
        splash.httpClient = new AsyncHttpClient() {
            @Override
            public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
                // Wraps the splash's handler: the chosen pairs are put into the reply's first data
                // entry, and then the original handler receives the reply. The cast requires the
                // splash to pass a JsonHttpResponseHandler.
                return super.post(url, params, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            // Keys and values alternate, so keyValues must have an even length;
                            // the final value is read at index i + 1.
                            for (int i = 0; i < keyValues.length; i += 2) {
                                response.getJSONArray("data").getJSONObject(0).put(keyValues[i], keyValues[i + 1]);
                            }
                        } catch (JSONException e) {
                            // A reply without a data array fails the test instead of being passed
                            // on unchanged.
                            throw new AssertionError(e);
                        }
                        ((JsonHttpResponseHandler) handler).onSuccess(statusCode, headers, response);
                    }
                });
            }
        };
        return splash;
    }

    static boolean answers() {
        try (Socket socket = new Socket()) {
            // The 200 ms connect timeout keeps each poll short, and any failure to connect counts
            // as not answering.
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The impression count the server holds for the app. */
    static int impressions() {
        try (Scanner in = new Scanner(new URL("http://adserver.example/localadservice/updateimpression.php?packagename=holi.photo.frame.photoframe").openStream())) {
            // Keeps only the digits after "count": in the reply's first line, so a line such as
            // {"count":7} gives 7. If there is no count, parseInt throws and the test fails
            // through the AssertionError.
            return Integer.parseInt(in.nextLine().replaceAll(".*\"count\":(\\d+).*", "$1"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
