package com.torvirel.mymtb.utility;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Saves a file (the bill PDF) into the public Downloads folder, on a background thread, so it
 * stays on the device outside the app. WRITE_EXTERNAL_STORAGE must already be granted. The
 * outcome is only logged.
 */
public class DownloadFileTaskLocal {

    public DownloadFileTaskLocal(Context context) {
        // The context is not needed: the public folder does not depend on the app.
    }

    /**
     * The file keeps the last part of the URL's path as its name, or bill.pdf when there is none.
     */
    public void execute(final String fileUrl) {
        new Thread(() -> {
            String name = fileUrl == null ? null : Uri.parse(fileUrl).getLastPathSegment();
            if (TextUtils.isEmpty(name)) {
                name = DownloadFileTask.FILE_NAME;
            }
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(folder, name);
            if (DownloadFileTask.download(fileUrl, file)) {
                LogMessage.i("DownloadFileTaskLocal", "saved " + file.getAbsolutePath());
            }
        }).start();
    }
}
