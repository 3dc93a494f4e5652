package com.calretro.cloud.activity;

import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.LoginBo;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.MD5Utils;

import java.io.IOException;

/** Whether a login name and password are accepted: the login screen's request, sent from the test thread. */
public final class Logins {
    private Logins() {
    }

    public static boolean accepted(String loginName, String password) throws IOException {
        LoginBo bo = new LoginBo(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE,
                loginName, MD5Utils.md5Password(password), false, true, 1, "");
        return RetrofitManager.getDefault().requestLogin(BeanToJsonUtil.toJson(bo)).execute().body().getCode() == 200;
    }
}
