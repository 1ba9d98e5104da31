/*
 * Application subclass that installs MultiDex before anything else runs and initializes the
 * Audience Network SDK at startup. It also holds a shared HTTP client, a static list of MediaItem
 * records and a Listener slot, none of which this class fills or calls itself.
 */
package holi.photo.frame.photoframe.Localads;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;

public class Holi_Photo_Frame_MyApplication extends Application {

    public int count;

    public AsyncHttpClient httpClient = new AsyncHttpClient();

    /**
     * Static, so one list is shared across the process for its whole lifetime.
     */
    public static ArrayList<MediaItem> mediaItems = new ArrayList<>();

    public interface Listener {
        void onLoaded();

        void onFailed();
    }

    public static class MediaItem {

        public String privacyPolicyUrl;
        public String moreAppsUrl;
        public String title = "";
        public String packageName = "";
        public String iconUrl = "";

    }

    public Listener listener;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here, before onCreate, so classes in secondary dex files can be loaded once app
        // code starts.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


}
