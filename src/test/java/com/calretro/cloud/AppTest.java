package com.calretro.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.server.StubServer;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What every screen test shares: the server stand-in on this machine, the app pointed at it, a
 * logged-in user, and waiting for replies.
 */
public abstract class AppTest {
    protected StubServer server;
    protected Application app;
    protected String userId;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app's statics outlive one test's Application
        Field prefs = StorageUtils.class.getDeclaredField("sSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        StorageUtils.initSharePreferences(app);
        PromptUtils.init(app);
        RetrofitManager.SERVICE = null;
        server = StubServer.start(0);
        StorageUtils.getSharedPreferences().edit().putString("ip_config", server.baseUrl()).putBoolean("first ", true).commit();
        // ARouter starts its screens on the Application it was first set up with: set it up again
        // on this test's
        LogisticsCenter.suspend();
        for (Class<?> router : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        App.initRouter(app);
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** A user of one organisation, logged in as the login screen leaves it. */
    protected String login(String loginName, String orgName) {
        userId = server.accounts().create(loginName, "pass1234", "张三", "139" + String.format("%08d", Math.abs(loginName.hashCode()) % 100000000), orgName);
        String orgId = server.accounts().user(userId).get("defaultOrgId").getAsString();
        StorageUtils.getSharedPreferences().edit()
                .putString("access_token_key", server.accounts().token(userId))
                .putString("user_Id", userId)
                .putString("user_name", loginName)
                .putString("org_id", orgId)
                .putString("org_name", orgName)
                .commit();
        return userId;
    }

    /** Idles the main looper until done, or fails after thirty seconds; a view not there yet counts as not done. */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!isDone(done)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean isDone(BooleanSupplier done) {
        try {
            return done.getAsBoolean();
        } catch (NullPointerException | IndexOutOfBoundsException notLaidOutYet) {
            return false;
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
