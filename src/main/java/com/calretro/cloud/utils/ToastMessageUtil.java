/*
 * Shows a Retrofit response's message as a toast. When the body reports code 200 and isFinish is
 * true, it also finishes the activity; a null body shows nothing.
 */
package com.calretro.cloud.utils;

import android.app.Activity;

import com.calretro.cloud.model.BaseResultBean;

import retrofit2.Response;

public class ToastMessageUtil {

    /**
     * @param isFinish  为true时请求成功后关闭页面
     */
    public static void successMessage(Response<BaseResultBean> response, boolean isFinish, Activity activity){
        if (response.body()!=null){
            PromptUtils.showToast(response.body().getMessage(),1000);
            // Any other code leaves the activity open.
            if (response.body().getCode()==200){

                if (isFinish){
                    activity.finish();
                }
            }

        }
    }

    public static void failMessage(Throwable t){
        PromptUtils.showToast(t.getMessage(),1000);
    }
}
