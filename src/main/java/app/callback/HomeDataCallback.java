/*
 * Three independent results reach one handler: home-page data, a course detail and an
 * update-version entity. Each arrives through its own method with a success flag and a string, so
 * a handler may get any subset of them.
 */
package app.callback;

import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.model.UpdateVersionEntity;

public interface HomeDataCallback {
    void onHomeData(final boolean successes, String s, HomeDataEntity homeDataEntity);
    void onCourseDetail(final boolean successes, String s, CourseDetailEntity courseDetailEntity);
    void onUpdateVersion(final boolean successes, String s, UpdateVersionEntity updateVersionEntity);
}
