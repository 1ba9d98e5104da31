/*
 * Checks the start screen: a policy dialog, a grid and an auto-advancing slider of promoted apps
 * taken from the static mediaItems list, qureka cards, a native placement, a timed qureka popup
 * and the Get Started button. The helper click() drains earlier intents before clicking, so the
 * intent it returns is the one that click started. store() builds the expected market link for a
 * promoted item, and loaded() steps the clock until Picasso has set an image. Tests that depend on
 * ad flags call config() first and start a new screen after each change.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdConfig;
import app.ads.AppDataResponseHandler;
import app.ads.DialogHandlerHolder;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_MyApplication;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_TapToStartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start screen's cross-promotion, popup, qureka cards, native placement and Get Started. */
public class StartScreenTest extends AppTest {

    /** Clears the started intents, clicks the view and returns what it started. */
    Intent click(View view) {
        while (next() != null) ;
        view.performClick();
        return next();
    }

    /**
     * Builds the expected store link for item i of mediaItems, the same list that feeds both the
     * grid and the slider.
     */
    static String store(int i) {
        return "market://details?id=" + Holi_Photo_Frame_StartActivity.mediaItems.get(i).packageName;
    }

    /**
     * Reads the app name on the slider's current page, which lets the test see when the page has
     * advanced.
     */
    static CharSequence slide(Holi_Photo_Frame_StartActivity screen) {
        return ((TextView) screen.sliderView.findViewById(R.id.local_app_name)).getText();
    }

    /** Waits for Picasso's image; its results come in batches on the clock. */
    static void loaded(ImageView view) {
        idle(() -> {
            advance(10);
            return view.getDrawable() != null;
        });
    }

