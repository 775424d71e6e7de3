package app.api;

import com.veldalix.joyofo.model.AppInitInfo;
import com.veldalix.joyofo.model.BaseScoreInfoEntity;
import com.veldalix.joyofo.model.BookDetailEntity;
import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.CollectionScoreEntity;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.CourseListEntity;
import com.veldalix.joyofo.model.DownloadInfoEntity;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.model.IsRegisterEntity;
import com.veldalix.joyofo.model.MasterVideoEntity;
import com.veldalix.joyofo.model.MyCourseEntity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PlayResultEntity;
import com.veldalix.joyofo.model.PracticeRecordEntity;
import com.veldalix.joyofo.model.PrintEntity;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.model.PrintRechargeEntity;
import com.veldalix.joyofo.model.QuKuInfoEntity;
import com.veldalix.joyofo.model.RecommendScoreEntity;
import com.veldalix.joyofo.model.ScoreSwitchEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.model.TeachInfoEntity;
import com.veldalix.joyofo.model.UpdateVersionEntity;
import com.veldalix.joyofo.model.UserInfoResult;
import com.veldalix.joyofo.model.UserProfileEntity;
import com.veldalix.joyofo.model.UserScoreSettingEntity;
import com.veldalix.joyofo.model.VXPayResultEntity;
import com.veldalix.joyofo.model.VidAuthInfo;
import com.veldalix.joyofo.model.VipListEntity;
import com.veldalix.joyofo.model.WXPayInfoEntity;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app's server API. Bodies are JSON; every answer carries code/msg (NormalResult) beside its
 * payload keys. Each path says what the one caller of the method sends, whatever its name says.
 * A "user" query takes the mobile, user id or token; calls without one use the login cookie.
 */
public interface ApiService {

    // ---- app ----
    @GET("api/app/init")
    Observable<AppInitInfo> getAppInit();

    @POST("api/app/check_version")
    Observable<UpdateVersionEntity> postCheckVersion(@Body RequestBody body);

    // ---- account ----
    @POST("api/user/is_register")
    Observable<IsRegisterEntity> postIsRegister(@Body RequestBody body);

    /** Sends an SMS code to the mobile. */
    @GET("api/sms/send")
    Observable<NormalResult> queryNormalResult(@Query("mobile") String token, @Query("type") int orderNo);

    /** Checks an SMS code: {mobile,code}. */
    @POST("api/sms/verify")
    Observable<NormalResult> postUpdateProgress(@Body RequestBody body);

    /** Registers: {mobile,code,nick_name,gender,password}. */
    @POST("api/user/register")
    Observable<NormalResult> postCourseCheck(@Body RequestBody body);

    /** Logs in: {mobile,password,uuid}. */
    @POST("api/user/login")
    Observable<UserInfoResult> postUserInfo(@Body RequestBody body);

    /** Logs in without device id: {mobile,password}. */
    @POST("api/user/login_password")
    Observable<NormalResult> postStudyTime(@Body RequestBody body);

    /** Resets a forgotten password: {mobile,password,code}. */
    @POST("api/user/reset_password")
    Observable<NormalResult> postOrder(@Body RequestBody body);

    /** Changes the password: {mobile,old_password,new_password}. */
    @POST("api/user/change_password")
    Observable<NormalResult> postCollect(@Body RequestBody body);

    /** Edits the profile: {mobile,nick_name,gender,icon}. */
    @POST("api/user/update_profile")
    Observable<NormalResult> postFavorite(@Body RequestBody body);

    /** Deletes the account: {mobile,clear_data}. */
    @POST("api/user/delete")
    Observable<NormalResult> postRegister(@Body RequestBody body);

    @GET("api/user/logout")
    Observable<NormalResult> getNormalResult();

    @GET("api/user/profile")
    Observable<UserProfileEntity> getUserProfile(@Query("user") String token);

    // ---- home, courses, teaching ----
    @GET("api/home")
    Observable<HomeDataEntity> getHomeData();

    @GET("api/course/list")
    Observable<CourseListEntity> getCourseList();

    @GET("api/course/detail")
    Observable<CourseDetailEntity> getCourseDetail(@Query("course_id") int id);

    @GET("api/course/teach_info")
    Observable<TeachInfoEntity> getTeachInfo(@Query("cscore_id") int courseId, @Query("teach_type") int subId);

    @GET("api/user/my_course")
    Observable<MyCourseEntity> getMyCourse();

    /** Marks sections learned: {mobile,unit_section_list}. */
    @POST("api/course/section_learned")
    Observable<NormalResult> postSignIn(@Body RequestBody body);

    /** Quiz or game result: {test_list,mobile,section_id,section_type,point}. */
    @POST("api/course/test_result")
    Observable<NormalResult> postPayOrder(@Body RequestBody body);

    // ---- score library ----
    @GET("api/score/category")
    Observable<QuKuInfoEntity> getQuKuInfo(@Query("type") int vid);

