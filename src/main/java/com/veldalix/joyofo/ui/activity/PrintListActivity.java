/*
 * Screen showing the user's print count and print list. The presenter's getPrintList is called
 * from initData and again on every onResume, and each reply arrives in onPrintList. bindEntity
 * writes the count, then either creates the adapter and recycler on the first data or replaces the
 * adapter's contents on later loads. The buy action opens PrintRechargeActivity, and returning
 * from it reloads the list through onResume.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.ui.adapter.PrintListAdapter;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import core.UserManager;

import app.callback.PrintListCallback;

import app.presenter.PrintListPresenter;

import java.util.List;

public class PrintListActivity extends BaseMvpActivity<PrintListPresenter> implements PrintListCallback {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_number)
    public TextView tvNum;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.view)
    public View view;

    /**
     * Null until the first successful load; bindEntity checks this to choose between creating and
     * refreshing.
     */
    public PrintListAdapter adapter;

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }
    @OnClick(R.id.tv_buy)
    public void buy() {
        Intent intent = new Intent(context, PrintRechargeActivity.class);
        startActivity(intent);
    }


    @Override
    public void initLayout() {
        setContentView(R.layout.activity_my_print);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the screen comes back to the foreground, for example after the
        // recharge screen closes.
        presenter.getPrintList(UserManager.getInstance().getUserId());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(params);
        view.setLayoutParams(params);
        presenter.getPrintList(UserManager.getInstance().getUserId());
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    public final BaseQuickAdapter createAdapter(List<PrintListEntity.PrintListDTO> list) {
        adapter = new PrintListAdapter(list, context);
        return adapter;
    }

    @Override
    public PrintListPresenter createPresenter() {
        return new PrintListPresenter(this);
    }

    @Override
    public void onPrintList(boolean success, String errorMessage, PrintListEntity data) {
        if (success) {
            bindEntity(data);
        } else {
            showToast(errorMessage);
        }
    }

    public final void bindEntity(PrintListEntity data) {
        // A null body on success shows an error toast and leaves the screen as it was.
        if(data==null){
            showToast("数据异常");
            return;
        }

        // Concatenating with an empty string turns the number into text; an int passed to setText
        // would be treated as a resource id.
        tvNum.setText(""+data.getPrint_num());

        if(adapter==null){
            // On the first load the adapter is created and the recycler is set up once.
            setupDefaultRecycler(createAdapter(data.getPrint_list()),null);
        }else {
            // Later loads clear and refill the existing list. For example, a reload returning 3
            // items leaves exactly those 3 rows, with no items left over from the earlier load.
            adapter.getData().clear();
            adapter.addData(data.getPrint_list());
            adapter.notifyDataSetChanged();
        }
    }
}
