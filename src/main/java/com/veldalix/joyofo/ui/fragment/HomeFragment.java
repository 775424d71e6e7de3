/*
 * Drives the home screen: it requests home data and an update check from the presenter, then fills
 * a banner, a course grid, three score tabs and a master-video grid from the reply. The presenter
 * answers through the HomeDataCallback methods (onHomeData, onCourseDetail, onUpdateVersion),
 * which feed the bind and dialog methods. bannerList is shared between the banner adapter, its
 * page listener and its click handler, and currentIndex tracks the selected score tab for the
 * "more" buttons. The update path runs update dialog, then permission check, then download dialog,
 * with download callbacks posted to the handler that updates the progress bar.
 */
package com.veldalix.joyofo.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.model.UpdateVersionEntity;
import com.veldalix.joyofo.ui.activity.BaseScoreInfoActivity;
import com.veldalix.joyofo.ui.activity.BookDetailActivity;
import com.veldalix.joyofo.ui.activity.CourseDetailActivity;
import com.veldalix.joyofo.ui.activity.MasterVideoListActivity;
import com.veldalix.joyofo.ui.activity.RecommendScoreActivity;
import com.veldalix.joyofo.ui.activity.VideoPlayerActivity;
import com.veldalix.joyofo.ui.activity.WebViewActivity;
import com.veldalix.joyofo.ui.adapter.HomeCourseAdapter;
import com.veldalix.joyofo.ui.adapter.MasterVideoAdapter;
import com.veldalix.joyofo.ui.adapter.TableLayoutFragmentAdapter;
import com.veldalix.joyofo.ui.view.MyNestedScrollView;
import com.veldalix.joyofo.ui.view.QuKuCategoryTwoTitleView;
import com.veldalix.joyofo.ui.view.WrapContentHeightViewPager;
import com.veldalix.joyofo.utils.CleanDataUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.GridSpaceItemDecoration;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.ToastUtils;
import com.veldalix.joyofo.utils.TypefaceUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import app.callback.HomeDataCallback;
import app.presenter.HomePresenter;

