/*
 * Runs the Launcher test through JUnitCore from a plain main method, so Robolectric hosts the app
 * outside a normal test run. The test builds DaCheZuCheMainActivity and walks its decor view,
 * printing the text of each shown TextView. It then draws that view into target/launcher.png.
 * Failures are printed with their stack traces, and the process exits with code 1 if any test
 * failed, or 0 if all passed.
 */
package com.solvebex.bamin.changtukepiao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvebex.bamin.changtukepiao.Cdachezuche.DaCheZhuCheActivity.DaCheZuCheMainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: opens the launcher screen, prints its texts and
 * saves a picture of it as target/launcher.png. Run with: mvn -q test-compile exec:java
 */
public class Start {

    public static void main(String[] args) {
        // The property is set only when it was not given already, so a -D value on the command
        // line still wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // A nonzero exit lets a calling script tell that the start failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Bitmap and Canvas draw real pixels, so the saved PNG shows the
     * screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            Activity activity = Robolectric.buildActivity(DaCheZuCheMainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // setup() has already laid out the decor view, so these are the window's size. A zero
            // width or height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a target folder must exist there.
            // Try-with-resources closes the stream even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/launcher.png");
        }

        private static void printTexts(View view) {
            // Subclasses of TextView, such as buttons, are printed too. Views that are not shown
            // are skipped. Their children are skipped as well, but only when the view is a
            // ViewGroup, since only ViewGroups are recursed into.
            if (view instanceof TextView && view.isShown()) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
