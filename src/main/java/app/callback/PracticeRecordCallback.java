/*
 * Receives a PracticeRecordEntity with a success flag and a tag string.
 */
package app.callback;

import com.veldalix.joyofo.model.PracticeRecordEntity;

public interface PracticeRecordCallback {
    void onPracticeRecord(final boolean successes, String method_tag, PracticeRecordEntity practiceRecordEntity);
}
