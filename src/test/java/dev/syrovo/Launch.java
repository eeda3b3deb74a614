/*
 * Builds one Intent from system properties and takes one of three paths by component type: a
 * Service gets create and one start command, an Activity that finishes in onCreate stops there,
 * and any other Activity runs through start to visible and is drawn. Each path idles the main
 * looper before reporting, so posted work has run, and each ends by echoing core-sent.jsonl.
 */
package dev.syrovo;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (not a test: surefire's default patterns skip it). Settings:
 * -Dcomponent=class name (dev.syrovo.MainActivity by default), -Daction, -Ddata (a URI) and
 * -Dextra.NAME=value for string extras. It prints the text the visible views show and writes a PNG
 * of the window to target/launch.png, then the messages the app sent to the core stand-in; a screen
 * that finishes in onCreate is not started further (as on Android), and Launch says it closed at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Installed first, before the component class is loaded or built.
        amanat.KeyStoreStandIn.install();
        Class<?> component = Class.forName(System.getProperty("component", "dev.syrovo.MainActivity"));
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        intent.setClass(RuntimeEnvironment.getApplication(), component);
        // data is optional; without the property the intent carries no data URI.
        if (System.getProperty("data") != null) intent.setData(Uri.parse(System.getProperty("data")));
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            // substring(6) drops the extra. prefix, so -Dextra.url=x puts url=x; every value goes
            // in as a string.
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), e.getValue().toString());
        }
        // Printed so the files directory the app wrote to can be found after the run.
        System.out.println("core data directory: " + RuntimeEnvironment.getApplication().getFilesDir());
        if (Service.class.isAssignableFrom(component)) {
            // startCommand(0, 1) passes no flags and start id 1.
            Robolectric.buildService(component.asSubclass(Service.class), intent).create().startCommand(0, 1);
            AppHarness.idle();
            System.out.println(component.getSimpleName() + " started");
            printSent();
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(component.asSubclass(Activity.class), intent).create();
        // Checked right after create, as Android does not go on to start an activity that finished
        // in onCreate.
        if (controller.get().isFinishing()) {
            AppHarness.idle();
            System.out.println(component.getSimpleName() + " closed at once");
            printSent();
            return;
        }
        Activity activity = controller.start().postCreate(null).resume().visible().get();
        AppHarness.idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("visible text:");
        printText(root);
        // Measured and laid out at a fixed 1080 by 1920 with EXACTLY specs, so the picture does
        // not depend on the test display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path under the working directory; the target folder must exist or
        // FileOutputStream throws.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        printSent();
    }

    private static void printSent() throws Exception {
        File sent = new File(RuntimeEnvironment.getApplication().getFilesDir(), "core-sent.jsonl");
        // With no file the method prints nothing, not even the heading.
        if (!sent.exists()) return;
        System.out.println("core-sent.jsonl:");
        for (String line : java.nio.file.Files.readAllLines(sent.toPath())) System.out.println("  " + line);
    }

    private static void printText(View view) {
        // A view that is not VISIBLE skips its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out; each line starts with the view's class name, as in
            // TextView: text.
            if (text != null && text.length() > 0) System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so text prints in the order of the view tree.
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
