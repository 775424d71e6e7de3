package com.veldalix.joyofo.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.ButterKnife;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseActivity;

public class TanZouActivity extends BaseActivity {

    public LinearLayout llTop;
    public RelativeLayout rlBottom;
    public ImageView qiu;
    public NestedScrollView nsv;
    public RecyclerView rv;
    public LinearLayout llFD;
    public ImageView imgXunHuan;
    public TextView imgStartFlag;
    public TextView imgEndFlag;
    public RelativeLayout rl;
    public ImageView imgPlay;
    public LinearLayout llTS;
    public LinearLayout llJPQ;
    public LinearLayout llFenDuanBottom;
    public LinearLayout llJPQ2;
    public LinearLayout llTanChang;
    public ImageView imgJPQ1;
    public ImageView imgJPQ2;
    public TextView tvJPQ;
    public TextView tvJPQ2;
    public TextView tvFD;
    public ImageView imgFD;
    public ImageView imgShiting;
    public TextView tvShiting;
    public TextView tvModel;
    public ImageView imgModel;
    public LinearLayout tvShiTing;
    public ImageView imgDuankai;
    public TextView tvDuanKai;
    public RecyclerView rvDJS;
    public LinearLayout llYiDiao;
    public LinearLayout llDZHX;
    public TextView tvNumHl;
    public TextView tvYiDiaoNum;
    public ImageView imgWXP;
    public TextView tvTC;
    public ImageView imgTC;
    public ImageView imgTiaoSu;
    public TextView imgTiaoSuTV;
    public LinearLayout llZuoShou;
    public LinearLayout llYouShou;
    public ImageView imgZuoShou;
    public TextView tvZuoShou;
    public ImageView imgYouShou;
    public TextView tvYouShou;
    public View line;
    public View viewFill;
    public View viewCircle;
    public View viewSquare;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_tanzou);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void chongzhi() {
    }

    public void play() {
    }

    public void switchTanChang() {
    }

    public void wuxianpu() {
    }

    public void download(View view) {
    }

    public void fenduan(View view) {
    }

    public void finish(View view) {
    }

    public void jianpan(View view) {
    }

    public void jiepaiqi(View view) {
    }

    public void pushYinSe(View view) {
    }

    public void setEndFlag(View view) {
    }

    public void setStartFlag(View view) {
    }

    public void shiting(View view) {
    }

    public void showModelPW(View view) {
    }

    public void showSettingDialog(View view) {
    }

    public void showYiDiaoPW(View view) {
    }

    public void showhelian(View view) {
    }

    public void tiaosu(View view) {
    }

    public void xunhuan(View view) {
    }
}
