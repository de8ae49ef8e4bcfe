/*
 * Runs the app under Robolectric from its launcher activity to the first real screen, then dumps
 * what that screen shows: its visible texts, the latest toast and a rendered PNG. Robolectric only
 * records the activity the splash starts, so the intent is read back and built by hand.
 * Stubs.start brings the local servers up first so that network calls made at startup get answers;
 * NATIVE graphics mode makes drawing into the bitmap produce real pixels.
 */
package com.selsaria.lyzwz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsaria.lyzwz.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (start.sh): launches the launcher activity, follows it to the screen it opens,
 * prints the texts on screen and saves a screenshot to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Stubs.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs up to one second of the splash's delayed main-looper work, so that it starts its
        // next activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the class named in the intent, and receives that same
        // intent so its extras reach it.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 40; i++) { // lets the server's answers (banner, user) arrive
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(root);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // setup has already laid out the decor view, so its size is that of the emulated screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // Creates the target directory, relative to the working directory, if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // Views that are invisible or gone are skipped together with their whole subtree, so only
        // texts a user could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditTexts and buttons are TextViews too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
