package com.by.yuquan.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.by.yuquan.server.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Starts the stand-in server for a test class and waits for OkHttp replies on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(StubServer.DATA_FILE);
        server.start();
    }

    @Before
    public void resetServices() {
        // The services are singletons that keep the context of the test that made them first.
        for (String name : new String[] {"ConfigService.configService", "LoginService.service", "MySelfService.service",
                "GoodService.goodservice", "MateridlService.configService"}) {
            resetSingleton("com.by.yuquan.app.service." + name);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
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
