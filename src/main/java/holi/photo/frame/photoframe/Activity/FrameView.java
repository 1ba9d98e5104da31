/*
 * Hosts the editor screen that puts a user photo behind a chosen frame, lets the user move,
 * pinch-scale and rotate the photo, adds text stickers, and saves the composed canvas as a PNG
 * before opening a share screen. onCreate wires the views, fonts, gesture detectors and ads, and
 * takes the photo and frame resource from the launching intent. Each touch on the photo passes
 * through three detectors whose listeners update the shared scale, rotation and translate fields,
 * and onTouch rebuilds the image matrix from them. The frame and save buttons read the first entry
 * of Holi_Photo_Frame_Splace_Activity.adConfigs, record the requested action in pendingAction and
 * currentAction, and either show a loaded interstitial or act at once. The save path runs
 * SaveImageTask, which captures the canvas on the UI thread, writes it in the background and
 * finishes on the UI thread.
 */
package holi.photo.frame.photoframe.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.ads.zzzk;

import customtabs.IntentExtras;

import app.editor.frame.main.adapter.EmojiAdapter;
import app.ads.ColorHelper;
import app.listeners.FrameAdCloseListener;
import app.listeners.FrameInterstitialListener;
import app.listeners.FrameLinkClickListener;
import app.listeners.MediaScanListener;
import app.editor.frame.main.sticker.ImageStickerView;
import app.editor.frame.main.sticker.TextStickerView;
import app.editor.frame.widget.ColorPickerView;
import app.editor.frame.widget.MoveDetector;
import app.editor.frame.widget.RotationDetector;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.R;

import imaging.BitmapDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * Activity for the frame editor; it is its own touch listener for the photo view, and onTouch
 * turns gesture state into the image matrix.
 */
public class FrameView extends Activity implements View.OnTouchListener {
    /**
     * Set at the end of view setup in onCreate; the text button handler and SaveImageTask reach
     * the sticker arrays and canvas through it.
     */
    public static FrameView instance;
    /**
     * Five sticker slots; a null entry is a free slot, and SaveImageTask visits each of the five
     * before capturing.
     */
    public ImageStickerView[] stickerImages;
    /**
     * Five text sticker slots filled in order by the text button; once all five are taken, further
     * text is dropped.
     */
    public TextStickerView[] textStickers;
    public InterstitialAd interstitialAd;
    /**
     * Height of the photo in pixels, paired with imageWidth; onTouch uses both to find the image
     * centre, so they must be refreshed whenever the photo changes.
     */
    public int imageHeight;
    public int imageWidth;

    public com.google.android.gms.ads.InterstitialAd adLoader;
    public RelativeLayout main, emojiPanel, textPanel;
    public CardView banner, quoteBanner;
    public RecyclerView horizontal_recycler_view_emoji;
    public EmojiAdapter emojiAdapter;
    public FrameLayout vg_canvas;
    public EditText textInput;
    public Typeface selectedTypeface;
    public ImageView mainImage;
    public ScaleGestureDetector scaleDetector;
    public MoveDetector dragDetector;
    public RotationDetector rotateDetector;
    /**
     * Point in the view, in pixels, where the photo's centre is placed; the drag listener adds
     * each focus delta to it.
     */
    public float translateX = 0.0f, translateY = 0.0f;
    public int textColor = Color.GRAY;
    /**
     * Photo zoom factor, kept between 0.1 and 2.0 by the scale listener, and accumulated rotation
     * in degrees.
     */
    public float scale = 0.5f, rotation = 0.0f;
    /**
     * Rebuilt from scale, rotation and translation on every touch, so it holds no state between
     * events beyond what those fields give it.
     */
    public Matrix matrix = new Matrix();
    public ImageView touchImage;
    public boolean emojiVisible = false, textVisible = false;
    /**
     * Which action waits behind an interstitial: 1 for opening frame categories, 2 for saving;
     * both are set before any ad is shown.
     */
    public int pendingAction, currentAction;
    public ProgressDialog progressDialog;
    public RelativeLayout finalImageLayout;
    /**
     * Set by the background save to a name built from the current time in milliseconds plus
     * ".png", then read in onPostExecute to pass to the share screen.
     */
    public String savedFileName;
    /**
     * Frame drawable from the "catDataRes" extra; getInt yields 0 when the extra is absent.
     */
    public int imageResId;
    /**
     * One pixel less than the screen width; the frame is scaled to it, and a picked gallery photo
     * is sized against it.
     */
    public int width;
    public ImageView mainImageFrame;

