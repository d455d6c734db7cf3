package com.torvirel.mymtb.utility;

/**
 * Callback of DownloadFileTask, called on the main thread.
 */
public interface IFileDownloadListener {

    /**
     * @param body the absolute path of the downloaded file, or null when the download failed
     */
    void onFileDownloadCompleted(String body);
}
