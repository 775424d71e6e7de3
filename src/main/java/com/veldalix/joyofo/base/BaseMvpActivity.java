/*
 * Adds a presenter to BaseActivity. createPresenter runs before the base onCreate, so the
 * presenter already exists when initPage calls initViews and initData. It is detached only after
 * the base onDestroy has finished its cleanup.
 */
package com.veldalix.joyofo.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.base.BasePresenter;

/**
 * Description: mvpActivity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    public P presenter;
    public abstract P createPresenter();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter must be set before super.onCreate, because that call runs the subclass
        // init hooks.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void setTransparentStatusBar(){
            // 5.0 全透明实现
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= 19){
                // 4.4 全透明状态栏
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                getWindow().setAttributes(localLayoutParams);
            }
    }
}