    /**
     * Builds the editor in a fixed order: views, screen width, photo, frame, gesture detectors,
     * sticker panels, fonts, the text button, then ads. The photo sizes must be known before the
     * first touch, and the frame needs width before it can be scaled.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.photo_select);

        // Every slot starts null, meaning free.
        stickerImages = new ImageStickerView[5];
        textStickers = new TextStickerView[5];

        // The frame image sits inside finalImageLayout; both are sized to the scaled frame further
        // down.
        mainImageFrame = (ImageView) findViewById(R.id.image);
        quoteBanner = (CardView) findViewById(R.id.q_banner);
        banner = (CardView) findViewById(R.id.banner);
        finalImageLayout = (RelativeLayout) findViewById(R.id.finalImage);




        // we get screen width
        int screenWidth;
        // Reads the display's width in pixels; on a 1080-pixel-wide screen width becomes 1079.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;


        width = screenWidth - 1;

        // onTouch receives this view's events and casts the view back to ImageView to set its
        // matrix.
        touchImage = (ImageView) findViewById(R.id.mainImage);
        touchImage.setOnTouchListener(this);

        DisplayMetrics metricsB = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metricsB);

        Bitmap bo = BitmapFactory.decodeResource(getResources(),
                R.drawable.portrait);
        // These sizes come from the portrait drawable and are the ones onTouch uses to find the
        // image centre, until a picture replaces it below.
        imageHeight = bo.getHeight();
        imageWidth = bo.getWidth();

        Bitmap resizedBJitmap = bo;
        touchImage.setImageBitmap(resizedBJitmap);
        // The initial matrix is only the half scale, with no rotation or translation, so the
        // portrait is drawn at half size until the first touch rebuilds the matrix.
        matrix.postScale(scale, scale);
        touchImage.setImageMatrix(matrix);

        Bundle extras = getIntent().getExtras();

        // Looked up with the same id as touchImage, so a photo set here replaces the portrait in
        // the view that gestures transform.
        mainImage = (ImageView) findViewById(R.id.mainImage);
        // A file path wins over a bitmap passed in the "picture" extra; if neither is present the
        // portrait stays.
        if (extras != null) {

            if (extras.getString("imagePath") != null) {
                // Decode the image from its file path
                mainImage.setImageBitmap(BitmapFactory.decodeFile(extras.getString("imagePath")));
            } else if ((Bitmap) getIntent().getParcelableExtra("picture") != null) {
                mainImage.setImageBitmap(((Bitmap) getIntent().getParcelableExtra("picture")));
            }
            // Refreshes the sizes from whatever drawable is now shown, so onTouch pivots around
            // the photo's real centre.
            imageHeight = mainImage.getDrawable().getIntrinsicHeight();
            imageWidth = mainImage.getDrawable().getIntrinsicWidth();
            imageResId = extras.getInt("catDataRes");


        }




        // Scales the frame to width and keeps its aspect ratio; the layout holding frame and photo
        // gets exactly the same size.
        Bitmap frame = BitmapFactory.decodeResource(getResources(),
                imageResId);
        int origHeight = frame.getHeight();
        int origWidth = frame.getWidth();
        int destWidth = width;
        // Division in float, then truncated: a 800 by 1200 frame on width 1079 gives 1079 / 800 *
        // 1200 = 1618.5, so destHeight is 1618.
        int destHeight = (int)((float)destWidth / origWidth * origHeight);
        mainImageFrame.setImageBitmap(Bitmap.createScaledBitmap(frame, destWidth, destHeight, true));
        finalImageLayout.getLayoutParams().height = destHeight;
        finalImageLayout.getLayoutParams().width = destWidth;

        // Each detector calls back into a listener below that updates scale, translateX/translateY
        // or rotation; onTouch feeds all three.
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        dragDetector = new MoveDetector(getApplication(), new DragListener());
        rotateDetector = new RotationDetector(getApplication(), new RotateListener());

        main = (RelativeLayout) findViewById(R.id.rl_frame);
        emojiPanel = (RelativeLayout) findViewById(R.id.rl_emoji);
        textPanel = (RelativeLayout) findViewById(R.id.rl_text);
        horizontal_recycler_view_emoji = (RecyclerView) findViewById(R.id.horizontal_recycler_view_emoji);
        emojiAdapter = new EmojiAdapter();
        horizontal_recycler_view_emoji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));


        horizontal_recycler_view_emoji.setAdapter(emojiAdapter);
        // Published only now, after the views and adapter exist, so code using instance sees a
        // filled-in activity.
        instance = this;

        vg_canvas = (FrameLayout) findViewById(R.id.vg_canvas);
        textInput = (EditText) findViewById(R.id.edit_text);
        // The picker is created in code and added to its container; the chosen colour is kept in
        // textColor for the next text sticker.
        final ColorPickerView colorPickerView1 = new ColorPickerView(this);
        LinearLayout Selficolorpicker = (LinearLayout) findViewById(R.id.Selficolorpicker);
        Selficolorpicker.addView(colorPickerView1);


        colorPickerView1.setListener(new ColorPickerView.ColorListener() {
            @Override
            public void onColorSelected(int color) {
                // The input previews the colour, as it does the chosen font.
                textColor = color;
                textInput.setTextColor(color);
            }
        });

        // Each font button is drawn in its own typeface so it previews the font; picking one is
        // handled by fontFaceBtnClick.
        Button Anton_Regular = (Button) findViewById(R.id.Anton_Regular);
        Typeface Anton_Regularfont = Typeface.createFromAsset(getAssets(), "fonts/Anton_Regular.ttf");
        Anton_Regular.setTypeface(Anton_Regularfont);

        Button Chewy = (Button) findViewById(R.id.Chewy);
        Typeface Chewy_font = Typeface.createFromAsset(getAssets(), "fonts/Chewy.ttf");
        Chewy.setTypeface(Chewy_font);

        Button Comfortaa_Bold = (Button) findViewById(R.id.Comfortaa_Bold);
        Typeface Comfortaa_Bold_font = Typeface.createFromAsset(getAssets(), "fonts/Comfortaa_Bold.ttf");
        Comfortaa_Bold.setTypeface(Comfortaa_Bold_font);

        Button Courgette_Regular = (Button) findViewById(R.id.Courgette_Regular);
        Typeface Courgette_Regularfont = Typeface.createFromAsset(getAssets(), "fonts/Courgette_Regular.ttf");
        Courgette_Regular.setTypeface(Courgette_Regularfont);

        Button DancingScript_Bold = (Button) findViewById(R.id.DancingScript_Bold);
        Typeface DancingScript_Bold_font = Typeface.createFromAsset(getAssets(), "fonts/DancingScript_Bold.ttf");
        DancingScript_Bold.setTypeface(DancingScript_Bold_font);

        Button OpenSans_ExtraBold = (Button) findViewById(R.id.OpenSans_ExtraBold);
        Typeface OpenSans_ExtraBold_font = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_ExtraBold.ttf");
        OpenSans_ExtraBold.setTypeface(OpenSans_ExtraBold_font);

        Button Orbitron_Black = (Button) findViewById(R.id.Orbitron_Black);
        Typeface Orbitron_Blackfont = Typeface.createFromAsset(getAssets(), "fonts/Orbitron_Black.ttf");
        Orbitron_Black.setTypeface(Orbitron_Blackfont);

        Button Pacifico_Regular = (Button) findViewById(R.id.Pacifico_Regular);
        Typeface Pacifico_Regularfont = Typeface.createFromAsset(getAssets(), "fonts/Pacifico_Regular.ttf");
        Pacifico_Regular.setTypeface(Pacifico_Regularfont);

        Button PermanentMarker = (Button) findViewById(R.id.PermanentMarker);
        Typeface PermanentMarkerfont = Typeface.createFromAsset(getAssets(), "fonts/PermanentMarker.ttf");
        PermanentMarker.setTypeface(PermanentMarkerfont);

        Button ShadowsIntoLight = (Button) findViewById(R.id.ShadowsIntoLight);
        Typeface ShadowsIntoLightfont = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
        ShadowsIntoLight.setTypeface(ShadowsIntoLightfont);

        Button aileron_thin = (Button) findViewById(R.id.aileron_thin);
        Typeface aileron_thinfont = Typeface.createFromAsset(getAssets(), "fonts/aileron_thin.otf");
        aileron_thin.setTypeface(aileron_thinfont);

        Button CormorantInfant_Regular = (Button) findViewById(R.id.CormorantInfant_Regular);
        Typeface CormorantInfant_Regularfont = Typeface.createFromAsset(getAssets(), "fonts/CormorantInfant_Regular.ttf");
        CormorantInfant_Regular.setTypeface(CormorantInfant_Regularfont);

        Button DidactGothic_Regular = (Button) findViewById(R.id.DidactGothic_Regular);
        Typeface DidactGothic_Regularfont = Typeface.createFromAsset(getAssets(), "fonts/DidactGothic_Regular.ttf");
        DidactGothic_Regular.setTypeface(DidactGothic_Regularfont);

        Button Quicksand_Regular = (Button) findViewById(R.id.Quicksand_Regular);
        Typeface Quicksand_Regularfont = Typeface.createFromAsset(getAssets(), "fonts/Quicksand_Regular.ttf");
        Quicksand_Regular.setTypeface(Quicksand_Regularfont);

        final RelativeLayout container = (RelativeLayout) findViewById(R.id.rl);

        final Button textEnter = (Button) findViewById(R.id.textEnter);
        // Turns the typed text into a sticker on the canvas, using the current colour and selected
        // typeface.
        textEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                // Blank or whitespace-only input returns at once and leaves the text panel open
                // with its contents.
                if (textInput.getText().toString().trim().length() <= 0) return;
                // Takes the first free of the five slots, so the order of stickers follows slot
                // order; with no free slot nothing is added, yet the panel still closes and the
                // input is cleared.
                for (int i = 0; i < 5; i++) {
                    if (instance.textStickers[i] == null) {
                        instance.textStickers[i] = new TextStickerView(instance, i);
                        instance.textStickers[i].setText("" + textInput.getText());
                        instance.textStickers[i].setTextColor(textColor);
                        TextView stickerText = instance.textStickers[i].textView;
                        // The typeface is set only when the sticker exposes a TextView; until a
                        // font is picked, selectedTypeface is null.
                        if (stickerText != null) {
                            stickerText.setTypeface(selectedTypeface);
                        }
                        instance.vg_canvas.addView(instance.textStickers[i]);
                        break;
                    }
                }
                // Closing the panel also clears textVisible so the next text tab tap opens it
                // again.
                textPanel.setVisibility(View.GONE);
                textVisible = false;
                textInput.setText("");
            }
        });

        // Ads are set up only when the shared config list has an entry; every choice reads entry
        // 0.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            // Any value other than "on" or "off" leaves the quote banner as the layout declares
            // it.
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("on")) {
                quoteBanner.setVisibility(View.VISIBLE);
            } else if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("off")) {
                quoteBanner.setVisibility(View.GONE);
            }

            // Picks the banner kind: "fb" and "admob" add a banner view to their containers,
            // "qureka" shows the built-in card banner; unknown values add none.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadbanner) {
                case "fb":
                    try {

                        // Any exception while building or loading is swallowed, which leaves the
                        // screen without a banner rather than failing onCreate.
                        AdView adView = new AdView(FrameView.this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbBanner1, AdSize.BANNER_320_50);

                        // Find the Ad Container
                        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

                        // Add the ad view to your activity layout
                        adContainer.addView(adView);

                        // Request an ad
                        adView.loadAd();


                    } catch (Exception e) {
                    }
                    break;
                case "admob":
                    try {


                        // Builds the banner with the unit id from the config, sends the request
                        // and then attaches the view to its layout container.
                        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                        zzzj adRequest = new zzzj();
                        adRequest.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
                        zzzk request = new zzzk(adRequest);
                        adView.setAdUnitId(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobBanner);
                        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                        adView.b.zza(request);
                        LinearLayout layout = (LinearLayout) findViewById(R.id.l_adview);
                        //viewgroup containing banner view
                        layout.addView(adView); // attaching banner to viewgroup
                    } catch (Exception e) {
                    }
                    break;
                case "qureka":
                    banner.setVisibility(View.VISIBLE);
                    banner.setOnClickListener(new FrameLinkClickListener(this));
                    break;
            }
            // Prepares the interstitial that onClickFrame and onClickSaveImage later check; only
            // the branch named by checkadframeinter creates its ad object.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadframeinter) {
                case "fb":
                    // The ad object is created outside the try, so only the load can fail
                    // silently; the listener gets this activity.
                    interstitialAd = new InterstitialAd(FrameView.this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbInter6);
                    try {
                        // Create listeners for the Interstitial Ad
                        FrameInterstitialListener interstitialAdListener = new FrameInterstitialListener(FrameView.this);

                        // Request an ad
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

                    } catch (Exception e) {
                    }
                    break;
                case "admob":
                    try {

                        // loadAdRequest needs adLoader to exist, so it is called only after the
                        // object and its close listener are set.
                        adLoader = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                        adLoader.a.setAdUnitId(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobInter);
                        adLoader.setAdListener(new FrameAdCloseListener(this));
                        loadAdRequest();
                    } catch (Exception e) {
                    }
                    break;
            }
        }

        // Opens the configured link in a browser with custom tab extras; the URL is read from the
        // config at click time.
        quoteBanner.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                // Marks the intent as a custom tab session, then adds the toolbar colour and the
                // instant apps flag.
                String url = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl;
                IntentExtras.putBinder("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                // Set Toolbar Color
                int color = ColorHelper.getColor(FrameView.this, R.color.colorPrimary);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                // Instant Apps.
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                // Builds the intent and launches the custom tab.
                customTabsIntent.setPackage("com.android.chrome");
                // The package is pinned to one browser, so the intent resolves only to that app.
                customTabsIntent.setData(Uri.parse(url));
                startActivity(customTabsIntent, null);
            }
        });
    }

    /**
     * Builds an ad request and loads it into adLoader; it must run after onCreate's admob branch
     * has created adLoader.
     */
    @SuppressLint("MissingPermission")
    public final void loadAdRequest() {
        zzzj builder = new zzzj();
        builder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
        builder.zzcg("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        zzzk adRequest = new zzzk(builder);
        adLoader.a.zza(adRequest);
    }

    /**
     * Asks for confirmation first; only the positive button runs the normal back behaviour, while
     * the negative button just closes the dialog.
     */
    @Override
    @SuppressLint("ResourceType")
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FrameView.this);

