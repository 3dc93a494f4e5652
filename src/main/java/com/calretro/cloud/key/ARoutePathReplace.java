package com.calretro.cloud.key;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * ARouter asks this service for every path it builds. The business menu's 联系人
 * (BUSUNESS_CONTACTS) is the contact list, which carries WORK_CONTACT.
 */
@Route(path = "/app/pathReplace")
public class ARoutePathReplace implements PathReplaceService {

    @Override
    public String forString(String path) {
        return ARouteKey.BUSUNESS_CONTACTS.equals(path) ? ARouteKey.WORK_CONTACT : path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}
