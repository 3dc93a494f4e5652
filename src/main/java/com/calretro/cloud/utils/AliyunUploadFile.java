package com.calretro.cloud.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a local file to the file store and reports the stored file's URL.
 * <p>
 * The store is reached on the configured server (ip_config): the file's bytes go by HTTP PUT to
 * server + endpoint + "/" + bucket + "/" + objectKey. The store answers
 * {"code":200,"message":..,"content":"url of the stored file"}. Both callbacks run on the main
 * thread.
 */
public class AliyunUploadFile {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * A single listener. UploadFile takes the one set at the time of the call, so a caller that
     * sets a listener and uploads in a loop gets each upload reported to its own listener.
     */
    private static AliyunUploadView aliyunUploadView;

    public static void setAliyunUploadFile(AliyunUploadView uploadView) {
        aliyunUploadView = uploadView;
    }

    /**
     * accessKeyId, secretKeyId and securityToken are the store's own keys (api.Config); the
     * store on the configured server needs none of them.
     */
    public static void UploadFile(Context context, String accessKeyId, String secretKeyId, String securityToken,
                                  String endpoint, String bucket, String objectKey, final String localPath) {
        final AliyunUploadView listener = aliyunUploadView;
        final Handler handler = new Handler(Looper.getMainLooper());

        File file = TextUtils.isEmpty(localPath) ? null : new File(localPath);
        if (file == null || !file.isFile()) {
            postDefeated(handler, listener, "文件不存在");
            return;
        }
        HttpUrl server = HttpUrl.parse(SharedUtils.getipconfig());
        if (server == null) {
            postDefeated(handler, listener, "服务器地址不正确");
            return;
        }
        HttpUrl url = server.newBuilder()
                .addPathSegments(endpoint + "/" + bucket + "/" + objectKey)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postDefeated(handler, listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        postDefeated(handler, listener, "上传失败:" + response.code());
                        return;
                    }
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    JsonElement code = json.get("code");
                    JsonElement content = json.get("content");
                    if (code != null && code.getAsInt() == 200 && content != null && !content.isJsonNull()) {
                        final String fileUrl = content.getAsString();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.UploadSuccess(localPath, fileUrl);
                                }
                            }
                        });
                    } else {
                        JsonElement message = json.get("message");
                        postDefeated(handler, listener, message == null || message.isJsonNull() ? "上传失败" : message.getAsString());
                    }
                } catch (Exception e) {
                    postDefeated(handler, listener, e.getMessage());
                }
            }
        });
    }

    private static void postDefeated(Handler handler, final AliyunUploadView listener, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.Uploaddefeated(message);
                }
            }
        });
    }

    public interface AliyunUploadView {
        /**
         * localPath is the uploaded file, fileUrl the stored file's URL, which callers keep.
         */
        void UploadSuccess(String localPath, String fileUrl);

        void Uploaddefeated(String error);
    }
}
