/*
 * Exercises the frame editor screen. Before each test the splash screen runs until the ad config
 * is fetched, and the entry is kept in config. That is the same object the app reads from the
 * splash list, so tests set its fields to choose the ad paths of editors they open afterwards.
 * editor opens the screen on the l2n frame, with optional photo extras. touch and pinch build
 * multi-finger MotionEvents and send them to the editor's touchImage. bitmap reads an ImageView's
 * BitmapDrawable, so the photo and frame sizes can be checked.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.editor.frame.main.sticker.ImageStickerView;

import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.FrameView;
import holi.photo.frame.photoframe.Activity.SharePhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** The frame editor. */
public class FrameEditorTest extends AppTest {
    AdConfig config;

    @Before
    public void openConfig() {
        // Moves the splash screen's clock 4500 ms and then waits up to 20 s for the list to fill.
        config = config();
    }

    @Test
    public void photoUnderTheFrameAtScreenWidth() throws Exception {
        FrameView editor = editor();
        Bitmap frame = bitmap(editor.mainImageFrame);
        // Integer arithmetic. For example, at 360 px the width is 359 and the expected height is
        // 359 * 450 / 360 = 448.
        int width = editor.getResources().getDisplayMetrics().widthPixels - 1;
        assertTrue(frame.getWidth() == width && frame.getHeight() == width * 450 / 360);
        // With no photo extras the editor shows a default image 400 px wide.
        assertEquals(400, bitmap(editor.mainImage).getWidth());
        Bitmap picture = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888);
        // When both extras are given, the 30x40 PNG at imagePath wins over the 50x20 bitmap.
        assertEquals(30, bitmap(editor(new Intent().putExtra("imagePath", png()).putExtra("picture", picture)).mainImage).getWidth());
        // The picture extra alone is shown as the very same Bitmap object.
        assertSame(picture, bitmap(editor(new Intent().putExtra("picture", picture)).mainImage));
    }

    @Test
    public void photoButtonShowsTheGalleryPick() throws Exception {
        FrameView editor = editor();
        editor.findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The photo button asks for a gallery pick with request code 1.
        assertTrue(Intent.ACTION_PICK.equals(pick.intent.getAction()) && pick.requestCode == 1);
        String path = png();
        Uri picked = Uri.parse("content://gallery/1");
        // The cursor answers the DATA column with index 0 and the PNG's path, and -1 for any other
        // column.
        shadowOf(editor.getContentResolver()).setCursor(picked, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndex(String column) { return column.equals(MediaStore.Images.Media.DATA) ? 0 : -1; }
            public String getString(int column) { return path; }
            public void close() { }
        });
        shadowOf(editor).receiveResult(pick.intent, FrameView.RESULT_OK, new Intent().setData(picked));
        // A width of 30 shows the editor decoded the file at the picked path.
        assertEquals(30, bitmap(editor.mainImage).getWidth());
    }

    @Test
    public void dragMovesPinchScalesWithinATenthAndTwiceTwoFingersRotate() {
        FrameView editor = editor();
        // Dragging one finger from (100,100) to (130,150) moves the photo by (30,50), checked at
        // the end.
        touch(editor, MotionEvent.ACTION_DOWN, 100, 100);
        touch(editor, MotionEvent.ACTION_MOVE, 130, 150);
        touch(editor, MotionEvent.ACTION_UP, 130, 150);
        // The second finger goes from 200 to 2500 px away from the first, 12.5 times as far. The
        // scale is held at the upper bound of 2.
        pinch(editor, 0, 200, 0, 250, 0, 2500);
        assertTrue(editor.scale == 2);
        // Going from 3800 to 180 px is about 0.047 of the start, so the scale stops at the lower
        // bound of 0.1.
        pinch(editor, 0, 3800, 0, 3700, 0, 180);
        assertTrue(editor.scale == 0.1f);
        // The second finger turns from straight below the first to straight right at the same 300
        // px distance. This gives a rotation of -90 with the scale and translation left unchanged.
        pinch(editor, 0, 300, 300, 0);
        assertTrue(editor.rotation == -90 && editor.scale == 0.1f && editor.translateX == 30 && editor.translateY == 50);
    }

    @Test
    public void emojiStickersTakeTheFirstFreeOfFiveSlotsMoveAndGo() {
        FrameView editor = editor();
        editor.findViewById(R.id.emoji).performClick();
        RecyclerView emojis = editor.horizontal_recycler_view_emoji;
        // The emoji list fills asynchronously, so the test waits until it shows more than two
        // items.
        idle(() -> emojis.isShown() && emojis.getChildCount() > 2);
        emojis.getChildAt(2).performClick();
        ImageStickerView sticker = editor.stickerImages[0];
        // Child index 2 means the canvas already holds two views before the first sticker.
        assertTrue(editor.emojiPanel.getVisibility() == View.GONE && editor.vg_canvas.getChildAt(2) == sticker && editor.stickerImages[1] == null);
        // List position 2 gives the emoji_3 drawable.
        assertSame(editor.getDrawable(R.drawable.emoji_3).getConstantState(), sticker.imageView.getDrawable().getConstantState());
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 35, 25, 0));
        // Dragging from (5,5) to (35,25) moves the sticker by (30,20) and shows its delete button.
        assertTrue(sticker.getTranslationX() == 30 && sticker.getTranslationY() == 20 && sticker.deleteButton.isShown());
        for (int i = 0; i < 5; i++) emojis.getChildAt(0).performClick();
        // With one slot taken only four of the five clicks add a sticker: 2 base views plus 5
        // stickers make 7.
        assertEquals(7, editor.vg_canvas.getChildCount());
        sticker.deleteButton.performClick();
        // Deleting empties the slot and removes the view from the canvas.
        assertTrue(editor.stickerImages[0] == null && sticker.getParent() == null);
        emojis.getChildAt(0).performClick();
        // The freed slot 0 is reused, so the count is back at 7.
        assertTrue(editor.stickerImages[0] != null && editor.vg_canvas.getChildCount() == 7);
    }

    @Test
    public void enterMakesATextStickerInTheChosenFontAndColourButNotOfBlanksNorASixth() {
        FrameView editor = editor();
        View enter = editor.findViewById(R.id.textEnter);
        editor.findViewById(R.id.text).performClick();
        editor.textInput.setText(" ");
        enter.performClick();
        // Input that is only spaces makes no sticker and leaves the panel open.
        assertTrue(editor.textPanel.isShown() && editor.textStickers[0] == null);
        editor.textInput.setText("Happy Holi");
        editor.findViewById(R.id.Chewy).performClick();
        ((ViewGroup) ((ViewGroup) editor.findViewById(R.id.Selficolorpicker)).getChildAt(0)).getChildAt(3).performClick();
        enter.performClick();
        TextView text = editor.textStickers[0].textView;
        assertEquals("Happy Holi", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Typeface.createFromAsset(editor.getAssets(), "fonts/Chewy.ttf"), text.getTypeface());
        // Entering text closes the panel and clears the input.
        assertTrue(editor.textPanel.getVisibility() == View.GONE && editor.textInput.length() == 0);
        editor.onClickText(null);
        // After entering, the panel is hidden, so the first call opens it and the second closes it
        // again.
        editor.onClickText(null);
        assertEquals(View.GONE, editor.textPanel.getVisibility());
        for (int i = 0; i < 5; i++) {
            editor.textInput.setText("t");
            enter.performClick();
        }
        // As with emoji, only four more of the five entries fit, for 7 canvas children.
        assertEquals(7, editor.vg_canvas.getChildCount());
    }

    @Test
    public void changeFrameOpensThePickerAfterTheAdElseAtOnce() {
        FrameView editor = editor();
        idle(() -> editor.adLoader.isLoaded());
        editor.findViewById(R.id.frame).performClick();
        // While the interstitial is showing the picker has not opened yet.
        assertNull(nextTo(CategoryDataActivity.class));
        // The picker intent appears once the next ad has loaded.
        idle(() -> editor.adLoader.isLoaded());
        assertTrue(nextTo(CategoryDataActivity.class) != null);
        // An empty interstitial unit makes a fresh editor open the picker at once.
        config.admobInter = "";
        editor().onClickFrame(null);
        assertTrue(nextTo(CategoryDataActivity.class) != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePngAfterTheAdAndOpensTheShareScreen() {
        FrameView editor = editor();
        editor.textInput.setText("Hi");
        editor.findViewById(R.id.textEnter).performClick();
        idle(() -> editor.adLoader.isLoaded());
        editor.findViewById(R.id.save).performClick();
        // The save runs only after the ad, so no toast has appeared yet.
        assertNull(ShadowToast.getTextOfLatestToast());
        idle(() -> "Image saved!".equals(ShadowToast.getTextOfLatestToast()));
        // The sticker's delete button is hidden so it does not appear in the saved image.
        assertEquals(View.INVISIBLE, editor.textStickers[0].deleteButton.getVisibility());
        Intent share = nextTo(SharePhotoActivity.class);
        assertEquals("home", share.getStringExtra("redirectPage"));
        // The saved file sits in the app folder under external storage, named by the share
        // intent's fileName extra.
        File file = new File(Environment.getExternalStorageDirectory(), "Holi Photo Frame/" + share.getStringExtra("fileName"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(editor.vg_canvas.getWidth(), saved.getWidth());
        int[] pixels = new int[saved.getWidth() * saved.getHeight()];
        saved.getPixels(pixels, 0, saved.getWidth(), 0, 0, saved.getWidth(), saved.getHeight());
        // Every pixel must be fully opaque.
        for (int pixel : pixels) assertEquals(255, Color.alpha(pixel));
    }

    @Test
    public void saveWithoutTheAppFolderSaysCheckYourStorage() throws Exception {
        // Turning the frame interstitial off makes the save start at once.
        config.checkadframeinter = "off";
        // A plain file with the folder's name stops the folder from being made, which leads to the
        // storage toast.
        new File(Environment.getExternalStorageDirectory(), "Holi Photo Frame").createNewFile();
        editor().onClickSaveImage(null);
        idle(() -> "Check your storage!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerByConfigQuoteCardAndBackAsksBeforeLeaving() {
        FrameView editor = editor();
        ViewGroup banner = editor.findViewById(R.id.l_adview);
        // Waits for the AdMob banner to hold one text view with content.
        idle(() -> banner.getChildCount() == 1 && ((TextView) banner.getChildAt(0)).length() > 0);
        editor.quoteBanner.performClick();
        assertTrue(opensQureka(next()));
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Really Exit?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the dialog's posted work before checking whether the screen is finishing.
        advance(1);
        assertTrue(!editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(1);
        assertTrue(editor.isFinishing());

        // Each banner setting is checked on a newly opened editor.
        config.checkadbanner = "fb";
        ViewGroup fb = editor().findViewById(R.id.adViewContainer);
        idle(() -> fb.getChildCount() == 1 && ((TextView) fb.getChildAt(0)).length() > 0);
        config.checkadbanner = "qureka";
        FrameView other = editor();
        assertEquals(View.VISIBLE, other.banner.getVisibility());
        other.banner.performClick();
        assertTrue(opensQureka(next()));
    }

    FrameView editor() {
        return editor(new Intent());
    }

    FrameView editor(Intent intent) {
        // Every editor opens on the l2n frame drawable.
        return start(FrameView.class, intent.putExtra("catDataRes", R.drawable.l2n));
    }

    static Bitmap bitmap(ImageView view) {
        // Throws if the view's drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static String png() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 30x40 bitmap, so callers can recognise the file by its width of 30.
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Finger 1 at the origin, finger 2 down at the first point and moved through the others. */
    static void pinch(FrameView editor, float... xy) {
        // Index of the last x,y pair; for example, 6 values give last = 4.
        int last = xy.length - 2;
        touch(editor, MotionEvent.ACTION_DOWN, 0, 0);
        // The second finger goes down at the first pair while the first stays at the origin.
        touch(editor, MotionEvent.ACTION_POINTER_2_DOWN, 0, 0, xy[0], xy[1]);
        for (int i = 0; i <= last; i += 2) touch(editor, MotionEvent.ACTION_MOVE, 0, 0, xy[i], xy[i + 1]);
        // The second finger lifts at the last pair, then the first finger lifts.
        touch(editor, MotionEvent.ACTION_POINTER_2_UP, 0, 0, xy[last], xy[last + 1]);
        touch(editor, MotionEvent.ACTION_UP, 0, 0);
    }

    static void touch(FrameView editor, int action, float... xy) {
        // Each x,y pair becomes one pointer with ids 0, 1, and so on.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        // All pointers share event times of 0 and precision 1, with no meta state, device or
        // flags.
        editor.touchImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
