/*
 * Builds the start screen of the photo-frame app and fills it with ads and promoted apps. The
 * first step installs a listener on the application object and posts this app's package name to
 * the local ad service. Each callback of that listener builds and shows a terms dialog, and
 * onLoaded also fills a three-column grid and an auto-cycling slider with the media items. The
 * first entry of the splash screen's adConfigs list then decides whether a repeating popup runs,
 * which promo views are visible, which native ad loads and which interstitial is prepared. The
 * get-started button either shows the prepared interstitial or opens the tap-to-start screen in a
 * cleared task. The popup runnable reposts itself on the activity's handler until onDestroy
 * removes it.
 */
package holi.photo.frame.photoframe.Localads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzazk;
import com.google.android.gms.internal.ads.zzvq;
import com.google.android.gms.internal.ads.zzwr;
import com.google.android.gms.internal.ads.zzxi;
import com.google.android.gms.internal.ads.zzzj;
import com.google.android.gms.internal.ads.zzzk;
import com.google.android.gms.internal.ads.zzzn;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import app.ads.AdConfig;
import app.ads.AppViewHolder;
import app.ads.StartAdMobListener;
import app.ads.AdsFailedPolicyListener;
import app.ads.AdsLoadedPolicyListener;
import app.ads.AppDataResponseHandler;
import app.ads.ChromeDialogDismissListener;
import app.ads.ChromeDialogExitListener;
import app.ads.ColorHelper;
import app.ads.DismissListener;
import app.ads.StartInterstitialListener;
import app.ads.RecyclerItemClickSupport;
import app.ads.SmallNativeAdListener;
import app.ads.StartNativeAdListener;
import app.ads.ChromeDialogListener;
import app.ads.DelayedDismissRunnable;
import app.ads.DialogHandlerHolder;
import app.ads.QurekaClickListener;
import app.ads.StartItemClickListener;
import app.ads.LocalAppsAdapter;

import holi.photo.frame.photoframe.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Its views and ad objects are public fields, and several app.ads listeners are constructed with
 * this activity.
 */
public class Holi_Photo_Frame_StartActivity extends AppCompatActivity {

    public Context context;
    /**
     * Static, so it is shared by every instance of this screen. It starts empty, and onLoaded
     * points it at Holi_Photo_Frame_MyApplication.mediaItems. From then on both names hold the
     * same list object, so the clear() at the start of a later onCreate empties this list as well.
     */
    public static ArrayList<Holi_Photo_Frame_MyApplication.MediaItem> mediaItems = new ArrayList<Holi_Photo_Frame_MyApplication.MediaItem>();
    public ImageView getStartedButton;
    /**
     * Assigned only inside onLoaded, and only when at least one media item arrived.
     */
    public LocalAppsAdapter sliderAdapter;

    /**
     * Only one of the two interstitials is created, as checkadstartinter chooses ("admob" or
     * "fb"). The other stays null, and the button's click handler reads the same setting to pick
     * which one to check.
     */
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Bound to the layout in onCreate but only given an adapter in onLoaded, so it stays empty
     * until the request succeeds with items.
     */
    public SliderView sliderView;

    public AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * Looked up inside onLoaded rather than onCreate, and only when there are items to show.
     */
    public RecyclerView adRecyclerView;

    /**
     * qurekaPlayCard, qurekaCard and both gifs are shown or hidden together by quarekaBtn, and
     * each of them opens quarekaUrl when tapped. qurekaBannerCard is separate and is shown only
     * when checkadnative is "qureka".
     */
    public CardView qurekaPlayCard;
    public CardView qurekaBannerCard;
    public CardView qurekaCard;
    public GifImageView qurekaGif1;
    public GifImageView qurekaGif2;

    /**
     * Created only in the "fb" branch of the checkadnative switch.
     */
    public NativeBannerAd facebookNativeBanner;
    public NativeAdLayout nativeAdLayout;

    public LinearLayout adLayout;

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it is
     * tied to the main thread's looper. The popup runnable therefore always runs on the UI thread,
     * where the dialog can be shown.
     */
    public Handler handler = new Handler();

