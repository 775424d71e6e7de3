// Stand-in for DownloadInstaller's DownloadInstaller (com.zenglb.downloadinstaller), written from the app's callers.
package com.zenglb.downloadinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK over HTTP on a background thread into the app's external (or cache) files
 * folder, reports progress and failure on the main thread, then hands an install intent to the
 * system.
 */
public class DownloadInstaller {
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final String downloadApkUrl;
    private final DownloadProgressCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File apkFile;

    public DownloadInstaller(Context context, String downloadApkUrl, DownloadProgressCallBack callBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.downloadApkUrl = downloadApkUrl;
        this.callBack = callBack;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "DownloadInstaller").start();
    }

    /** Where the APK is (being) written; null before start(). */
    public File getApkFile() {
        return apkFile;
    }

    private File targetFile() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        String name = Uri.parse(downloadApkUrl).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        return new File(dir, name.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            apkFile = targetFile();
            connection = (HttpURLConnection) new URL(downloadApkUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + downloadApkUrl);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress && progress < 100) {
                            lastProgress = progress;
                            postProgress(progress);
                        }
                    }
                }
            }
            postProgress(100);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    install();
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.downloadException(e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.downloadProgress(progress);
            }
        });
    }

    private void install() {
        callBack.onInstallStart();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), APK_MIME_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            callBack.downloadException(e);
        }
    }
}
