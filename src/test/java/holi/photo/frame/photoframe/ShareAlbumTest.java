/*
 * Checks the screen for one saved image and the album of saved images, using real files written
 * into the app folder on external storage. save() writes a 20 by 20 PNG with a chosen modification
 * time so the album's ordering can be checked, and click() presses a button found by its visible
 * text. The share screen is started with a fileName extra and an optional redirectPage extra. That
 * extra decides where delete leads: with home it goes to the main screen, without it to the album.
 * The album lists images newest first, passes the tapped file's name to the share screen, and
 * sends the user to the main screen when it is empty.
 */
package holi.photo.frame.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import holi.photo.frame.photoframe.Activity.AlbumActivity;
import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Activity.SharePhotoActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share screen of a saved image, and the album of saved images. */
public class ShareAlbumTest extends AppTest {

    @Test
    public void shareScreenShowsSharesAndDeletesTheSavedImage() throws Exception {
        File saved = save("1000.png", 1000);
        SharePhotoActivity share = start(SharePhotoActivity.class, new Intent(app, SharePhotoActivity.class)
                .putExtra("fileName", "1000.png").putExtra("redirectPage", "home"));
        ImageView preview = share.findViewById(R.id.share_image);
        // The preview is loaded asynchronously, so the test waits for a drawable before pressing
        // any button.
        idle(() -> preview.getDrawable() != null);

        click(share, "Share");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps the real send intent in a chooser, and the inner intent carries the MIME
        // type and the stream uri.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpg", sent.getType());
        // Reading the stream through the content resolver and decoding it shows the uri resolves
        // to the saved image, which is 20 pixels wide.
        try (InputStream in = app.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(20, BitmapFactory.decodeStream(in).getWidth());
        }

        click(share, "Delete");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the delete, so the file must still exist 10 ms later.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(10);
        assertTrue(saved.exists());
        click(share, "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion completes asynchronously. With redirectPage home, the screen then shows the
        // toast and goes to the main screen.
        idle(() -> !saved.exists());
        assertEquals("file deleted!", ShadowToast.getTextOfLatestToast());
        assertNotNull(nextTo(Love_MainActivity.class));
    }

    @Test
    public void shareScreenFromTheAlbumNavigatesAndShowsTheBanner() throws Exception {
        save("2000.png", 2000);
        config().checkadbanner = "admob";
        // There is no redirectPage extra here, so the screen behaves as if it was opened from the
        // album.
        SharePhotoActivity share = start(SharePhotoActivity.class, new Intent(app, SharePhotoActivity.class).putExtra("fileName", "2000.png"));
        ViewGroup admob = share.findViewById(R.id.l_adview);
        // With the banner flag set to admob, the l_adview container holds exactly one ad view
        // right after start.
        assertEquals(1, admob.getChildCount());
        click(share, "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
        // Without redirectPage, delete returns to the album rather than the main screen; Home,
        // Album and back each still start their own screen.
        assertNotNull(nextTo(AlbumActivity.class));
        click(share, "Home");
        assertNotNull(nextTo(Love_MainActivity.class));
        click(share, "Album");
        assertNotNull(nextTo(AlbumActivity.class));
        share.onBackPressed();
        assertNotNull(nextTo(Love_MainActivity.class));
        assertTrue(share.isFinishing());

        // The fb banner goes into a different container, adViewContainer. The qureka value instead
        // shows the banner card, which opens the qureka link.
        Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadbanner = "fb";
        ViewGroup fb = start(SharePhotoActivity.class, new Intent(app, SharePhotoActivity.class).putExtra("fileName", "2000.png"))
                .findViewById(R.id.adViewContainer);
        assertEquals(1, fb.getChildCount());
        Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadbanner = "qureka";
        SharePhotoActivity qureka = start(SharePhotoActivity.class, new Intent(app, SharePhotoActivity.class).putExtra("fileName", "2000.png"));
        assertEquals(View.VISIBLE, qureka.banner.getVisibility());
        qureka.banner.performClick();
        assertTrue(opensQureka(next()));
    }

    @Test
    public void albumListsSavedImagesNewestFirst() throws Exception {
        // The modification times are 1000, 3000, 2000 and 4000. notes.txt is left out even though
        // it is newest, so three items remain in the order new.jpg (3000), mid.gif (2000), old.png
        // (1000).
        save("old.png", 1000);
        save("new.jpg", 3000);
        save("mid.gif", 2000);
        save("notes.txt", 4000);
        config();
        AlbumActivity album = start(AlbumActivity.class);
        assertEquals("Album", album.getSupportActionBar().getTitle());
        RecyclerView grid = album.findViewById(R.id.albums);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("new.jpg", album.albumAdapter.files[0].getName());
        assertEquals("old.png", album.albumAdapter.files[2].getName());
        advance(100);
        grid.getChildAt(0).performClick();
        assertEquals("new.jpg", nextTo(SharePhotoActivity.class).getStringExtra("fileName"));
        ViewGroup row = album.findViewById(R.id.native_banner_ad_container);
        idle(() -> row.getChildCount() == 1);
        album.onBackPressed();
        assertNotNull(nextTo(Love_MainActivity.class));
    }

    @Test
    public void emptyAlbumSaysSoAndGoesToTheMainScreen() {
        start(AlbumActivity.class);
        // An empty folder shows this toast and sends the user to the main screen instead of
        // showing an empty grid.
        assertEquals("You have not saved any images.", ShadowToast.getTextOfLatestToast());
        assertNotNull(nextTo(Love_MainActivity.class));
    }

    @Test
    public void albumWithQurekaNativeShowsTheQurekaCard() {
        config().checkadnative = "qureka";
        View card = start(AlbumActivity.class).findViewById(R.id.qureka_banner);
        assertEquals(View.VISIBLE, card.getVisibility());
        while (next() != null) ;
        card.performClick();
        assertTrue(opensQureka(next()));
    }

    /** Writes an image into the app folder, as the editor's save does. */
    File save(String name, long modified) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_folder));
        // mkdirs returns false when the folder already exists; the result is ignored because the
        // folder is present either way.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. The 20 by 20 size is what the
            // share test checks after decoding the shared stream.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The time is set after the stream is closed, because writing the file updates its
        // modification time; the album orders its items by this value.
        file.setLastModified(modified);
        return file;
    }

    /** Clicks the button with this text, through the layout's onClick handler. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window's view tree for views whose text contains the given text,
        // ignoring case. found.get(0) throws when nothing matches, which fails the test.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
