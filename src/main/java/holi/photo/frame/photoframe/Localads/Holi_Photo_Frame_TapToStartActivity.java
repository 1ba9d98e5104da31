/*
 * Builds the start screen shown before Love_MainActivity, driven by two shared lists: the ad
 * configuration list on the splash activity and the media item list on the start activity, of
 * which only the first config entry and the media entries are read. onCreate does all the setup in
 * one pass: it binds the views, fills a sideways list and an auto-cycling slider with media items,
 * loads one native ad and preloads one interstitial from the network the config names, and
 * attaches click handlers. The tap-to-start handler reads the same config key as the interstitial
 * setup, showing a loaded ad or else opening the main screen directly. Listener helper classes
 * receive this activity as their argument, and back press moves to a thank-you screen.
 */
package holi.photo.frame.photoframe.Localads;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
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
import com.loopj.android.http.AsyncHttpClient;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.R;
import app.ads.AppViewHolder;
import app.ads.TapToStartAdListener;
import app.ads.QurekaClickListener;
import app.ads.ColorHelper;
import app.ads.TapToStartInterstitialListener;
import app.ads.FacebookNativeBannerListener;
import app.ads.GoogleNativeAdListener;
import app.ads.TapToStartItemClickListener;
import app.ads.RecyclerItemClickSupport;
import app.ads.LocalAppsAdapter;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fields are public so that helpers given this activity can reach them; view fields are set in
 * onCreate, while the ad objects and list adapters stay null unless their branch in onCreate runs.
 */
