package com.torvirel.mymtb.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file (the bill PDF) into the app's files directory as bill.pdf, on a background
 * thread. The listener hears the result on the main thread. Unlike an AsyncTask, the same
 * instance can be executed again, for example after a retry.
 */
public class DownloadFileTask {

    static final String FILE_NAME = "bill.pdf";
    private static final int TIMEOUT = 60 * 1000;

    private final Context context;
    private final IFileDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadFileTask(Context context, IFileDownloadListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Starts the download. The listener gets the file's path, or null when it failed.
     */
    public void execute(final String fileUrl) {
        new Thread(() -> {
            File file = new File(context.getFilesDir(), FILE_NAME);
            final String result = download(fileUrl, file) ? file.getAbsolutePath() : null;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFileDownloadCompleted(result);
                }
            });
        }).start();
    }

    /**
     * Writes the body of the URL into the file. The DMS token, when one is stored, goes in the
     * Authorization header, as WebViewActivity sends it for DMS pages. A reply other than 2xx or
     * any error leaves no partly written file and gives false.
     */
    static boolean download(String fileUrl, File file) {
        HttpURLConnection connection = null;
        boolean writing = false;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            String token = SharedPreferenceManager.instance.getStringFromPreference("dms_auth_token");
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("Authorization", token);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                LogMessage.e("DownloadFileTask", "HTTP " + code + " for " + fileUrl);
                return false;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                writing = true;
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            LogMessage.e(e);
            if (writing) {
                file.delete();
            }
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
