/*
 * Hosts the app as Android would and records each screen. It first starts the local servers and
 * installs the manifest's providers. It then grants storage permissions and opens the splash
 * activity. Each pass of the loop moves the main looper's clock on 100 ms and sleeps 20 ms of real
 * time, so worker threads progress too. Any activity the app starts inside its own package becomes
 * the current screen. Once a screen has rested, the next -Dtaps action runs; when none are left,
 * or the -Dbound seconds pass, a last screenshot is taken.
 */
package holi.photo.frame.photoframe;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import holi.photo.frame.photoframe.Localads.Holi_Photo_Frame_Splace_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: hosts the app as Android would (the manifest's Application, then the launcher
 * activity), runs the main looper and the clock, starts each activity the app asks for, and writes
 * a screenshot of each screen to target/screens. -Dtaps="id,id[2],id=text,back" acts as the user
 * once a screen has rested (click a view, click a list child, type text, press back).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    Activity current;
    /**
     * Numbers the screenshot files in order. It is bumped even when a screenshot is skipped, so
     * numbers can have gaps.
     */
    int shots;

    @Test
    public void start() throws Exception {
        Host.serversUp();
        Application app = RuntimeEnvironment.getApplication();
        Host.installProviders(app);
        System.out.println("app: " + app.getClass().getName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayDeque<String> taps = new ArrayDeque<>();
        // An unset property splits into one empty string, which the trim check drops, leaving no
        // taps.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.trim().isEmpty()) taps.add(tap.trim());
        }
        show(Robolectric.buildActivity(Holi_Photo_Frame_Splace_Activity.class).setup().get());
        long shownAt = SystemClock.uptimeMillis();
        long shownReal = System.currentTimeMillis();
        // The bound is in real seconds and defaults to 120; for example -Dbound=30 stops the loop
        // after 30000 ms.
        long end = System.currentTimeMillis() + Long.getLong("bound", 120) * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // An intent without a component, or one for another package, is only printed and
                // never built.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    // The screenshot comes before show so it captures the screen that asked for
                    // the new one.
                    shot();
                    // Built from the started intent so its extras reach the new activity; the
                    // previous activity is left as it is.
                    show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
                } else {
                    System.out.println("opens outside the app: " + next);
                }
                // Both rest clocks restart after any started intent, including one that leaves the
                // app.
                shownAt = SystemClock.uptimeMillis();
                shownReal = System.currentTimeMillis();
            } else if (SystemClock.uptimeMillis() - shownAt > 6000 && System.currentTimeMillis() - shownReal > 5000) {
                // With no taps left, the run ends here instead of waiting out the bound.
                if (taps.isEmpty()) break;
                shot();
                tap(taps.poll());
                shownAt = SystemClock.uptimeMillis();
                shownReal = System.currentTimeMillis();
            }
        }
        shot();
        // current is never null here, because show ran before the loop.
        System.out.println("rests on: " + current.getClass().getSimpleName());
    }

    void show(Activity activity) {
        current = activity;
        System.out.println("screen: " + activity.getClass().getSimpleName());
    }

    void tap(String tap) {
        System.out.println("tap: " + tap);
        if (tap.equals("back")) {
            // Calls the handler directly, so an activity that finishes itself on back can still be
            // screenshotted.
            current.onBackPressed();
            return;
        }
        // The limit of 2 keeps any further "=" in the typed text. For example, "name=a=b" types
        // "a=b".
        String[] parts = tap.split("=", 2);
        // Drops everything from the first "[", so "list[2]" looks up "list".
        String name = parts[0].replaceAll("\\[.*", "");
        View view = find(name);
        if (view == null) {
            System.out.println("  no view " + name + " on " + current.getClass().getSimpleName());
        } else if (parts.length == 2) {
            ((TextView) view).setText(parts[1]);
        } else if (parts[0].contains("[")) {
            // "list[2]" becomes "2" once everything up to "[" and the "]" are removed. A tap like
            // "id[2]=text" types text instead, since the "=" branch comes first.
            int index = Integer.parseInt(parts[0].replaceAll(".*\\[|\\]", ""));
            ((ViewGroup) view).getChildAt(index).performClick();
        } else {
            view.performClick();
        }
    }

    View find(String name) {
        // App ids are tried before the platform's "android" ids, which dialog buttons use.
        for (String pkg : Arrays.asList(current.getPackageName(), "android")) {
            int id = current.getResources().getIdentifier(name, "id", pkg);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // An id of 0 means no resource has that name in this package.
            if (id == 0) continue;
            // A showing dialog is searched before the activity because it lies over it.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) return dialog.findViewById(id);
            if (current.findViewById(id) != null) return current.findViewById(id);
        }
        return null;
    }

    /** Draws the current screen, and a dialog shown over it, into target/screens. */
    void shot() throws Exception {
        // The name has a two-digit prefix, for example "03-Holi_Photo_Frame_Thanku", so files sort
        // in the order taken.
        String name = String.format("%02d-%s", ++shots, current.getClass().getSimpleName());
        save(current.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) save(dialog.getWindow().getDecorView(), name + "-dialog");
    }

    static void save(View view, String name) throws Exception {
        // A view with no size has not been laid out, and a zero-sized bitmap cannot be created, so
        // nothing is written.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }
}
