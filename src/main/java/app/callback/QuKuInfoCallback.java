/*
 * Receives a QuKuInfoEntity with a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.QuKuInfoEntity;

public interface QuKuInfoCallback {
    void onQuKuInfo(boolean success, String method_tag, QuKuInfoEntity info);
}