    @GET("api/book/detail")
    Observable<BookDetailEntity> getBookDetail(@Query("book_id") int id);

    @GET("api/score/info")
    Observable<BaseScoreInfoEntity> getBaseScoreInfo(@Query("score_id") int id);

    @GET("api/score/play_data")
    Observable<ScoreYanZouEntity> getScoreYanZou(@Query("score_id") int id);

    /** The play-rights check of a score for a user. */
    @GET("api/score/play_check")
    Observable<NormalResult> postProgress(@Query("user") String sync, @Query("score_id") int progress);

    @GET("api/score/switch")
    Observable<ScoreSwitchEntity> getScoreSwitch(@Query("score_id") int key, @Query("type") int subKey);

    @GET("api/score/recommend?list=classic")
    Observable<RecommendScoreEntity> getRecommendScore();

    @GET("api/score/recommend?list=hot")
    Observable<RecommendScoreEntity> getRecommendScoreList();

    @GET("api/score/recommend?list=new")
    Observable<RecommendScoreEntity> getRecommendScoreItems();

    /** A practice result: {record_type,score_id,point,...,mobile}. */
    @POST("api/score/play_result")
    Observable<PlayResultEntity> postPlayResult(@Body RequestBody body);

    @GET("api/score/video_status")
    Observable<CheckScoreVideoStatus> getCheckScoreVideoStatus(@Query("score_id") int id);

    /** A performance video upload: {video_path,mobile,time,size,score_id,video_name}. */
    @POST("api/score/upload_video")
    Observable<NormalResult> postBindInfo(@Body RequestBody body);

    // ---- per-user lists and settings ----
    /** Favourites: {score_list,mobile,optype 1 add / 0 remove}. */
    @POST("api/user/collect")
    Observable<NormalResult> postRecordScore(@Body RequestBody body);

    @GET("api/user/collections")
    Observable<CollectionScoreEntity> getCollectionScore(@Query("user") String token);

    /** Downloads: {score_list,mobile,optype 1 add / 0 remove}. */
    @POST("api/user/download")
    Observable<NormalResult> postVerifyCode(@Body RequestBody body);

    @GET("api/user/downloads")
    Observable<DownloadInfoEntity> getDownloadInfo(@Query("user") String token);

    @GET("api/user/practice_records")
    Observable<PracticeRecordEntity> getPracticeRecord(@Query("user") String token);

    /** Score display settings: {mobile,show_point,show_cursor,show_ball}. */
    @POST("api/user/score_setting")
    Observable<NormalResult> postReport(@Body RequestBody body);

    @GET("api/user/score_setting")
    Observable<UserScoreSettingEntity> getUserScoreSetting(@Query("user") String token);

    // ---- printing ----
    @GET("api/user/prints")
    Observable<PrintListEntity> getPrintList(@Query("user") String token);

    /** Prints a score: {mobile,score_id}. */
    @POST("api/score/print")
    Observable<PrintEntity> postPrint(@Body RequestBody body);

    /** Prints a score: {mobile,score_id} (no caller). */
    @POST("api/score/print")
    Observable<NormalResult> postPrintOrder(@Body RequestBody body);

    @GET("api/print/price")
    Observable<PrintRechargeEntity> getPrintRecharge();

    // ---- pay and VIP ----
    @GET("api/vip/list")
    Observable<VipListEntity> getVipList();

    /** Creates an order: {item_type,pay_item_id,order_price,order_num,total_price,pay_price}. */
    @POST("api/pay/wx_order")
    Observable<WXPayInfoEntity> postWxPay(@Body RequestBody body);

    /** An order's state: {order_sn}. */
    @POST("api/pay/wx_result")
    Observable<VXPayResultEntity> postVXPayResult(@Body RequestBody body);

    /** Redeems an activation code: {code_value_str}. */
    @POST("api/vip/redeem")
    Observable<NormalResult> postAnswer(@Body RequestBody body);

    // ---- videos ----
    @GET("api/video/master")
    Observable<MasterVideoEntity> getMasterVideo();

    @GET("api/video/student")
    Observable<MasterVideoEntity> getMasterVideoList();

    /** Play auth of a VOD video: {video_vod_id}. */
    @POST("api/video/play_auth")
    Observable<VidAuthInfo> postVidAuth(@Body RequestBody body);

    /** Counts a view: {view_type 0 master / 1 student,obj_id}. */
    @POST("api/video/view")
    Observable<NormalResult> postScoreRecord(@Body RequestBody body);

    /** Likes a master video: {video_id,optype 0 like / 1 unlike}. */
    @POST("api/video/master_like")
    Observable<NormalResult> postPlayRecord(@Body RequestBody body);

    /** Likes a student video: {video_id,optype 0 like / 1 unlike}. */
    @POST("api/video/student_like")
    Observable<NormalResult> postModifyProfile(@Body RequestBody body);

    /** No caller; the server knows no purpose for it. */
    @POST("api/common/submit")
    Observable<NormalResult> postNormalResult(@Body RequestBody body);
}
