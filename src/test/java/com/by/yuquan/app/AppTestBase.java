package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.login.LoginSelectActivity;
import com.by.yuquan.base.HttpUitl;
import com.by.yuquan.base.SharedPreferencesUtils;

import com.by.yuquan.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Starts the stand-in server for a test class and waits for OkHttp replies on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh stand-in for each test, so that no test sees another's changes.
        server = new StubServer(StubServer.DATA_FILE);
        server.start();
    }

    @Before
    public void resetServices() throws Exception {
        // A click bound by ButterKnife blocks further clicks until a posted task re-enables them;
        // that task may belong to a screen of an earlier test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The services are singletons that keep the context of the test that made them first.
        for (String name : new String[] {"ConfigService.configService", "LoginService.service", "MySelfService.service",
                "GoodService.goodservice", "MateridlService.materidlService"}) {
            resetSingleton("com.by.yuquan.app.service." + name);
        }
    }

    /** What threads other than the test's own threw and nothing caught: on a device each ends the app. */
    protected static final java.util.List<Throwable> uncaught = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void recordUncaught() {
        uncaught.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
    }

    @After
    public void stopServer() {
        server.stop();
        if (!uncaught.isEmpty()) {
            throw new AssertionError("uncaught in a background thread", uncaught.get(0));
        }
    }

    /** Restarts the stand-in on a copy of its data that edit has changed. */
    protected static void serve(Consumer<JsonObject> edit) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(StubServer.DATA_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path copy = Files.createTempFile("data", ".json");
        Files.write(copy, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = new StubServer(copy.toString());
        server.start();
    }

    /** Waits until every request sent has had its reply handled, then runs what the replies posted. */
    protected static void repliesHandled() throws Exception {
        Field client = HttpUitl.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void resetSingleton(String classAndField) {
        try {
            int dot = classAndField.lastIndexOf('.');
            Field field = Class.forName(classAndField.substring(0, dot)).getDeclaredField(classAndField.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(classAndField, e);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String pref(String key) {
        return String.valueOf(SharedPreferencesUtils.get(app(), key, ""));
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user would, after the screen has settled (ButterKnife ignores taps that come too fast). */
    protected static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    protected static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    protected static View findByText(View view, String value) {
        if (view instanceof TextView && value.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((android.view.ViewGroup) view).getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in through the login screen, as a user would. */
    protected static void login(String mobile, String password) throws Exception {
        final Activity login = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.login_mobile, mobile);
        type(root, R.id.login_password, password);
        root.findViewById(R.id.login_submit).performClick();
        waitFor(() -> login.isFinishing());
    }

    /** Starts the app from its launcher (not the first run) and opens the main tabs on the tab with this link. */
    protected static MainTabAcitivity mainTabs(String link) throws Exception {
        SharedPreferencesUtils.put(app(), "frist", true);
        Robolectric.buildActivity(WelComeActivity.class).setup();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class, next[0].putExtra("gohome", link)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
