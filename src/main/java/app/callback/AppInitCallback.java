/*
 * Receives the outcome of app initialisation as a success flag, a string and an AppInitInfo.
 */
package app.callback;

import com.veldalix.joyofo.model.AppInitInfo;

public interface AppInitCallback {
    void onAppInit(final boolean success, String s, AppInitInfo appInitInfo);
}
