/*
 * Drives the frame category screen: its grid's columns and size, that tapping a frame hands that
 * frame's drawable to the editor, that back returns to the main screen, and how the config's ad
 * flags choose between the qureka cards and the native placements. Each test calls config() first
 * and starts a fresh screen after changing a flag, because each screen reads the flags as it
 * starts.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;

import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.FrameView;
import holi.photo.frame.photoframe.Activity.Love_MainActivity;

import org.junit.Test;

/** The frame picker's grid, its way into the editor and back, its ads and qureka cards. */
public class FramePickerTest extends AppTest {

    @Test
    public void eighteenFramesInThreeColumnsOpenTheEditor() {
        config();
        CategoryDataActivity picker = start(CategoryDataActivity.class);
        RecyclerView grid = picker.findViewById(R.id.catDataRlview);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(18, grid.getAdapter().getItemCount());
        ViewGroup row = picker.findViewById(R.id.native_banner_ad_container);
        // The native banner is filled asynchronously, so the test waits until the container holds
        // its one ad view before tapping anything.
        idle(() -> row.getChildCount() == 1);
        advance(20);
        grid.getChildAt(0).performClick();
        // The first tile is frame l2n, and the editor receives it as the catDataRes int extra; 0
        // is only the fallback when the extra is absent.
        assertEquals(R.drawable.l2n, nextTo(FrameView.class).getIntExtra("catDataRes", 0));
        picker.onBackPressed();
        assertTrue(nextTo(Love_MainActivity.class) != null && picker.isFinishing());
    }

    @Test
    public void qurekaOnArrivalNativePlacementsAndCards() {
        AdConfig config = config();
        CategoryDataActivity picker = start(CategoryDataActivity.class);
        // With the default config, arriving on the screen starts nothing, and the qureka link
        // opens only when the card is tapped.
        assertNull(next());
        picker.qBanner.performClick();
        assertTrue(opensQureka(next()));

        config.checkaditeminter = "qureka";
        config.checkadnative = "qureka";
        config.quarekaBtn = "off";
        // With the item interstitial set to qureka, arriving opens the qureka link at once. With
        // quarekaBtn off, the small qBanner is hidden and the native slot shows the qurekaBanner
        // card instead.
        CategoryDataActivity other = start(CategoryDataActivity.class);
        assertTrue(opensQureka(next()));
        assertEquals(View.GONE, other.qBanner.getVisibility());
        assertEquals(View.VISIBLE, other.qurekaBanner.getVisibility());
        other.qurekaBanner.performClick();
        assertTrue(opensQureka(next()));

        config.checkadnative = "admob";
        CategoryDataActivity third = start(CategoryDataActivity.class);
        // Setting the native flag to admob makes a third screen show the admob small native
        // template once it has loaded.
        idle(() -> third.findViewById(R.id.admobsmallnative).getVisibility() == View.VISIBLE);
    }
}