        //setting title
        builder.setTitle("Really Exit?");
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton(builder.getContext().getText(android.R.string.no), null);
        builder.setPositiveButton(builder.getContext().getText(android.R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FrameView.super.onBackPressed();
            }
        });
        builder.create().show();
    }

    /**
     * Feeds every event on the photo to the three detectors, then rebuilds the matrix from the
     * fields their listeners changed. Returning true consumes the event so the view keeps getting
     * the rest of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The scale detector sees every event itself; the move and rotation detectors are driven
        // by hand below.
        scaleDetector.onTouchEvent(event);

        // forward the touch to the move and rotation detectors
        int moveAction = event.getAction() & MotionEvent.ACTION_MASK;
        // Each detector takes a start event until it reports a gesture in progress, then progress
        // events, using the masked action without the pointer index.
        if (!dragDetector.inProgress) {
            dragDetector.handleStartEvent(moveAction, event);
        } else {
            dragDetector.handleProgressEvent(moveAction, event);
        }
        int rotateAction = event.getAction() & MotionEvent.ACTION_MASK;
        if (!rotateDetector.inProgress) {
            rotateDetector.handleStartEvent(rotateAction, event);
        } else {
            rotateDetector.handleProgressEvent(rotateAction, event);
        }

        // Centre of the scaled photo: with imageWidth 1000, imageHeight 800 and scale 0.5, px is
        // 250 and py is 200.
        float px = imageWidth * scale / 2;
        float py = imageHeight * scale / 2;

        // Order matters: scale first, then rotate about the scaled centre, then shift so that
        // centre lands on (translateX, translateY). With the numbers above and translateX 400, the
        // shift is 400 - 250 = 150.
        matrix.reset();
        matrix.postScale(scale, scale);

        matrix.postRotate(rotation, px, py);

        matrix.postTranslate(translateX - px, translateY - py);

        ImageView view2 = (ImageView) view;
        view2.setImageMatrix(matrix);
        return true;
    }

    /**
     * Multiplies scale by the detector's factor and clamps it: 1.8 times 1.25 gives 2.25, which is
     * cut to 2.0.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scale *= detector.getScaleFactor();   // scale change since previous event
            scale = Math.max(0.1f, Math.min(scale, 2.0f)); // keep the scale between 0.1 and 2.0
            return true;
        }
    }

    /**
     * Adds the focus movement of each move event to the translation, so the photo follows the
     * finger.
     */
    public class DragListener extends MoveDetector.SimpleMoveListener {
        public DragListener() {
        }

        @Override
        public void onMove(MoveDetector detector) {
            // Deltas are relative to the previous event, so summing them gives the total drag.
            translateX += detector.getFocusDelta().x;
            translateY += detector.getFocusDelta().y;
        }
    }

    /**
     * Accumulates rotation in degrees with no wrap, so the value can grow past 360; postRotate
     * handles any angle.
     */
    public class RotateListener extends RotationDetector.SimpleRotationListener {
        public RotateListener() {
        }

        @Override
        public void onRotate(RotationDetector detector) {
            // The delta is clockwise on screen, the same way postRotate turns.
            rotation += detector.getRotationDegreesDelta();
        }
    }

    /**
     * Saves the canvas as a PNG in three steps: hide sticker controls and capture on the UI
     * thread, write the file in the background, then report and open the share screen on the UI
     * thread. The captured bitmap is kept in bmp between the steps.
     */
    public class SaveImageTask extends AsyncTask<String, Integer, Boolean> {
        public Bitmap bmp;

        public SaveImageTask() {
        }

        /**
         * Runs on the UI thread before the background work, so hiding controls and building the
         * drawing cache happen before any file I/O.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the edit controls of each occupied slot so the handles are not drawn into the
            // saved image.
            for (int i = 0; i < 5; i++) {
                if (instance.stickerImages[i] != null) {
                    stickerImages[i].setControlsVisibility(false);
                }
                if (instance.textStickers[i] != null) {
                    textStickers[i].setControlsVisibility(false);
                }
            }


            // The canvas is captured here, on the UI thread, once the controls are hidden.
            vg_canvas.setDrawingCacheEnabled(true);
            vg_canvas.buildDrawingCache();
            bmp = vg_canvas.getDrawingCache();

            // Marks the save tab while the save runs; onPostExecute resets it.
            highlightTab("save");

            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(FrameView.this);
            progressDialog.setMessage("Please wait saving your image!");
            progressDialog.show();
            progressDialog.setCancelable(false);

        }

        /**
         * Writes bmp to a timestamped PNG in the app folder and reports success as true; a missing
         * folder that cannot be created, or any exception while writing, gives false.
         */
        @Override
        public Boolean doInBackground(String... strings) {
            Boolean resultStatus = false;
            // The folder is the app_folder string resource under the external storage root.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_folder));
            // Uses the folder if it exists, otherwise tries to create it; failure ends the task
            // with false.
            if (!(path.exists() ? true : path.mkdirs())) return resultStatus;

            Date date = new Date();
            savedFileName = date.getTime() + ".png";
            String imgPath = path + "/" + savedFileName;

            // The drawing cache holds the canvas as drawn before the save, including all added
            // stickers.
            try (FileOutputStream fos = new FileOutputStream(imgPath)) {
                // PNG is lossless, so the quality value of 100 has no effect; try-with-resources
                // closes the stream after the flush.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                // Asks the media scanner to index the new file so gallery apps can see it; the
                // listener gets this task.
                MediaScannerConnection.scanFile(
                        FrameView.this,
                        new String[]{imgPath},
                        null,
                        new MediaScanListener(this));
                resultStatus = true;
                return resultStatus;
            } catch (Exception e) {
                return resultStatus;
            }

        }


        /**
         * Runs on the UI thread with the background result; both branches dismiss the dialog and
         * reset the tab highlight.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(final Boolean resultStatus) {
            // The cache is released on the UI thread in every case, after a write or a failure.
            vg_canvas.destroyDrawingCache();

            // On success, clears the files directly inside the ".Temp" subfolder of the app
            // folder, then opens the share screen with the saved name.
            if (resultStatus == true) {
                progressDialog.dismiss();
                Toast.makeText(instance, "Image saved!", Toast.LENGTH_SHORT).show();

                // Only entries listed in this folder are deleted; subfolders are not walked into.
                File dir = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_folder), ".Temp");
                if (dir.isDirectory()) {
                    String[] files = dir.list();
                    for (String file : files) {
                        new File(dir, file).delete();
                    }
                }

                // The share screen gets the file name set in doInBackground and "home" as the page
                // to return to.
                Intent share = new Intent(FrameView.this, SharePhotoActivity.class);
                share.putExtra("fileName", savedFileName);
                share.putExtra("redirectPage", "home");
                startActivity(share);
            } else {
                Toast.makeText(instance, "Check your storage!", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
            // An empty string matches no tab, so every tab goes back to white.
            highlightTab("");

        }
    }


    /**
     * Toggles the emoji panel; it always hides the frame panel and the text panel first, so only
     * one panel is open at a time.
     */
    @SuppressLint("WrongConstant")
    public void onClickEmoji(View v) {
        main.setVisibility(View.GONE);
        textPanel.setVisibility(View.GONE);
        textVisible = false;
        String activeTab = "";
        if (!emojiVisible) {
            highlightTab("emoji");
            emojiPanel.setVisibility(View.VISIBLE);
            emojiVisible = true;
        } else {
            highlightTab(activeTab);
            emojiPanel.setVisibility(View.GONE);
            emojiVisible = false;
        }
    }

    /**
     * Toggles the text panel the same way, closing the frame and emoji panels and clearing
     * emojiVisible.
     */
    @SuppressLint("WrongConstant")
    public void onClickText(View v) {
        main.setVisibility(View.GONE);
        emojiPanel.setVisibility(View.GONE);
        emojiVisible = false;
        String activeTab = "";

        if (!textVisible) {
            highlightTab("text");
            textPanel.setVisibility(View.VISIBLE);
            textVisible = true;
        } else {
            highlightTab(activeTab);
            textPanel.setVisibility(View.GONE);
            textVisible = false;
        }
    }

    /**
     * Opens the frame category screen, showing an interstitial first when the configured one is
     * loaded. When an ad is shown, this method starts nothing; pendingAction then holds 1.
     */
    public void onClickFrame(View v) {
        Intent intent = null;

        // Without a config entry, the category screen opens directly and the action fields stay
        // unchanged.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            currentAction = 1;
            pendingAction = currentAction;

            // "fb" and "admob" show their ad only when it has loaded; otherwise, as with "off" or
            // any unknown value, the screen opens at once.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadframeinter) {
                case "fb":
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        intent = new Intent(this, CategoryDataActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "admob":
                    if (adLoader.isLoaded()) {
                        adLoader.a.show();
                    } else {
                        intent = new Intent(this, CategoryDataActivity.class);
                        startActivity(intent);
                    }
                    break;
                case "off":
                    intent = new Intent(this, CategoryDataActivity.class);
                    startActivity(intent);
                    break;
                default:
                    intent = new Intent(this, CategoryDataActivity.class);
                    startActivity(intent);
                    break;
            }
        } else {
            intent = new Intent(this, CategoryDataActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the gallery picker with request code 1, which onActivityResult checks.
     */
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 1);
    }

    /**
     * Takes the picked photo's file path, decodes it and shows it in the touch-transformed view,
     * then refreshes the photo sizes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the code 1 request, a successful result and a non-null intent; any other
        // result changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Reads the file path from the DATA column of the first row for the returned content
            // URI.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            // The photo is decoded sampled down to about the frame width.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the bounds into options; calculateInSampleSize then gets width
            // and these options before the second decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, options);
            BitmapDecoder.calculateInSampleSize(width, 0, options, null);
            mainImage.setImageBitmap(BitmapFactory.decodeFile(picturePath, options));
            // onTouch reads these for the pivot, so they must follow the new photo's size.
            imageHeight = mainImage.getDrawable().getIntrinsicHeight();
            imageWidth = mainImage.getDrawable().getIntrinsicWidth();
        }
    }

    /**
     * Sets the picked font both on the input, as a preview, and in selectedTypeface for the next
     * text sticker; each tap creates two Typeface objects from the same asset. An id not listed
     * changes neither.
     */
    public void fontFaceBtnClick(View v) {
        switch (v.getId()) {
            case R.id.Anton_Regular:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Anton_Regular.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Anton_Regular.ttf");
                break;
            case R.id.Chewy:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Chewy.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Chewy.ttf");
                break;
            case R.id.Comfortaa_Bold:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Comfortaa_Bold.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Comfortaa_Bold.ttf");
                break;
            case R.id.Courgette_Regular:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Courgette_Regular.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Courgette_Regular.ttf");
                break;
            case R.id.DancingScript_Bold:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DancingScript_Bold.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/DancingScript_Bold.ttf");
                break;
            case R.id.OpenSans_ExtraBold:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/OpenSans_ExtraBold.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_ExtraBold.ttf");
                break;
            case R.id.Orbitron_Black:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Orbitron_Black.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Orbitron_Black.ttf");
                break;
            case R.id.Pacifico_Regular:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Pacifico_Regular.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Pacifico_Regular.ttf");
                break;
            case R.id.PermanentMarker:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/PermanentMarker.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/PermanentMarker.ttf");
                break;
            case R.id.ShadowsIntoLight:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
                break;
            case R.id.aileron_thin:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/aileron_thin.otf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/aileron_thin.otf");
                break;
            case R.id.CormorantInfant_Regular:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CormorantInfant_Regular.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/CormorantInfant_Regular.ttf");
                break;
            case R.id.DidactGothic_Regular:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DidactGothic_Regular.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/DidactGothic_Regular.ttf");
                break;
            case R.id.Quicksand_Regular:
                textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Quicksand_Regular.ttf"));
                selectedTypeface = Typeface.createFromAsset(getAssets(), "fonts/Quicksand_Regular.ttf");
                break;
        }
    }

    /**
     * Saves the image, showing an interstitial first when the configured one is loaded. When an ad
     * is shown, no save starts here; pendingAction then holds 2.
     */
    public void onClickSaveImage(View v) {
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            currentAction = 2;
            pendingAction = currentAction;

            // "fb" and "admob" show their ad only if loaded; otherwise, and for "off" or any
            // unknown value, a new SaveImageTask runs at once.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadframeinter) {
                case "fb":
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        new SaveImageTask().execute();
                    }
                    break;
                case "admob":
                    if (adLoader.isLoaded()) {
                        adLoader.a.show();
                    } else {
                        new SaveImageTask().execute();
                    }
                    break;
                case "off":
                    new SaveImageTask().execute();
                    break;
                default:
                    new SaveImageTask().execute();
                    break;
            }
        } else {
            new SaveImageTask().execute();
        }
    }

    /**
     * Colours the tab named by activeTab ("frame", "text", "emoji" or "save") and leaves the other
     * three white; any other string leaves all four white.
     */
    @SuppressLint("WrongConstant")
    public void highlightTab(String activeTab) {
        ImageView iconFrame = (ImageView) findViewById(R.id.frame_img);
        TextView txtFrame = (TextView) findViewById(R.id.frame_txt);
        // All four tabs are reset to white first, so a previously highlighted tab never stays
        // coloured.
        iconFrame.setColorFilter(Color.parseColor("#ffffff"));
        txtFrame.setTextColor(Color.parseColor("#ffffff"));

        ImageView iconText = (ImageView) findViewById(R.id.text_img);
        TextView txtText = (TextView) findViewById(R.id.text_txt);
        iconText.setColorFilter(Color.parseColor("#ffffff"));
        txtText.setTextColor(Color.parseColor("#ffffff"));

        ImageView iconEmoji = (ImageView) findViewById(R.id.emoji_img);
        TextView txtEmoji = (TextView) findViewById(R.id.emoji_txt);
        iconEmoji.setColorFilter(Color.parseColor("#ffffff"));
        txtEmoji.setTextColor(Color.parseColor("#ffffff"));

        ImageView iconSave = (ImageView) findViewById(R.id.save_img);
        TextView txtSave = (TextView) findViewById(R.id.save_txt);
        iconSave.setColorFilter(Color.parseColor("#ffffff"));
        txtSave.setTextColor(Color.parseColor("#ffffff"));

        // At most one branch matches, so at most one tab is coloured.
        if (activeTab.equals("frame")) {
            iconFrame.setColorFilter(Color.parseColor("#a00037"));
            txtFrame.setTextColor(Color.parseColor("#a00037"));
        } else if (activeTab.equals("text")) {
            iconText.setColorFilter(Color.parseColor("#a00037"));
            txtText.setTextColor(Color.parseColor("#a00037"));
        } else if (activeTab.equals("emoji")) {
            iconEmoji.setColorFilter(Color.parseColor("#a00037"));
            txtEmoji.setTextColor(Color.parseColor("#a00037"));
        } else if (activeTab.equals("save")) {
            iconSave.setColorFilter(Color.parseColor("#a00037"));
            txtSave.setTextColor(Color.parseColor("#a00037"));
        }
    }
}
