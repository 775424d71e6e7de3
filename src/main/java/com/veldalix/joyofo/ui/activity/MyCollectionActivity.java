/*
 * Lists the current user's collected scores, with a select mode for deleting several at once.
 * onResume asks the presenter for the list by the user's mobile number, and onCollectionScore
 * replaces the adapter contents with the result. The choose button switches editMode: while it is
 * on, a row tap toggles that row's selection, and otherwise the tap opens BaseScoreInfoActivity.
 * Deleting sends the selected ids through submitCollection, and a successful onNormalResult
 * reloads the list. initListeners uses the adapter field, so initData must have created it first.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.veldalix.joyofo.model.NormalResult;
import com.veldalix.joyofo.ui.adapter.MyCollectionScoreAdapter;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import core.UserManager;

import app.callback.CollectionScoreCallback;

import app.presenter.CollectionPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
我的收藏
 */
public class MyCollectionActivity extends BaseMvpActivity<CollectionPresenter> implements CollectionScoreCallback {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_choose)
    public TextView tvRight;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    /**
     * List handed to the adapter when it is built; later refreshes go through adapter.getData().
     */
    public List<CollectionScoreEntity.ScoreListDTO> scoreList = new ArrayList<>();
    public MyCollectionScoreAdapter adapter;
    /**
     * Decides what a row tap does, and is kept equal to the adapter's selection mode by bindClick
     * and onCollectionScore.
     */
    public boolean editMode = false;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made on other screens are shown.
        presenter.getCollectionScore(UserManager.getInstance().getMobile());
    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        layoutParams1.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams1);
        view.setLayoutParams(layoutParams1);

        // createAdapter also stores the adapter in the field, so the local variable and the field
        // are the same object.
        BaseQuickAdapter adapter = this.createAdapter();
        setupDefaultRecycler(adapter, null);
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            CollectionScoreEntity.ScoreListDTO item = (CollectionScoreEntity.ScoreListDTO) adapter.getData().get(position);
            if (editMode) {
                // Only the tapped row is redrawn after its selected flag flips.
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
            } else {
                Intent intent = new Intent(context, BaseScoreInfoActivity.class);
                intent.putExtra("id", item.getScore_id());
                startActivity(intent);
            }
        });
    }

    public final BaseQuickAdapter createAdapter() {
        adapter = new MyCollectionScoreAdapter(scoreList, context);
        return adapter;

    }

    @Override
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void onCollectionScore(Boolean flag, String msg, CollectionScoreEntity result) {
        if (flag) {
            if (result != null) {
                // For a non-empty list the choose button is shown. The old rows are cleared before
                // the new ones are added, so a refresh replaces the list and does not append to
                // it.
                if (result.getScore_list() != null && result.getScore_list().size() > 0) {
                    tvRight.setVisibility(View.VISIBLE);
                    List data = adapter.getData();
                    data.clear();
                    adapter.addData(result.getScore_list());
                    adapter.notifyDataSetChanged();
                } else {
                    List data = adapter.getData();
                    data.clear();
                    adapter.notifyDataSetChanged();
                    tvRight.setVisibility(View.GONE);
                    tvRight.setText("选择");
                    llBottom.setVisibility(View.GONE);
                    adapter.setSelectionMode(false);
                    editMode = false;
                }
            } else {
                tvRight.setVisibility(View.GONE);
            }
        } else {
            showToast(msg);
        }
    }

    @OnClick({R.id.img_back, R.id.ll_all, R.id.ll_delete, R.id.tv_choose})
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_choose:
                // The button's text holds the state: "选择" means select mode is off, so this tap
                // turns it on. Text, bottom bar, adapter mode and editMode change together.
                if (tvRight.getText().toString().equals("选择")) {
                    tvRight.setText("取消");
                    llBottom.setVisibility(View.VISIBLE);
                    adapter.setSelectionMode(true);
                    editMode = true;
                } else {
                    tvRight.setText("选择");
                    llBottom.setVisibility(View.GONE);
                    adapter.setSelectionMode(false);
                    editMode = false;
                }
                break;
            case R.id.ll_all:
                // The text of tvAll decides the direction: "全选" selects every row and becomes
                // "取消全选"; any other text clears all rows.
                if (tvAll.getText().toString().equals("全选")) {
                    tvAll.setText("取消全选");
                    selectAll(true);
                } else {
                    tvAll.setText("全选");
                    selectAll(false);
                }
                break;
            case R.id.ll_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * Collects the ids of the selected rows. The array is created only on the first selected row,
     * so with nothing selected no request is sent. With two selected rows, score_list holds their
     * two ids, along with the user's mobile and optype 0.
     */
    public final void deleteSelected() {
        JSONArray array = null;
        List<CollectionScoreEntity.ScoreListDTO> data = adapter.getData();
        for (CollectionScoreEntity.ScoreListDTO item : data) {
            if (item.isSelected()) {
                if (array == null) {
                    array = new JSONArray();
                }
                array.put(item.getScore_id());
            }
        }
        if (array == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("score_list", array);
            json.put("mobile", UserManager.getInstance().getMobile());
            json.put("optype", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonString = json.toString();
        presenter.submitCollection(jsonString);
    }

    /**
     * Sets the same flag on every row, then redraws the whole list.
     */
    public final void selectAll(boolean selectAll) {
        List<CollectionScoreEntity.ScoreListDTO> data = adapter.getData();
        for (CollectionScoreEntity.ScoreListDTO item : data) {
            item.setSelected(selectAll);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNormalResult(Boolean flag, String msg, NormalResult result) {
        // On success the list is fetched again. If it comes back empty, onCollectionScore also
        // leaves select mode.
        if (flag) {
            presenter.getCollectionScore(UserManager.getInstance().getMobile());
        } else {
            showToast(msg);
        }
    }

    /**
     * The binding attaches this method to the img_back view as well, so a tap there calls both
     * back() and bindClick.
     */
    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
}
