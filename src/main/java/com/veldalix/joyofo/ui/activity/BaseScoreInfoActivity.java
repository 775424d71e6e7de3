/*
 * Shows one score's detail screen and handles its actions. On each resume it opens a loading
 * dialog and asks the presenter for the detail. The AES-encrypted payload is decrypted, parsed
 * with Gson and bound to the header, the book links, the favorite toggle, the rank list and the
 * video list. Button handlers send presenter requests, and the results come back through the
 * ScoreActionCallback methods, which close the matching dialog and then act on success or show the
 * message. Saving pages is a chain: requestPrint, then onPrintEntity, then loadScoreYanZou, then
 * onScoreYanZou, then saveBitmapToGallery. baseInfo stays null until the first successful load, so
 * several handlers check it first.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;

import app.callback.ScoreActionCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.BaseScoreInfoEntity;
import com.veldalix.joyofo.model.CheckScoreVideoStatus;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.model.PrintEntity;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.model.ScoreInfoEntity;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.model.eventbusmsg.DownloadScoreDetailMsg;
import com.veldalix.joyofo.ui.adapter.RankAdapter;
import com.veldalix.joyofo.ui.adapter.UserVideoAdapter;
import com.veldalix.joyofo.utils.AesUtils;
import com.veldalix.joyofo.utils.BackgroundMusic;
import com.veldalix.joyofo.utils.FlowWindowUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.LogUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;
import com.veldalix.joyofo.utils.StatusBarUtil;
import com.veldalix.joyofo.utils.ToastUtils;

import com.veldalix.joyofo.utils.ConstantValue;
import core.UserManager;

import com.bumptech.glide.request.transition.Transition;

import dialog.CustomDialog;
import dialog.DialogUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.presenter.ScorePresenter;

/**
 * The views are bound by ButterKnife in initLayout. Fields are public so the static helpers, the
 * anonymous callbacks and BookDetailSpan can reach them.
 */
