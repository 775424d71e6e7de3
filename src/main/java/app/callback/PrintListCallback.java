/*
 * Receives a PrintListEntity with a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.PrintListEntity;

public interface PrintListCallback {
    void onPrintList(final boolean success, String method_tag, PrintListEntity printlist);
}
