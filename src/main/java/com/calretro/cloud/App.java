package com.calretro.cloud;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calretro.cloud.utils.PromptUtils;
import com.calretro.cloud.utils.StorageUtils;

import java.lang.reflect.Method;

/**
 * What the screens need before the first one opens.
 */
public class App extends Application {
    /**
     * The route tables arouter-compiler generates for this app (module "app", see the pom) and
     * the ones arouter-api ships (its interceptor and autowired services).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        StorageUtils.initSharePreferences(this);
        PromptUtils.init(this);
        initRouter(this);
    }

    /**
     * ARouter finds its route tables by scanning the installed APK's dex files, which a run on
     * the JVM (Robolectric) has not got. So the tables are registered by name first, through the
     * hook ARouter keeps for its Gradle register plugin (LogisticsCenter.register); on a phone
     * its scan then finds the same tables again, which is harmless.
     */
    public static void initRouter(Application app) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table, false, App.class.getClassLoader());
                } catch (ClassNotFoundException absent) {
                    // e.g. no @Interceptor in the app: register() would fail on a missing class
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
        ARouter.init(app);
    }
}
