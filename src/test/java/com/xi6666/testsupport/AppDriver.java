package com.xi6666.testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xi6666.common.UserData;
import com.xi6666.utils.Md5Utils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app in a test as a user and the host would: starts the back-end replacement, signs a
 * data.json user in as the login screen leaves it signed in, grants the manifest's permissions as
 * a user who taps allow, starts the screen an activity asked for, and waits for the back end's
 * replies to reach the screen.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static BackendServer backEnd() {
        BackendServer.start();
        return BackendServer.get();
    }

    /**
     * The back end with its data as data.json seeds it, whatever earlier tests wrote or asked; the
     * screens of earlier tests no longer hear the app's events.
     */
    public static BackendServer freshBackEnd() throws java.io.IOException {
        BackendServer server = backEnd();
        server.forgetRequests();
        try {
            java.lang.reflect.Field events = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            events.setAccessible(true);
            events.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (server) {
            server.data.entrySet().clear();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                server.data.add(table.getKey(), table.getValue());
            }
        }
        return server;
    }

    /**
     * The app as a new install starts: PrefsUtils keeps the preferences it opened first in a
     * static, which outlives a test in Robolectric's sandbox; dropped, the app reads this test's.
     */
    public static void freshApp() throws ReflectiveOperationException {
        java.lang.reflect.Field prefs = com.xi6666.utils.PrefsUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    /** What LoginPresenter keeps after a login: the user id and the token derived from the server's. */
    public static void signIn(String userId) {
        for (JsonElement row : backEnd().data.getAsJsonArray("users")) {
            JsonObject user = row.getAsJsonObject();
            if (user.get("user_id").getAsString().equals(userId)) {
                UserData.setUserId(userId);
                UserData.setUserToken(Md5Utils.md5(Md5Utils.md5(userId + "YOUR_TOKEN_SALT")
                        + Md5Utils.md5(user.get("server_token").getAsString())));
                return;
            }
        }
        fail("no user " + userId + " in data.json");
    }

    public static void grantPermissions() throws PackageManager.NameNotFoundException {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.xi6666", PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** An intent for a screen of the app, as its callers build it. */
    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The screen's whole view tree. */
    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Starts the activity that from asked for last, with its intent, as the system would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the back end's replies have arrived and been shown. */
    public static void settle() {
        for (int i = 0; i < 8; i++) {
            idle(50);
        }
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        if (!condition.getAsBoolean()) {
            fail("timed out waiting");
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and lets the main looper run what the click posts. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** The shown TextView under root whose text is text, or null. */
    public static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list under root that shows text. */
    public static View row(View root, String text) {
        View row = find(root, text);
        assertNotNull("no row shows " + text, row);
        while (!(row.getParent() instanceof RecyclerView || row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the row that shows text, as a finger would: the row's own listener, else the list's. */
    public static void clickRow(View root, String text) {
        View row = row(root, text);
        if (row.getParent() instanceof AdapterView && !row.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            settle();
        } else {
            click(row);
        }
    }

    /** Clicks the shown text under root where a user taps it: the nearest view that listens for clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The shown texts under root, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
