/*
 * Has no data payload. Three methods pass a success flag and a string, and onProgress adds an int
 * progress value.
 */
package app.callback;

public interface ProgressCallback {
    void onProgress(final boolean successes, final String s, final int progress);
    void onLoadError(final boolean successes, final String s);
    void onRegister(final boolean successes, final String s);
    void onVerifyCode(final boolean successes, final String s);
}
