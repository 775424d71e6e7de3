// Stand-in for DownloadInstaller's DownloadProgressCallBack (com.zenglb.downloadinstaller), written from the app's callers.
package com.zenglb.downloadinstaller;

/**
 * Told on the main thread how a DownloadInstaller's download goes.
 */
public interface DownloadProgressCallBack {

    /** Percent done, 0 to 100. */
    void downloadProgress(int progress);

    void downloadException(Exception e);

    /** The download is complete and the install intent is about to go to the system. */
    void onInstallStart();
}
