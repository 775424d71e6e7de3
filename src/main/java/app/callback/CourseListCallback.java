/*
 * Handles a single course's detail and a course list through separate methods. Each method gets a
 * success flag and a string with its entity.
 */
package app.callback;

import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.CourseListEntity;

public interface CourseListCallback {
    void onCourseDetail(final boolean successes, String result, CourseDetailEntity courseDetailEntity);
    void onCourseList(final  boolean successes, final  String s, CourseListEntity courseListEntity);
}
