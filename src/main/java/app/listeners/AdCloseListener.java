/*
 * After the main screen's interstitial is closed, opens the screen for the tab the user picked,
 * CategoryDataActivity for tab 1 or AlbumActivity for tab 2, and loads the next interstitial.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import holi.photo.frame.photoframe.Activity.AlbumActivity;
import holi.photo.frame.photoframe.Activity.CategoryDataActivity;
import holi.photo.frame.photoframe.Activity.Love_MainActivity;

public class AdCloseListener extends AdListener
{
    public final Love_MainActivity activity;

    public AdCloseListener(Love_MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    { }

    @Override
    public void onAdFailedToLoad(int i)
    { super.onAdFailedToLoad(i); }

    @Override
    public void onAdClosed()
    {
        // Any other selectedTab value opens nothing and loads no new ad.
        if (activity.selectedTab == 1)
        {
            activity.startActivity(new Intent(activity, CategoryDataActivity.class));
            activity.loadAdmobInterstitial();
        }

        if (activity.selectedTab == 2)
        {
            activity.startActivity(new Intent(activity, AlbumActivity.class));
            activity.loadAdmobInterstitial();
        }
    }
}
