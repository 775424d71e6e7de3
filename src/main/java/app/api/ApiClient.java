/*
 * Builds one shared Retrofit service over OkHttp and wraps each of its endpoints in a static
 * method that runs the call off the main thread. getService creates the shared ApiClient from
 * getBaseUrl on first use, and again after a build that left service null. Every wrapper checks
 * getService, then passes the service's Observable through buildRequest, which subscribes on the
 * io scheduler, delivers on the Android main thread and subscribes the caller's ApiCallback. The
 * resulting Subscription goes to executeRequest, which returns early for the null activity that
 * every wrapper passes. Each request carries persisted cookies and an Appinfo JSON header added by
 * an interceptor, and logJsonBlock with logBorder prints JSON text as a framed block in logcat.
 */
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

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members hold the one shared client, and instance fields hold what each built client
 * needs; wrappers reach the service only through getService.
 */
public class ApiClient {
    /**
     * Millisecond values: 20 * 1000L is 20,000 ms (20 s) and 120 * 1000L below is 120,000 ms (2
     * min); the L suffix makes each product a long.
     */
    public static final long DEFAULT_TIMEOUT_MS = 20 * 1000L;
    public static final long WRITE_TIMEOUT_MS = 120 * 1000L;
    public static final long READ_TIMEOUT_MS = 120 * 1000L;

    /**
     * Set to true by getService once it has built an instance. While it is false, getService
     * rebuilds the client and reads the base URL again on its next call.
     */
    public static boolean initialized;
    /**
     * The shared client handed out through getService. Its service field may be null when Retrofit
     * rejected the base URL, and getService treats that the same as having no instance.
     */
    public static ApiClient instance;

    /**
     * Read once per client and used by logJsonBlock both to join the header to the message and to
     * split the result into log lines.
     */
    public String lineSeparator;
    /**
     * Retrofit proxy for ApiService; it stays null if the Retrofit builder throws in the
     * constructor.
     */
    public ApiService service;

    /**
     * Returns the system property's value when it is set, otherwise the built-in default. Retrofit
     * accepts the result only if it parses and its path ends with a slash, and getService rejects
     * an empty value before building anything.
     */
    public static String getBaseUrl() {
        // System property joyofo.baseUrl points the app at another server, e.g. the local stand-in.
        return System.getProperty("joyofo.baseUrl", "http://203.0.113.1/");
    }

