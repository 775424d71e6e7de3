/*
 * Receives a MyCourseEntity with a success flag and a string.
 */
package app.callback;

import com.veldalix.joyofo.model.MyCourseEntity;

public interface MyCourseCallback {
    void onMyCourse(final boolean successes, final  String s, MyCourseEntity myCourseEntity);
}
