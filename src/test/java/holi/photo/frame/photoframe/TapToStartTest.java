/*
 * Each test sets fields on the AdConfig returned by config(), starts an activity through the base
 * class and reads the views or intents that result. Later starts in the same test see fields
 * changed in between. Work that the ad stubs post to the main looper is waited for with idle,
 * which takes a condition, or with advance. Clicks go through click, so only the intent from that
 * click is checked. Started intents are fetched by target class with nextTo.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdConfig;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Thanku;

import org.junit.Test;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

/** The tap-to-start screen and the thank-you screen. */
public class TapToStartTest extends AppTest {
    /**
     * Expected store links are this prefix plus a package name, as in STORE + item(1).
     */
    static final String STORE = "market://details?id=";

    /** Clears the started intents, clicks the view and returns what it started. */
    Intent click(View view) {
        while (next() != null) ;
        // The queue was drained first, so a click that starts nothing returns null, not an older
        // intent; several tests assert that null.
        view.performClick();
        return next();
    }

    /** Opens tap-to-start as the program does, after the config and the start screen. */
    Holi_Photo_Frame_TapToStartActivity tapToStart() {
        // The screen is reached after the start screen, which runs first here. Its intents are
        // drained so later reads see only what tap-to-start starts.
        startScreen();
        while (next() != null) ;
        return start(Holi_Photo_Frame_TapToStartActivity.class);
    }

    /**
     * Reads the package name at position i of the start screen's static mediaItems list, to build
     * an expected store link.
     */
    static String item(int i) {
        return Holi_Photo_Frame_StartActivity.mediaItems.get(i).packageName;
    }

    @Test
    public void qurekaInterOpensTheLinkOnArrival() {
        // With the interstitial type set to qureka, the qureka link is started on arrival, before
        // any click.
        config().checkadtaptostartinter = "qureka";
        tapToStart();
        assertTrue(opensQureka(next()));
    }

    @Test
    public void promoRowAndSliderOpenStorePages() {
        config();
        Holi_Photo_Frame_TapToStartActivity screen = tapToStart();
        // The rows appear only after the screen starts, so wait until at least two exist before
        // reading row 1.
        idle(() -> screen.adRecyclerView.getChildCount() > 1);
        // With this config the adapter holds 12 entries.
        assertEquals(12, screen.adapter.getItemCount());
        View row = screen.adRecyclerView.getChildAt(1);
        assertEquals(Holi_Photo_Frame_StartActivity.mediaItems.get(1).title, ((TextView) row.findViewById(R.id.appname)).getText().toString());
        // Row position 1 opens item 1's store page, while slider position 0 opens item 0's.
        assertEquals(STORE + item(1), click(row).getDataString());
        assertEquals(STORE + item(0), click(screen.sliderView.getChildAt(0)).getDataString());
    }

    @Test
    public void qurekaCardsFollowTheButtonSetting() {
        AdConfig config = config();
        Holi_Photo_Frame_TapToStartActivity on = tapToStart();
        // All five qureka cards are expected visible, and each opens the qureka link when clicked.
        View[] cards = {on.qurekaPlayCard, on.qurekaGif1, on.qurekaGif2, on.qureka1Card, on.qurekaCard};
        for (View card : cards) {
            assertEquals(View.VISIBLE, card.getVisibility());
            assertTrue(opensQureka(click(card)));
        }
        // Changing the shared config and starting a fresh screen is enough; there, all five cards
        // are GONE.
        config.quarekaBtn = "off";
        Holi_Photo_Frame_TapToStartActivity off = start(Holi_Photo_Frame_TapToStartActivity.class);
        for (View card : new View[]{off.qurekaPlayCard, off.qurekaGif1, off.qurekaGif2, off.qureka1Card, off.qurekaCard}) {
            assertEquals(View.GONE, card.getVisibility());
        }
    }

    @Test
    public void nativePlacementFollowsCheckadnative() {
        AdConfig config = config();
        Holi_Photo_Frame_TapToStartActivity fb = tapToStart();
        // The Facebook native banner is attached only after its posted load, so wait for
        // contentLayout before checking it is the container's first child.
        idle(() -> fb.contentLayout != null);
        assertSame(fb.contentLayout, ((ViewGroup) fb.findViewById(R.id.native_banner_ad_container)).getChildAt(0));
        // This title is the fixed advertiser name returned by the NativeBannerAd stub.
        assertEquals("Test Advertiser", ((TextView) fb.contentLayout.findViewById(R.id.native_ad_title)).getText().toString());
        config.checkadnative = "admob";
        View template = start(Holi_Photo_Frame_TapToStartActivity.class).findViewById(R.id.admobsmallnative);
        // The admob template's visibility is read only after waiting, because the stub loader
        // delivers its ad in a posted task.
        idle(() -> template.getVisibility() == View.VISIBLE);
        config.checkadnative = "qureka";
        Holi_Photo_Frame_TapToStartActivity qureka = start(Holi_Photo_Frame_TapToStartActivity.class);
        // With the qureka type the banner card is shown in place of a network native, and it opens
        // the qureka link.
        assertEquals(View.VISIBLE, qureka.qurekaBannerCard.getVisibility());
        assertTrue(opensQureka(click(qureka.qurekaBannerCard)));
    }

