/*
 * Runs the app from its launcher intent against the replacement server. It walks from the first
 * start through the guide to home, then starts the app again. Each screen is saved as a PNG under
 * target/screens, and its visible texts are printed. launch opens the launcher activity and
 * follows the screen it starts. next waits for that started intent, opens it and lets its worker
 * threads settle for two seconds. show lays the window out at the configured display size, draws
 * it into a bitmap and collects texts by walking the view tree.
 */
package com.telmetia.ontheroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmetia.ontheroad.Activity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app as a phone does (launcher intent) against the replacement server,
 * first run (guide) and a later run (home), saving each screen as target/screens/*.png and printing its texts.
 * Run with: mvn test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // On a fresh application, the splash leads to the guide.
        Activity guide = launch();
        show("1-guide", guide);
        // The user swipes to the last page, then drags past it, which the guide takes as "done".
        ((ViewPager) guide.findViewById(R.id.guidePage)).setCurrentItem(2, false);
        show("2-guide-last-page", guide);
        ((GuideActivity) guide).onPageScrollStateChanged(1);
        ((GuideActivity) guide).onPageScrollStateChanged(0);
        // Ending the guide starts home, and next follows that intent.
        show("3-home-first-run", next(guide));
        // A second launch now goes straight to home.
        show("4-home-later-start", launch());
    }

    private static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity forwards to another screen, so the screen returned is the one it
        // starts.
        return next(open(launcher));
    }

    /** The screen that the given one starts, opened with the intent it sent, once its loads have run. */
    private static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        // The array lets the lambda hand out the intent it polled, because a lambda can only
        // assign through an effectively final reference.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Activity activity = open(started[0]);
        // Its server calls run on worker threads: give them two seconds of the looper's and the wall clock's time.
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        return activity;
    }

    private static Activity open(Intent intent) {
        try {
            // setup runs create, start and resume, so the screen is built and its loads have
            // begun.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at full display size gives a drawable decor view even though no
        // real window shows it.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // ARGB_8888 keeps full colour and alpha, and quality 100 is ignored for lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first save.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + file + "\n" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
