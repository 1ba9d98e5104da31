package app.ads;

import android.content.Intent;

import holi.photo.frame.photoframe.Activity.Love_MainActivity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;
import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_StartActivity;

import java.util.TimerTask;

/* Leaves the splash screen once the timer fires */
public class SplashTimerTask extends TimerTask {
    public final Holi_Photo_Frame_Splace_Activity activity;

    public SplashTimerTask(Holi_Photo_Frame_Splace_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // java.util.Timer runs this on its own thread, not the main thread. With no configs loaded
        // the task does nothing and the splash stays open until the configs arrive.
        if (Holi_Photo_Frame_Splace_Activity.adConfigs != null && Holi_Photo_Frame_Splace_Activity.adConfigs.size() > 0) {
            // Set only where the task leaves the splash.
            activity.isAdShown = true;
            Intent intent;

            if (Holi_Photo_Frame_Splace_Activity.adConfigs.get(0).tapToStart.equalsIgnoreCase("on")) {
                intent = new Intent(activity, Holi_Photo_Frame_StartActivity.class);

            } else {
                intent = new Intent(activity, Love_MainActivity.class);

            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.finish();

        }

    }
}