    @Test
    public void crossPromotionShowsPolicyGridAndSlider() {
        config();
        Holi_Photo_Frame_StartActivity screen = startScreen();
        // The policy dialog is shown on arrival. Accepting it closes the dialog and leaves the
        // start screen running.
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(0);
        assertFalse(policy.isShowing() || screen.isFinishing());
        // Waits until at least five tiles exist, so that tile 4 can be tapped and compared with
        // item 4's link.
        idle(() -> screen.adRecyclerView.getChildCount() > 4);
        assertEquals(3, ((GridLayoutManager) screen.adRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(store(4), click(screen.adRecyclerView.getChildAt(4)).getDataString());
        assertEquals(Holi_Photo_Frame_StartActivity.mediaItems.get(0).title, slide(screen));
        // The slider changes page every 3000 ms: at 2900 ms it still shows item 0, and 100 ms
        // later it shows item 1.
        advance(2900);
        assertEquals(Holi_Photo_Frame_StartActivity.mediaItems.get(0).title, slide(screen));
        advance(100);
        assertEquals(Holi_Photo_Frame_StartActivity.mediaItems.get(1).title, slide(screen));
        // Tapping the slider's current page opens the store link of the item now shown, item 1.
        assertEquals(store(1), click(screen.sliderView.getChildAt(0)).getDataString());
    }

    /**
     * The 360 by 640 dp mdpi screen is too short for the twelve tiles, so the page has to scroll
     * before the last tile can be seen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void allTwelveTilesCanBeScrolledToAndTapped() {
        config();
        Holi_Photo_Frame_StartActivity screen = startScreen();
        idle(() -> {
            advance(10);
            return screen.adRecyclerView.getChildCount() == 12;
        });
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Scrolls the content root down by the height of its first child, which the scroll clamps
        // to its range. The assertion then checks that the page moved and that the twelfth tile
        // has a visible area on screen.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        View last = screen.adRecyclerView.getChildAt(11);
        assertTrue(page.getScrollY() > 0 && last.getGlobalVisibleRect(new Rect()));
        assertEquals(store(11), click(last).getDataString());
    }

    @Test
    public void failedFetchOffersTheDialogWithEarlierItems() {
        config();
        Holi_Photo_Frame_StartActivity screen = startScreen();
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        // Calls the failure path of the config response handler directly, with status 0 and no
        // Throwable, as a failed fetch would.
        new AppDataResponseHandler((Holi_Photo_Frame_MyApplication) app).onFailure(0, null, "down", (Throwable) null);
        AlertDialog policy = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy != first && policy.isShowing());
        // The negative button of the dialog shown after the failure finishes the start screen.
        policy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertTrue(!policy.isShowing() && screen.isFinishing());
    }

    @Test
    public void popupOpensClosesItselfAndReopens() {
        // With quarekaPopup on, the start screen shows a popup and keeps it in
        // DialogHandlerHolder.dialog.
        config().quarekaPopup = "on";
        ActivityController<Holi_Photo_Frame_StartActivity> screen = Robolectric.buildActivity(Holi_Photo_Frame_StartActivity.class).setup();
        Dialog popup = DialogHandlerHolder.dialog;
        ImageView image = popup.findViewById(R.id.dailog_qureka);
        // The popup closes itself after 5000 ms: it is still showing at 4900 ms and gone at 5000
        // ms.
        advance(4900);
        assertTrue(popup.isShowing());
        advance(100);
        assertFalse(popup.isShowing());
        // At 30000 ms a new popup appears. In each loop pass, the image, cancle or close view
        // opens the qureka link and closes that popup, and another new popup appears 30000 ms
        // later.
        advance(25000);
        for (int id : new int[]{R.id.dailog_qureka, R.id.cancle, R.id.close}) {
            Dialog shown = DialogHandlerHolder.dialog;
            assertTrue(shown != popup && shown.isShowing());
            assertTrue(opensQureka(click(shown.findViewById(id))));
            assertFalse(shown.isShowing());
            popup = shown;
            advance(30000);
        }
        // Lets the first popup's image request finish before the screen is destroyed.
        loaded(image);
        Dialog last = DialogHandlerHolder.dialog;
        // Once the screen is destroyed, no new popup appears: the holder still has the last
        // dialog, and that dialog is not showing.
        screen.destroy();
        advance(30000);
        assertTrue(DialogHandlerHolder.dialog == last && !last.isShowing());
    }

    @Test
    public void qurekaCardsAndNativeImage() {
        // Without config(), none of the four cards starts anything when tapped.
        Holi_Photo_Frame_StartActivity unconfigured = start(Holi_Photo_Frame_StartActivity.class);
        for (View card : new View[]{unconfigured.qurekaPlayCard, unconfigured.qurekaGif1, unconfigured.qurekaGif2, unconfigured.qurekaCard}) {
            assertNull(click(card));
        }
        AdConfig config = config();
        Holi_Photo_Frame_StartActivity screen = start(Holi_Photo_Frame_StartActivity.class);
        View[] cards = {screen.qurekaPlayCard, screen.qurekaGif1, screen.qurekaGif2, screen.qurekaCard};
        for (View card : cards) {
            assertEquals(View.VISIBLE, card.getVisibility());
            assertTrue(opensQureka(click(card)));
        }
        assertEquals(View.VISIBLE, screen.nativeAdContainer.getVisibility());
        loaded(screen.heliNativeImage);
        // The native image normally opens the app's market link.
        assertEquals("market://details?id=holi.photo.frame.photoframe", click(screen.heliNativeImage).getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=holi.photo.frame.photoframe"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checkActivities on, starting an intent that no activity resolves throws, so the
        // market link fails. The screen then falls back to the web store link, which the
        // registered browser resolves.
        shadowOf(app).checkActivities(true);
        assertEquals(web.getDataString(), click(screen.heliNativeImage).getDataString());
        shadowOf(app).checkActivities(false);

        // With quarekaBtn off and checkNative false, all four cards and the native container are
        // hidden.
        config.quarekaBtn = "off";
        config.checkNative = false;
        Holi_Photo_Frame_StartActivity off = start(Holi_Photo_Frame_StartActivity.class);
        for (View card : new View[]{off.qurekaPlayCard, off.qurekaGif1, off.qurekaGif2, off.qurekaCard, off.nativeAdContainer}) {
            assertEquals(View.GONE, card.getVisibility());
        }
    }

    @Test
    public void nativePlacementFollowsCheckadnative() {
        AdConfig config = config();
        Holi_Photo_Frame_StartActivity fb = start(Holi_Photo_Frame_StartActivity.class);
        // The default native flag gives the fb native ad, which becomes the first child of the
        // native banner container; the admob template stays hidden.
        idle(() -> fb.adView != null);
        assertSame(fb.adView, ((ViewGroup) fb.findViewById(R.id.native_banner_ad_container)).getChildAt(0));
        assertEquals("Test Advertiser", ((TextView) fb.adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals(View.GONE, fb.findViewById(R.id.admobsmallnative).getVisibility());

        config.checkadnative = "admob";
        View template = start(Holi_Photo_Frame_StartActivity.class).findViewById(R.id.admobsmallnative);
        idle(() -> template.getVisibility() == View.VISIBLE);
        // The template's first child's first child holds the headline, which reads Test Ad here.
        assertEquals("Test Ad", ((TextView) ((ViewGroup) ((ViewGroup) template).getChildAt(0)).getChildAt(0)).getText().toString());

        config.checkadnative = "qureka";
        Holi_Photo_Frame_StartActivity qureka = start(Holi_Photo_Frame_StartActivity.class);
        assertEquals(View.VISIBLE, qureka.qurekaBannerCard.getVisibility());
        assertTrue(opensQureka(click(qureka.qurekaBannerCard)));
    }

    @Test
    public void getStartedShowsTheAdThenTapToStart() {
        config();
        Holi_Photo_Frame_StartActivity screen = start(Holi_Photo_Frame_StartActivity.class);
        idle(() -> screen.admobInterstitial.isLoaded());
        // Clicking Get Started shows the loaded interstitial and starts nothing yet. The
        // tap-to-start screen has been started by the time a new ad has loaded.
        assertNull(click(screen.getStartedButton));
        idle(() -> screen.admobInterstitial.isLoaded());
        assertNotNull(nextTo(Holi_Photo_Frame_TapToStartActivity.class));
        screen.onBackPressed();
        // Back on the start screen does not finish it.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void getStartedWithFbAdOrWithoutAnAd() {
        AdConfig config = config();
        config.checkadstartinter = "fb";
        Holi_Photo_Frame_StartActivity fb = start(Holi_Photo_Frame_StartActivity.class);
        idle(() -> fb.facebookInterstitial.isAdLoaded());
        assertNull(click(fb.getStartedButton));
        idle(() -> fb.facebookInterstitial.isAdLoaded());
        assertNotNull(nextTo(Holi_Photo_Frame_TapToStartActivity.class));

        // With an empty admob unit id, Get Started starts the tap-to-start screen directly, just
        // as it does when the flag is off.
        config.admobInter = "";
        config.checkadstartinter = "admob";
        Holi_Photo_Frame_StartActivity noAd = start(Holi_Photo_Frame_StartActivity.class);
        advance(100);
        assertEquals(Holi_Photo_Frame_TapToStartActivity.class.getName(), click(noAd.getStartedButton).getComponent().getClassName());
        config.checkadstartinter = "off";
        Holi_Photo_Frame_StartActivity off = start(Holi_Photo_Frame_StartActivity.class);
        assertEquals(Holi_Photo_Frame_TapToStartActivity.class.getName(), click(off.getStartedButton).getComponent().getClassName());
    }
}
