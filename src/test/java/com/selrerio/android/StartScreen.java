/*
 * Builds MainActivity from either a launcher intent or a view intent for the link system property,
 * then lets the main looper run. If MainActivity started another activity, that activity is built
 * from the recorded intent and becomes the one captured. The decor view is drawn into a PNG, and
 * the text of each visible, non-empty TextView goes to texts.txt in the same directory.
 */
package com.selrerio.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app as a user starts it, run by StartMain: App, then MainActivity (with the link given in
 * -Dlink, as a device delivers a tapped link), then a screenshot and the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartScreen {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // An unset or empty property keeps the launcher intent.
        String link = System.getProperty("link", "");
        if (!link.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        // A screen that MainActivity opened (a link's article, publisher ...) is shown as a device shows it.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            // The class named in the recorded intent is loaded and checked to be an Activity
            // before it is built.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode and the configured qualifiers give the decor view a real size and
        // real pixels here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter texts = new PrintWriter(new File(dir, "texts.txt"))) {
            writeTexts(root, texts);
        }
        System.out.println("screenshot: " + new File(dir, "screen.png").getAbsolutePath());
    }

    /**
     * Thirty rounds of idling with 100 ms sleeps give about three seconds, in which work on other
     * threads can post its results back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there; texts are
        // written depth first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) writeTexts(group.getChildAt(i), out);
        }
    }
}