    @Test
    public void tapToStartShowsTheLoadedAdThenTheMainScreen() {
        AdConfig config = config();
        Holi_Photo_Frame_TapToStartActivity fb = tapToStart();
        // The interstitial stub sets its loaded flag only inside a posted task, so wait for it.
        idle(() -> fb.facebookInterstitial.isAdLoaded());
        // With an ad ready, the tap shows the ad instead of starting an activity, hence null.
        assertNull(click(fb.btnTapToStart));
        // Advancing runs the display and dismiss callbacks posted by the stub's show, after which
        // the main screen is started.
        advance(10);
        assertNotNull(nextTo(Love_MainActivity.class));
        config.checkadtaptostartinter = "admob";
        Holi_Photo_Frame_TapToStartActivity admob = start(Holi_Photo_Frame_TapToStartActivity.class);
        idle(() -> admob.admobInterstitialHelper.isLoaded());
        assertNull(click(admob.btnTapToStart));
        advance(10);
        assertNotNull(nextTo(Love_MainActivity.class));
        // The stub's show clears the loaded flag, so true here means a new ad was loaded after the
        // close.
        assertTrue(admob.admobInterstitialHelper.isLoaded());
    }

    @Test
    public void tapToStartWithoutALoadedAdOpensTheMainScreenAtOnce() {
        AdConfig config = config();
        // With both fields empty, the tap starts the main screen at once for all four interstitial
        // types, including off and qureka.
        config.fbInter3 = "";
        config.admobInter = "";
        for (String type : new String[]{"fb", "admob", "off", "qureka"}) {
            config.checkadtaptostartinter = type;
            Holi_Photo_Frame_TapToStartActivity screen = start(Holi_Photo_Frame_TapToStartActivity.class);
            // Time is given first so that any load could answer before the tap.
            advance(100);
            assertEquals(Love_MainActivity.class.getName(), click(screen.btnTapToStart).getComponent().getClassName());
        }
    }

    @Test
    public void shareRateMoreAppsAndPrivacy() {
        config();
        Holi_Photo_Frame_TapToStartActivity screen = tapToStart();
        Intent share = click(screen.btnShare);
        // Sharing goes through a chooser, whose wrapped intent carries text ending in the app's
        // web store URL.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=holi.photo.frame.photoframe"));
        assertEquals(STORE + "holi.photo.frame.photoframe", click(screen.btnRate).getDataString());
        // More apps and privacy open the URLs of item 0.
        assertEquals(Holi_Photo_Frame_StartActivity.mediaItems.get(0).moreAppsUrl, click(screen.btnMoreApp).getDataString());
        assertEquals(Holi_Photo_Frame_StartActivity.mediaItems.get(0).privacyPolicyUrl, click(screen.btnPrivacy).getDataString());
    }

    @Test
    public void rateFallsBackToTheWebAndLinksWithoutItemsToast() {
        config();
        // The screen is started directly, not via tapToStart, so the start screen does not run
        // first. More apps and privacy then have no URL to open.
        Holi_Photo_Frame_TapToStartActivity screen = start(Holi_Photo_Frame_TapToStartActivity.class);
        String web = "http://play.google.com/store/apps/details?id=holi.photo.frame.photoframe";
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves. Only the http store URI is registered, so the market link fails and
        // rate falls back to the web.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
                ShadowResolveInfo.newResolveInfo("web", "web", "web.Web"));
        assertEquals(web, click(screen.btnRate).getDataString());
        for (View link : new View[]{screen.btnMoreApp, screen.btnPrivacy}) {
            ShadowToast.reset();
            // Neither link starts anything; each shows this toast instead.
            assertNull(click(link));
            assertEquals("Try for After Sometimes", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backOpensThankYouAndBackThereLeaves() {
        config();
        Holi_Photo_Frame_TapToStartActivity screen = tapToStart();
        // Back finishes this screen and starts the thank-you screen. That intent is then used to
        // open it the way the program would.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Intent intent = nextTo(Holi_Photo_Frame_Thanku.class);
        Holi_Photo_Frame_Thanku thanks = start(Holi_Photo_Frame_Thanku.class, intent);
        // The thank-you native is attached only after its posted load, so wait for adView.
        idle(() -> thanks.adView != null);
        assertSame(thanks.adView, ((ViewGroup) thanks.findViewById(R.id.native_banner_ad_container)).getChildAt(0));
        assertEquals(View.VISIBLE, thanks.qBanner.getVisibility());
        assertTrue(opensQureka(click(thanks.qBanner)));
        // Back on the thank-you screen finishes it.
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void thankYouPlacementsFollowTheConfig() {
        AdConfig config = config();
        config.checkadnative = "admob";
        config.quarekaBtn = "off";
        Holi_Photo_Frame_Thanku admob = start(Holi_Photo_Frame_Thanku.class);
        // With quarekaBtn off the qureka banner is GONE, while the admob native still turns
        // visible once its ad arrives.
        assertEquals(View.GONE, admob.qBanner.getVisibility());
        idle(() -> admob.findViewById(R.id.admobsmallnative).getVisibility() == View.VISIBLE);
        config.checkadnative = "qureka";
        Holi_Photo_Frame_Thanku qureka = start(Holi_Photo_Frame_Thanku.class);
        // The qureka native type shows a separate qurekaBanner, which opens the qureka link.
        assertEquals(View.VISIBLE, qureka.qurekaBanner.getVisibility());
        assertTrue(opensQureka(click(qureka.qurekaBanner)));
    }
}
