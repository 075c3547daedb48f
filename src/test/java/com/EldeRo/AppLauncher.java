/*
 * Launches the app the way a device launcher would, against a local backend replacement, and
 * reports what the first screen shows. It starts the server, resolves the package's launcher
 * activity and drives it through Robolectric until it is visible. Then it prints the visible
 * texts, draws the decor view into a PNG and, if the screen holds a ViewPager, prints each further
 * page's texts. The server is stopped in a finally block whatever fails in between.
 */
package com.EldeRo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part of launching the app. It starts the backend replacement, opens the
 * launcher activity as Android would (the launcher intent of the package), prints the texts the screen
 * shows and writes a screenshot to target/screenshot.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Must start before the activity is built, because the screen may call the backend while
        // it is being set up.
        BackendServer server = BackendServer.start(18089);
        System.out.println("Backend replacement listening on http://127.0.0.1:18089/");
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            // Takes the first matching activity; an empty result makes get(0) throw, ending the
            // run before any screen opens.
            ResolveInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
            // Makes the intent explicit, so the activity receives the same component-bearing
            // intent a launcher would hand it.
            intent.setClassName(context, info.activityInfo.name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // setup() takes the activity through create, start, resume and visible, which gives
            // the decor view a size.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs work the activity posted to the main looper, so texts filled in after resume
            // are printed too.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + type.getSimpleName());
            printTexts(root);
            // A zero width or height would make createBitmap throw, so each side is at least 1
            // pixel.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // Writes into the directory given by the buildDir system property, or into target when
            // it is not set.
            File png = new File(System.getProperty("buildDir", "target"), "screenshot.png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: " + png.getAbsolutePath());
            // A guide of several pages: swipe through them as a user would and print each page's texts.
            ViewPager pager = find(root, ViewPager.class);
            // Starts at index 1 because page 0 was printed above; no pager means no loop, and
            // index 1 is printed as "Page 2".
            for (int page = 1; pager != null && page < pager.getAdapter().getCount(); page++) {
                // false jumps straight to the page without animating, so one idle of the looper is
                // enough to settle it.
                pager.setCurrentItem(page, false);
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Page " + (page + 1) + ":");
                printTexts(root);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first search that also tests the root and returns the first match in child order, or
     * null when none matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that is not shown or has no on-screen rectangle is skipped with its whole
        // subtree, so off-screen pager pages print nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect()))
            return;
        // Empty texts are left out so blank labels add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
