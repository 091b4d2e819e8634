package com.xi6666.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import com.xi6666.testsupport.AppDriver;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of starting the app, as a device would: starts the back-end replacement, resolves
 * the launcher from the manifest (or takes -Dstart.activity with -Dstart.extras=key=value,...,
 * key:int=3 and key:boolean=true for int and boolean extras, as `am start` would), launches it,
 * lets it settle, writes a screenshot to target/screens/ and prints the texts on screen. The
 * manifest's permissions are granted as a user who taps allow (-Dstart.permissions=deny refuses
 * them); -Dstart.user=1001 starts signed in as that data.json user, as the login screen leaves the
 * app. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        if (!System.getProperty("start.permissions", "").equals("deny")) {
            AppDriver.grantPermissions();
        }
        if (!System.getProperty("start.user", "").isEmpty()) {
            AppDriver.signIn(System.getProperty("start.user"));
        }
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.xi6666")
                : new Intent().setComponent(new ComponentName("com.xi6666", name));
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            String key = extra.contains("=") ? extra.substring(0, extra.indexOf('=')) : "";
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(extra.substring(extra.indexOf('=') + 1)));
            } else if (key.endsWith(":boolean")) {
                intent.putExtra(key.substring(0, key.length() - 8), Boolean.parseBoolean(extra.substring(extra.indexOf('=') + 1)));
            } else if (extra.contains("=")) {
                intent.putExtra(key, extra.substring(extra.indexOf('=') + 1));
            }
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + type.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("started " + type.getName() + ", screenshot " + out.getAbsolutePath());
        printTexts(root);
    }

    /** Lets replies from the back end arrive and the main thread run what they post. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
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
