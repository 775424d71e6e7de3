/*
 * Provides the common base for the app's fragments. onViewCreated records the name, host activity
 * and root view, then calls initView, initListener and initData in that order before registering
 * with EventBus. Visibility reaches onVisible and onInvisible from two sources: onHiddenChanged
 * for show and hide, and setUserVisibleHint for pager tabs. onVisible calls lazyLoad only while
 * needLoad is true, then clears the flag. onDestroy cancels the single disposable and unregisters
 * from EventBus.
 */
package com.veldalix.joyofo.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veldalix.joyofo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import tasks.Cancelable;

/**
 * Description: BaseFragment抽象基类
 */

public abstract class BaseFragment extends Fragment {

    public View rootView;
    public String fragmentName;
    /**
     * Starts true and is cleared after the first lazyLoad. Setting it back to true makes the next
     * onVisible load again.
     */
    public boolean needLoad = true;
    public Cancelable disposable;
    public Activity activity;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initData();

    public abstract void initListener();

    public abstract void initView(View view);

    public void navigateTo(Class<? extends Activity> activity) {
        Intent intent = new Intent(this.activity, activity);
        startActivity(intent);
    }

    public void onInvisible() {

    }

    public void onVisible() {
        if (needLoad) {
            lazyLoad();
            // The flag is cleared after lazyLoad returns, so an exception thrown in lazyLoad
            // leaves it true and the load is retried on the next onVisible.
            needLoad = false;
        }
    }

    public void lazyLoad() {

    }

    /**
     * Final, so subclasses cannot change the order: views first, then listeners, then data.
     */
    public final void initAll(View view) {
        initView(view);
        initListener();
        initData();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposable != null) {
            disposable.cancel();
        }
        try{
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }catch (Exception e){}
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentName = getClass().getName();
        activity = getActivity();
        rootView = view;
        initAll(view);
        try{
            // The exception is swallowed, as in BaseActivity, so fragments with no subscriber
            // methods still work.
            EventBus.getDefault().register(this);
        }catch (Exception e){}
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }
}
