package com.veldalix.joyofo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.veldalix.joyofo.base.JYFApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file by URL into the app's download folder on a background thread and reports on
 * the main thread: to the DownloadListener (PDFActivity) or, for the tone files, to the MIDIHelper
 * delegate. getB00FilePath is the file last found by checkFileIsExist or last downloaded.
 */
public class DownLoadeUtils {

    public interface DownloadListener {
        void onSuccess();

        void onFail();
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadListener downloadListener;
    private MIDIHelper delegate;
    private volatile String b00FilePath;

    public DownLoadeUtils() {
        this(null);
    }

    public DownLoadeUtils(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setDelegate(MIDIHelper delegate) {
        this.delegate = delegate;
    }

    /**
     * The last path segment of the URL without its query, e.g. "a.pdf" for "http://h/x/a.pdf?v=1".
     */
    public String getFileNameByURL(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.isEmpty() ? String.valueOf(url.hashCode()) : name;
    }

    /**
     * True when the file is already downloaded; it then becomes getB00FilePath.
     */
    public boolean checkFileIsExist(String fileName) {
        File file = new File(getDownloadDir(), fileName);
        if (file.isFile() && file.length() > 0) {
            b00FilePath = file.getPath();
            return true;
        }
        return false;
    }

    public String getB00FilePath() {
        return b00FilePath;
    }

    public void downLoad(String url) {
        download(url, false);
    }

    /**
     * Downloads a tone file; with sendAfter the delegate sends it once it is there.
     */
    public void downLoadB00(String url, boolean sendAfter) {
        download(url, sendAfter);
    }

    private void download(final String url, final boolean sendAfter) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = fetch(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok && sendAfter && delegate != null) {
                            delegate.downFillSuccessCallback();
                        }
                        if (downloadListener != null) {
                            if (ok) {
                                downloadListener.onSuccess();
                            } else {
                                downloadListener.onFail();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    // Writes to a temporary file first, so a broken download never counts as present.
    private boolean fetch(String url) {
        File target = new File(getDownloadDir(), getFileNameByURL(url));
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            target.delete();
            if (!temp.renameTo(target)) {
                return false;
            }
            b00FilePath = target.getPath();
            return true;
        } catch (Exception e) {
            LogUtils.e("DownLoadeUtils", "download fail: " + e.getMessage());
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private File getDownloadDir() {
        Context ctx = context != null ? context : JYFApplication.getAppContext();
        File dir = ctx.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(ctx.getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir;
    }
}
