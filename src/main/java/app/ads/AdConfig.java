/*
 * Plain data holder for one ad config entry; nothing in it validates values, so each reader checks
 * the strings itself. Love_MainActivity compares quarekaBtn with "on" or "off", and
 * QurekaClickListener reads quarekaUrl from the first entry.
 */
package app.ads;

/**
 * One entry of the ad config that the splash screen fetches; each field holds the server key of
 * the same name.
 */
public class AdConfig {
    public boolean checkNative;
    public String nativeUrl;
    public String packageName;
    public String quarekaImage;
    public String quarekaPopup;
    /**
     * Boxed, so these two may be null when the server sends no value.
     */
    public Integer openPopupSec;
    public Integer closePopupSec;
    public String tapToStart;
    public String admobApp;
    public String admobsplash;
    public String admobInter;
    public String admobNative;
    public String admobBanner;
    public String quarekaUrl;
    public String quarekaBtn;
    public String checkadbanner;
    /**
     * Love_MainActivity switches on this with "admob", "fb" or "qureka" and on checkadmaininter
     * with "admob" or "fb"; any other value loads no ad of that kind.
     */
    public String checkadnative;
    public String checkadsplash;
    public String checkadstartinter;
    public String checkadtaptostartinter;
    public String checkadmaininter;
    public String checkaditeminter;
    public String checkadframeinter;
    public String fbInter1;
    public String fbInter2;
    public String fbInter3;
    public String fbInter4;
    public String fbInter6;
    public String fbNativebanner1;
    public String fbNativebanner2;
    public String fbNativebanner3;
    public String fbNativebanner4;
    public String fbNativebanner5;
    public String fbNativebanner6;
    public String fbBanner1;
    public String fbBanner2;
}
