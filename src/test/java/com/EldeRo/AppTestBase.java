package com.EldeRo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.EldeRo.servicemodel.JS_ZhuCe_model;
import com.EldeRo.serviceshell.ServiceShell;
import com.EldeRo.state.AppStore;
import com.prilevex.lib.L;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs each test class against a fresh backend replacement on the metadata's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(18089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets the calls a test left running end, so that no wait box outlives its test. */
    @After
    public void settle() throws Exception {
        waitUntil(() -> !L.service.isWaiting());
    }

    /** Signs the seed user in as the login screen does, through ServiceShell.DengLu. */
    protected static void signIn() throws Exception {
        AppStore.model = null;
        ServiceShell.DengLu("13800000000", "123456", new DataCallback<JS_ZhuCe_model>() {
            public void run(ServiceContext context, JS_ZhuCe_model data) {
                AppStore.user_model = data.entity;
                AppStore.model = data.jsonResult.rows.get(0);
            }
        });
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppStore.model != null;
            }
        });
    }

    /** Runs the main looper (and posted delays) until the condition holds, while calls run off it. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call())
                return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** Waits until a toast with that text shows. */
    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, opened for real. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return open(type, intent);
    }
}
