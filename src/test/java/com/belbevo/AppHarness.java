/*
 * Base class for the Robolectric tests. Before each test it clears static singletons that would
 * otherwise carry the previous test's Application, folder or database into this one. It then
 * starts a SchoolServer on the port of the globalUrl resource and reports a connected Wi-Fi
 * network; after each test it stops the server. Subclasses drive screens through the helpers:
 * login fills and submits the form, waitForActivity takes the next started intent of a class and
 * builds that activity, and every wait rests on waitUntil, which advances the main looper in 100
 * ms slices for up to 15 seconds.
 */
package com.belbevo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.belbevo.activities.LoginActivity;
import com.belbevo.activities.MainActivity;
import com.belbevo.activities.R;
import com.belbevo.database.AppDatabase;
import com.belbevo.database.DatabaseOperations;
import com.belbevo.utils.PreferenceService;
import com.belbevo.utils.ServerData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.UnaryOperator;

import stubs.SchoolServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every app test shares: a fresh stand-in server on the port that globalUrl names, a phone on
 * Wi-Fi, no state left from an earlier test, and waiting for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * restartServer replaces this field, so read it each time rather than keep a copy; stopServer
     * stops whichever instance is current then.
     */
    protected SchoolServer server;
    protected Application app;

    @Before
    public void startServerAndNetwork() throws Exception {
        // Robolectric gives each test a new Application, so it is fetched again in every setup.
        app = RuntimeEnvironment.getApplication();
        // The preferences singleton outlives the Application of the previous test.
        Field field = PreferenceService.class.getDeclaredField("preferenceService");
        field.setAccessible(true);
        // The field is private, hence setAccessible; null makes the next getInstance build a fresh
        // instance bound to this test's Application.
        field.set(null, null);
        // So do the FileProvider's roots, under the previous test's storage folder, and the
        // switch with which ButterKnife ignores a second click before the looper runs.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // And the database, whose file was in the previous test's folder.
        AppDatabase database = ReflectionHelpers.getStaticField(AppDatabase.class, "INSTANCE");
        // The null check covers a run in which no earlier test opened the database; closing before
        // dropping the reference releases the old file.
        if (database != null) database.close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "INSTANCE", null);
        // The port comes from the app's own globalUrl resource, so the app's requests reach this
        // server without changing its configuration.
        server = SchoolServer.start(URI.create(app.getString(R.string.globalUrl)).getPort());
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Active network: type Wi-Fi, subtype 0, available true, state CONNECTED, so the app's
        // connectivity checks see the phone as online.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stopServer() {
        // Runs after failed tests too, which frees the port for the next setup's server.
        server.stop();
    }

    /** Restarts the stand-in on its port with its seed changed as given. */
    protected void restartServer(UnaryOperator<String> seedChange) throws Exception {
        // The seed is read relative to the working directory, and the caller rewrites its text
        // (for example renaming group values); the result goes to a temp file deleted when the JVM
        // exits.
        String seed = seedChange.apply(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8));
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        // Stopped only after the new seed is written, so a failing read or write leaves the
        // running server in place; the old one must release the port before the new one uses it.
        server.stop();
        server = new SchoolServer(URI.create(app.getString(R.string.globalUrl)).getPort(), file);
    }

    /** Runs the main looper, where the server's answers and database reads arrive, until done. */
    protected static void waitUntil(Callable<Boolean> done) throws Exception {
        // The deadline is 15 seconds of wall time; each pass runs main-looper work due within the
        // next 100 ms, checks the condition, then sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The condition is checked only after an idle pass, and an exception from it ends the
            // wait by failing the test.
            if (done.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Waits for the app to start an activity of the given class, and brings it up. */
    protected <T extends Activity> T waitForActivity(Class<T> type) throws Exception {
        // An array because the lambda cannot assign a local variable; it holds the first intent
        // that matches.
        final Intent[] started = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so starts of other classes
            // seen while waiting are consumed and unavailable to later checks.
            Intent next = shadowOf(app).getNextStartedActivity();
            // The null component check skips implicit intents such as ACTION_VIEW.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()))
                started[0] = next;
            return started[0] != null;
        });
        // setup drives create, start, resume and visible, so the returned activity has its views
        // laid out.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The rows of a table as they are now, read through the app's own DatabaseOperations.getData (a background task). */
    protected static List<?> currentRows(int query) throws Exception {
        // The callback stores its list in the array so the wait can see it; null means no answer
        // yet, so a null result would end in a timeout.
        List<?>[] rows = new List<?>[1];
        DatabaseOperations.getData(result -> rows[0] = result, query, "");
        waitUntil(() -> rows[0] != null);
        return rows[0];
    }

    /** The rows of a table once it has some. */
    protected static List<?> rows(int query) throws Exception {
        List<?>[] rows = new List<?>[1];
        // Issues a fresh read on every pass until one returns rows, and each read nests its own
        // waitUntil with its own 15-second limit.
        waitUntil(() -> !(rows[0] = currentRows(query)).isEmpty());
        return rows[0];
    }

    /** Signs in as the first branch's gate keeper through the login screen; the main screen is next. */
    protected MainActivity signIn() throws Exception {
        // Sign in with the password that the tests pair with the user name lfgate1.
        login("gate1pass");
        return waitForActivity(MainActivity.class);
    }

    /** Opens the login screen of the lfis branch and submits that gate keeper's name with this password. */
    protected LoginActivity login(String password) {
        // Set before the activity is built, so the login screen finds the server address and group
        // code when it starts.
        PreferenceService.getInstance().setString(ServerData.ServerUrl, server.baseUrl());
        PreferenceService.getInstance().setString(ServerData.SchoolCodeOrGroupId, "lfis");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_userName)).setText("lfgate1");
        ((EditText) login.findViewById(R.id.et_userPassword)).setText(password);
        // performClick runs the listener at once; the server's answer arrives only when a later
        // wait idles the looper.
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Types the mobile number on the main screen and taps the visitor type at that position, as a finger does. */
    protected static void chooseVisitorType(MainActivity main, String mobile, int type) {
        ((EditText) main.findViewById(R.id.etMobile)).setText(mobile);
        RecyclerView types = main.findViewById(R.id.recyclerView);
        // Scroll, then idle so a layout pass places the item; findViewByPosition returns null for
        // a position that is not laid out.
        types.scrollToPosition(type);
        ShadowLooper.idleMainLooper();
        View item = types.getLayoutManager().findViewByPosition(type);
        // The centre of the item in the list's coordinates, for example x 0 with width 360 gives x
        // 180.
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point form a tap delivered through the list's
        // touch handling rather than a direct click.
        types.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        types.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The texts that a person sees on the screen, top to bottom. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // EditText and Button are TextViews, so typed input and button labels are listed too;
        // empty texts are skipped, and parents come before their children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
