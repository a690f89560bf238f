/*
 * Compares the local and server version numbers and, when asked, downloads the install package on
 * a background thread, updating a progress dialog and then opening the system installer.
 * showDownloadDialog must run on the UI thread and is what creates dialog, progress and pronum,
 * which showProgress, fail and install later use through runOnUiThread, so it must come before
 * them. The cancelled flag is set from the dialog's button and polled by the download loop.
 */
package com.telmetia.ontheroad.utill;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telmetia.ontheroad.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：比较本地与服务器版本，下载新的安装包并打开安装。
 */
public class UpdateManager {

    private final Context context;
    private final Activity activity;
    private final double bdVersion;
    private final double wlVersion;
    private final String apkUrl;

    private AlertDialog dialog;
    private ProgressBar progress;
    private TextView pronum;
    /**
     * volatile because it is written on the UI thread and read by the download thread.
     */
    private volatile boolean cancelled;

    /**
     * @param bdVersion 本地版本
     * @param wlVersion 服务器版本
     * @param apkUrl 安装包地址
     */
    public UpdateManager(Context context, Activity activity, double bdVersion,
            double wlVersion, String apkUrl) {
        this.context = context;
        this.activity = activity;
        this.bdVersion = bdVersion;
        this.wlVersion = wlVersion;
        this.apkUrl = apkUrl;
    }

    /** @return 服务器版本更新时为 true */
    public boolean update() {
        // Strictly greater, so equal versions such as 1.0 and 1.0 mean no update.
        return wlVersion > bdVersion;
    }

    /** 显示下载进度对话框并在后台下载安装包 */
    public void showDownloadDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.main_progress, null);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        pronum = (TextView) view.findViewById(R.id.pronum);
        progress.setMax(100);
        dialog = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("正在下载新版本")
                .setView(view)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        cancelled = true;
                    }
                })
                .create();
        // Back and touches outside do not close the dialog; only its button or a finished or
        // failed download does.
        dialog.setCancelable(false);
        dialog.show();
        // The package address goes through getImgUrl, so a relative path gets the server base and
        // a full http URL is used as given.
        final String url = ImgUtils.getImgUrl(apkUrl);
        if (url.length() == 0) {
            fail("没有可用的安装包地址");
            return;
        }
        new Thread() {
            public void run() {
                File apk = download(url);
                // After a cancel nothing more is shown; the button already closed the dialog.
                if (cancelled) {
                    return;
                }
                if (apk == null) {
                    fail("下载失败，请稍后再试");
                } else {
                    install(apk);
                }
            }
        }.start();
    }

    private File download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // getContentLength returns -1 when the server sends no length; progress then only
            // jumps to 100 at the end.
            int total = conn.getContentLength();
            File dir = context.getExternalCacheDir();
            if (dir == null) {
                dir = context.getCacheDir();
            }
            // A fixed name, so each download overwrites the previous package; the external cache
            // is preferred and the internal cache is used when there is none.
            File apk = new File(dir, "OnTheRoad.apk");
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buf = new byte[8192];
                int count = 0;
                int n;
                // cancelled is checked before each read, so a cancel stops the copy within one 8
                // KB buffer.
                while (!cancelled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    count += n;
                    if (total > 0) {
                        // count * 100L uses long arithmetic so large packages do not overflow int;
                        // 4,096,000 of 8,192,000 bytes gives 50.
                        showProgress((int) (count * 100L / total));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // A cancelled download returns null even though a partial file remains on disk.
            if (cancelled) {
                return null;
            }
            showProgress(100);
            return apk;
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void showProgress(final int percent) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                progress.setProgress(percent);
                pronum.setText(percent + "%");
            }
        });
    }

    private void fail(final String text) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                dialog.dismiss();
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void install(final File apk) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                // NEW_TASK is added because context need not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
