/*
 * Provides the common base for the app's activities. onCreate fixes the screen orientation, then
 * runs initPage, which calls the subclass hooks initLayout, initViews, initData and initListeners
 * in that order. Only after that does it register with EventBus and the AppManager stack.
 * Cancelables can be filed under a LifecycleEvent, and each group is cleared in the matching
 * onPause, onStop or onDestroy callback. onDestroy also cancels the single disposable field, marks
 * the activity destroyed and unregisters it from both EventBus and AppManager. The recycler
 * helpers set a layout manager, an optional decoration and an adapter in one call.
 */
package com.veldalix.joyofo.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.utils.AppManager;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;
import com.veldalix.joyofo.utils.ToastUtils;

import disposables.DisposableGroup;

import org.greenrobot.eventbus.EventBus;

import tasks.Cancelable;

/**
 *
 * Description: BaseActivity抽象基类
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Selects which of the three groups addDisposable files a Cancelable under, and so which
     * lifecycle callback clears it.
     */
    public enum LifecycleEvent {
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }

    public boolean isInit;
    public Cancelable disposable;

    /**
     * Set only at the end of onDestroy, and read by isFinishing on SDK versions below 17.
     */
    public boolean destroyed = false;
    public DisposableGroup stopDisposables = new DisposableGroup();
    public DisposableGroup pauseDisposables = new DisposableGroup();
    public DisposableGroup destroyDisposables = new DisposableGroup();
    public DisposableGroup disposables;
    public String activityName = "liming";
    public String tag = "liming";
    public Context context;

    public abstract void initLayout();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化页面
     */
    public void initPage(Bundle state) {
        // initLayout must run first so the content view exists before the status bar is adjusted
        // and before initViews looks views up.
        initLayout();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        initViews();
        // initData runs before initListeners, so listeners are not yet attached while the data
        // first loads.
        initData(state);
        initListeners();
    }

    public void addDisposable(Cancelable disposable, LifecycleEvent event) {
        // Null arguments are dropped without error, so a caller cannot tell whether anything was
        // stored.
        if (event == null || disposable == null)
            return;
        switch (event) {
            case ON_PAUSE:
                pauseDisposables.add(disposable);
                break;
            case ON_STOP:
                stopDisposables.add(disposable);
                break;
            case ON_DESTROY:
                destroyDisposables.add(disposable);
                break;
        }
    }

    /**
     * onPause, onStop and onDestroy call this with their own event, so each group is cleared once
     * per pass through that callback.
     */
    public void disposeByEvent(LifecycleEvent event) {
        if (event == null)
            return;
        switch (event) {
            case ON_PAUSE:
                pauseDisposables.clear();
                break;
            case ON_STOP:
                stopDisposables.clear();
                break;
            case ON_DESTROY:
                destroyDisposables.clear();
                break;
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @SuppressWarnings("unchecked")
    public <E extends View> E findView(int resid) {
        // The cast is unchecked, so a wrong target type only fails with ClassCastException where
        // the result is assigned.
        return (E) findViewById(resid);
    }

    public RecyclerView setupLinearRecycler(RecyclerView recylerSimple, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration){
        // Uses the default vertical orientation. Each call adds the decoration again, so repeated
        // calls on one RecyclerView stack decorations.
        recylerSimple.setLayoutManager(new LinearLayoutManager(this));
        if (itemDecoration != null){
            recylerSimple.addItemDecoration(itemDecoration);
        }
        recylerSimple.setAdapter(adapter);
        return recylerSimple;
    }
    public RecyclerView setupLinearRecyclerById(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int id){
        RecyclerView findId = findViewById(id);
        return setupLinearRecycler(findId, adapter, itemDecoration);
    }
    public RecyclerView setupDefaultRecycler(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration){
        RecyclerView findId = findViewById(R.id.recyclerView);
        return setupLinearRecycler(findId, adapter, itemDecoration);
    }
    public RecyclerView setupGridRecycler(RecyclerView recylerSimple, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int span){
        recylerSimple.setLayoutManager(new GridLayoutManager(this, span));
        if (itemDecoration != null){
            recylerSimple.addItemDecoration(itemDecoration);
        }
        recylerSimple.setAdapter(adapter);
        return recylerSimple;
    }
    public RecyclerView setupGridRecyclerById(int id, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int span){
        // An id of 0 stands for the default R.id.recyclerView, which is how
        // setupGridRecyclerDefault reaches it.
        if (id == 0){
            id = R.id.recyclerView;
        }
        RecyclerView findId = findViewById(id);
        return setupGridRecycler(findId, adapter, itemDecoration, span);
    }
    public RecyclerView setupGridRecyclerDefault(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int span){
        return setupGridRecyclerById(0, adapter, itemDecoration, span);
    }
    public RecyclerView setupLinearRecyclerByBoxedId(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, Integer id){
        // The Integer id is unboxed here, so a null id throws NullPointerException. Unlike
        // setupLinearRecyclerById, this lays items out horizontally.
        RecyclerView findId = findViewById(id);
        findId.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (itemDecoration != null){
            findId.addItemDecoration(itemDecoration);
        }
        findId.setAdapter(adapter);
        return findId;
    }
    public RecyclerView setupScrollableGridRecycler(RecyclerView recylerSimple, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int span, boolean canScroll){
        GridLayoutManager linear = new GridLayoutManager(this,span){
            @Override
            public boolean canScrollVertically() {
                // The captured canScroll is fixed per layout manager. With false, the grid ignores
                // vertical scrolling but still lays out span columns.
                return canScroll;
            }
        };
        recylerSimple.setLayoutManager(linear);
        if (itemDecoration != null){
            recylerSimple.addItemDecoration(itemDecoration);
        }
        recylerSimple.setAdapter(adapter);
        return recylerSimple;
    }


    @Override
    public boolean isFinishing() {
        boolean result = super.isFinishing();
        // isDestroyed exists only from SDK 17. Below that the destroyed flag stands in, so the
        // result is also true once onDestroy has run even if finish was never called.
        if (Build.VERSION.SDK_INT >= 17) {
            result |= super.isDestroyed();
        } else {
            result |= destroyed;
        }
        return result;
    }

    public void navigateTo(Class<? extends Activity> activity) {
        // Relies on context, which is assigned in onCreate, so calling this before onCreate builds
        // the Intent with a null context.
        Intent intent = new Intent(context, activity);
        startActivity(intent);
    }

    public void clearDisposables() {
        // Only disposes when the group exists and holds something, so an unset disposables field
        // is skipped.
        if (disposables != null && disposables.hasDisposables()) {
            disposables.dispose();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // Phones are locked to portrait unless the subclass already requested sensor landscape.
        // Tablets are always forced to sensor landscape.
        if (!ScreenUtils.isTabletDevice(this)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        activityName = getClass().getName();
        // initPage runs before EventBus registration, so no events reach the activity while it is
        // still building its views and data.
        initPage(savedInstanceState);
        try{
            // EventBus throws when the class declares no subscriber methods. The empty catch lets
            // such activities start anyway.
            EventBus.getDefault().register(this);
        }catch (Exception e){}
        // 加入activity管理堆栈
        AppManager.getAppManager().addActivity(this);
    }

    public void setStatusColor(int color) {
        // color is a resource id, resolved through getResources before being passed on.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(color));
    }
    @Override
    public void onDestroy() {
        // The cleanup below runs after the framework's own onDestroy. destroyed is set only after
        // the ON_DESTROY group is cleared.
        super.onDestroy();
        clearDisposables();
        if (disposable != null) {
            disposable.cancel();
        }
        disposeByEvent(LifecycleEvent.ON_DESTROY);
        destroyed = true;
        try{
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){}
        // finish结束
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        disposeByEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        disposeByEvent(LifecycleEvent.ON_STOP);
    }
}
