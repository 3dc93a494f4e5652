/*
 * Launches whatever activity the manifest's launch intent names, with the first-start flag
 * cleared. It then prints every visible text or hint on that window and on a showing dialog, and
 * saves a PNG of the window. The activity class is looked up by name from the intent's component,
 * so a change of launcher needs no change here. Real drawing relies on the native graphics mode
 * declared on the class.
 */
package com.calretro.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host, as a phone would: the server stand-in on this
 * machine, the server address pointed at it, the launcher activity from the manifest. Prints what
 * the first screen shows and draws it to target/start-screen.png. Run by the README's start
 * command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        StorageUtils.getSharedPreferences().edit().putBoolean("first ", false).commit(); // a first start
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The launch intent is passed in so the activity receives what a home screen would send.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Drains work posted during startup so the printout shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("server stand-in: " + server.baseUrl());
        System.out.println("first screen: " + cls.getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // createBitmap rejects a zero width or height, so this depends on the window having been
        // laid out by the setup and idle above.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * A hidden view returns before recursing, so nothing inside a hidden group is printed. A
     * TextView is printed when its text or its hint is non-empty. It shows the text if there is
     * any, otherwise the hint in parentheses, so an empty field with a hint prints as (hint).
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).length() + (((TextView) v).getHint() == null ? 0 : ((TextView) v).getHint().length()) > 0) {
            TextView t = (TextView) v;
            System.out.println("  [" + v.getClass().getSimpleName() + "] " + (t.length() > 0 ? t.getText() : "(" + t.getHint() + ")"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
