/*
 * Downloads an APK described by an AppInfo and starts its installation. A single shared instance
 * is created lazily. Before downloading, a file already in AppStorage.DOWNLOAD_DIR under the same
 * name is reused if its size equals the server-reported size, and deleted otherwise. The download
 * goes through DownloadManager with a callback that installs on success, shows a toast on failure,
 * and logs progress.
 */
package com.quaralix.czddsjdj.main.frag.my.set.appupdate;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaralix.czddsjdj.R;
import com.quaralix.czddsjdj.app.AppStorage;
import com.quaralix.czddsjdj.app.DrApp;
import com.zalnonix.http.client.file.download.DownloadManager;
import com.zalnonix.http.client.file.download.DownloadTask;
import com.zalnonix.http.client.file.download.listener.DownloadCallback;
import com.zalnonix.utils.LogUtils;
import com.zalnonix.utils.ResourceUtils;
import com.zalnonix.utils.crypto.CryptoUtils;

import java.io.File;

/**
 * 应用更新器
 */

public class AppUpdater {

    private static AppUpdater instance;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static AppUpdater getInstance() {
        if (instance == null)
            instance = new AppUpdater();
        return instance;
    }

    //安装app
    public void installApp(String url){
        // Installs the file at the given path, passing this app's FileProvider authority string so
        // the installer can be handed the file.
        AppUtils.installApp(url,"com.quaralix.czddsjdj.fileProvider");
    }

    /**
     * 下载app,下载完成后开启安装
     *
     * @param bean 下载的apk的信息
     */
    public void downloadAndInstallApp(Activity mActivity,final AppInfo bean) {
        // A null activity or a null bean makes the call do nothing.
        if (mActivity == null) return;

        if (bean != null) {
            // The download URL is stored encrypted in AppInfo and decrypted here before use.
            final String downloadUrl = CryptoUtils.decryptHttp(bean.getDownloadUrl());
            final String versionName = bean.getVersionName();
            String updateMessage = bean.getDescription();
            long serverFileLength = bean.getFile_size();
            // File name is the app_name string plus the version name plus ".apk", so each version
            // gets its own file.
            final String apkName = ResourceUtils.getString(DrApp.getInstance(), R.string.app_name) + versionName + ".apk";


            File file = new File(AppStorage.DOWNLOAD_DIR, apkName);
            // A missing or zero-length file falls through to a fresh download.
            if (!file.exists() || file.length() == 0) {//不存在，或者为空，则删除
                file.delete();
            } else {//apk文件存在
                // A size match with the server's file_size is taken as a complete download and
                // installed without downloading again.
                if (file.length() == serverFileLength) {//文件完全下载了
                    LogUtils.i(file.getPath() + "file.length() == serverFileLength");
                    installApp(AppStorage.DOWNLOAD_DIR+""+File.separator+""+apkName);//直接安装
                    return;
                } else {//文件没有完全下载
                    LogUtils.i(file.getPath() + "删除文件");
                    file.delete();
                }
            }
            ToastUtils.showLongSafe("正在下载"+apkName+",请不要断开网络连接");

            // The first argument is 3, and the task key is the URL joined with the version name,
            // followed by the URL, target directory and file name.
            DownloadManager.getInstance().downloadFile(
                    3,
                    downloadUrl + versionName,
                    downloadUrl,
                    AppStorage.DOWNLOAD_DIR,
                    apkName,
                    new DownloadCallback() {
                        @Override
                        public void onDownloadFailed(DownloadTask request, int code, String msg) {
                            LogUtils.i(code + msg);
                            ToastUtils.showLongSafe("下载apk失败：" + msg);
                        }

                        @Override
                        public void onDownloadSucc(DownloadTask request, File response) {
                            //下载成功后安装app
                            LogUtils.i(response.getAbsolutePath());
                            try {
                                // The install path is rebuilt from app_name and versionName, which
                                // gives the same path as apkName in DOWNLOAD_DIR. Install errors
                                // are caught and shown as a toast.
                                AppUpdater.this.installApp(AppStorage.DOWNLOAD_DIR+""+File.separator+""+ResourceUtils.getString(DrApp.getInstance(), R.string.app_name)+versionName + ".apk");
                            } catch (Exception e) {
                                LogUtils.i(e.getMessage());
                                ToastUtils.showLongSafe("安装apk失败：" + e.getMessage());
                            }
                        }
                    },
                    (request, current, total) -> {
                        onDownloadProgress(request, current, total);
                    });

        }

    }


    static void onDownloadProgress(DownloadTask request, long current, long total) {
        LogUtils.i(request.getFileDownloadInfo().getId());
        // The percent is computed with integer division before the cast, e.g. current 512 and
        // total 2048 give 25.0. A total of 0 throws ArithmeticException.
        LogUtils.i("current:" + current + "totalSize:" + total + "percent:" + (double) (100L * current / total));
    }


}
