/*
 * Gathers the figures of one practice run in public mutable fields, with no getters, setters or
 * logic, so callers fill it field by field.
 */
package com.veldalix.joyofo.model;

public class GetPlayResultParams {

    public String mobile;//手机号码
    public int mode;//练习模式
    public int error_num;
    public int fast_num;
    public int fast_off_num;
    public int slow_num;
    public int slow_off_num;
    public int measure_num;
    public int right_num;
    public int miss_num;
    public int total_num;//总音符
    public int coplay;
    public int tempo;
    public int point;
    public int practice_time;//练习时长
    public String play_back_path;//回放路径
    public int score_id;//曲谱id
    public int vcvideo_id;//视听id
    public int homework_id;//作业id
    public int record_type;//练习类型
    /**
     * Both segment bounds start at -1 instead of Java's default 0, so an object whose segment is
     * never assigned carries -1 in both fields.
     */
    public int segment_start = -1;//段落开始小节
    public int segment_end = -1;//段落结束小节
    public long complete_time;//完成时间
    public int video_course_id;
    public String keyboard;

}
