package com.calretro.cloud.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.manager.UpdateManager;
import com.calretro.cloud.model.ResultVersionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取软件版本号
 */
public class VersionUtils {

    public static Context mContext;

    /**
     * 检测更新
     */
    public static void checkUpDataAppStore(final Context context) {
        // This static field keeps the application context of the last context passed in.
        mContext = context.getApplicationContext();
        RetrofitManager.getDefault().requestAppVersion(Config.CHANNELREQUESETTYPE,"1", VersionUtils.getVersionName(context)).enqueue(new Callback<ResultVersionBean>() {
            @Override
            public void onResponse(Call<ResultVersionBean> call, Response<ResultVersionBean> response) {

                // A null body, a null content or an empty version is all treated as already up to
                // date.
                if (response.body() != null && response.body().getContent()!=null && !TextUtils.isEmpty(response.body().getContent().getVersion()) ){

                    // 按点分段逐段比较线上版本与当前版本
                    String newVersony = response.body().getContent().getVersion();
                    // getVersionName returns null if the package lookup failed, and the comparison
                    // then throws.
                    String versionName = getVersionName(context);

                    if (compareVersion(newVersony, versionName) > 0) {

                        UpdateManager manager = new UpdateManager(context);
                        // 检查软件更新
                        manager.checkUpdateInfo(response.body());
                    }else {
                        PromptUtils.showToast("已是最新版本~",1000);
                    }
                }else {
                    PromptUtils.showToast("已是最新版本~",1000);
                }
            }

            @Override
            public void onFailure(Call<ResultVersionBean> call, Throwable t) {
                // A network or conversion failure shows the throwable's message, which may be
                // null.
                PromptUtils.showToast(t.getMessage(),1000);
            }
        });

    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // 0代表是获取版本信息
        String versionName = null;
        try {
            // The package name is fixed here, so the result is always for com.calretro.cloud
            // regardless of which context is passed. On failure this returns null.
            versionName = packageManager.getPackageInfo("com.calretro.cloud", 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // 0代表是获取版本信息
        int versionCode = 0;
        try {
            // Returns 0 if the lookup fails. versionCode is the older int field of PackageInfo.
            versionCode = packageManager.getPackageInfo("com.calretro.cloud", 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Compares dotted versions part by part, by the leading digits of each part: above 0 when a is
     * newer, for example "1.10" against "1.9.9".
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? leadingDigits(pa[i]) : "";
            String y = i < pb.length ? leadingDigits(pb[i]) : "";
            if (x.length() != y.length()) {
                return x.length() > y.length() ? 1 : -1;
            }
            int c = x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static String leadingDigits(String part) {
        int end = 0;
        while (end < part.length() && part.charAt(end) >= '0' && part.charAt(end) <= '9') {
            end++;
        }
        return part.substring(0, end).replaceFirst("^0+", "");
    }

    public static void setOffice(int code, String msg) {

    }
}
