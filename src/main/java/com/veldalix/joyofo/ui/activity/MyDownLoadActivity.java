/*
 * Lists the user's downloaded scores and lets them open one or delete a selection. Each onResume
 * asks the presenter for the list by mobile number. onDownloadInfo marks each item as locally
 * present when cached JSON exists for its id, then fills the adapter or leaves select mode if the
 * list is empty. The tv_choose label switches select mode, in which item taps toggle selection.
 * Outside select mode a tap opens the detail screen or shows a dialog. Deletion runs in two steps:
 * deleteSelected sends the request, then onNormalResult reloads the list and calls
 * deleteLocalCache, which wipes the preferences and files for the ids that deleteSelected
 * recorded.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.CollectionScoreEntity;
import com.veldalix.joyofo.model.DownloadInfoEntity;
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.ui.adapter.MyDownloadScoreAdapter;
import com.veldalix.joyofo.utils.FileUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;
import com.veldalix.joyofo.utils.StatusBarUtil;

import core.UserManager;

import app.callback.DownloadInfoCallback;

import app.presenter.DownloadPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialog.CustomDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDownLoadActivity extends BaseMvpActivity<DownloadPresenter>implements DownloadInfoCallback {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_choose)
    public TextView tvRight;

    /**
     * Kept in step with the adapter's select mode. It turns on when tv_choose is tapped, and it
     * turns off on cancel or when the list comes back empty.
     */
    public boolean editMode = false;
    public List<CollectionScoreEntity.ScoreListDTO> dataList = new ArrayList<>();
    /**
     * Created in initAdapter. initListeners and the callbacks read and change the list through
     * adapter.getData().
     */
    public MyDownloadScoreAdapter adapter;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        // Asking here rather than in initData means that returning to this screen reloads the list
        // and its local-presence flags.
        super.onResume();
        presenter.getDownloadList(UserManager.getInstance().getMobile());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(lp);
        view.setLayoutParams(lp);
        tvTitle.setText("我的下载");
        setupDefaultRecycler(initAdapter(), null);
    }

    public final BaseQuickAdapter initAdapter() {
        adapter = new MyDownloadScoreAdapter(dataList, context);
        return adapter;
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // In select mode a tap only flips the item's selection and redraws that one row.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            CollectionScoreEntity.ScoreListDTO entity = adapter.getData().get(position);
            if (editMode) {
                entity.setSelected(!entity.isSelected());
                adapter.notifyItemChanged(position);
            } else {
                // localHave was set in onDownloadInfo from the download cache. Local items open
                // with isDownload true, and the rest go through the dialog.
                if (entity.isLocalHave()) {
                    Intent intent = new Intent(context, BaseScoreInfoActivity.class);
                    intent.putExtra("id", entity.getScore_id());
                    intent.putExtra("isDownload", true);
                    startActivity(intent);
                }else {
                    showOtherDeviceDialog(entity.getScore_id());
                }
            }
        });
    }

    @Override
    public void onDownloadInfo(Boolean result, String msg, DownloadInfoEntity data) {
        if (result) {
            if (data!=null){
                if (data.getDownload_list()!=null){
                    for (CollectionScoreEntity.ScoreListDTO item:data.getDownload_list()){
                        // The key is the prefix plus the id, so id 42 gives
                        // "cache_key_score_download42". The empty default makes a missing entry
                        // count as not local.
                        String json = SharedPreferencesMgr.getString("cache_key_score_download" + item.getScore_id(), "");
                        if (!TextUtils.isEmpty(json)){
                            item.setLocalHave(true);
                        }else {
                            item.setLocalHave(false);
                        }
                    }
                }
                // A non-empty list replaces the adapter contents and shows tv_choose. An empty
                // list clears the rows and resets the label, bottom bar and select mode, so the
                // screen is back in normal mode.
                if (data.getDownload_list()!=null&&data.getDownload_list().size()>0){
                    tvRight.setVisibility(View.VISIBLE);
                    adapter.getData().clear();
                    adapter.addData(data.getDownload_list());
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    tvRight.setVisibility(View.GONE);
                    tvRight.setText("选择");
                    llBottom.setVisibility(View.GONE);
                    adapter.setSelectMode(false);
                    editMode = false;
                }
            }else {
                // Null data hides the choose button but leaves the current rows untouched.
                tvRight.setVisibility(View.GONE);
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onNormalResult(Boolean result, String msg, NormalResult data) {
        if (result) {
            // Runs only after the server confirms. deleteLocalCache uses the ids that the most
            // recent deleteSelected stored.
            presenter.getDownloadList(UserManager.getInstance().getMobile());
            deleteLocalCache();
        } else {
            showToast(msg);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    /**
     * img_back is routed here too, so a back tap reaches both back() and the img_back case.
     */
    @OnClick({R.id.img_back, R.id.tv_choose, R.id.ll_all,R.id.ll_delete})
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // The label text is the only select-all state, and each tap flips it along with
                // every item's flag.
                if (tvAll.getText().toString().equals("全选")) {
                    tvAll.setText("取消全选");
                    setAllSelected(true);
                } else {
                    tvAll.setText("全选");
                    setAllSelected(false);
                }
                break;
            case R.id.tv_choose:
                // Likewise, the tv_choose label decides whether this tap enters or leaves select
                // mode.
                if (tvRight.getText().toString().equals("选择")) {
                    tvRight.setText("取消");
                    llBottom.setVisibility(View.VISIBLE);
                    adapter.setSelectMode(true);
                    editMode = true;
                } else {
                    tvRight.setText("选择");
                    llBottom.setVisibility(View.GONE);
                    adapter.setSelectMode(false);
                    editMode=false;
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_delete:
                deleteSelected();
                break;
            default:
                break;
        }
    }

    public final void setAllSelected(boolean result) {
        for (CollectionScoreEntity.ScoreListDTO dto : adapter.getData()) {
            dto.setSelected(result);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reused between deletions: deleteSelected clears and refills it, and deleteLocalCache reads
     * it once the server confirms.
     */
    public List<Integer> selectedIds;

    /**
     * Gathers the selected ids into selectedIds, which deleteLocalCache reads after the server
     * confirms, and into the request array. With nothing selected no request is sent.
     */
    public final void deleteSelected() {
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        } else {
            selectedIds.clear();
        }
        JSONArray jsonArray = null;
        for (CollectionScoreEntity.ScoreListDTO dto : adapter.getData()) {
            if (dto.isSelected()) {
                selectedIds.add(dto.getScore_id());
                if (jsonArray == null) {
                    jsonArray = new JSONArray();
                }
                jsonArray.put(dto.getScore_id());
            }
        }
        if (jsonArray == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("score_list", jsonArray);
            jsonObject.put("mobile", UserManager.getInstance().getMobile());
            // With ids 3 and 7 selected, the body is {"score_list":[3,7],"mobile":<current
            // mobile>,"optype":0}.
            jsonObject.put("optype", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        presenter.submitDownloadScore(json);
    }

    // Clears the cached data and the downloaded files of the deleted scores
    public final void deleteLocalCache() {
        // Expects selectedIds to have been filled by a deleteSelected call.
        for (int scoreId : selectedIds) {
            // Setting null clears both the list-cache entry and the detail-cache entry for this
            // id.
            SharedPreferencesMgr.setString("cache_key_score_download" + scoreId, null);
            SharedPreferencesMgr.setString("cache_key_score_download_detail" + scoreId, null);
            String root;
            // The folder is named by the id. It sits under the app's external files dir when
            // external storage is mounted or not removable, and otherwise under internal storage.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                root = getExternalFilesDir(scoreId + "").getPath();
            } else {
                root = new File(getFilesDir(), scoreId + "").getPath();
            }
            FileUtils.deleteDir(new File(root));
        }
    }

    /**
     * Shown for scores that are on the server list but have no local cache. tv1 only closes the
     * dialog, and tv2 opens the detail screen without the isDownload extra.
     */
    public final void showOtherDeviceDialog(int id) {
        Dialog myDialog = new CustomDialog(this, R.style.customDialog, R.layout.dialog_other_device_download);
        myDialog.show();
        // Back and outside taps are both disabled, so the dialog closes only through its two
        // buttons.
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is fixed at 250dp, converted to pixels. Setting it after show() means the
        // window already exists when the attributes are applied.
        lp.width = ScreenUtils.dip2px(250);
        window.setAttributes(lp);
        myDialog.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
            }
        });
        myDialog.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseScoreInfoActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                myDialog.cancel();
            }
        });
    }
}
