package com.calretro.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.StubServer;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
        resetClicks();
    }

    /** Forgets the last tap Utils.isFastClick() counts from (a static that outlives a test), so the next guarded tap goes through. */
    protected static void resetClicks() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -10_000);
    }

    @After
    public void stopServer() {
        // the app's calls in flight answer first: one failing on the stopped stand-in would run in
        // the next test
        waitFor(() -> true);
        server.stop();
    }

    /** A user of one organisation, logged in as the login screen leaves it. */
    protected String login(String loginName, String orgName) {
        userId = server.accounts().create(loginName, "pass1234", "张三", "139" + String.format("%08d", Math.abs(loginName.hashCode()) % 100000000), orgName);
        StorageUtils.getSharedPreferences().edit()
                .putString("access_token_key", server.accounts().token(userId))
                .putString("user_Id", userId)
                .putString("user_name", loginName)
                .putString("org_id", orgId())
                .putString("org_name", orgName)
                .commit();
        return userId;
    }

    /** The logged-in user's org (their default org). */
    protected String orgId() {
        return server.accounts().user(userId).get("defaultOrgId").getAsString();
    }

    /** Puts the logged-in user's org on the feature whitelist (the paid features); the stand-in puts no org there. */
    protected void whitelist() {
        server.accounts().org(orgId()).addProperty("whitelist", true);
    }

    /** Another user, of the logged-in user's org too; returns their userId. */
    protected String colleague(String loginName, String realName) {
        String id = server.accounts().create(loginName, "pass1234", realName, "1380000" + Math.abs(loginName.hashCode() % 10000), loginName + "公司");
        server.accounts().user(id).getAsJsonArray("orgIds").add(orgId());
        return id;
    }

    /** Calls the stand-in as the logged-in user; returns the answer's content (its code must be 200). */
    protected JsonElement api(String method, String path, String json) throws IOException {
        return call(server, StorageUtils.getSharedPreferences().getString("access_token_key", ""), method, path, json);
    }

    protected JsonElement api(String path, String json) throws IOException {
        return api("POST", path, json);
    }

    /** Calls the stand-in with the token; returns the answer's content (its code must be 200). */
    public static JsonElement call(StubServer server, String token, String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Json.integer(answer, "code", 0) != 200) {
            throw new AssertionError(answer.toString());
        }
        return answer.get("content");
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

    /** Lets the replies to a screen already left arrive for two seconds (waitFor would take a reply's crash for "not yet"). */
    protected static void letRepliesArrive() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean isDone(BooleanSupplier done) {
        try {
            // replies still on their way could overwrite what is seen now: wait for them first,
            // and let those already handed back to the main looper run
            if (inFlight() != 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return done.getAsBoolean();
        } catch (NullPointerException | IndexOutOfBoundsException notLaidOutYet) {
            return false;
        }
    }

    /** Calls the app's PublicApi has sent and not yet handed back (their replies then wait on the main looper). */
    private static int inFlight() {
        if (RetrofitManager.SERVICE == null) {
            return 0;
        }
        try {
            InvocationHandler handler = Proxy.getInvocationHandler(RetrofitManager.SERVICE);
            for (Field f : handler.getClass().getDeclaredFields()) {
                if (f.getType() == Retrofit.class) {
                    f.setAccessible(true);
                    return ((OkHttpClient) ((Retrofit) f.get(handler)).callFactory()).dispatcher().runningCallsCount();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no Retrofit behind the PublicApi");
    }

    /** The screen, started as the app starts it. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen this one started, started as the app starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Clicks and lets the main looper run (ButterKnife swallows a second click in the same frame). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks a button guarded by Utils.isFastClick (one click a second), a second after the last one. */
    protected static void submit(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(v);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The first view under the root that shows the text. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row at the position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps the view showing the text (the first one found), or its clickable parent. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps an option of the dialog that is showing, once it shows it. */
    protected static void pick(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps the confirm button of the warning dialog that is showing. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        click(d.findViewById(R.id.tv_waring_commit));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
