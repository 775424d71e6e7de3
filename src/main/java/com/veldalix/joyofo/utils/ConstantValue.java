/*
 * Constants gathered in an interface, so they are implicitly public static final: resource ID
 * arrays for course backgrounds, app configuration strings, and the key names under which cached
 * flags and lists are stored.
 */
package com.veldalix.joyofo.utils;

import com.veldalix.joyofo.R;

public interface ConstantValue {

    /**
     * There are six entries, so valid indices run from 0 to 5. The array reference is final, but
     * its elements can still be assigned.
     */
    int [] course_bg_jiaoxue=new int[]{R.mipmap.bg_course_1,R.mipmap.bg_course_2,R.mipmap.bg_course_3,R.mipmap.bg_course_4,R.mipmap.bg_course_5,R.mipmap.bg_course_6};

    /**
     * There are three entries, so valid indices run from 0 to 2.
     */
    int [] home_course_bg=new int[]{R.drawable.bg_course_1,R.drawable.bg_course_2,R.drawable.bg_course_3};

    String WX_APP_ID = "YOUR_WX_APP_ID";
    String PDF_PATH = "http://files.example/other/1753691650-eba6b8b5a2.pdf";
    String URL_YHXY = "http://www.site.example/plus/list.php?tid=125";
    //曲谱数据的AES密钥（AES/ECB，16字节）
    String AES_KEY = "k7Cn8Hs8Hq5Vr3Pe";

    String CACHE_KEY_AGREE_AGREEMENT="isAgreeAgreement";//是否同意过协议

    //教学指导是否弹窗
    String CACHE_JIAOXUE_GUIDE="cache_key_jiaoxue_guide";

    //是否自动更新过
    String CACHE_QIN_IS_UPDATE="cache_key_qin_is_update";

    //是否项目名称 ，时间列表
    String CACHE_MY_DOWNLOAD_SCORE_LIST="cache_key_my_download_score_list";

    //是否完成曲谱下载
    String CACHE_SCORE_DOWNLOAD="cache_key_score_download";

    //曲谱下载详细信息
    String CACHE_SCORE_DOWNLOAD_DETAIL="cache_key_score_download_detail";

    //模式设置
    String CACHE_KEY_PLAY_MODE_SETTING="cache_key_play_mode_setting";


}
