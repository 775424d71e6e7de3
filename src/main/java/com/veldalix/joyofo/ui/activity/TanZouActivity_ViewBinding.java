/*
 * Connects TanZouActivity's layout to the activity for ButterKnife. The constructor looks up each
 * required view under a root view and stores it into the activity's fields. It also attaches
 * debounced click listeners that forward taps to activity methods such as play, jiepaiqi, jianpan
 * or download. Each clickable view is also kept in a field of this class so that unbind can later
 * detach its listener. unbind nulls every activity field, every listener view and target, so a
 * binding is used once and a second unbind throws.
 */
package com.veldalix.joyofo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldalix.joyofo.R;

/**
 * Implements Unbinder so the owner can release the view references and click listeners through
 * unbind when it is torn down.
 */
public class TanZouActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is non-null only while bindings are live, and unbind
     * uses its null state to detect a repeated call.
     */
    public TanZouActivity target;
    /**
     * Each of these holds a view that received a click listener and is kept so unbind can set that
     * listener back to null; views bound without a listener get no field here.
     */
    public View xunhuanView;
    public View playView;
    public View tiaosuView;
    public View jiepaiView;
    public View fenduanBottomView;
    public View jiepai2View;
    public View tanchangView;
    public View shitingView;
    public View yidiaoView;
    public View zuoshouView;
    public View youshouView;
    public View chongzhiView;
    public View wuxianpuView;
    public View yinSeView;
    public View settingView;
    public View backView;
    public View moshiView;
    public View startFlagView;
    public View endFlagView;
    public View downloadView;
    public View helianView;

    /**
     * Uses the window's decor view as the search root, so the activity must already have called
     * setContentView; otherwise the required lookups find nothing and the constructor throws.
     */
    @UiThread
    public TanZouActivity_ViewBinding(TanZouActivity tanZouActivity) {
        this(tanZouActivity, tanZouActivity.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view; every lookup is required, so a missing id or a view of
     * the wrong class stops binding with an IllegalStateException whose message uses the quoted
     * description string.
     */
    @UiThread
    public TanZouActivity_ViewBinding(final TanZouActivity tanZouActivity, View view) {
        this.target = tanZouActivity;
        // Plain field bindings find the view by id and cast it to the declared class in one step;
        // these views get no listener, and unbind only nulls them.
        tanZouActivity.llTop = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        tanZouActivity.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        tanZouActivity.qiu = Utils.findRequiredViewAsType(view, R.id.qiu, "field 'qiu'", ImageView.class);
        // line is declared as a plain View, so it is found without any cast.
        tanZouActivity.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
        tanZouActivity.nsv = Utils.findRequiredViewAsType(view, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        tanZouActivity.rv = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        tanZouActivity.llFD = Utils.findRequiredViewAsType(view, R.id.ll_fenduan, "field 'llFD'", LinearLayout.class);
        // For a view that is both a field and a click target, the view is found once, cast
        // separately into the activity field, remembered here for unbind, and then given a
        // listener; the description names both uses so a failure points at either.
        View xunhuan = Utils.findRequiredView(view, R.id.img_xunhuan, "field 'imgXunHuan' and method 'xunhuan'");
        tanZouActivity.imgXunHuan = Utils.castView(xunhuan, R.id.img_xunhuan, "field 'imgXunHuan'", ImageView.class);
        this.xunhuanView = xunhuan;
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all such
        // listeners, so after any debounced click, further clicks on any of these views are
        // ignored until the re-enable it posts to the main thread has run.
        xunhuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.xunhuan(view2);
            }
        });
        tanZouActivity.imgStartFlag = Utils.findRequiredViewAsType(view, R.id.img_start_flag, "field 'imgStartFlag'", TextView.class);
        tanZouActivity.imgEndFlag = Utils.findRequiredViewAsType(view, R.id.img_end_flag, "field 'imgEndFlag'", TextView.class);
        tanZouActivity.rl = Utils.findRequiredViewAsType(view, R.id.rl, "field 'rl'", RelativeLayout.class);
        View play = Utils.findRequiredView(view, R.id.img_bf, "field 'imgPlay' and method 'play'");
        tanZouActivity.imgPlay = Utils.castView(play, R.id.img_bf, "field 'imgPlay'", ImageView.class);
        this.playView = play;
        play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // play takes no argument, so the tapped view is dropped here.
                tanZouActivity.play();
            }
        });
        View tiaosu = Utils.findRequiredView(view, R.id.ll_tiaosu, "field 'llTS' and method 'tiaosu'");
        tanZouActivity.llTS = Utils.castView(tiaosu, R.id.ll_tiaosu, "field 'llTS'", LinearLayout.class);
        this.tiaosuView = tiaosu;
        tiaosu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.tiaosu(view2);
            }
        });
        // ll_jiepai and ll_jiepai2 below both route to jiepaiqi with the tapped view, so that
        // method has to tell the two rows apart by the view it receives.
        View jiepai = Utils.findRequiredView(view, R.id.ll_jiepai, "field 'llJPQ' and method 'jiepaiqi'");
        tanZouActivity.llJPQ = Utils.castView(jiepai, R.id.ll_jiepai, "field 'llJPQ'", LinearLayout.class);
        this.jiepaiView = jiepai;
        jiepai.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.jiepaiqi(view2);
            }
        });
        View fenduanBottom = Utils.findRequiredView(view, R.id.ll_fenduan_bottom, "field 'llFenDuanBottom' and method 'fenduan'");
        tanZouActivity.llFenDuanBottom = Utils.castView(fenduanBottom, R.id.ll_fenduan_bottom, "field 'llFenDuanBottom'", LinearLayout.class);
        this.fenduanBottomView = fenduanBottom;
        fenduanBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.fenduan(view2);
            }
        });
        View jiepai2 = Utils.findRequiredView(view, R.id.ll_jiepai2, "field 'llJPQ2' and method 'jiepaiqi'");
        tanZouActivity.llJPQ2 = Utils.castView(jiepai2, R.id.ll_jiepai2, "field 'llJPQ2'", LinearLayout.class);
        this.jiepai2View = jiepai2;
        jiepai2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.jiepaiqi(view2);
            }
        });
        View tanchang = Utils.findRequiredView(view, R.id.ll_tanchang, "field 'llTanChang' and method 'switchTanChang'");
        tanZouActivity.llTanChang = Utils.castView(tanchang, R.id.ll_tanchang, "field 'llTanChang'", LinearLayout.class);
        this.tanchangView = tanchang;
        tanchang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.switchTanChang();
            }
        });
        // These ImageView and TextView fields get no listeners; the activity can change their
        // content, but taps on them reach no handler from this class.
        tanZouActivity.imgJPQ1 = Utils.findRequiredViewAsType(view, R.id.img_jiepaiqi, "field 'imgJPQ1'", ImageView.class);
        tanZouActivity.imgJPQ2 = Utils.findRequiredViewAsType(view, R.id.img_jiepaiqi2, "field 'imgJPQ2'", ImageView.class);
        tanZouActivity.tvJPQ = Utils.findRequiredViewAsType(view, R.id.tv_jiepai, "field 'tvJPQ'", TextView.class);
        tanZouActivity.tvJPQ2 = Utils.findRequiredViewAsType(view, R.id.tv_jiepai2, "field 'tvJPQ2'", TextView.class);
        tanZouActivity.tvFD = Utils.findRequiredViewAsType(view, R.id.tv_fenduan, "field 'tvFD'", TextView.class);
        tanZouActivity.imgFD = Utils.findRequiredViewAsType(view, R.id.img_fenduan, "field 'imgFD'", ImageView.class);
        tanZouActivity.imgShiting = Utils.findRequiredViewAsType(view, R.id.img_shiting, "field 'imgShiting'", ImageView.class);
        tanZouActivity.tvShiting = Utils.findRequiredViewAsType(view, R.id.tv_shiting, "field 'tvShiting'", TextView.class);
        tanZouActivity.tvModel = Utils.findRequiredViewAsType(view, R.id.tv_moshi, "field 'tvModel'", TextView.class);
        tanZouActivity.imgModel = Utils.findRequiredViewAsType(view, R.id.img_moshi, "field 'imgModel'", ImageView.class);
        // The field tvShiTing is the LinearLayout bound to ll_shiting and is a separate field from
        // the TextView tvShiting bound above; the two names differ only in letter case.
        View shiting = Utils.findRequiredView(view, R.id.ll_shiting, "field 'tvShiTing' and method 'shiting'");
        tanZouActivity.tvShiTing = Utils.castView(shiting, R.id.ll_shiting, "field 'tvShiTing'", LinearLayout.class);
        this.shitingView = shiting;
        shiting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.shiting(view2);
            }
        });
        tanZouActivity.imgDuankai = Utils.findRequiredViewAsType(view, R.id.img_duankai, "field 'imgDuankai'", ImageView.class);
        tanZouActivity.tvDuanKai = Utils.findRequiredViewAsType(view, R.id.img_tv_duankai, "field 'tvDuanKai'", TextView.class);
        tanZouActivity.rvDJS = Utils.findRequiredViewAsType(view, R.id.rv_djs, "field 'rvDJS'", RecyclerView.class);
        View yidiao = Utils.findRequiredView(view, R.id.ll_yidiao, "field 'llYiDiao' and method 'showYiDiaoPW'");
        tanZouActivity.llYiDiao = Utils.castView(yidiao, R.id.ll_yidiao, "field 'llYiDiao'", LinearLayout.class);
        this.yidiaoView = yidiao;
        yidiao.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.showYiDiaoPW(view2);
            }
        });
        // viewFill, viewCircle and viewSquare are bound as plain Views with no cast, so the
        // activity sees only the View type for them.
        tanZouActivity.llDZHX = Utils.findRequiredViewAsType(view, R.id.ll_dzhx, "field 'llDZHX'", LinearLayout.class);
        tanZouActivity.viewFill = Utils.findRequiredView(view, R.id.view_fill, "field 'viewFill'");
        tanZouActivity.tvNumHl = Utils.findRequiredViewAsType(view, R.id.tv_num_hl, "field 'tvNumHl'", TextView.class);
        tanZouActivity.viewCircle = Utils.findRequiredView(view, R.id.view_circle, "field 'viewCircle'");
        tanZouActivity.viewSquare = Utils.findRequiredView(view, R.id.view_square, "field 'viewSquare'");
        tanZouActivity.tvYiDiaoNum = Utils.findRequiredViewAsType(view, R.id.tv_yidiao_number, "field 'tvYiDiaoNum'", TextView.class);
        tanZouActivity.imgWXP = Utils.findRequiredViewAsType(view, R.id.img_wxp, "field 'imgWXP'", ImageView.class);
        tanZouActivity.tvTC = Utils.findRequiredViewAsType(view, R.id.tv_tanchang, "field 'tvTC'", TextView.class);
        tanZouActivity.imgTC = Utils.findRequiredViewAsType(view, R.id.img_tanchang, "field 'imgTC'", ImageView.class);
        tanZouActivity.imgTiaoSu = Utils.findRequiredViewAsType(view, R.id.img_tiaosu, "field 'imgTiaoSu'", ImageView.class);
        tanZouActivity.imgTiaoSuTV = Utils.findRequiredViewAsType(view, R.id.img_tiaosu_tv, "field 'imgTiaoSuTV'", TextView.class);
        // ll_zuoshou and ll_youshou share the jianpan handler, and jianpan receives the clicked
        // view, so it has to branch on which of the two rows was tapped.
        View zuoshou = Utils.findRequiredView(view, R.id.ll_zuoshou, "field 'llZuoShou' and method 'jianpan'");
        tanZouActivity.llZuoShou = Utils.castView(zuoshou, R.id.ll_zuoshou, "field 'llZuoShou'", LinearLayout.class);
        this.zuoshouView = zuoshou;
        zuoshou.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.jianpan(view2);
            }
        });
        View youshou = Utils.findRequiredView(view, R.id.ll_youshou, "field 'llYouShou' and method 'jianpan'");
        tanZouActivity.llYouShou = Utils.castView(youshou, R.id.ll_youshou, "field 'llYouShou'", LinearLayout.class);
        this.youshouView = youshou;
        youshou.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.jianpan(view2);
            }
        });
        tanZouActivity.imgZuoShou = Utils.findRequiredViewAsType(view, R.id.img_zuoshou, "field 'imgZuoShou'", ImageView.class);
        tanZouActivity.tvZuoShou = Utils.findRequiredViewAsType(view, R.id.tv_zuoshou, "field 'tvZuoShou'", TextView.class);
        tanZouActivity.imgYouShou = Utils.findRequiredViewAsType(view, R.id.img_youshuo, "field 'imgYouShou'", ImageView.class);
        tanZouActivity.tvYouShou = Utils.findRequiredViewAsType(view, R.id.tv_youshou, "field 'tvYouShou'", TextView.class);
        // From here on the views are click targets only, and the activity keeps no field for them;
        // the reference stored in this class is what unbind uses to detach their listeners.
        View chongzhi = Utils.findRequiredView(view, R.id.ll_chongzhi, "method 'chongzhi'");
        this.chongzhiView = chongzhi;
        chongzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.chongzhi();
            }
        });
        View wuxianpu = Utils.findRequiredView(view, R.id.ll_wuxianpu, "method 'wuxianpu'");
        this.wuxianpuView = wuxianpu;
        wuxianpu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.wuxianpu();
            }
        });
        // The id ll_xfys and the handler pushYinSe share no name, so trace this click by its id.
        View yinSe = Utils.findRequiredView(view, R.id.ll_xfys, "method 'pushYinSe'");
        this.yinSeView = yinSe;
        yinSe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.pushYinSe(view2);
            }
        });
        View setting = Utils.findRequiredView(view, R.id.ll_setting, "method 'showSettingDialog'");
        this.settingView = setting;
        setting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.showSettingDialog(view2);
            }
        });
        // img_back calls the activity's one-argument finish overload with the tapped view, not the
        // no-argument Activity.finish.
        View back = Utils.findRequiredView(view, R.id.img_back, "method 'finish'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.finish(view2);
            }
        });
        View moshi = Utils.findRequiredView(view, R.id.ll_moshi, "method 'showModelPW'");
        this.moshiView = moshi;
        moshi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.showModelPW(view2);
            }
        });
        // tv_start and tv_end route to setStartFlag and setEndFlag, while img_start_flag and
        // img_end_flag were bound above as TextViews without listeners.
        View startFlag = Utils.findRequiredView(view, R.id.tv_start, "method 'setStartFlag'");
        this.startFlagView = startFlag;
        startFlag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.setStartFlag(view2);
            }
        });
        View endFlag = Utils.findRequiredView(view, R.id.tv_end, "method 'setEndFlag'");
        this.endFlagView = endFlag;
        endFlag.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.setEndFlag(view2);
            }
        });
        View download = Utils.findRequiredView(view, R.id.ll_download, "method 'download'");
        this.downloadView = download;
        download.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.download(view2);
            }
        });
        View helian = Utils.findRequiredView(view, R.id.ll_helian, "method 'showhelian'");
        this.helianView = helian;
        helian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tanZouActivity.showhelian(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TanZouActivity tanZouActivity = this.target;
        // A null target means unbind already ran, which falls through to the exception at the end.
        if (tanZouActivity != null) {
            // Clearing target before anything else is what makes a second call fail instead of
            // repeating the work.
            this.target = null;
            // Nulling the activity's fields stops them pointing into the view tree; any activity
            // code that reads them after unbind gets null.
            tanZouActivity.llTop = null;
            tanZouActivity.rlBottom = null;
            tanZouActivity.qiu = null;
            tanZouActivity.line = null;
            tanZouActivity.nsv = null;
            tanZouActivity.rv = null;
            tanZouActivity.llFD = null;
            tanZouActivity.imgXunHuan = null;
            tanZouActivity.imgStartFlag = null;
            tanZouActivity.imgEndFlag = null;
            tanZouActivity.rl = null;
            tanZouActivity.imgPlay = null;
            tanZouActivity.llTS = null;
            tanZouActivity.llJPQ = null;
            tanZouActivity.llFenDuanBottom = null;
            tanZouActivity.llJPQ2 = null;
            tanZouActivity.llTanChang = null;
            tanZouActivity.imgJPQ1 = null;
            tanZouActivity.imgJPQ2 = null;
            tanZouActivity.tvJPQ = null;
            tanZouActivity.tvJPQ2 = null;
            tanZouActivity.tvFD = null;
            tanZouActivity.imgFD = null;
            tanZouActivity.imgShiting = null;
            tanZouActivity.tvShiting = null;
            tanZouActivity.tvModel = null;
            tanZouActivity.imgModel = null;
            tanZouActivity.tvShiTing = null;
            tanZouActivity.imgDuankai = null;
            tanZouActivity.tvDuanKai = null;
            tanZouActivity.rvDJS = null;
            tanZouActivity.llYiDiao = null;
            tanZouActivity.llDZHX = null;
            tanZouActivity.viewFill = null;
            tanZouActivity.tvNumHl = null;
            tanZouActivity.viewCircle = null;
            tanZouActivity.viewSquare = null;
            tanZouActivity.tvYiDiaoNum = null;
            tanZouActivity.imgWXP = null;
            tanZouActivity.tvTC = null;
            tanZouActivity.imgTC = null;
            tanZouActivity.imgTiaoSu = null;
            tanZouActivity.imgTiaoSuTV = null;
            tanZouActivity.llZuoShou = null;
            tanZouActivity.llYouShou = null;
            tanZouActivity.imgZuoShou = null;
            tanZouActivity.tvZuoShou = null;
            tanZouActivity.imgYouShou = null;
            tanZouActivity.tvYouShou = null;
            // Each anonymous listener captures the activity, so setting it to null stops the views
            // from keeping the activity reachable; the view reference is then dropped from this
            // object.
            this.xunhuanView.setOnClickListener(null);
            this.xunhuanView = null;
            this.playView.setOnClickListener(null);
            this.playView = null;
            this.tiaosuView.setOnClickListener(null);
            this.tiaosuView = null;
            this.jiepaiView.setOnClickListener(null);
            this.jiepaiView = null;
            this.fenduanBottomView.setOnClickListener(null);
            this.fenduanBottomView = null;
            this.jiepai2View.setOnClickListener(null);
            this.jiepai2View = null;
            this.tanchangView.setOnClickListener(null);
            this.tanchangView = null;
            this.shitingView.setOnClickListener(null);
            this.shitingView = null;
            this.yidiaoView.setOnClickListener(null);
            this.yidiaoView = null;
            this.zuoshouView.setOnClickListener(null);
            this.zuoshouView = null;
            this.youshouView.setOnClickListener(null);
            this.youshouView = null;
            this.chongzhiView.setOnClickListener(null);
            this.chongzhiView = null;
            this.wuxianpuView.setOnClickListener(null);
            this.wuxianpuView = null;
            this.yinSeView.setOnClickListener(null);
            this.yinSeView = null;
            this.settingView.setOnClickListener(null);
            this.settingView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.moshiView.setOnClickListener(null);
            this.moshiView = null;
            this.startFlagView.setOnClickListener(null);
            this.startFlagView = null;
            this.endFlagView.setOnClickListener(null);
            this.endFlagView = null;
            this.downloadView.setOnClickListener(null);
            this.downloadView = null;
            this.helianView.setOnClickListener(null);
            this.helianView = null;
            // Returning skips the throw below, which is reached only when the bindings were
            // cleared earlier.
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
