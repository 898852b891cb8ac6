/*
 * Runs the launch path once and reports where it lands. The welcome screen is built, and the first
 * activity it starts is taken from the application's start queue. If that is the guide, its page
 * count is printed and the main tabs are built in its place. The main screen's visible texts are
 * printed depth first, and its decor view is drawn into target/start.png, which NATIVE graphics
 * mode renders with real pixels.
 */
package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.io.FileOutputStream;

/**
 * The start command (README): runs the app from its launcher with Robolectric as the host, against
 * the stand-in server, prints the texts of the screen it reaches and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it pulled off the queue, since a
        // lambda can only capture effectively final locals.
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        if (next[0].getComponent().getClassName().equals(GuideActivity.class.getName())) {
            Activity guide = Robolectric.buildActivity(GuideActivity.class, next[0]).setup().get();
            waitFor(() -> guide.findViewById(R.id.guide_start).getVisibility() == View.VISIBLE
                    || ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_viewpager)).getAdapter() != null);
            System.out.println("引导页，共 " + ((android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_viewpager)).getAdapter().getCount() + " 页");
            // The guide's start button is never clicked; a new intent aimed at the main tabs
            // stands in for leaving the guide.
            next[0] = new Intent(guide, MainTabAcitivity.class);
        }
        Activity main = Robolectric.buildActivity(MainTabAcitivity.class, next[0]).setup().get();
        waitFor(() -> true);
        View root = main.getWindow().getDecorView();
        System.out.println("屏幕: " + main.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, which setup() has already produced by
        // making the activity visible.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("截图: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so only text on screen is printed.
        // Text views with empty text are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
