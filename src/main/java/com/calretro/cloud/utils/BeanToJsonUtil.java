package com.calretro.cloud.utils;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request bean as the JSON body the server reads.
 */
public class BeanToJsonUtil {
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody toJson(Object bean) {
        return RequestBody.create(GSON.toJson(bean), JSON);
    }
}