public class BaseScoreInfoActivity extends BaseMvpActivity<ScorePresenter> implements ScoreActionCallback {
    @BindView(R.id.img_bg)
    public ImageView imgBg;
    @BindView(R.id.img_poster)
    public ImageView imgPoster;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_zuoqu)
    public TextView tvZuoQu;
    @BindView(R.id.tv_bianqu)
    public TextView tvBianQu;
    @BindView(R.id.tv_redu)
    public TextView tvReDu;
    @BindView(R.id.tv_nandu)
    public TextView tvNanDu;
    @BindView(R.id.tv_no_video)
    public TextView tvNoVideo;
    @BindView(R.id.tv_shoucang)
    public TextView tvCollection;
    @BindView(R.id.img_shoucang)
    public ImageView imgCollection;
    @BindView(R.id.ll_collection)
    public LinearLayout llC;
    @BindView(R.id.tv_no_paihang)
    public TextView tvNoPaiHang;
    @BindView(R.id.tv_suoshu)
    public TextView tvSuoShu;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.recyclerView_rank)
    public RecyclerView rvRank;
    @BindView(R.id.recyclerView_video)
    public RecyclerView rvVideo;


    public String scoreName;
    public RankAdapter rankAdapter;
    public UserVideoAdapter userVideoAdapter;
    /**
     * Stays null until bindScoreInfo runs. yanzou, playBackgroundAudio and onScoreVideoStatus test
     * it before use.
     */
    public ScoreInfoEntity.BaseScoreInfoDTO baseInfo;
    /**
     * Holds the decrypted page list from the latest onScoreYanZou.
     */
    public ScoreYanZouEntity.ScoreInfoBean yanZouInfo;
    /**
     * Read from the intent. When true, yanzou opens the play-along screen directly and skips the
     * submitScore round trip.
     */
    public boolean isDownload = false;
    /**
     * Keeps the still-encrypted entity from the latest load, which receiveDownloadMsg serializes
     * into SharedPreferences.
     */
    public BaseScoreInfoEntity scoreInfoEntity;

    /**
     * Re-enables the collection button that collection() disabled, on both success and failure. On
     * success it flips favorite: 1 becomes 0, and any other value, including the unloaded -1,
     * becomes 1. The icon follows the tablet or phone variant.
     */
    @Override
    public void onNormalResult(boolean isSuccess, String msg, NormalResult result) {
        llC.setClickable(true);
        if (isSuccess) {
            if (favorite == 1) {
                favorite = 0;
                if (ScreenUtils.isTabletDevice(context))
                    imgCollection.setImageResource(R.mipmap.ic_shoucang_pad);
                else {
                    imgCollection.setImageResource(R.mipmap.ic_shoucang_phone);
                }
                tvCollection.setText("收藏");
            } else {
                favorite = 1;
                if (ScreenUtils.isTabletDevice(context))
                    imgCollection.setImageResource(R.mipmap.ic_collection_pad);
                else {
                    imgCollection.setImageResource(R.mipmap.ic_phone_shoucang);
                }
                tvCollection.setText("已收藏");
            }
        } else {
            showToast(msg);
        }
    }

    public Gson gson = new Gson();
    /**
     * scoreId is 0 when the intent has no "id" extra. favorite is -1 until the detail loads; 1
     * means favorited.
     */
    public int scoreId, favorite = -1;
    public Dialog loadingDialog, processingDialog;

    /**
     * 权限请求码
     */
    public int overlayRequestCode = 1;
    /**
     * Set by onRequestPermissionsResult when any requested permission comes back denied.
     */
    public boolean permissionDenied;

    /**
     * 悬浮窗权限检查
     */
    public final void startPlaybackWithPermission() {
        // 检查悬浮窗权限
        if (hasOverlayPermission(this)) {
            // With the overlay grant present, audio and the floating window start at once.
            playBackgroundAudio();
        } else {
            // Playback continues in onActivityResult once the user returns from the settings
            // screen with the grant given.
            requestOverlayPermission();
        }
    }

    // 检查悬浮窗权限
    public final boolean hasOverlayPermission(Context context) {
        // Starts as true, so devices below Android M, which need no runtime overlay grant, report
        // it as granted.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // 使用反射调用Settings.canDrawOverlays
                Method canDrawOverlays = Settings.class.getDeclaredMethod(
                        "canDrawOverlays",
                        Context.class
                );
                // The receiver is null because canDrawOverlays is static; the returned Boolean is
                // unboxed into the result.
                hasPermission = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                // 反射调用失败时默认视为已授权
            }
        }
        return hasPermission;
    }


    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }


    /**
     * Kept in rankAdapter so later loads refill this adapter instead of building a new one.
     */
    public final BaseQuickAdapter createRankAdapter(List<ScoreInfoEntity.PointRankDTO> pointRank) {
        rankAdapter = new RankAdapter(pointRank);
        return rankAdapter;
    }

    public final BaseQuickAdapter createUserVideoAdapter(List<ScoreInfoEntity.UserVideoDTO> userVideo) {
        userVideoAdapter = new UserVideoAdapter(userVideo, context);
        // Tapping a video opens VideoPlayerActivity with type 1 plus the item's id, name and path.
        userVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ScoreInfoEntity.UserVideoDTO userVideoDTO = userVideoAdapter.getItem(position);
                Intent intent = new Intent(getItemContext(BaseScoreInfoActivity.this), VideoPlayerActivity.class);
                intent.putExtra("name", userVideoDTO.getVideo_name());
                intent.putExtra("type", 1);
                intent.putExtra("id", userVideoDTO.getId());
                intent.putExtra("video_path", userVideoDTO.getVideo_path());
                startActivity(intent);
            }
        });
        return userVideoAdapter;
    }

    @Override
    public void onNormalResultWithCode(boolean isSuccess, String msg, NormalResult result, int code) {
        DialogUtils.dismissDialog(processingDialog);
        if (isSuccess) {
            openPlayAlongActivity();
        } else {
            ToastUtils.show(context, msg);
        }
    }


    public final void downloadScore() {
        // Replaces loadingDialog. It stays open until every page is saved or a step fails, and
        // each failure path closes it.
        DialogUtils.showDialog(loadingDialog = DialogUtils.createLoadingDialog(context, "正在保存"));
        presenter.requestPrint(UserManager.getInstance().getMobile(), scoreId);
    }

    /**
     * Builds one line of 《title》 entries capped at 15 characters. bookLengths stores the
     * cumulative end offset of each title, so span i covers from the end of title i-1 to the end
     * of title i. Example with "AB" then "CDEFGHIJKLMN": the first title gives 4. The second
     * brings the total to 18, which is over 15, so 15 is recorded and the loop stops. The text is
     * cut to 15 and gets spans [0,4) and [4,15).
     */
    public final void setBookLinks(List<ScoreInfoEntity.BookInfoDTO> bookInfoList) {
        List<Integer> bookLengths = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (ScoreInfoEntity.BookInfoDTO bookInfo : bookInfoList) {
            java.lang.String bookName = "《" + bookInfo.getBook_name() + "》";
            sb.append(bookName);
            // Once the running length passes 15, the last title's span is clipped to end at 15 and
            // any later titles get no span.
            if (sb.length() > 15) {
                bookLengths.add(15);
                break;
            }
            bookLengths.add(sb.length());
        }
        String str;
        if (sb.length() > 15) {
            str = sb.substring(0, 15);
        } else {
            str = sb.toString();
        }
        SpannableString spannableString = new SpannableString(str);

        for (int i = 0; i < bookLengths.size(); i++) {
            int start = 0;
            int end;
            if (i == 0) {
                end = bookLengths.get(0);
            } else {
                start = bookLengths.get(i - 1);
                end = bookLengths.get(i);
            }
            // Span index i matches bookInfoList position i, because titles are taken in order and
            // none is skipped before the break.
            spannableString.setSpan(new BookDetailSpan(this, bookInfoList, i), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // LinkMovementMethod is needed for taps to reach the ClickableSpans.
        tvSuoShu.setMovementMethod(LinkMovementMethod.getInstance());
        tvSuoShu.setText(spannableString);
        // Limits the line to 20 ems and one line with an ending ellipsis, on top of the
        // 15-character cut above.
        tvSuoShu.setMaxEms(20);
        tvSuoShu.setMaxLines(1);
        tvSuoShu.setEllipsize(TextUtils.TruncateAt.END);
        // A transparent highlight hides the press background behind the tapped title.
        tvSuoShu.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    public final void openPlayAlongActivity() {
        // Reads baseInfo.getId(), so it needs a loaded score. The only callers are yanzou, which
        // checks, and the submitScore result that yanzou triggers.
        Intent intent = new Intent(context, TanZouActivity.class);
        intent.putExtra("id", baseInfo.getId());
        startActivity(intent);
    }


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_score_detail2);
        // Must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // A missing extra gives 0, which is then sent as the score id to every presenter call.
        scoreId = getIntent().getIntExtra("id", 0);
        isDownload = getIntent().getBooleanExtra("isDownload", false);
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    public final void requestOverlayPermission() {
        // Opens the system overlay settings for this package; the result returns to
        // onActivityResult under overlayRequestCode.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, overlayRequestCode);
    }


    /**
     * Marked for M because Settings.canDrawOverlays is called directly here, not through
     * reflection.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == overlayRequestCode) {
            // Checks the grant again instead of trusting resultCode, because the settings screen's
            // result code is not read here.
            if (Settings.canDrawOverlays(this)) {
                // 权限已授予
                playBackgroundAudio();
            } else {
                showToast("请打开权限");
                // 权限未授予
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults.length == 0) {
            return;
        }
        // Shares request code 1 with the overlay flow. If any entry is denied the user gets a
        // toast; if all are granted the save chain starts.
        if (requestCode == overlayRequestCode) {
            permissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionDenied = true;
                }
            }
            if (permissionDenied) {
                showToast("您拒绝权限，如想开启，请去设置");
            } else {
                // 权限已授予，继续保存
                downloadScore();
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any earlier loading dialog before creating a new one, so only one stays on
        // screen.
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.showDialog(loadingDialog = DialogUtils.createLoadingDialog(context, "Loading..."));
        // Reloads on every resume, so coming back from other screens refreshes the favorite state,
        // ranks and videos.
        presenter.loadScoreDetail(scoreId);
    }


    public final void bindScoreInfo(BaseScoreInfoEntity baseScoreInfoEntity) {
        scoreInfoEntity = baseScoreInfoEntity;
        // The field keeps the encrypted entity. The local ScoreInfoEntity declared just below
        // shadows it and holds the decrypted, parsed payload.
        String replace = AesUtils.decryptECB(baseScoreInfoEntity.getEncrpt_data(), ConstantValue.AES_KEY);
        LogUtils.i("dsfdsfsd", replace);
        ScoreInfoEntity scoreInfoEntity = gson.fromJson(replace, ScoreInfoEntity.class);
        baseInfo = scoreInfoEntity.getBase_score_info();
        GlideUtil.loadTransformImage(BaseScoreInfoActivity.this, baseInfo.getPoster_path(), imgBg, 35);
        // The poster's corner radius is 8dp converted to pixels.
        GlideUtil.loadScoreCustomeCorner(BaseScoreInfoActivity.this, baseInfo.getPoster_path(), imgPoster, ScreenUtils.dip2px(8f));
        scoreName = baseInfo.getName();
        tvName.setText(scoreName);
        tvZuoQu.setText("作曲:" + baseInfo.getComposer());
        tvBianQu.setText("编曲:" + baseInfo.getArranger());
        tvReDu.setText("热度:" + baseInfo.getHot_rank());
        tvNanDu.setText("难度:" + baseInfo.getDifficulty() + "级");
        if (TextUtils.isEmpty(baseInfo.getDescription())) {
            tvDes.setText("该曲暂无简介信息");
        } else {
            tvDes.setText(baseInfo.getDescription());
        }
        List<ScoreInfoEntity.BookInfoDTO> bookInfo = scoreInfoEntity.getBook_info();
        // The book line is set only for a non-empty list; otherwise tvSuoShu keeps whatever it
        // showed before.
        if (bookInfo != null && bookInfo.size() > 0) {
            setBookLinks(bookInfo);
        }
        // Only 1 shows as favorited; any other server value shows the "收藏" state.
        favorite = scoreInfoEntity.getIs_favorite();
        tvCollection.setText(favorite == 1 ? "已收藏" : "收藏");
        if (ScreenUtils.isTabletDevice(context))
            imgCollection.setImageResource(favorite == 1 ? R.mipmap.ic_collection_pad : R.mipmap.ic_shoucang_pad);
        else {
            imgCollection.setImageResource(favorite == 1 ? R.mipmap.ic_phone_shoucang : R.mipmap.ic_shoucang_phone);
        }
        // The first load creates and attaches each adapter. Later loads clear and refill the same
        // adapter, and a null list leaves it empty.
        if (rankAdapter == null) {
            setupLinearRecycler(rvRank, createRankAdapter(scoreInfoEntity.getPoint_rank()), null);
        } else {
            rankAdapter.getData().clear();
            if (scoreInfoEntity.getPoint_rank() != null) rankAdapter.addData(scoreInfoEntity.getPoint_rank());
            rankAdapter.notifyDataSetChanged();
        }
        if (userVideoAdapter == null) {
            // Tablets show videos in a two-column grid; phones show a linear list.
            if (ScreenUtils.isTabletDevice(context))
                setupGridRecycler(rvVideo, createUserVideoAdapter(scoreInfoEntity.getUser_video()), null, 2);
            else{
                setupLinearRecyclerByBoxedId(createUserVideoAdapter(scoreInfoEntity.getUser_video()), null, R.id.recyclerView_video);
            }
        } else {
            userVideoAdapter.getData().clear();
            if (scoreInfoEntity.getUser_video() != null) userVideoAdapter.addData(scoreInfoEntity.getUser_video());
            userVideoAdapter.notifyDataSetChanged();
        }
        // Each placeholder shows when its list is null or empty and hides otherwise.
        if (scoreInfoEntity.getUser_video() == null || scoreInfoEntity.getUser_video().size() == 0) {
            tvNoVideo.setVisibility(View.VISIBLE);
        } else {
            tvNoVideo.setVisibility(View.GONE);
        }
        if (scoreInfoEntity.getPoint_rank() == null || scoreInfoEntity.getPoint_rank().size() == 0) {
            tvNoPaiHang.setVisibility(View.VISIBLE);
        } else {
            tvNoPaiHang.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void receiveDownloadMsg(DownloadScoreDetailMsg msg) {
        Gson gson = new Gson();
        SharedPreferencesMgr.setString("cache_key_score_download_detail" + scoreId, gson.toJson(scoreInfoEntity));
    }

    @Override
    public void onBaseScoreInfo(boolean isSuccess, String msg, BaseScoreInfoEntity baseScoreInfoEntity) {
        DialogUtils.dismissDialog(loadingDialog);
        if (isSuccess) {
            bindScoreInfo(baseScoreInfoEntity);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onScoreVideoStatus(Boolean isSuccess, String msg, CheckScoreVideoStatus status) {
        DialogUtils.dismissDialog(loadingDialog);
        if (isSuccess) {
            if (status.getScore_video_status() == 1) {
                ToastUtils.show(context, "演奏视频已提交，请耐心等待审核结果");
            } else if (baseInfo == null) {
                showToast("数据未加载成功");
            } else {
                Intent intent = new Intent(context, UpLoadVideoActivity.class);
                intent.putExtra("videoName", baseInfo.getName());
                intent.putExtra("id", baseInfo.getId());
                startActivity(intent);
            }
        } else {
            showToast(msg);
        }
    }

    /**
     * 保存歌谱图片相关
     */
    public int picCount = 0, savedCount = 0;

    @Override
    public void onPrintEntity(boolean isSuccess, String msg, PrintEntity tempPrintEntity) {
        if (isSuccess) {
            presenter.loadScoreYanZou(scoreId, null);
        } else {
            DialogUtils.dismissDialog(loadingDialog);
            if (msg.equals("您的打印空间不足，请充值后打印")) {
                showPrintRechargeDialog();
            } else {
                showToast(msg);
            }
        }
    }

    @Override
    public void onPrintList(boolean isSuccess, String msg, PrintListEntity printListEntity) {

    }

    @Override
    public void onScoreYanZou(boolean b, String msg, ScoreYanZouEntity scoreYanZouEntity, boolean isFirst, boolean oldUser) {
        if (b) {
            if (scoreYanZouEntity == null) {
                DialogUtils.dismissDialog(loadingDialog);
                showToast("数据异常，请稍后再试");
                return;
            }
            String replace = AesUtils.decryptECB(scoreYanZouEntity.getEncrpt_data(), ConstantValue.AES_KEY);
            yanZouInfo = gson.fromJson(replace, ScoreYanZouEntity.ScoreInfoBean.class);
            if (yanZouInfo == null) {
                DialogUtils.dismissDialog(loadingDialog);
                showToast("数据异常，请稍后再试");
                return;
            }
            final List<ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean> score_pic_list = yanZouInfo.getScore_pic_list();
            picCount = score_pic_list.size();
            savedCount = 0;
            for (int i = 0; i < score_pic_list.size(); i++) {
                // Page numbers are 1-based, so the pages are saved as "<scoreName>_1",
                // "<scoreName>_2", and so on. The copy is final so the anonymous target can
                // capture it.
                final int index = i + 1;
                ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean scorePicListBean = score_pic_list.get(i);
                // Downloads can finish in any order. The counter in saveBitmapToGallery, not this
                // loop, decides when all pages are done.
                com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                        .load(scorePicListBean.getPic_path())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                saveScorePicture(BaseScoreInfoActivity.this, resource, getSongName(BaseScoreInfoActivity.this) + "_" + index, getSongName(BaseScoreInfoActivity.this) + "_" + index);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // A failed page closes the dialog and shows a toast, while the
                                // remaining downloads keep running.
                                onScorePictureFailed();
                            }
                        });

            }
        } else {
            DialogUtils.dismissDialog(loadingDialog);
            showToast(msg);
        }
    }


    /**
     * Becomes true on this activity's first successful playback and is never reset here.
     */
    public boolean audioStarted = false;

    // 试听：播放音频并显示悬浮窗
    public final void playBackgroundAudio() {
        if (baseInfo == null) {
            showToast("数据未加载成功");
            return;
        }
        if (TextUtils.isEmpty(baseInfo.getSample_audio_path())) {
            ToastUtils.show(context, "该曲目不提供试听");
            return;
        }
        // Restarts the audio and floating window unless the floating audio window is showing and
        // this activity already started playback.
        if (!(FlowWindowUtils.getInstance().getIsShowAudio() && audioStarted)) {
            BackgroundMusic.getInstance().playBackgroundMusic(baseInfo.getSample_audio_path(), false);
            FlowWindowUtils.getInstance().createAudioFlowWindow("audio", R.layout.layout_float_audio, baseInfo.getPoster_path());
            FlowWindowUtils.getInstance().setImagePath(baseInfo.getPoster_path());
        }
        // The track info is handed to BackgroundMusic only on the first start.
        if (audioStarted) return;
        audioStarted = true;
        BackgroundMusic.getInstance().setInfo(baseInfo.getName(), baseInfo.getArranger(), baseInfo.getComposer(), baseInfo.getPoster_path());
    }

    /**
     * A ClickableSpan that drops the underline and does nothing on click; subclasses supply the
     * action.
     */
    public static class NoUnderlineSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View view) {
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    // 收藏
    @OnClick(R.id.ll_collection)
    public void collection() {
        // Stays disabled until onNormalResult re-enables it, so repeated taps cannot send
        // overlapping toggles.
        llC.setClickable(false);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(scoreId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("score_list", jsonArray);
            jsonObject.put("mobile", UserManager.getInstance().getMobile());
            // optype 0 is sent when the score is currently favorited and 1 when it is not. While
            // favorite is still -1, no optype is added.
            if (favorite == 1) {
                jsonObject.put("optype", 0);
            } else if (favorite == 0) {
                jsonObject.put("optype", 1);
            }
        } catch (JSONException e) {
            // A JSONException is only logged; the request is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        presenter.submitPrintRequest(json);
    }

    // 打印
    @OnClick(R.id.ll_dayin)
    public void dayin() {
        Intent intent = new Intent(context, YuePuActivity.class);
        intent.putExtra("score_id", scoreId);
        startActivity(intent);
    }

    @OnClick(R.id.ll_shiting)
    public void shiting() {
        // Goes through the overlay permission check before any playback.
        startPlaybackWithPermission();
    }

    @OnClick(R.id.img_upload)
    public void upload() {
        // This dialog is closed in onScoreVideoStatus.
        DialogUtils.showDialog(loadingDialog = DialogUtils.createLoadingDialog(this, "正在处理"));
        presenter.checkScoreVideoStatus(scoreId);
    }

    // 演奏
    @OnClick(R.id.ll_yanzou)
    public void yanzou() {
        // The score must be loaded and the user logged in. A downloaded score opens play-along at
        // once; otherwise submitScore runs and onNormalResultWithCode continues.
        if (baseInfo == null) {
            showToast("数据未加载成功");
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if (isDownload) {
            openPlayAlongActivity();
        } else {
            // The dialog is created once and reused on later taps.
            if (processingDialog == null) processingDialog = DialogUtils.createLoadingDialog(context, "正在处理...");
            DialogUtils.showDialog(processingDialog);
            presenter.submitScore(UserManager.getInstance().getMobile(), scoreId, 1);
        }
    }


    public final void showPrintRechargeDialog() {
        // A new dialog is built on every call. Confirming cancels it and opens the recharge
        // screen.
        Dialog dialogDayin = new CustomDialog(this, R.style.customDialog, R.layout.dialog_dayinchongzhi);
        dialogDayin.show();
        Window window = dialogDayin.getWindow();
        // getWindow is read after show(); only the gravity is changed.
        window.setGravity(Gravity.CENTER);
        TextView tvCancel = dialogDayin.findViewById(R.id.tv_cancel);
        TextView tvSure = dialogDayin.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(v -> dialogDayin.cancel());
        tvSure.setOnClickListener(v -> {
            dialogDayin.cancel();
            Intent intent = new Intent(getPrintContext(BaseScoreInfoActivity.this), PrintRechargeActivity.class);
            startActivity(intent);
        });
    }


    public static void saveScorePicture(BaseScoreInfoActivity activity, Bitmap resource, String name, String description) {
        // These static helpers give anonymous callbacks and BookDetailSpan access to the
        // instance's context, scoreName and save method.
        activity.saveBitmapToGallery(resource, name, description);
    }

    public static Context getPrintContext(BaseScoreInfoActivity activity) {
        return activity.context;
    }

    public static Context getBookContext(BaseScoreInfoActivity activity) {
        return activity.context;
    }

    public static Context getStartContext(BaseScoreInfoActivity activity) {
        return activity.context;
    }

    public static Context getItemContext(BaseScoreInfoActivity activity) {
        return activity.context;
    }

    public static String getSongName(BaseScoreInfoActivity activity) {
        return activity.scoreName;
    }

    public final void saveBitmapToGallery(Bitmap bitmap, String name, String description) {
        // Inserts a MediaStore image row, then writes the bitmap into it as a JPEG at quality 100.
        // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name + ".jpg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null row URI counts as a failed page.
        if (uri == null) {
            onScorePictureFailed();
            return;
        }
        try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            // Only successful writes are counted. With 3 pages, the third success makes 3 == 3, so
            // the dialog closes and the counter resets. A failed page is never counted, and
            // onScorePictureFailed has already closed the dialog.
            savedCount++;
            if (savedCount == picCount) {
                savedCount = 0;
                DialogUtils.dismissDialog(loadingDialog);
            }
        } catch (IOException e) {
            e.printStackTrace();
            onScorePictureFailed();
        }
    }

    private void onScorePictureFailed() {
        // This is the shared failure path for Glide load errors, a null MediaStore URI and write
        // exceptions.
        DialogUtils.dismissDialog(loadingDialog);
        showToast("保存失败");
    }
}
