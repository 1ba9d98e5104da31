/*
 * Checks the main screen's two tabs, frames and album, and its native placements. When the main
 * interstitial is loaded, a tab click shows the ad first, and the tab's screen has opened by the
 * time the next ad has loaded. With the interstitial off, the tab opens at once; with the fb
 * interstitial, it opens after the ad is used up. The last test moves the native flag through its
 * default, qureka and admob values and starts a fresh screen after each change.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdConfig;

import holi.photo.frame.photoframe.Activity.AlbumActivity;
import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;

import org.junit.Test;

/** The main screen's two tabs, each behind the main interstitial, its native placement and qureka card. */
public class MainScreenTest extends AppTest {

    @Test
    public void tabsOpenBehindTheLoadedInterstitialWhichThenReloads() {
        config();
        Love_MainActivity main = start(Love_MainActivity.class);
        // A click only goes through the ad path when an interstitial is ready, so the test first
        // waits for the initial load.
        idle(() -> main.admobInterstitial.isLoaded());
        main.findViewById(R.id.frames).performClick();
        // The ad is now showing, so the category screen has not opened yet. It has opened by the
        // time the following ad reports loaded.
        assertEquals(null, nextTo(CategoryDataActivity.class));
        idle(() -> main.admobInterstitial.isLoaded());
        assertNotNull(nextTo(CategoryDataActivity.class));
        main.findViewById(R.id.album).performClick();
        idle(() -> main.admobInterstitial.isLoaded());
        assertNotNull(nextTo(AlbumActivity.class));
    }

    @Test
    public void withoutALoadedAdTheTabOpensAtOnceAndFbAdsOpenItOnDismiss() {
        // With the main interstitial off, the album tab opens straight away and nothing has to
        // load first.
        config().checkadmaininter = "off";
        start(Love_MainActivity.class).findViewById(R.id.album).performClick();
        assertNotNull(nextTo(AlbumActivity.class));

        // The flag is changed through the static adConfigs list that the screens read, so the next
        // screen started picks up the fb value.
        Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadmaininter = "fb";
        Love_MainActivity main = start(Love_MainActivity.class);
        idle(() -> main.facebookInterstitial.isAdLoaded());
        main.findViewById(R.id.frames).performClick();
        // The fb ad stops reporting loaded once it has been shown, and the tab's screen is started
        // within the next 10 ms of clock.
        idle(() -> !main.facebookInterstitial.isAdLoaded());
        advance(10);
        assertNotNull(nextTo(CategoryDataActivity.class));
    }

    @Test
    public void nativePlacementAndQurekaCards() {
        AdConfig config = config();
        Love_MainActivity main = start(Love_MainActivity.class);
        ViewGroup row = main.findViewById(R.id.native_banner_ad_container);
        // The native ad view is added to the row asynchronously; a non-empty title shows that real
        // ad content was bound into it.
        idle(() -> row.getChildCount() == 1);
        TextView title = row.findViewById(R.id.native_ad_title);
        assertTrue(title.getText().length() > 0);
        main.qBanner.performClick();
        assertTrue(opensQureka(next()));

        config.checkadnative = "qureka";
        config.quarekaBtn = "off";
        Love_MainActivity other = start(Love_MainActivity.class);
        // With quarekaBtn off, the small qBanner is hidden, and the qureka native value shows the
        // larger qurekaBanner card instead.
        assertEquals(View.GONE, other.qBanner.getVisibility());
        assertEquals(View.VISIBLE, other.qurekaBanner.getVisibility());
        other.qurekaBanner.performClick();
        assertTrue(opensQureka(next()));

        config.checkadnative = "admob";
        Love_MainActivity third = start(Love_MainActivity.class);
        idle(() -> third.findViewById(R.id.admobsmallnative).getVisibility() == View.VISIBLE);
    }

}
