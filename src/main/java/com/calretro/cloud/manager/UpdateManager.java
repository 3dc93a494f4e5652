/*
 * Runs an in-app update: it shows a version prompt, downloads the APK on a background thread and
 * hands it to the system installer. checkUpdateInfo must be called first, because it creates the
 * progress dialog that showDownloadDialog and the handler use. The download Runnable and the
 * Handler share apkUrl, progress and interceptFlag. The worker posts DOWN_UPDATE messages carrying
 * a percentage and then one DOWN_OVER; the handler updates the dialog and then calls installApk.
 * installApk opens the same fixed file that the worker wrote and ends the process shortly after
 * starting the installer.
 */
package com.calretro.cloud.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calretro.cloud.dialog.StandardDialog;
import com.calretro.cloud.dialog.UpdateDialog;
import com.calretro.cloud.model.ResultVersionBean;
import com.calretro.cloud.utils.PromptUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateManager {
    private Context mContext;
    Activity activity;
    private Intent intent;
    StandardDialog updateDialog;
    //更新进度条
    private ProgressBar mProgress;
    //用来显示百分比
    private TextView mBaifenbi;
    //apk下载地址
    private String apkUrl;
    private UpdateDialog dialog;
    private int progress;
    /**
     * Request code passed to startActivityForResult for the unknown-sources settings screen (value
     * 3), so the activity's result handler can match on it.
     */
    public static int INSTALL_PERMISS_CODE = 0b0000_0011;
    private Thread downLoadThread;

    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;

    private boolean interceptFlag = false;


    /**
     * The context must be an Activity, because permission requests and the settings screen need
     * one; any other Context throws ClassCastException on this cast.
     */
    public UpdateManager(Context context) {
        this.mContext = context;
        this.activity = (Activity) context;
    }


    public void checkUpdateInfo(ResultVersionBean resultVersionBean) {
        showNoticeDialog(resultVersionBean);
    }

    private void showNoticeDialog(final ResultVersionBean resultVersionBean) {

        // A new progress dialog is built on every call, but the prompt below is only built and
        // shown while updateDialog is null. Later calls on the same instance replace the progress
        // dialog without showing the prompt again.
        dialog = new UpdateDialog(mContext);
        mProgress = dialog.getProgressBar();
        mBaifenbi = dialog.getBaifeibi();
        if (updateDialog == null) {
            updateDialog = new StandardDialog(mContext);
            updateDialog.setContentText("医贝 v" + resultVersionBean.getContent().getVersion());
            updateDialog.setViceContentText(resultVersionBean.getContent().getRemark());
            updateDialog.setPositiveButtonText("立即更新");
            if (resultVersionBean.getContent().isForceUpdate()) {
                updateDialog.setContentButton();

            }
            updateDialog.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The download only starts if storage write permission is already granted;
                    // otherwise both storage permissions are requested with code 24 and this click
                    // starts no download.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //同意
                        showDownloadDialog(resultVersionBean.getContent().getDownloadUrl());
                        PromptUtils.showToast("请勿退出 APP正在下载", 1);
                    } else {
                        //没同意
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 24);

                    }

                }
            });


            updateDialog.setNegativeButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDialog.dismiss();

                }
            });
            updateDialog.show();

            dialog.setButtonOnClick(new UpdateDialog.CheckButtonOnclick() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });


        }


    }


    private void showDownloadDialog(String downUrl) {
        // Cancel only raises interceptFlag and does not dismiss the dialog; the worker sees the
        // flag after its next write and stops, so no DOWN_OVER is sent and nothing is installed.
        dialog.setNegativeButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interceptFlag = true;
            }
        });
        dialog.show();
        // Back presses and outside taps cannot dismiss the dialog, so its cancel button is the
        // only way to stop the download from the UI.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        downloadApk(downUrl);

    }

    private void downloadApk(String url) {
        apkUrl = url;
        // The flag is reset before each new thread, so an earlier cancel does not stop this
        // download straight away.
        interceptFlag = false;
        downLoadThread = new Thread(mdownApkRunnable);
        Log.e("更新状态 ", progress + "222");
        downLoadThread.start();
    }

    /*
     * 下载apk并通知进度
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                //获取下载的apk的URL

                URL url = new URL(apkUrl);
                //下载apk的流
                conn = (HttpURLConnection) url.openConnection();
                // Asking for an unencoded body keeps getContentLength equal to the bytes actually
                // read, and the percentage below divides by that length.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                //apk的大小
                int length = conn.getContentLength();
                //输入流
                is = conn.getInputStream();
                // The file goes under the app-specific external directory; installApk rebuilds the
                // same path, so both places must change together.
                File file = new File(mContext.getExternalFilesDir(null) + "/update");
                //判断文件下存不存在此文件夹，不存在创建此文件夹
                if (!file.exists()) {
                    file.mkdir();
                }
                //在创建一个该路径的apk文件
                String apkFilePath = mContext.getExternalFilesDir(null) + "/update" + "/Updateebei.apk";
                File apkFile = new File(apkFilePath);
                //以apkFile创建一个写入此文件的输出文件
                fos = new FileOutputStream(apkFile);
                //已读取的字节数
                int count = 0;
                byte[] bytes = new byte[1024];
                //循环读取apk流进行相应的跟新写入
                while (true) {
                    // read returns -1 at the end of the stream, and that pass still posts a
                    // progress message before the end branch sends DOWN_OVER.
                    int readNum = is.read(bytes);
                    count += readNum;
                    // Percentage of the reported length: for example 512000 of 1024000 bytes gives
                    // (512000 / 1024000) × 100 = 50.
                    progress = (int) (((float) count / length) * 100);

                    // 更新进度
                    Message msg = new Message();
                    msg.what = DOWN_UPDATE;
                    msg.obj = progress;
                    // One message is posted per buffer read, up to one for every 1024 bytes.
                    mHandler.sendMessage(msg);
                    if (readNum <= 0) {
                        // 下载完成
                        Message msg1 = new Message();
                        msg1.what = DOWN_OVER;
                        mHandler.sendMessage(msg1);
                        break;
                    }
                    // Bytes are written only after the end check, so the final pass writes
                    // nothing.
                    fos.write(bytes, 0, readNum);

                    //是否点击了取消下载
                    if (interceptFlag) {
                        //取消下载，跳出循环
                        break;
                    }

                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                //关闭输入，输出流
                try {
                    // Each close has its own try, so a failure closing the file still lets the
                    // input stream close and the connection disconnect.
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
                try {
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
                if (conn != null) conn.disconnect();
            }
        }

    };

    /**
     * 方法描述：实时获取下载进度更新Handler,下载完成后安装
     */
    private Handler mHandler = new Handler() {
        // Runs on the looper of the thread that built this UpdateManager, which is why the worker
        // sends all progress and completion through messages.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    progress = (int) msg.obj;
                    // The bar only moves below 100, while the text always shows the latest value,
                    // including 100%.
                    if (progress < 100) {
                        mProgress.setProgress(progress);
                    }

                    mBaifenbi.setText(progress + "%");
                    Log.e("更新状态 ", progress + "");

                    break;
                case DOWN_OVER:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Installation starts as soon as the stream ends; a cancelled download never
                    // reaches this case.
                    installApk(mContext);


                    break;
                default:
                    break;
            }
        }

        ;
    };

    /*
     * 安装apk
     */
    public void installApk(Context mContext) {
        // 获取apk存储路径
        File apkFile = new File(mContext.getExternalFilesDir(null) + "/update" + "/Updateebei.apk");
        // Returns without any notice if no downloaded file exists.
        if (!apkFile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.calretro.cloud", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // From Android 8.0 the app needs permission to install packages; without it the settings
        // screen opens and the method returns before the process is ended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = mContext.getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } else {
                startInstallPermissionSettingActivity();
                return;
            }

        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);

        }
        // 启动安装后结束当前进程
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Process.killProcess(Process.myPid());
            }
        }, 500);


    }

    private void startInstallPermissionSettingActivity() {
        PromptUtils.showToast("请开启安装权限", 1000);
        // The package: URI opens the settings screen for this app only, and the result comes back
        // to the activity with INSTALL_PERMISS_CODE.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        activity.startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }
}