    // Shows the popup ad dialog and schedules the next one.
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Activity activity = Holi_Photo_Frame_StartActivity.this;
            // Each run stores a fresh dialog in the static DialogHandlerHolder.dialog, replacing
            // the previous reference. onDestroy dismisses whatever dialog that field holds at the
            // end.
            DialogHandlerHolder.dialog = new Dialog(activity, R.style.dialog);
            View view = activity.getLayoutInflater().inflate(R.layout.popup_dialog, null);
            DialogHandlerHolder.dialog.setContentView(view);
            // Because the dialog is not cancelable, back presses and taps outside it do not close
            // it; only the listeners set below and the delayed runnable act on it.
            DialogHandlerHolder.dialog.setCancelable(false);
            DialogHandlerHolder.dialog.show();
            // These lookups go through the dialog, so they find views only after setContentView
            // above has run.
            ImageView popupImage = (ImageView) DialogHandlerHolder.dialog.findViewById(R.id.dailog_qureka);
            TextView cancelText = (TextView) DialogHandlerHolder.dialog.findViewById(R.id.cancle);
            TextView closeText = (TextView) DialogHandlerHolder.dialog.findViewById(R.id.close);
            DelayedDismissRunnable dismissRunnable = new DelayedDismissRunnable();
            // The dismiss listener receives the same DelayedDismissRunnable instance that is
            // posted on DialogHandlerHolder.handler on the next line.
            DialogHandlerHolder.dialog.setOnDismissListener(new DismissListener(dismissRunnable));
            // closePopupSec goes straight to postDelayed, which takes milliseconds. For example, a
            // value of 5000 schedules the runnable five seconds after the popup opens.
            DialogHandlerHolder.handler.postDelayed(dismissRunnable, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).closePopupSec);
            ArrayList<AdConfig> configs = Holi_Photo_Frame_Splace_Activity.adConfigs;
            // The image load is guarded by the list check and a try block. A failure only prints
            // the stack trace and leaves popupImage blank.
            if (configs != null && configs.size() > 0) {
                try {
                    // Picasso loads the image asynchronously, with no callback, so the dialog is
                    // already showing before the picture arrives.
                    Picasso.get().load(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaImage).into(popupImage, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The image, the cancel text and the close text each get their own listener class, and
            // each listener is given the activity.
            popupImage.setOnClickListener(new ChromeDialogListener(activity));
            cancelText.setOnClickListener(new ChromeDialogDismissListener(activity));
            closeText.setOnClickListener(new ChromeDialogExitListener(activity));
            // The runnable reposts itself every popupInterval milliseconds. A new dialog is then
            // built and shown on each tick for as long as this handler keeps running, and it
            // replaces the one held in DialogHandlerHolder.dialog.
            Holi_Photo_Frame_StartActivity.this.handler.postDelayed(this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).openPopupSec);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, or each lookup returns
        // null.
        setContentView(R.layout.activity_start);
        context = this;
        getStartedButton = (ImageView) findViewById(R.id.btn_getStarted);
        TemplateView admobNative=findViewById(R.id.admobsmallnative);
        sliderView = (SliderView) findViewById(R.id.slider);
        qurekaPlayCard=(CardView)findViewById(R.id.qurekaplay);
        qurekaGif1=(GifImageView)findViewById(R.id.qureka_gif1);
        qurekaGif2 =(GifImageView)findViewById(R.id.qureka_gif2);
        qurekaBannerCard=(CardView)findViewById(R.id.qureka_banner);
        qurekaCard=(CardView)findViewById(R.id.qureka);
        heliNativeImage=(ImageView)findViewById(R.id.heli_native);
        nativeAdContainer=(LinearLayout)findViewById(R.id.nativad_hels);
        // The native ad container starts hidden; only the checkNative branch below makes it
        // visible.
        nativeAdContainer.setVisibility(View.GONE);

        try {
            // The cast works only if the manifest's application class is
            // Holi_Photo_Frame_MyApplication. A ClassCastException lands in the empty outer catch,
            // and then neither the listener nor the request is set up.
            Holi_Photo_Frame_MyApplication myApplication = ((Holi_Photo_Frame_MyApplication) this.getApplication());
            // This is a single field, so assigning it replaces any listener left by an earlier
            // instance of this screen; only the newest activity receives the callbacks.
            myApplication.listener = new Holi_Photo_Frame_MyApplication.Listener() {
                @Override
                public void onFailed() {
                    Log.e("hello","dvfdfvdvf");
                    Holi_Photo_Frame_StartActivity activity = Holi_Photo_Frame_StartActivity.this;
                    try {
                        // onFailed does not refresh the static list, so it uses whatever items an
                        // earlier onLoaded left there. If that list is empty, get(0) throws
                        // IndexOutOfBoundsException, the empty catch swallows it, and no dialog
                        // appears. The same privacyPolicyUrl is passed for both URL arguments.
                        f.a.a.a.PrivacyPolicyDialog policyDialog = new f.a.a.a.PrivacyPolicyDialog(activity, Holi_Photo_Frame_StartActivity.mediaItems.get(0).privacyPolicyUrl,
                                Holi_Photo_Frame_StartActivity.mediaItems.get(0).privacyPolicyUrl);
                        // The two callbacks add the same policy lines, title and terms text. They
                        // differ only in the listener class and the accent colour (colorAccent
                        // here, colorPrimary in onLoaded).
                        policyDialog.listener = new AdsFailedPolicyListener(activity);
                        policyDialog.addPolicyLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
                        policyDialog.addPolicyLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
                        policyDialog.addPolicyLine("1. Your prior permission.");
                        policyDialog.addPolicyLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
                        policyDialog.addPolicyLine("3. By requests from public and governmental authorities.");
                        policyDialog.addPolicyLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and girlchat ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or com while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
                        policyDialog.addPolicyLine("Privacy Policy Changes.");
                        policyDialog.addPolicyLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
                        // Field assignments after construction must come before show(), which shows
                        // the dialog using these values.
                        policyDialog.textColor = Color.parseColor("#222222");
                        policyDialog.accentColor = ContextCompat.getColor(activity, R.color.colorAccent);
                        policyDialog.title = "Terms of Service";
                        policyDialog.termsText = "If you click on {accept}, you acknowledge that it makes the content present and videosaver the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";
                        // Any exception while building or showing the dialog is swallowed, so the
                        // screen simply continues without it.
                        policyDialog.show();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoaded() {
                    // This is a reference assignment, not a copy: the activity's static list and
                    // the application's list become one object.
                    Holi_Photo_Frame_StartActivity.mediaItems = Holi_Photo_Frame_MyApplication.mediaItems;
                    Holi_Photo_Frame_StartActivity activity = Holi_Photo_Frame_StartActivity.this;
                    try {
                        // If the loaded list is empty, get(0) throws and the dialog is skipped.
                        // The grid code below is outside this try, so it still runs and is stopped
                        // by its own size check.
                        f.a.a.a.PrivacyPolicyDialog policyDialog = new f.a.a.a.PrivacyPolicyDialog(activity, Holi_Photo_Frame_StartActivity.mediaItems.get(0).privacyPolicyUrl,
                                Holi_Photo_Frame_StartActivity.mediaItems.get(0).privacyPolicyUrl);
                        policyDialog.listener = new AdsLoadedPolicyListener(activity);
                        policyDialog.addPolicyLine("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
                        policyDialog.addPolicyLine("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
                        policyDialog.addPolicyLine("1. Your prior permission.");
                        policyDialog.addPolicyLine("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
                        policyDialog.addPolicyLine("3. By requests from public and governmental authorities.");
                        policyDialog.addPolicyLine("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and girlchat ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or com while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
                        policyDialog.addPolicyLine("Privacy Policy Changes.");
                        policyDialog.addPolicyLine("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
                        policyDialog.textColor = Color.parseColor("#222222");
                        policyDialog.accentColor = ContextCompat.getColor(activity, R.color.colorPrimary);
                        policyDialog.title = "Terms of Service";
                        policyDialog.termsText = "If you click on {accept}, you acknowledge that it makes the content present and videosaver the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";
                        policyDialog.show();
                    } catch (Exception e) {
                    }

                    // The grid and the slider are built only when the list is non-null and holds
                    // at least one item. Otherwise both stay empty.
                    if (Holi_Photo_Frame_StartActivity.mediaItems != null && Holi_Photo_Frame_StartActivity.mediaItems.size() > 0) {
                        adRecyclerView = (RecyclerView) Holi_Photo_Frame_StartActivity.this.findViewById(R.id.ad_recycle_view);
                        // setHasFixedSize tells RecyclerView that the item count does not change
                        // the view's own size, so it can skip a full re-layout when the adapter
                        // changes.
                        adRecyclerView.setHasFixedSize(true);

                        // GridLayoutManager extends LinearLayoutManager, so it fits this variable.
                        // With three spans and vertical orientation, seven items lay out as rows
                        // of 3, 3 and 1.
                        LinearLayoutManager layoutManager = new GridLayoutManager(Holi_Photo_Frame_StartActivity.this, 3);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                        adRecyclerView.setLayoutManager(layoutManager);

                        // The adapter keeps the static list itself, so its item count follows
                        // whatever later happens to that list.
                        ImageAdapter imageAdapter = new ImageAdapter(Holi_Photo_Frame_StartActivity.this.context, Holi_Photo_Frame_StartActivity.mediaItems);
                        adRecyclerView.setAdapter(imageAdapter);
                        // A RecyclerItemClickSupport already stored under the item_click_support
                        // tag is reused if present; otherwise a new one is created with the
                        // recycler view. Either way, its itemClickListener becomes a
                        // StartItemClickListener for this activity.
                        RecyclerItemClickSupport clickSupport = (RecyclerItemClickSupport) adRecyclerView.getTag(R.id.item_click_support);
                        (clickSupport == null ? new RecyclerItemClickSupport(adRecyclerView) : clickSupport).itemClickListener =
                                new StartItemClickListener(Holi_Photo_Frame_StartActivity.this);

                        //Slider ad

                        sliderAdapter = new LocalAppsAdapter(Holi_Photo_Frame_StartActivity.this, Holi_Photo_Frame_StartActivity.mediaItems);

                        // The slider shares the same media list as the grid.
                        sliderView.setSliderAdapter(sliderAdapter);

                        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                        sliderView.setAutoCycleDirection(2);
                        // With auto-cycle on and a scroll time of 3, the slider advances every
                        // three seconds once startAutoCycle is called.
                        sliderView.setScrollTimeInSec(3);
                        sliderView.setAutoCycle(true);
                        sliderView.startAutoCycle();
                    }
                }
            };

            // The shared list is emptied before the request is sent, so a reload starts from
            // nothing. Because the activity's static list may be the same object, it becomes empty
            // too.
            Holi_Photo_Frame_MyApplication.mediaItems.clear();
            RequestParams params = new RequestParams();
            // The package name is the only parameter sent with the request.
            params.put("packagename", myApplication.getPackageName());
            // AsyncHttpClient sends the request asynchronously, so onCreate continues straight
            // into the ad setup below without waiting. The reply is handled by
            // AppDataResponseHandler, which is constructed with the application.
            myApplication.httpClient.post("https://localads.example/localadservice/getalladsnew.php", params, new AppDataResponseHandler(myApplication));

        } catch (Exception e) {
        }

        // Every block below reads adConfigs.get(0). When the splash activity left the list null or
        // empty, all ad setup is skipped, the link listeners do nothing and only the plain
        // navigation remains.
        if(Holi_Photo_Frame_Splace_Activity.adConfigs!=null&& Holi_Photo_Frame_Splace_Activity.adConfigs.size()>0) {

            // The first popup is shown by calling run() directly during onCreate; later ones come
            // from the runnable reposting itself. Only the exact string "on" starts the cycle.
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaPopup.equals("on")) {
                runnable.run();
            }

            // "on" shows the four promo views and "off" hides them. Any other value leaves them as
            // the layout defines.
            if(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("on")) {
                qurekaPlayCard.setVisibility(View.VISIBLE);
                qurekaGif1.setVisibility(View.VISIBLE);
                qurekaGif2.setVisibility(View.VISIBLE);
                qurekaCard.setVisibility(View.VISIBLE);
            }else if(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("off")){
                qurekaPlayCard.setVisibility(View.GONE);
                qurekaGif1.setVisibility(View.GONE);
                qurekaGif2.setVisibility(View.GONE);
                qurekaCard.setVisibility(View.GONE);
            }

            // checkNative is a boolean. When it is true, the container is shown and nativeUrl is
            // loaded into heliNativeImage, with load errors ignored.
            if(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkNative) {

                try {
                    nativeAdContainer.setVisibility(View.VISIBLE);
                    Picasso.get().load(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).nativeUrl).into(heliNativeImage, null);
                } catch (Exception e) {
                }
            }

            // The click listener is attached whether or not checkNative showed the image. A tap
            // opens the store page for adConfigs' packageName.
            heliNativeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        Intent webViewIntent = new Intent("android.intent.action.VIEW");
                        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from
                        // the application context, not from an activity.
                        webViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webViewIntent.setData(Uri.parse("market://details?id=" +Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).packageName));
                        Holi_Photo_Frame_StartActivity.this.getApplicationContext().startActivity(webViewIntent);
                    } catch (ActivityNotFoundException e) {
                        Intent webViewIntent = new Intent("android.intent.action.VIEW");
                        webViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        webViewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" +Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).packageName));
                        Holi_Photo_Frame_StartActivity.this.getApplicationContext().startActivity(webViewIntent);
                    }
                }
            });

            // Each of the three cases starts a different native placement. Any other value sets up
            // no native ad.
            String value = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadnative;
            switch (value) {
                case "admob":
                    // The AdMob path runs in this order: initialise with the admobApp id, create a
                    // loader builder for the admobNative unit, attach SmallNativeAdListener
                    // through zzahh, build the AdLoader with zzqz(), then send a request. The
                    // listener is attached before the builder is turned into the loader.
                    String appIdAdmob = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobApp;
                    zzzn.zzrs().zza(this, appIdAdmob, null);
                    String adUnitIdAdmob = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobNative;
                    Preconditions.checkNotNull(this, "context cannot be null");
                    zzxi nativeLoaderBuilder = zzwr.zzqo().zzb(this, adUnitIdAdmob, new zzanf());
                    SmallNativeAdListener nativeAdListener = new SmallNativeAdListener(this);
                    try {
                        nativeLoaderBuilder.zza(new zzahh(nativeAdListener));
                    } catch (RemoteException e) {
                        zzazk.zzd("Failed to add google native ad listener", e);
                    }
                    AdLoader adLoader = null;
                    try {
                        adLoader = new AdLoader(this, nativeLoaderBuilder.zzqz());
                    } catch (RemoteException e) {
                        zzazk.zzc("Failed to build AdLoader.", e);
                    }

                    // The request is built the same way as in loadAdmobInterstitial, but with only
                    // the first zzcg call.
                    zzzj requestBuilder = new zzzj();
                    requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
                    zzzk adRequest = new zzzk(requestBuilder);

                    try {
                        // A RemoteException from sending the request is logged through zzazk.zzc
                        // and does not stop onCreate.
                        adLoader.b.zzb(zzvq.zza(adLoader.a, adRequest));
                    } catch (RemoteException e) {
                        zzazk.zzc("Failed to load ad.", e);
                    }

                    break;
                case "fb":
                    // The native banner is created with the fbNativebanner1 id. loadAd is
                    // asynchronous, and its outcome is reported to StartNativeAdListener, which is
                    // given this activity.
                    String nativeBannerId = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbNativebanner1;
                    facebookNativeBanner = new NativeBannerAd(this, nativeBannerId);
                    StartNativeAdListener nativeBannerListener = new StartNativeAdListener(this);
                    facebookNativeBanner.loadAd(facebookNativeBanner.buildLoadAdConfig().withAdListener(nativeBannerListener).build());
                    break;

                case "qureka":

                    // For "qureka", no network ad is loaded; the banner card is simply shown and
                    // given a QurekaClickListener.
                    qurekaBannerCard.setVisibility(View.VISIBLE);
                    qurekaBannerCard.setOnClickListener(new QurekaClickListener(this));

                    break;
            }

            // The same variable is reused for the interstitial setting. The button's click handler
            // reads checkadstartinter again when it is tapped.
            value = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadstartinter;
            switch (value) {
                case "admob":
                    // The ad unit id and listener are set before loadAdmobInterstitial sends the
                    // request, so the listener receives that load's result. An exception here is
                    // swallowed, but admobInterstitial has already been created.
                    admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                    try {
                        String interstitialIdAdmob = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobInter;
                        admobInterstitial.a.setAdUnitId(interstitialIdAdmob);
                        admobInterstitial.setAdListener(new StartAdMobListener(this));
                        loadAdmobInterstitial();
                    } catch (Exception e) {
                    }
                    break;
                case "fb":
                    try {
                        // The Facebook interstitial uses the fbInter2 id, and its load result goes
                        // to StartInterstitialListener.
                        String interstitialIdFb = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbInter2;
                        facebookInterstitial = new InterstitialAd(this, interstitialIdFb);
                        StartInterstitialListener interstitialListener = new StartInterstitialListener(this);
                        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialListener).build());
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if(Holi_Photo_Frame_Splace_Activity.adConfigs!=null&& Holi_Photo_Frame_Splace_Activity.adConfigs.size()>0) {

                    // The setting is read at click time rather than captured during setup.
                    String value = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadstartinter;
                    switch (value) {
                        case "admob":
                            // When an ad is ready, the method shows it and returns without
                            // navigating itself.
                            if (admobInterstitial.isLoaded()) {
                                admobInterstitial.a.show();
                                return;
                            } else
                                intent = new Intent(Holi_Photo_Frame_StartActivity.this, Holi_Photo_Frame_TapToStartActivity.class);
                            break;
                        // "off", an unknown value and a not-yet-loaded ad all lead to the same
                        // direct navigation.
                        case "off":
                            intent = new Intent(Holi_Photo_Frame_StartActivity.this, Holi_Photo_Frame_TapToStartActivity.class);
                            break;
                        case "fb":
                            // The null check covers the case where creating the Facebook
                            // interstitial failed inside its try block.
                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                facebookInterstitial.show();
                                return;
                            } else
                                intent = new Intent(Holi_Photo_Frame_StartActivity.this, Holi_Photo_Frame_TapToStartActivity.class);
                            break;
                        default:
                            intent = new Intent(Holi_Photo_Frame_StartActivity.this, Holi_Photo_Frame_TapToStartActivity.class);
                            break;
                    }
                }else
                    intent = new Intent(Holi_Photo_Frame_StartActivity.this, Holi_Photo_Frame_TapToStartActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the current task's activities, this
                // one included, so the user cannot return here from the tap-to-start screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // NO_ANIMATION suppresses the transition animation when the new screen opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        // Opens quarekaUrl as a Chrome custom tab. The SESSION key in the extras (even with a null
        // binder) marks the intent as a custom-tab request, and the toolbar takes colorPrimary.
        // setPackage limits the intent to the com.android.chrome package.
        qurekaGif1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // An empty config list ends the click without doing anything.
                if (Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty()) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(Holi_Photo_Frame_StartActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                startActivity(intent, null);
            }
        });


        // This listener does the same thing as the one on qurekaGif1.
        qurekaGif2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty()) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(Holi_Photo_Frame_StartActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                startActivity(intent, null);
            }
        });

        // Same behaviour as the qurekaGif1 listener.
        qurekaPlayCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty()) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(Holi_Photo_Frame_StartActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                startActivity(intent, null);
            }
        });


        // Same behaviour as the qurekaGif1 listener.
        qurekaCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                if (Holi_Photo_Frame_Splace_Activity.adConfigs.isEmpty()) return;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorHelper.getColor(Holi_Photo_Frame_StartActivity.this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
                startActivity(intent, null);
            }
        });
    }

    /**
     * Within this file it is called once, from the "admob" interstitial branch, after the unit id
     * and listener are set. It makes two zzcg calls on the request builder and hands the resulting
     * zzzk to admobInterstitial.a.zza.
     */
    @SuppressLint("MissingPermission")
    public final void loadAdmobInterstitial() {
        zzzj requestBuilder = new zzzj();
        requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.zzcg("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        zzzk adRequest = new zzzk(requestBuilder);
        admobInterstitial.a.zza(adRequest);
    }

    /**
     * Adapter for the media grid. Each cell inflates adview_listitem into an AppViewHolder and
     * shows one item's icon and title.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        public ArrayList<Holi_Photo_Frame_MyApplication.MediaItem> items;

        public ImageAdapter(Context context, ArrayList<Holi_Photo_Frame_MyApplication.MediaItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // The count is the current size of the list passed in, which is the shared static list
            // in onLoaded.
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast always succeeds, because onCreateViewHolder only ever returns AppViewHolder
            // instances.
            AppViewHolder holder1 = (AppViewHolder) holder;
            Holi_Photo_Frame_MyApplication.MediaItem item = this.items.get(position);
            try {
                // The icon loads asynchronously. setSelected(true) is what allows a
                // marquee-ellipsized TextView to scroll.
                Picasso.get().load(item.iconUrl).into(holder1.image, null);
                holder1.title.setText(item.title);
                holder1.title.setSelected(true);
            } catch (Exception e) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            return new AppViewHolder(v);
        }
    }

    /**
     * The empty body without a super call means the back button does nothing on this screen, and
     * the activity is not finished.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup cycle ends with the screen, and its dialog closes.
        handler.removeCallbacks(runnable);
        if (DialogHandlerHolder.dialog != null) DialogHandlerHolder.dialog.dismiss();
    }

    /**
     * Uses the same market-then-https fallback as the native image listener. It starts the intent
     * from context, which is this activity once onCreate has set it, so no NEW_TASK flag is added;
     * calling it before onCreate would find context null.
     */
    public final void openPlayStore(String appPackageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Declared after the methods but assigned in onCreate before any use there: nativeAdContainer
     * starts hidden, and heliNativeImage receives the promoted image and its store-link listener.
     */
    public LinearLayout nativeAdContainer;
    public LinearLayout adView;
    public ImageView heliNativeImage;
}
