/*
 * Receives a DownloadInfoEntity or a plain NormalResult through separate methods, each paired with
 * a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.DownloadInfoEntity;
import com.veldalix.joyofo.model.NormalResult;

public interface DownloadInfoCallback {
    void onDownloadInfo(Boolean success, String method_tag, DownloadInfoEntity downloadInfoEntity);
    void onNormalResult(Boolean success, String method_tag, NormalResult normalBean);
}