    /**
     * Builds the OkHttp stack and the Retrofit service for baseUrl. It reads
     * JYFApplication.getAppContext both for the cookie store and, on each request, for the version
     * name.
     */
    public ApiClient(String baseUrl) {
        lineSeparator = System.getProperty("line.separator");
        // Set before the try block so that a rejected base URL leaves a null that getService
        // detects.
        service = null;

        // 创建HttpLoggingInterceptor
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {

                    // Receives each line the logging interceptor formats; the empty body writes
                    // nothing anywhere.
                    @Override
                    public void log(String message) {
                    }
                });
        // BODY makes the interceptor read and format full request and response headers and bodies,
        // even though the logger above writes none of them.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // SetCookieCache keeps cookies in memory for the running process, and
        // SharedPrefsCookiePersistor writes them to SharedPreferences, so cookies set by the
        // server are sent again after an app restart until they expire.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(JYFApplication.getAppContext()));
        // Application interceptors run in the order they are added. Because logging comes first,
        // it sees each request before the Appinfo header is attached.
        OkHttpClient httpClient =
                new OkHttpClient.Builder().addInterceptor(logging)
                        // Adds an "Appinfo" header with platform and app version to every request
                        .addInterceptor(new Interceptor() {
                            // Runs for every call made through this client, on the thread
                            // executing the call, which is the io scheduler for the wrappers
                            // below.
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request original = chain.request();
                                // Built afresh for each request, so the header always reflects the
                                // version name returned at that moment.
                                JSONObject appinfo = new JSONObject();
                                try {
                                    // The fixed platform code 1 is sent on every request. The
                                    // header value becomes a compact JSON object of the form
                                    // {"platform":1,"version":"<version name>"}.
                                    appinfo.put("platform", 1);
                                    // Whatever CleanDataUtils returns is stored as is. If either
                                    // put throws, the catch below only prints the stack trace, and
                                    // the header is still sent with the fields added so far.
                                    String versionName = CleanDataUtils.getVersionName(JYFApplication.getAppContext());
                                    appinfo.put("version", versionName);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                String content = appinfo.toString();
                                // addHeader appends rather than replaces, so an Appinfo header
                                // already set through an ApiService annotation would be sent
                                // alongside this one.
                                Request request = original.newBuilder()
                                        .addHeader("Appinfo", content)
                                        .build();
                                // Passes the rewritten request down the chain and returns its
                                // response unchanged.
                                return chain.proceed(request);
                            }
                        })
                        .retryOnConnectionFailure(true)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .cookieJar(cookieJar).build();
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse or
        // whose path does not end in a slash. Catching it keeps construction from failing and
        // leaves service null.
        try {
            service = new Retrofit.Builder()
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build()
                    .create(ApiService.class);
        } catch (IllegalArgumentException e) {
            // After this error log, service is still null, so getService will try to build a new
            // ApiClient on its next call.
            Log.e("ApiClient", "Invalid base URL: " + baseUrl, e);
        }

    }

    /**
     * Creates the shared client lazily and rebuilds it whenever the flag is false or the last
     * build left service null. Example: with a base URL that Retrofit rejects, each call builds a
     * new ApiClient, logs the error and returns null, so each wrapper returns without ever calling
     * its callback.
     */
    public static ApiService getService() {
        if (null == instance || !initialized || null == instance.service) {
            String baseUrl = getBaseUrl();
            // TextUtils.isEmpty is true for both null and zero length; in that case no client is
            // built and the caller gets null.
            if (TextUtils.isEmpty(baseUrl)) {
                return null;
            }
            // Replaces any earlier instance, including one whose service was null; the old client
            // and its OkHttpClient are simply dropped.
            instance = new ApiClient(baseUrl);
            initialized = true;
        }

        // Still null here when the constructor caught a bad URL, so callers must check the result.
        return instance.service;
    }

    /**
     * Hands the subscription's unsubscribe method to activity.addDisposable together with the
     * given lifecycle event. Any null among the service, subscription or activity returns without
     * registering anything. Every wrapper in this class passes a null activity, so its
     * subscription is never registered and runs until the Observable completes or errors.
     */
    public static void executeRequest(final BaseActivity activity
            , BaseActivity.LifecycleEvent event
            , Subscription subscription) {
        if (null == getService()) {
            return;
        }

        // buildRequest returns null when given a null Observable or callback, and that null ends
        // up here.
        if (null == subscription) {
            return;
        }

        if (null == activity) {
            return;
        }

        // The method reference captures this particular subscription; event is passed through
        // unchecked, so a null event reaches addDisposable unchanged.
        activity.addDisposable(subscription::unsubscribe, event);
    }


    /**
     * Raw Observable and callback types let one helper serve every endpoint, so the compiler does
     * not match the callback's type to the response type. Each wrapper's generic signature is
     * where that match is kept.
     */
    public static Subscription buildRequest(Observable ob
            , Scheduler subscribeSchedulers
            , Scheduler observerScheduler
            , ApiCallback cb) {
        // A null Observable or callback yields null, which executeRequest then ignores.
        if (null == ob || null == cb) {
            return null;
        }

        Observable observableTemp = ob;
        // A null scheduler skips that step, leaving subscription or delivery on whatever thread
        // would otherwise be used.
        if (null != subscribeSchedulers) {
            observableTemp = observableTemp.subscribeOn(subscribeSchedulers);
        }

        // Applied after subscribeOn: the work runs on the subscribe scheduler, and results switch
        // to the observer scheduler before reaching cb.
        if (null != observerScheduler) {
            observableTemp = observableTemp.observeOn(observerScheduler);
        }

        // Subscribing is what starts the request, and the returned Subscription can cancel it.
        return observableTemp.subscribe(cb);
    }

    /**
     * Pattern shared by every wrapper below: confirm a service exists, subscribe on Schedulers.io
     * so the network call leaves the caller's thread, deliver to cb on the Android main thread,
     * then pass the subscription to executeRequest with no activity. When getService returns null,
     * cb is never called, not even with an error.
     */
    public static void postIsRegister(RequestBody body, ApiCallback<IsRegisterEntity> cb) {
        if (null == getService()) {
            return;
        }

        // getService is called a second time instead of being stored; after the check above it
        // returns the same cached service unless the shared state was reset in between.
        Subscription request = buildRequest(getService().postIsRegister(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        // A null activity and null event make executeRequest return early; the request keeps
        // running, and nothing in this class cancels it.
        executeRequest(null, null, request);
    }


    /**
     * The body is passed through untouched, so its media type and fields come from the caller.
     */
    public static void postPayOrder(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postPayOrder(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * NormalResult is the shared reply type for this and many other writes; these endpoints differ
     * only in which ApiService method they call.
     */
    public static void postModifyProfile(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postModifyProfile(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postScoreRecord(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postScoreRecord(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * Takes no arguments, so the only data this class adds to the request is the Appinfo header
     * and the stored cookies.
     */
    public static void getCourseList(ApiCallback<CourseListEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getCourseList()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postWxPay(RequestBody body, ApiCallback<WXPayInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postWxPay(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postVxPayResult(RequestBody body, ApiCallback<VXPayResultEntity> cb) {
        if (null == getService()) {
            return;
        }

        // The wrapper name uses Vx while the ApiService method is spelled postVXPayResult, so a
        // text search for one spelling will not find the other.
        Subscription request = buildRequest(getService().postVXPayResult(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postAnswer(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postAnswer(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * token is passed straight to the service method; ApiService's annotations decide where it
     * goes in the request and how a null token is handled.
     */
    public static void getPracticeRecord(String token, ApiCallback<PracticeRecordEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getPracticeRecord(token)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getHomeData(ApiCallback<HomeDataEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getHomeData()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * id is a plain int, so any value, including 0 or a negative, is sent as given with no range
     * check here.
     */
    public static void getCheckScoreVideoStatus(int id, ApiCallback<CheckScoreVideoStatus> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getCheckScoreVideoStatus(id)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getCourseDetail(int id, ApiCallback<CourseDetailEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getCourseDetail(id)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getUserProfile(String token, ApiCallback<UserProfileEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getUserProfile(token)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getVipList(ApiCallback<VipListEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getVipList()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postOrder(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postOrder(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * orderNo is an int, so order numbers above Integer.MAX_VALUE (2,147,483,647) cannot be passed
     * through this wrapper.
     */
    public static void queryNormalResult(String token, int orderNo, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().queryNormalResult(token, orderNo)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * Takes no arguments and shares the NormalResult reply type with queryNormalResult and
     * postNormalResult, which reach different ApiService methods.
     */
    public static void getNormalResult(ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getNormalResult()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postNormalResult(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postNormalResult(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getPrintRecharge(ApiCallback<PrintRechargeEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getPrintRecharge()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getPrintList(String token, ApiCallback<PrintListEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getPrintList(token)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * postCollect and postFavorite share the same signature and reply type; only the ApiService
     * method they call differs.
     */
    public static void postCollect(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postCollect(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postFavorite(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postFavorite(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getMyCourse(ApiCallback<MyCourseEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getMyCourse()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * getRecommendScore, getRecommendScoreList and getRecommendScoreItems all deliver
     * RecommendScoreEntity from different ApiService methods, so one callback type serves all
     * three.
     */
    public static void getRecommendScore(ApiCallback<RecommendScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getRecommendScore()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getRecommendScoreList(ApiCallback<RecommendScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getRecommendScoreList()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getRecommendScoreItems(ApiCallback<RecommendScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getRecommendScoreItems()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getCollectionScore(String token, ApiCallback<CollectionScoreEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(
                getService().getCollectionScore(token)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * Unlike most writes here, this one delivers a PrintEntity rather than a NormalResult.
     */
    public static void postPrint(RequestBody body, ApiCallback<PrintEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postPrint(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postRegister(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postRegister(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postVerifyCode(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postVerifyCode(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postPrintOrder(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postPrintOrder(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * The interceptor already puts the version name in the Appinfo header; the body carries
     * whatever the caller builds.
     */
    public static void postCheckVersion(RequestBody body, ApiCallback<UpdateVersionEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postCheckVersion(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postUserInfo(RequestBody body, ApiCallback<UserInfoResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postUserInfo(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postPlayRecord(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postPlayRecord(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * Delivers a PlayResultEntity, whereas postPlayRecord above delivers only a NormalResult.
     */
    public static void postPlayResult(RequestBody body, ApiCallback<PlayResultEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postPlayResult(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postUpdateProgress(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postUpdateProgress(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postBindInfo(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postBindInfo(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postStudyTime(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postStudyTime(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postSignIn(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postSignIn(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * sync and progress are forwarded as separate arguments rather than as a RequestBody;
     * ApiService's annotations set how they are encoded.
     */
    public static void postProgress(String sync, int progress, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postProgress(sync, progress)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postReport(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postReport(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getBaseScoreInfo(int id, ApiCallback<BaseScoreInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getBaseScoreInfo(id)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * key and subKey are passed in that order; since both are int, swapping them at a call site
     * still compiles.
     */
    public static void getScoreSwitch(int key, int subKey, ApiCallback<ScoreSwitchEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getScoreSwitch(key, subKey)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postCourseCheck(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postCourseCheck(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getScoreYanZou(int id, ApiCallback<ScoreYanZouEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getScoreYanZou(id)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * courseId comes before subId, and both are int, so the compiler does not catch a swapped
     * pair.
     */
    public static void getTeachInfo(int courseId, int subId, ApiCallback<TeachInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getTeachInfo(courseId, subId)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getAppInit(ApiCallback<AppInitInfo> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getAppInit()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * getMasterVideo and getMasterVideoList both deliver MasterVideoEntity, each from its own
     * ApiService method.
     */
    public static void getMasterVideo(ApiCallback<MasterVideoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getMasterVideo()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getMasterVideoList(ApiCallback<MasterVideoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getMasterVideoList()
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getUserScoreSetting(String token, ApiCallback<UserScoreSettingEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getUserScoreSetting(token)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getBookDetail(int id, ApiCallback<BookDetailEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getBookDetail(id)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getDownloadInfo(String token, ApiCallback<DownloadInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getDownloadInfo(token)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void postRecordScore(RequestBody body, ApiCallback<NormalResult> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postRecordScore(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * The Gson converter builds the VidAuthInfo from the JSON reply, filling only fields whose
     * names match the reply's keys.
     */
    public static void postVidAuth(RequestBody body, ApiCallback<VidAuthInfo> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().postVidAuth(body)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    public static void getQuKuInfo(int vid, ApiCallback<QuKuInfoEntity> cb) {
        if (null == getService()) {
            return;
        }

        Subscription request = buildRequest(getService().getQuKuInfo(vid)
                , Schedulers.io()
                , AndroidSchedulers.mainThread()
                , cb
        );
        executeRequest(null, null, request);
    }

    /**
     * An instance method because it uses lineSeparator. message must not be null, since startsWith
     * would throw NullPointerException and the catch covers only JSONException. Text starting with
     * { or [ is re-indented; anything else, including JSON that fails to parse, is printed as
     * given.
     */
    public void logJsonBlock(String tag, String message, String header) {
        try {
            if (message.startsWith("{")) {
                // toString(4) puts each member on its own line with nesting indented by four
                // spaces; the split below turns those lines into separate log calls.
                message = new JSONObject(message).toString(4);
            } else if (message.startsWith("[")) {
                message = new JSONArray(message).toString(4);
            }
        } catch (JSONException ignored) {
        }

        // Writes the top border, then one debug line per text line, then the bottom border; logcat
        // may interleave other output between these separate calls.
        logBorder(tag, true);
        // Example: header "GET home" and message {"a":1} give the lines "GET home", "{", the
        // member line indented by four spaces, and "}", each logged with the box prefix.
        String message2line = header + lineSeparator + message;
        // split treats lineSeparator as a regex and drops trailing empty strings, so a message
        // ending in a newline adds no blank line. toString(4) breaks lines with "\n", which
        // matches lineSeparator where it is "\n", as on Android.
        String[] lines = message2line.split(lineSeparator);
        for (String line : lines) {
            Log.d(tag, "║ " + line);
        }
        logBorder(tag, false);
    }

    /**
     * Static and needs no client state. true selects the opening border string and false the
     * closing one, and both are written at debug level under the given tag.
     */
    public static void logBorder(String tag, boolean top) {
        if (top) {
            Log.d(tag, "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        } else {
            Log.d(tag, "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        }
    }
}
