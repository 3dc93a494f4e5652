/*
 * Acts only on code 2007: it shows a toast, finishes the activities that ActivityManager tracks,
 * blanks the stored token, opens LoginActivity and finishes the calling activity.
 */
package com.calretro.cloud.utils;

import android.app.Activity;
import android.util.Log;

import com.calretro.cloud.activity.LoginActivity;

public class UnauthorizedManager {

    public static void unauthorizedoverdue(Activity act, int code){

        if (code == 2007) {//身份过期
            PromptUtils.showToast("身份过期 请重新登陆~",1000);

               /* 身份过期 清掉sp中的token，关闭所有界面回到登陆界面*/
            ActivityManager.instance().finishActivities();
            // commit writes at once, so the token is blanked before the login screen starts.
            StorageUtils.getSharedPreferences().edit().putString("access_token_key", "").commit();
            ActivityUtils.showActivity(act, LoginActivity.class);
            act.finish();
            Log.e("outlogin","code:401");
        }
    }

}
