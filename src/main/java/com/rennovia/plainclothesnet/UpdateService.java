/*
 * Started service that downloads an APK from the apkUrl extra into app-specific external storage
 * as update.apk, then opens the system installer for it. The work runs on its own thread because
 * onStartCommand runs on the main thread; on failure a long toast is posted back to the main
 * thread. The thread calls stopSelf at the end whether the download succeeded or not.
 */
package com.rennovia.plainclothesnet;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包，下载完成后打开安装界面，然后停止自己。
 * MainActivity 的更新对话框用 extra "apkUrl" 启动它。
 */
public class UpdateService extends Service {
    private static final String TAG = "UpdateService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra gives null, which makes download throw and ends in the failure toast.
        final String apkUrl = intent.getStringExtra("apkUrl");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name never changes, so each download overwrites the previous one.
                File apkFile = new File(getExternalFilesDir(null), "update.apk");
                try {
                    download(apkUrl, apkFile);
                    install(apkFile);
                } catch (Exception e) {
                    Log.e(TAG, "下载失败: " + apkUrl, e);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                stopSelf();
            }
        }).start();
        // If the process is killed, the system does not restart the service to resume the
        // download.
        return START_NOT_STICKY;
    }

    private void download(String apkUrl, File apkFile) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
        // Each timeout is 10 seconds: one for connecting, one for any gap between reads, not for
        // the whole download.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = conn.getInputStream();
            out = new FileOutputStream(apkFile);
            byte[] buf = new byte[8192];
            int len;
            // read returns -1 at end of stream; only len bytes are written because the last read
            // usually fills part of the buffer.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            // The nested finally blocks still close in and disconnect even when closing out
            // throws.
            try {
                if (out != null) out.close();
            } finally {
                try {
                    if (in != null) in.close();
                } finally {
                    conn.disconnect();
                }
            }
        }
    }

    //打开系统安装界面
    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package MIME type makes the system open the file as an app to install.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 没有安装程序（或系统不接受 file:// 地址）时不做处理
            Log.e(TAG, "无法打开安装界面", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
