package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.veldalix.joyofo.base.BaseActivity;
import com.veldalix.joyofo.base.JYFApplication;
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
import com.veldalix.joyofo.utils.CleanDataUtils;

import i6.m_2;

import j6.e_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import n6.f_2;
import n6.j_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    public static final long DEFAULT_TIMEOUT_MS = 20 * 1000L;
    public static final long WRITE_TIMEOUT_MS = 120 * 1000L;
    public static final long READ_TIMEOUT_MS = 120 * 1000L;

    public static boolean initialized;
    public static ApiClient instance;

    public String lineSeparator;
    public ApiService service;

    public static String getBaseUrl() {
        return "http://203.0.113.1/";
    }

    public ApiClient(String baseUrl) {
        lineSeparator = System.getProperty("line.separator");
        service = null;

        // 创建HttpLoggingInterceptor
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {

                    @Override
                    public void log(String message) {
                    }
                });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(JYFApplication.getAppContext()));
        OkHttpClient httpClient =
                new OkHttpClient.Builder().addInterceptor(logging)
                        // Adds an "Appinfo" header with platform and app version to every request
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request original = chain.request();
                                JSONObject appinfo = new JSONObject();
                                try {
                                    appinfo.put("platform", 1);
                                    String versionName = CleanDataUtils.getVersionName(JYFApplication.getAppContext());
                                    appinfo.put("version", versionName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String content = appinfo.toString();
                                Request request = original.newBuilder()
                                        .addHeader("Appinfo", content)
                                        .build();
                                return chain.proceed(request);
                            }
                        })
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .cookieJar(cookieJar).build();
        try {
            service = new m_2.b_2()
                    .h(httpClient)
                    .b(k6.a_2.d())
                    .a(e_2.d())
                    .c(baseUrl)
                    .e()
                    .g(ApiService.class);
        } catch (IllegalArgumentException e) {

        }

    }

    public static ApiService getService() {
        if (null == instance || !initialized || null == instance.service) {
            String baseUrl = getBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                return null;
            }
            instance = new ApiClient(baseUrl);
        }

        return instance.service;
    }

    public static void executeRequest(final BaseActivity activity
            , BaseActivity.LifecycleEvent event
            , j_2 subscription) {
        if (null == getService()) {
            return;
        }

        if (null == subscription) {
            return;
        }

        if (null == activity) {
            return;
        }

        activity.addDisposable(subscription, event);
    }


    public static j_2 buildRequest(n6.c_2 ob
            , f_2 subscribeSchedulers
            , f_2 observerScheduler
            , ApiCallback cb) {
        if (null == ob || null == cb) {
            return null;
        }

        n6.c_2 observableTemp = ob;
        if (null != subscribeSchedulers) {
            observableTemp = observableTemp.m4(subscribeSchedulers);
        }

        if (null != observerScheduler) {
            observableTemp = observableTemp.F2(observerScheduler);
        }

        return observableTemp.h4(cb);
    }

    public static void postIsRegister(RequestBody body, ApiCallback<IsRegisterEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postIsRegister(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }


    public static void postPayOrder(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postPayOrder(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postModifyProfile(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postModifyProfile(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postScoreRecord(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postScoreRecord(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getCourseList(ApiCallback<CourseListEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getCourseList()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postWxPay(RequestBody body, ApiCallback<WXPayInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postWxPay(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postVXPayResult(RequestBody body, ApiCallback<VXPayResultEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postVXPayResult(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getPracticeRecord(String token, ApiCallback<PracticeRecordEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getPracticeRecord(token)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getHomeData(ApiCallback<HomeDataEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getHomeData()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getCheckScoreVideoStatus(int id, ApiCallback<CheckScoreVideoStatus> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getCheckScoreVideoStatus(id)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getCourseDetail(int id, ApiCallback<CourseDetailEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getCourseDetail(id)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getUserProfile(String token, ApiCallback<UserProfileEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getUserProfile(token)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getVipList(ApiCallback<VipListEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getVipList()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postOrder(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postOrder(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void queryNormalResult(String token, int orderNo, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().queryNormalResult(token, orderNo)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getNormalResult(ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getNormalResult()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postNormalResult(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postNormalResult(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getPrintRecharge(ApiCallback<PrintRechargeEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getPrintRecharge()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getPrintList(String token, ApiCallback<PrintListEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getPrintList(token)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postCollect(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postCollect(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postFavorite(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postFavorite(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getMyCourse(ApiCallback<MyCourseEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getMyCourse()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getRecommendScore(ApiCallback<RecommendScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getRecommendScore()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getRecommendScoreList(ApiCallback<RecommendScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getRecommendScoreList()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getRecommendScoreItems(ApiCallback<RecommendScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getRecommendScoreItems()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getCollectionScore(String token, ApiCallback<CollectionScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(
                getService().getCollectionScore(token)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postPrint(RequestBody body, ApiCallback<PrintEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postPrint(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postRegister(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postRegister(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postVerifyCode(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postVerifyCode(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postPrintOrder(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postPrintOrder(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postCheckVersion(RequestBody body, ApiCallback<UpdateVersionEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postCheckVersion(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postUserInfo(RequestBody body, ApiCallback<UserInfoResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postUserInfo(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postPlayRecord(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postPlayRecord(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postPlayResult(RequestBody body, ApiCallback<PlayResultEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postPlayResult(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postUpdateProgress(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postUpdateProgress(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postBindInfo(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postBindInfo(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postStudyTime(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postStudyTime(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postSignIn(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postSignIn(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postProgress(String sync, int progress, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postProgress(sync, progress)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postReport(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postReport(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getBaseScoreInfo(int id, ApiCallback<BaseScoreInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getBaseScoreInfo(id)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getScoreSwitch(int key, int subKey, ApiCallback<ScoreSwitchEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getScoreSwitch(key, subKey)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postCourseCheck(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postCourseCheck(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getScoreYanZou(int id, ApiCallback<ScoreYanZouEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getScoreYanZou(id)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getTeachInfo(int courseId, int subId, ApiCallback<TeachInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getTeachInfo(courseId, subId)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getAppInit(ApiCallback<AppInitInfo> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getAppInit()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getMasterVideo(ApiCallback<MasterVideoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getMasterVideo()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getMasterVideoList(ApiCallback<MasterVideoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getMasterVideoList()
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getUserScoreSetting(String token, ApiCallback<UserScoreSettingEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getUserScoreSetting(token)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getBookDetail(int id, ApiCallback<BookDetailEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getBookDetail(id)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getDownloadInfo(String token, ApiCallback<DownloadInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getDownloadInfo(token)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postRecordScore(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postRecordScore(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postVidAuth(RequestBody body, ApiCallback<VidAuthInfo> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().postVidAuth(body)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getQuKuInfo(int vid, ApiCallback<QuKuInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        j_2 request = buildRequest(getService().getQuKuInfo(vid)
                , d7.e_2.d()
                , q6.a_2.a()
                , cb
        );
        executeRequest(null, null, request);
    }

    public void logJsonBlock(String tag, String message, String header) {
        try {
            if (message.startsWith("{")) {
                message = new JSONObject(message).toString(4);
            } else if (message.startsWith("[")) {
                message = new JSONArray(message).toString(4);
            }
        } catch (JSONException ignored) {
        }

        logBorder(tag, true);
        String message2line = header + lineSeparator + message;
        String[] lines = message2line.split(lineSeparator);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        logBorder(tag, false);
    }

    public static void logBorder(String tag, boolean top) {
        if (top) {
            Log.d(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }
}
