/*
 * Walks the app from its first screen through at most five screens. start lets the main looper
 * run, passes each window to show, and stops at a showing dialog or when no screen was started;
 * otherwise it builds the started activity from its intent. show gathers texts depth-first through
 * collectTexts, then renders the view tree into a 720-pixel-wide PNG.
 */
package com.dorrivio.jedver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivio.jedver.ui.activities.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (README): starts the server stand-in, lets Robolectric
 * create JedverApplication from the manifest, starts StartActivity as the launcher would and
 * follows the screens it opens. Each screen's activity and visible texts are printed and a PNG of
 * it is saved under target/start/. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        com.dorrivio.jedver.server.Server.start();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            // Advances the main looper's clock by 1.5 s and runs whatever falls due, so delayed
            // posts fire before the screen is read.
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            show(screen, activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // getLatestDialog can return a dismissed dialog, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(screen, activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                return; // the dialog waits for the user
            }
            // getNextStartedActivity consumes the intent, so each started screen is followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) return;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The new screen is built with the intent itself, so its extras reach it.
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
    }

    private static void show(int screen, String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== screen " + screen + ": " + name);
        for (String t : texts) System.out.println("   " + t);
        // 720 by 1280 px is the 360 by 640 dp qualifier at xhdpi. Math.max keeps the bitmap at
        // least one pixel high, since createBitmap rejects a zero height.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, Math.max(1, root.getMeasuredHeight()));
        Bitmap bitmap = Bitmap.createBitmap(720, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file + ")");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // Newlines become spaces so each text prints on one line; texts longer than 100
            // characters are cut to 100 plus an ellipsis.
            texts.add(text.length() > 100 ? text.substring(0, 100) + "…" : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