import dialog.CustomDialog;
import dialog.DialogUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import com.zenglb.downloadinstaller.DownloadInstaller;
import com.zenglb.downloadinstaller.DownloadProgressCallBack;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeDataCallback {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.vp)
    public WrapContentHeightViewPager mViewPager;
    @BindView(R.id.tableLayout)
    public MagicIndicator magicIndicator;
    @BindView(R.id.img_bg_top)
    public ImageView imgBgTop;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.nsv)
    public MyNestedScrollView nsv;

    /**
     * Tab titles, kept in the same order as scoreFragments so title i labels fragment i; the
     * navigator adapter reads this list live for its count and labels.
     */
    public List<String> titles;
    /**
     * Banner items from the last bind; the page listener and onBannerClick index into it by
     * position, so it must be the same list handed to the banner adapter.
     */
    public List<HomeDataEntity.BannerListDTO> bannerList;

    /**
     * One ScoreCategoryFragment per tab, rebuilt on every bind.
     */
    public List<Fragment> scoreFragments;

    /**
     * Shown while a course detail request runs and dismissed in onCourseDetail; each course click
     * replaces it with a new dialog.
     */
    public Dialog loadingDialog;
    /**
     * The APK download dialog; held so the handler can dismiss it when the download reports an
     * error.
     */
    private Dialog downloadDialog;
    /**
     * Updated by the ViewPager's onPageSelected and sent as the "index" extra by moreScore and
     * moreVideo, so those screens open on the tab shown here.
     */
    public int currentIndex = 0;//当前选中的曲目分类
    /**
     * Set by the host through setMoreListener; moreCourse does nothing while it is null.
     */
    public MoreCourseListener moreListener;
    /**
     * The presenter gets this fragment as its HomeDataCallback, which is how all request results
     * come back here.
     */
    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Binding must happen here, right after inflation, because every later method touches the
     * injected views.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_home1, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Sets up the refresh header and fires the two first requests; their results arrive later in
     * onHomeData and onUpdateVersion.
     */
    @Override
    public void initListener() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setNestedScrollingEnabled(true);
        //获取首页数据
        presenter.getHomeData();
        //检查版本更新，调试包传0，正式包传1
        presenter.checkUpdate(CleanDataUtils.getVersionName(activity),
                CleanDataUtils.isApkInDebug(activity) ? 0 : 1,
                CleanDataUtils.getVersionCode(activity));
    }

    /**
     * Pull-to-refresh re-requests the home data, and the scroll listener toggles the scroll view's
     * flag at the top edge.
     */
    @Override
    public void initData() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadHomeData();
            }
        });
        // The cast picks the NestedScrollView listener type for the lambda; the callback is
        // forwarded to onScrollChanged.
        nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        );
    }

    @Override
    public void lazyLoad() {
    }

    /**
     * Tells the custom scroll view whether it needs to scroll: false only when it sits at the very
     * top (scrollY 0), true at any other offset.
     */
    private void onScrollChanged(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            nsv.setNeedScroll(false);
        } else {
            nsv.setNeedScroll(true);
        }
    }

    /**
     * Opens the recommended-score list on the tab that is currently selected, using currentIndex.
     */
    @OnClick(R.id.tv_more_score)
    public void moreScore() {
        Intent intent = new Intent(activity, RecommendScoreActivity.class);
        intent.putExtra("index", currentIndex);
        startActivity(intent);
    }

    /**
     * The fragment does not open the course list itself; it hands the click to the host's
     * listener.
     */
    @OnClick(R.id.tv_more_course)
    public void moreCourse() {
        if (moreListener != null) {
            moreListener.onMoreClicked();
        }
    }

    /**
     * Same as moreScore but opens the master-video list, also passing the selected tab index.
     */
    @OnClick(R.id.tv_more_video)
    public void moreVideo() {
        Intent intent = new Intent(activity, MasterVideoListActivity.class);
        intent.putExtra("index", currentIndex);
        startActivity(intent);
    }

    /**
     * Used by pull-to-refresh; the reply comes back through onHomeData like the first load.
     */
    public final void loadHomeData() {
        presenter.getHomeData();
    }


    /**
     * finishRefresh is called on both paths so the refresh header stops even on the first load; on
     * failure the old views stay as they were and only the message is shown.
     */
    @Override
    public void onHomeData(boolean isSuccess, String msg, HomeDataEntity homeDataEntity) {
        if (isSuccess) {
            refreshLayout.finishRefresh(true);
            bindHomeData(homeDataEntity);
        } else {
            refreshLayout.finishRefresh(false);
            showToast(msg);
        }
    }

    /**
     * Fills every home section from one reply in order: banner, courses, tabs, then videos. The
     * banner, course and video lists must be non-null, because their setup code calls methods on
     * them directly.
     */
    public final void bindHomeData(HomeDataEntity homeDataEntity) {
        tv1.setTypeface(TypefaceUtils.getHeavy());
        tv2.setTypeface(TypefaceUtils.getHeavy());
        setupBanner(homeDataEntity.getBanner_list());
        setupCourses(homeDataEntity.getCourse_list());
        setupTabs(homeDataEntity);
        showMasterVideos(homeDataEntity.getMaster_video_list());
    }

    /**
     * Stores the list before building the adapter so the listeners below read the same data the
     * banner shows.
     */
    public final void setupBanner(List<HomeDataEntity.BannerListDTO> bannerList) {
        this.bannerList = bannerList;
        //设置Banner
        banner.setAdapter(new BannerImageAdapter(bannerList))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> onBannerClick(data,position))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    // While a page scrolls, the top background image is reloaded from the poster
                    // of the page at that position, with 35 passed through to GlideUtil.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        HomeDataEntity.BannerListDTO dto = HomeFragment.this.bannerList.get(position);
                        GlideUtil.loadTransformImage(activity, dto.getPoster_path(), imgBgTop, 35);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setUserInputEnabled(true);
        // On tablets the banner becomes a gallery: the space left after subtracting twice dp_129
        // and one dp_768 from the screen width is split between both sides.
        if (ScreenUtils.isTabletDevice(activity)) {
            float widthScreen = ScreenUtils.getScreenWidth(activity);
            // For example, with a 2560 px screen and dimensions resolving to 200 px and 1500 px,
            // offsetX is 2560 - 400 - 1500 = 660, so each side gets 330 px converted to dp.
            float offsetX = widthScreen - activity.getResources().getDimension(R.dimen.dp_129) * 2 - activity.getResources().getDimension(R.dimen.dp_768);
            // On narrower screens offsetX is zero or negative and the normal full-width banner is
            // kept.
            if (offsetX > 0) {
                banner.setBannerGalleryEffect(ScreenUtils.px2dip(activity, offsetX / 2), 0);
            }
        }
    }

    /**
     * The click data is ignored; the item is looked up in bannerList by position and routed by
     * openBanner.
     */
    private void onBannerClick(Object data,int position) {
        HomeDataEntity.BannerListDTO bannerListDTO = bannerList.get(position);
        openBanner(bannerListDTO);
    }

    //平板最多3个课程，手机最多2个
    public final void setupCourses(List<HomeDataEntity.CourseListDTO> courseList) {
        // Tablets show at most three courses in a three-column grid; phones show at most two in
        // two columns. An empty list gives an empty grid.
        BaseQuickAdapter adapter;
        if (ScreenUtils.isTabletDevice(activity)) {
            List<HomeDataEntity.CourseListDTO> items = courseList;
            // subList is a view of the first items, so with five courses on a tablet only the
            // first three are passed to the adapter.
            if (courseList.size() > 3) {
                items = courseList.subList(0, 3);
            }
            adapter = createCourseAdapter(items);
            // Tablets take the vertical gap from the dp_20 resource, while phones use a fixed 12
            // dp.
            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(3, ScreenUtils.dip2px(20), (int) activity.getResources().getDimension(R.dimen.dp_20));
            setupGridRecyclerById(adapter, itemDecoration, 3, R.id.recyclerView_course);
        } else {
            List<HomeDataEntity.CourseListDTO> items = courseList;
            if (courseList.size() > 2) {
                items = courseList.subList(0, 2);
            }
            adapter = createCourseAdapter(items);
            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2, ScreenUtils.dip2px(20), ScreenUtils.dip2px(12));
            setupGridRecyclerById(adapter, itemDecoration, 2, R.id.recyclerView_course);
        }
    }

    /**
     * Clicking a course does not open it at once: it shows a loading dialog and asks the presenter
     * for the course detail, which comes back in onCourseDetail.
     */
    public final BaseQuickAdapter createCourseAdapter(List<HomeDataEntity.CourseListDTO> courseList) {
        HomeCourseAdapter adapter = new HomeCourseAdapter(courseList, activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                HomeDataEntity.CourseListDTO dto = adapter.getItem(position);
                // The dialog is kept in a field because onCourseDetail, called later, has to
                // dismiss it.
                loadingDialog = DialogUtils.createLoadingDialog(activity,
                        "正在处理");
                DialogUtils.showDialog(loadingDialog);
                presenter.getCourseDetail(dto.getId());
            }
        });

        return adapter;
    }

    /**
     * The loading dialog is dismissed first so it closes on both success and failure.
     */
    @Override
    public void onCourseDetail(boolean isSuccess, String msg, CourseDetailEntity entity) {
        DialogUtils.dismissDialog(loadingDialog);
        if (isSuccess) {
            CourseDetailEntity.CourseInfoDTO courseInfoDTO = entity.getCourse_info();
            // A course with a null or empty cscore list only shows a "stay tuned" toast; otherwise
            // the detail screen opens with the id and the course info object.
            if (courseInfoDTO.getCscore_list() == null || courseInfoDTO.getCscore_list().size() == 0) {
                ToastUtils.show(activity, "敬请期待");
            } else {
                Intent intent = new Intent(activity, CourseDetailActivity.class);
                intent.putExtra("id", courseInfoDTO.getCourse_id());
                intent.putExtra("entity", courseInfoDTO);
                startActivity(intent);
            }
        } else {
            showToast(msg);
        }
    }

    /**
     * Tablets show up to six videos in three columns, which is two full rows; phones show up to
     * four in two columns.
     */
    public final void showMasterVideos(List<HomeDataEntity.MasterVideoListDTO> masterVideoList) {
        BaseQuickAdapter adapter;
        if (ScreenUtils.isTabletDevice(activity)) {
            List<HomeDataEntity.MasterVideoListDTO> items = masterVideoList;
            // For example, ten videos on a tablet become a subList view of the first six.
            if (masterVideoList.size() > 6) {
                items = masterVideoList.subList(0, 6);
            }
            adapter = createMasterVideoAdapter(items);
            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(3, ScreenUtils.dip2px(20), (int) activity.getResources().getDimension(R.dimen.dp_20));
            setupGridRecyclerById(adapter, itemDecoration, 3, R.id.recyclerView_video);
        } else {
            List<HomeDataEntity.MasterVideoListDTO> items = masterVideoList;
            // Phones use 12 dp for both spacings, unlike the course grid, which uses 20 dp
            // horizontally.
            if (masterVideoList.size() > 4) {
                items = masterVideoList.subList(0, 4);
            }
            adapter = createMasterVideoAdapter(items);
            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2, ScreenUtils.dip2px(12), ScreenUtils.dip2px(12));
            setupGridRecyclerById(adapter, itemDecoration, 2, R.id.recyclerView_video);
        }
    }

    /**
     * Each click opens the video player straight away with the item's name, master id and vod id;
     * no request is made first.
     */
    public final BaseQuickAdapter createMasterVideoAdapter(List<HomeDataEntity.MasterVideoListDTO> masterVideoList) {
        MasterVideoAdapter adapter = new MasterVideoAdapter(masterVideoList,activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                HomeDataEntity.MasterVideoListDTO listDTO = adapter.getItem(position);
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("name", listDTO.getName());
                // Type 0 is the value sent for master-video items; openBanner's video case sends
                // no type extra.
                intent.putExtra("type", 0);
                intent.putExtra("id", listDTO.getVideo_master_id());
                intent.putExtra("video_vod_id", listDTO.getVideo_vod_id());
                startActivity(intent);
            }
        });

        return adapter;
    }

    /**
     * Rebuilds all three score tabs from one home reply. Titles and fragments are added in the
     * same fixed order (classic, hot, new), which the adapter relies on to pair each title with
     * its fragment.
     */
    public final void setupTabs(HomeDataEntity homeDataEntity) {
        //设置Tabs
        if (titles == null) {
            titles = new ArrayList<>();
        }
        // The list is reused but cleared, so a refresh replaces the three titles instead of adding
        // three more.
        titles.clear();
        titles.add("精选");
        titles.add("热曲");
        titles.add("上新");

        if (scoreFragments == null) {
            scoreFragments = new ArrayList<>();
        }
        // Cleared for the same reason; a new adapter is then built over the refilled list on every
        // bind.
        scoreFragments.clear();
        //精选曲目
        List<HomeDataEntity.HotScoreListDTO> jingxuanList = homeDataEntity.getClassic_score_list();
        scoreFragments.add(ScoreCategoryFragment.newInstance(jingxuanList));

        List<HomeDataEntity.HotScoreListDTO> rexiaList = homeDataEntity.getHot_score_list();
        scoreFragments.add(ScoreCategoryFragment.newInstance(rexiaList));

        List<HomeDataEntity.HotScoreListDTO> shangxinList = homeDataEntity.getNew_score_list();
        scoreFragments.add(ScoreCategoryFragment.newInstance(shangxinList));

        // 创建适配器
        TableLayoutFragmentAdapter mAdapter = new TableLayoutFragmentAdapter(getChildFragmentManager(), scoreFragments, titles);
        // 设置ViewPager的适配器
        mViewPager.setAdapter(mAdapter);
        // The only thing tracked here is the selected page, which feeds currentIndex for the
        // "more" buttons.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip above the pager is built with the MagicIndicator CommonNavigator and
        // linked to the pager at the end of this method.
        CommonNavigator navigator = new CommonNavigator(activity);
        //去掉左边距
        navigator.setLeftPadding(0);
        navigator.setLeft(0);

        // All title views share one colour for normal and selected, and one text size for both
        // states, so the selected tab is marked only by the red line indicator.
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles at call time, so the count always matches the list setupTabs just
                // filled.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 6.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 40.0));
                indicator.setColors(Color.parseColor("#B41C3F"));
                indicator.setXOffset(0.0F);
                // Mode 2 is the MagicIndicator line mode value passed as a bare number.
                indicator.setMode(2);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                QuKuCategoryTwoTitleView titleView = new QuKuCategoryTwoTitleView(context);
                // Normal and selected colours are the same dark colour, so title colour does not
                // change on selection.
                titleView.setNormalColor(Color.parseColor("#1D1515"));
                titleView.setSelectedColor(Color.parseColor("#1D1515"));
                titleView.setText(titles.get(index));
                if (ScreenUtils.isTabletDevice(activity)) {
                    titleView.setTextSizes(20, 20);
                } else {
                    titleView.setTextSizes(18, 18);
                }
                titleView.setPadding(ScreenUtils.dip2px(20), 0, ScreenUtils.dip2px(20), 0);
                titleView.setTFace(TypefaceUtils.getRegular());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, which in turn fires onPageSelected and
                        // updates currentIndex.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        // bind keeps the indicator's position and selection in step with the pager's scrolling.
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
    /**
     * Download callbacks post messages here so that progress and errors are handled on this
     * Handler's thread rather than on the downloader's thread.
     */
    public Handler handler =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 100 carries progress in arg1 and the progress bar in obj, 400 carries
            // the error text in obj, and -2 shows a retry toast.
            switch (msg.what){
                case 100: //进度条
                    LogUtils.i("downloadProgress", "=" + msg.arg1);
                    // The bar is passed in the message because the handler has no other reference
                    // to it.
                    NumberProgressBar progressBar = (NumberProgressBar) msg.obj;
                    progressBar.setProgress(msg.arg1);
                    break;
                case 400: //下载错误
                    LogUtils.i("下载出错", (String) msg.obj);
                    // An error closes the non-cancelable download dialog, which the user cannot
                    // close on their own.
                    DialogUtils.dismissDialog(downloadDialog);
                    break;
                // Shows a retry toast for a failed APK download; this code is not sent by
                // downloadApk.
                case -2:
                    showToast("下载最新APK出错，请重试");
                    break;
            }
        }
    };
    /**
     * Requests both storage permissions together if either one is missing; when both are granted
     * nothing happens.
     */
    public void checkStoragePermission() {
        String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both permissions are checked because the update download needs both of them.
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * Set to true when any storage permission was refused in the last result handled for
     * REQUEST_CODE_PERMISSION.
     */
    public boolean permissionDenied = false;
    /**
     * onUpdateConfirm requests with the literal 100, which equals this code, so its results are
     * handled here too.
     */
    private static final int REQUEST_CODE_PERMISSION = 100;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so the flag and toast are left
        // untouched.
        if (grantResults.length == 0) return;
        if (requestCode == REQUEST_CODE_PERMISSION) {
            permissionDenied = false;
            // One denied entry is enough to mark the request denied, for example {granted, denied}
            // sets the flag and shows the settings hint.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true;
                }
            }
            // Granting here does not start a download; the user has to press update again, which
            // then passes onUpdateConfirm's check.
            if (permissionDenied) showToast("您拒绝权限，如想开启，请去设置");
        }
    }

    /**
     * With both storage permissions granted, the update dialog is closed and the download starts
     * from zip_path; otherwise permissions are requested and the update dialog stays open.
     */
    private void onUpdateConfirm(Dialog dialog, UpdateVersionEntity.UpdateInfoDTO dto, View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The update dialog is closed before the download dialog opens so only one blocking
            // dialog is on screen.
            dialog.cancel();
            showDownloadDialog(dto.getZip_path());
        } else {
            // Uses the same code 100 as REQUEST_CODE_PERMISSION, so the answer lands in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a blocking progress dialog and starts the download at once; an empty URL returns
     * before anything is shown.
     */
    public void showDownloadDialog(String downulr) {
        // Returning early means no dialog and no download when the update info has no download
        // path.
        if (TextUtils.isEmpty(downulr)) return;
        Dialog div = new CustomDialog(activity, R.style.customDialog, R.layout.dialog_download_apk);
        downloadDialog = div;
        // show() comes first so the dialog window exists before its size and gravity are changed
        // below.
        div.show();
        div.setCancelable(false);
        div.setCanceledOnTouchOutside(false);
        Window window = div.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Tablets get a fixed 350 dp wide dialog; phones span the full screen width.
        if (ScreenUtils.isTabletDevice(activity)) {
            params.width = ScreenUtils.dip2px(350);
        } else {
            params.width = ScreenUtils.getScreenWidth(activity);
        }
        window.setAttributes(params);
        NumberProgressBar progressBar = div.findViewById(R.id.npb);
        // The bar runs from 0 to 100, and the download progress values are applied to it as they
        // arrive.
        progressBar.setMax(100);
        downloadApk(downulr, progressBar);

    }

    /**
     * Implemented by the host to handle the "more courses" tap, which this fragment does not
     * resolve itself.
     */
    public interface MoreCourseListener {
        void onMoreClicked();
    }

    /**
     * Should be set by the host before the user can tap "more courses", or the tap does nothing.
     */
    public void setMoreListener(MoreCourseListener listener) {
        this.moreListener = listener;
    }
    /**
     * Starts the DownloadInstaller for the given URL; its callbacks only build Messages and send
     * them to handler, which does the UI work.
     */
    public final void downloadApk(String apkurl, NumberProgressBar progressBar) {
        // Exceptions become message 400 with the exception text, and each progress value becomes
        // message 100 carrying the bar to update.
        DownloadInstaller apkDownloader = new DownloadInstaller(activity, apkurl, new DownloadProgressCallBack() {
            @Override
            public void downloadException(Exception e) {
                e.printStackTrace();
                Message message = Message.obtain();
                message.what = 400;
                message.obj = e.getMessage();
                handler.sendMessage(message);
            }

            @Override
            public void downloadProgress(int progress) {
                Message message = Message.obtain();
                message.what = 100; //进度条
                message.arg1 = progress;
                // The bar travels in the message so the handler knows which view to update.
                message.obj = progressBar;
                handler.sendMessage(message);
            }

            @Override
            public void onInstallStart() {

            }
        });
        // The download begins as soon as the dialog is open; onInstallStart does nothing here.
        apkDownloader.start();
    }
    /**
     * Builds the update prompt: centered, not cancelable by back or outside touch, 450 dp wide on
     * tablets and full width on phones.
     */
    public final void showUpdateDialog(UpdateVersionEntity.UpdateInfoDTO dto) {
        Dialog div = new CustomDialog(activity, R.style.customDialog, R.layout.dialog_update_version);
        div.show();
        div.setCancelable(false);
        div.setCanceledOnTouchOutside(false);
        Window window = div.getWindow();
        window.setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        if (ScreenUtils.isTabletDevice(activity)) {
            p.width = ScreenUtils.dip2px(450);
        } else {
            p.width = ScreenUtils.getScreenWidth(activity);
        }
        window.setAttributes(p);

        // force_update equal to 1 hides cancel, and since the dialog cannot be dismissed any other
        // way, the user can only confirm.
        TextView button_cancel = (TextView) div.findViewById(R.id.img_cancel);
        //强制更新时隐藏取消按钮
        button_cancel.setVisibility(dto.getForce_update() != 1 ? View.VISIBLE : View.GONE);

        TextView button_confirm = (TextView) div.findViewById(R.id.img_update);

        // With an empty description the text view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(dto.getDescription())) {
            TextView updateTextView = (TextView) div.findViewById(R.id.tv_des);
            updateTextView.setText(dto.getDescription());

        }

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                div.cancel();
            }

        });
        // Confirm goes through onUpdateConfirm, which checks storage permissions before any
        // download.
        button_confirm.setOnClickListener(v->{
            onUpdateConfirm(div,dto,v);
        });

    }
    /**
     * Only a successful reply with need_update equal to 1 shows the prompt; a failure is logged
     * and the user sees nothing.
     */
    @Override
    public void onUpdateVersion(boolean isSuccess, String msg, UpdateVersionEntity updateVersionEntity) {
        if (isSuccess) {
            if (updateVersionEntity.getNeed_update() == 1) {
               showUpdateDialog(updateVersionEntity.getUpdate_info());
            }
        } else {
            // The update check runs on every launch of this screen, so its failure is kept silent
            // rather than shown as a toast.
            LogUtils.e("checkUpdateInfoSuccess", msg);
        }
    }

    /**
     * Routes a banner tap by its type: 0 web page, 1 score, 2 book, 3 video, 4 course. Any other
     * type does nothing.
     */
    public final void openBanner(HomeDataEntity.BannerListDTO dto) {

        // Each case builds a new Intent with the extra keys its target screen reads, such as "url"
        // and "title" for the web page or "book_id" for a book.
        switch ((dto.getType())) {
            case 0: { //外部链接
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", dto.getUrl());
                intent.putExtra("title",dto.getBanner_name());
                startActivity(intent);
            }
            break;
            case 1: {// 乐谱

                Intent intent = new Intent(activity, BaseScoreInfoActivity.class);
                intent.putExtra("id", dto.getObj_id());
                startActivity(intent);
            }
            break;
            case 2: { // 图书
                Intent intent = new Intent(activity, BookDetailActivity.class);
                intent.putExtra("book_id", dto.getObj_id());
                activity.startActivity(intent);
            }
            break;
            case 3: {//视频
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("name",dto.getBanner_name());
                // The object id is turned into a String for the video player's vod id extra.
                intent.putExtra("video_vod_id", String.valueOf(dto.getObj_id()));
                startActivity(intent);
            }
            break;
            case 4: { //课程
                Intent intent = new Intent(activity, CourseDetailActivity.class);
                intent.putExtra("id", dto.getObj_id());
                startActivity(intent);
            }
            break;
        }
    }

    /**
     * An inner (non-static) class so that binding can use the fragment's activity when loading
     * images.
     */
    public class BannerImageAdapter extends BannerAdapter<HomeDataEntity.BannerListDTO, BannerImageAdapter.ImageViewHolder> {

        public BannerImageAdapter(List<HomeDataEntity.BannerListDTO> data) {
            super(data);
        }

        @Override
        public void onBindView(ImageViewHolder holder, HomeDataEntity.BannerListDTO data, int position, int size) {
            // Each page shows its poster loaded through GlideUtil into the holder's image view.
            GlideUtil.loadImageNoZW(activity, data.getPoster_path(), holder.imageView);
        }

        @Override
        public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Fills the page and crops the poster to fit, so posters of any aspect ratio cover the
            // whole banner.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageViewHolder(imageView);
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public ImageViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
}