public class Holi_Photo_Frame_TapToStartActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * Created only when checkadtaptostartinter is "admob"; its field a receives the ad unit id,
     * the load request and the show call.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitialHelper;
    public ImageView btnMoreApp, btnPrivacy, btnShare, btnTapToStart, btnRate;
    public RelativeLayout localAdLayout;
    public CardView qurekaCard;
    public CardView qurekaPlayCard;
    public CardView qureka1Card;
    public GifImageView qurekaGif1, qurekaGif2;
    public CardView qurekaBannerCard;
    public Context context;
    /**
     * Created only when checkadtaptostartinter is "fb"; the tap handler checks for null and
     * isAdLoaded before showing it.
     */
    public InterstitialAd facebookInterstitial;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    public LinearLayout contentLayout;
    public NativeAdLayout nativeAdLayout;
    /**
     * Kept in a field rather than a local, so the ad object is still referenced after onCreate
     * returns while its load runs.
     */
    public NativeBannerAd nativeBannerAd;
    public RecyclerView adRecyclerView;
    /**
     * Adapter for adRecyclerView; it reads the static media list on each call rather than holding
     * its own copy.
     */
    public AdListAdapter adapter;
    /**
     * Slider adapter built from the same media list that feeds adRecyclerView, so both show the
     * same items.
     */
    public LocalAppsAdapter sliderAdapter;
    public SliderView sliderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The null and size checks guard every get(0) on the config list; with no config, none of
        // the config-driven setup below runs.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            // When the interstitial key is "qureka", quarekaUrl opens in a custom tab during
            // onCreate, before this screen's layout is set.
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadtaptostartinter.equals("qureka")) {
                CustomTabsIntent.Builder  arrayList_builder = new CustomTabsIntent.Builder();
                arrayList_builder.setToolbarColor(ColorHelper.getColor(this, R.color.colorPrimary));
                arrayList_builder.setInstantAppsEnabled(true);
                CustomTabsIntent tabsIntent = arrayList_builder.build();
                // Setting a package on the tab's intent sends the launch to that browser package
                // instead of the system's default handler for the link.
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(Holi_Photo_Frame_TapToStartActivity.this, Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.taptostartactivity);
        context = Holi_Photo_Frame_TapToStartActivity.this;
        // Views are looked up only after setContentView, since findViewById searches the layout
        // that call inflates.
        sliderView = findViewById(R.id.slider);
        btnTapToStart = findViewById(R.id.btn_taptostart);
        btnShare = findViewById(R.id.share);
        btnPrivacy = findViewById(R.id.btn_privacy);
        btnMoreApp = findViewById(R.id.btn_moreapp);
        btnRate = findViewById(R.id.rate);
        qurekaPlayCard = findViewById(R.id.qurekaplay);
        qurekaCard = findViewById(R.id.qureka);
        qureka1Card = findViewById(R.id.qureka1);
        qurekaBannerCard = findViewById(R.id.qureka_banner);
        qurekaGif1 = findViewById(R.id.qureka_gif1);
        qurekaGif2 = findViewById(R.id.qureka_gif2);

        localAdLayout = (RelativeLayout) findViewById(R.id.localad);
        localAdLayout.setVisibility(View.GONE);
        localAdLayout.setVisibility(View.VISIBLE);
        // The list and slider are built only when the media list has entries; otherwise
        // adRecyclerView stays unset and the slider gets no adapter.
        if (Holi_Photo_Frame_StartActivity.mediaItems != null && Holi_Photo_Frame_StartActivity.mediaItems.size() > 0) {
            adRecyclerView = findViewById(R.id.ad_recycle_view);
            // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions,
            // so it can skip re-measuring itself.
            adRecyclerView.setHasFixedSize(true);
            // GridLayoutManager extends LinearLayoutManager, so the cast below is valid; one span
            // laid out horizontally gives a single row that scrolls sideways.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(Holi_Photo_Frame_TapToStartActivity.this, 1);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            adRecyclerView.setLayoutManager(mLayoutManager);
            adapter = new AdListAdapter(Holi_Photo_Frame_TapToStartActivity.this);
            adRecyclerView.setAdapter(adapter);
            // Reuse the click support already attached to the list, or attach a new one
            RecyclerItemClickSupport clickSupport = (RecyclerItemClickSupport) adRecyclerView.getTag(R.id.item_click_support);
            (clickSupport == null ? new RecyclerItemClickSupport(adRecyclerView) : clickSupport).itemClickListener = new TapToStartItemClickListener(this);

            sliderAdapter = new LocalAppsAdapter(this, Holi_Photo_Frame_StartActivity.mediaItems);
            sliderView.setSliderAdapter(sliderAdapter);
            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            // Pages advance every 3 seconds once cycling starts; setAutoCycle enables cycling and
            // startAutoCycle begins it right away.
            sliderView.setAutoCycleDirection(2);
            sliderView.setScrollTimeInSec(3);
            sliderView.setAutoCycle(true);
            sliderView.startAutoCycle();
        }

        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            // "on" shows the five link views and "off" hides them; any other value leaves them as
            // the layout declares them.
            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("on")) {
                qurekaPlayCard.setVisibility(View.VISIBLE);
                qurekaGif1.setVisibility(View.VISIBLE);
                qurekaGif2.setVisibility(View.VISIBLE);
                qureka1Card.setVisibility(View.VISIBLE);
                qurekaCard.setVisibility(View.VISIBLE);
            } else if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaBtn.equals("off")) {
                qurekaPlayCard.setVisibility(View.GONE);
                qurekaGif1.setVisibility(View.GONE);
                qurekaGif2.setVisibility(View.GONE);
                qureka1Card.setVisibility(View.GONE);
                qurekaCard.setVisibility(View.GONE);
            }

            // checkadnative picks one native ad source; a value other than the three cases shown
            // loads no native ad at all.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadnative) {
                case "admob":
                    try {

                        // The native ad unit id comes from the first config entry.
                        String admobnative_id = Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobNative;
                        Preconditions.checkNotNull(this, "context cannot be null");
                        // The loader is assembled through the SDK's internal builder types; each
                        // RemoteException below is logged and the later steps still run.
                        zzxi loaderBuilder = zzwr.zzqo().zzb(this, admobnative_id, new zzanf());
                        // The listener receives this activity, so the loaded native ad is handed
                        // back to code that holds the screen.
                        GoogleNativeAdListener nativeAdListener = new GoogleNativeAdListener(this);
                        try {
                            loaderBuilder.zza(new zzahh(nativeAdListener));
                        } catch (RemoteException e1) {
                            zzazk.zzd("Failed to add google native ad listener", e1);
                        }

                        // Left null when building fails; the load call below then throws, and the
                        // outer catch ends the admob branch with no native ad.
                        AdLoader adLoader = null;
                        try {
                            adLoader = new AdLoader(this, loaderBuilder.zzqz());
                        } catch (RemoteException e1) {
                            zzazk.zzc("Failed to build AdLoader.", e1);
                        }


                        zzzj requestBuilder = new zzzj();
                        requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
                        zzzk build = new zzzk(requestBuilder);
                        try {
                            // Builds the request from the loader's context and the request object,
                            // then sends it through the loader's field b.
                            adLoader.b.zzb(zzvq.zza(adLoader.a, build));
                        } catch (RemoteException e1) {
                            zzazk.zzc("Failed to load ad.", e1);
                        }
                    } catch (Exception e) {

                    }
                    break;

                case "fb":
                    // Uses the fbNativebanner2 id from the config; the listener gets this activity
                    // and is attached through the load config rather than a setter.
                    nativeBannerAd = new NativeBannerAd(this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbNativebanner2);
                    FacebookNativeBannerListener nativeAdListener = new FacebookNativeBannerListener(this);
                    nativeBannerAd.loadAd(

                            nativeBannerAd
                                    .buildLoadAdConfig()
                                    .withAdListener(nativeAdListener)
                                    .build());
                    break;

                case "qureka":

                    // No network request here: the banner card is shown and its clicks go to
                    // QurekaClickListener, which receives this activity.
                    qurekaBannerCard.setVisibility(View.VISIBLE);
                    qurekaBannerCard.setOnClickListener(new QurekaClickListener(this));

                    break;
            }

            // The interstitial is preloaded here so it may be ready by the time the tap-to-start
            // button is pressed; the click handler switches on this same key.
            switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadtaptostartinter) {
                case "admob":
                    try {
                        // The application context is passed instead of the activity.
                        admobInterstitialHelper = new com.google.android.gms.ads.InterstitialAd(this.getApplicationContext());
                        admobInterstitialHelper.a.setAdUnitId(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).admobInter);
                        // The ad listener receives this activity, so the ad's callbacks can act on
                        // the screen.
                        admobInterstitialHelper.setAdListener(new TapToStartAdListener(this));
                        // Must come after the ad unit id is set, because the load goes out on the
                        // same object.
                        loadAdmobInterstitial();
                    } catch (Exception e) {

                    }

                    break;
                case "fb":
                    // Uses the fbInter3 id; the object is created outside the try, so the field is
                    // set even when loading throws.
                    facebookInterstitial = new InterstitialAd(this, Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).fbInter3);
                    try {
                        TapToStartInterstitialListener adListener = new TapToStartInterstitialListener(this);
                        facebookInterstitial.loadAd(facebookInterstitial
                                .buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());

                    } catch (Exception e) {

                    }
                    break;
            }
        }

        // This and the four handlers after it are identical: each reads quarekaUrl from the first
        // config entry at click time and opens it in a custom tab.
        qurekaPlayCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View view) {

                CustomTabsIntent.Builder  arrayList_builder = new CustomTabsIntent.Builder();
                arrayList_builder.setToolbarColor(ColorHelper.getColor(Holi_Photo_Frame_TapToStartActivity.this, R.color.colorPrimary));
                arrayList_builder.setInstantAppsEnabled(true);
                CustomTabsIntent tabsIntent = arrayList_builder.build();
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(Holi_Photo_Frame_TapToStartActivity.this, Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));
            }
        });


        qureka1Card.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View view) {

                CustomTabsIntent.Builder  arrayList_builder = new CustomTabsIntent.Builder();
                arrayList_builder.setToolbarColor(ColorHelper.getColor(Holi_Photo_Frame_TapToStartActivity.this, R.color.colorPrimary));
                arrayList_builder.setInstantAppsEnabled(true);
                CustomTabsIntent tabsIntent = arrayList_builder.build();
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(Holi_Photo_Frame_TapToStartActivity.this, Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));

            }
        });

        qurekaCard.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View view) {

                CustomTabsIntent.Builder  arrayList_builder = new CustomTabsIntent.Builder();
                arrayList_builder.setToolbarColor(ColorHelper.getColor(Holi_Photo_Frame_TapToStartActivity.this, R.color.colorPrimary));
                arrayList_builder.setInstantAppsEnabled(true);
                CustomTabsIntent tabsIntent = arrayList_builder.build();
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(Holi_Photo_Frame_TapToStartActivity.this, Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));

            }
        });

        qurekaGif1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View view) {

                CustomTabsIntent.Builder arrayList_builder = new CustomTabsIntent.Builder();
                arrayList_builder.setToolbarColor(ColorHelper.getColor(Holi_Photo_Frame_TapToStartActivity.this, R.color.colorPrimary));
                arrayList_builder.setInstantAppsEnabled(true);
                CustomTabsIntent tabsIntent = arrayList_builder.build();
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(Holi_Photo_Frame_TapToStartActivity.this, Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));

            }
        });

        qurekaGif2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View view) {

                CustomTabsIntent.Builder arrayList_builder = new CustomTabsIntent.Builder();
                arrayList_builder.setToolbarColor(ColorHelper.getColor(Holi_Photo_Frame_TapToStartActivity.this, R.color.colorPrimary));
                arrayList_builder.setInstantAppsEnabled(true);
                CustomTabsIntent tabsIntent = arrayList_builder.build();
                tabsIntent.intent.setPackage("com.android.chrome");
                tabsIntent.launchUrl(Holi_Photo_Frame_TapToStartActivity.this, Uri.parse(Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).quarekaUrl));

            }
        });

        // These handlers are attached whether or not the config list had entries.
        btnTapToStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // With no config, or with "off" or any unknown value, the main screen opens
                // straight away.
                if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
                    switch (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).checkadtaptostartinter) {
                        case "fb":

                            // The ad is shown only when loaded; otherwise the user goes on at
                            // once, so a slow or failed load never blocks the button.
                            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                                // When the ad is shown, this handler does not start
                                // Love_MainActivity itself.
                                facebookInterstitial.show();
                            } else {
                                startActivity(new Intent(Holi_Photo_Frame_TapToStartActivity.this, Love_MainActivity.class));
                            }

                            break;
                        case "admob":
                            // Same choice for the admob interstitial: show it if loaded, else
                            // navigate directly.
                            if (admobInterstitialHelper.isLoaded()) {
                                admobInterstitialHelper.a.show();
                            } else {
                                startActivity(new Intent(Holi_Photo_Frame_TapToStartActivity.this, Love_MainActivity.class));
                            }
                            break;
                        case "off":

                            startActivity(new Intent(Holi_Photo_Frame_TapToStartActivity.this, Love_MainActivity.class));
                            break;

                        default:
                            startActivity(new Intent(Holi_Photo_Frame_TapToStartActivity.this, Love_MainActivity.class));
                            break;
                    }
                } else {
                    startActivity(new Intent(Holi_Photo_Frame_TapToStartActivity.this, Love_MainActivity.class));
                }
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // labelRes is the resource id of the app's label, resolved below into the
                    // share subject.
                    int appNameStringId = getApplicationInfo().labelRes;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getApplicationContext().getString(appNameStringId));
                    // The store link is built from the package name, so package a.b gives the link
                    // ending in details?id=a.b.
                    String urlToShare = "https://play.google.com/store/apps/details?id=" + getPackageName();

                    intent.putExtra(Intent.EXTRA_TEXT, "Install this cool application:  " + urlToShare);
                    // The chooser lets the user pick the target app; any failure is printed and
                    // the tap does nothing else.
                    startActivity(Intent.createChooser(intent, "Share link:"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The link comes from the first media item; an empty or missing list throws
                    // and ends in the toast below.
                    intent.setData(Uri.parse(Holi_Photo_Frame_StartActivity.mediaItems.get(0).moreAppsUrl));
                    // Needed because the intent is started from the application context, which has
                    // no task of its own to join.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception e) {

                    Toast.makeText(getApplicationContext(), "Try for After Sometimes", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market scheme targets an installed store app; if none handles it, the catch
                // opens the same details page over http.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK open it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
            }

        });

        // Same pattern as the more-apps button, using the first media item's privacyPolicyUrl.
        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Failures end in the same toast as the more-apps button.
                    intent.setData(Uri.parse(Holi_Photo_Frame_StartActivity.mediaItems.get(0).privacyPolicyUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception e) {

                    Toast.makeText(getApplicationContext(), "Try for After Sometimes", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Precondition: admobInterstitialHelper must already exist with its ad unit id set, as
     * onCreate does in the admob branch.
     */
    @SuppressLint("MissingPermission")
    public final void loadAdmobInterstitial() {
        // Two strings are added to the request builder before the request object is built from it.
        zzzj requestBuilder = new zzzj();
        requestBuilder.zzcg("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.zzcg("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        zzzk adRequest = new zzzk(requestBuilder);
        // Sends the request on the helper's inner field a; the result arrives through the
        // TapToStartAdListener set in onCreate.
        admobInterstitialHelper.a.zza(adRequest);
    }

    /**
     * The constructor ignores its argument; row count and contents come from the static media list
     * at the moment RecyclerView asks.
     */
    public class AdListAdapter extends RecyclerView.Adapter {
        public AdListAdapter(Context applicationContext) {
        }

        @Override
        public int getItemCount() {
            // The count matches the media list size, so three items give three rows.
            return Holi_Photo_Frame_StartActivity.mediaItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder below only returns AppViewHolder
            // instances.
            AppViewHolder adViewHolder = (AppViewHolder) holder;
            try {
                // A null icon address can throw here, and the catch then leaves the row unbound.
                Picasso.get()
                        .load(Holi_Photo_Frame_StartActivity.mediaItems.get(position).iconUrl)
                        .into(adViewHolder.image, null);

                // Titles are drawn at 11sp; setSelected puts the title in the selected state,
                // which a marquee ellipsize set in the row layout needs before it scrolls.
                adViewHolder.title.setText(Holi_Photo_Frame_StartActivity.mediaItems.get(position).title);
                adViewHolder.title.setTextSize(11.0f);
                adViewHolder.title.setSelected(true);
            } catch (Exception e) {

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflating with the parent but false for attach gives the row the parent's layout
            // params and leaves attaching to RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adview_listitem, viewGroup, false);
            return new AppViewHolder(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to the thank-you screen, and finish removes this screen so it is not returned
        // to.
        Intent i = new Intent(this, Holi_Photo_Frame_Thanku.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    public final void openPlayStore(String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + link)));
        }
    }
}
