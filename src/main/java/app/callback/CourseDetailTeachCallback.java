/*
 * Handles two separate responses, a CourseDetailEntity and a TeachInfoEntity. Each comes with its
 * own success flag and string, so a handler can see them one at a time.
 */
package app.callback;

import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.TeachInfoEntity;

public interface CourseDetailTeachCallback {
    void onCourseDetail(final boolean successes, final String s, CourseDetailEntity courseDetailEntity);
    void onTeachInfo(final boolean successes, final  String s, TeachInfoEntity teachInfoEntity);
}
