/*
 * Adds a presenter and recycler helpers to BaseFragment. onViewCreated detaches any previous
 * presenter and creates a fresh one before the base class runs initAll, so each new view gets its
 * own presenter. onDestroyView detaches it but keeps the reference, and lazyLoad creates one only
 * if none exists. The empty callbacks are no-op defaults that subclasses override as needed. The
 * recycler helpers look views up in rootView, so they work only after onViewCreated has set it.
 */
package com.veldalix.joyofo.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldalix.joyofo.R;

import app.base.BasePresenter;

/**
 * Description: mvpFragment基类
 */

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    public P presenter;
    public abstract P createPresenter();

    /**
     * Does nothing here. Subclasses override it and the sibling callbacks below to react.
     */
    public void onEmpty() {

    }
    public void onStringEvent(String key, int intValue){
        
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void onError2(String msg) {

    }

    public void onLoadComplete() {
        
    }

    public void onFlagChanged(boolean fold) {

    }


    public void onNetworkError() {

    }

    public void onPageChanged(int page) {

    }
    public void onProgressChanged2(int max, int position) {
            
    }

    public void onRetry() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When the view is recreated, for example after a back-stack return, the old presenter is
        // detached before it is replaced.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        // The presenter is created before super.onViewCreated, because that call runs initView,
        // initListener and initData, which may use it.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // Covers setUserVisibleHint delivering visibility before onViewCreated has created a
        // presenter.
        if (presenter == null){
            presenter = createPresenter();
        }
        super.lazyLoad();
    }

    public RecyclerView setupLinearRecyclerById(RecyclerView recycler, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, Integer id){
        // Always passes false, so the result is a horizontal list.
        return setupLinearRecyclerOrientation(recycler, adapter, itemDecoration, false, id);
    }

    public RecyclerView setupLinearRecyclerOrientation(RecyclerView recycler, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, boolean is_Vertical, Integer id){
        if (recycler == null){
            // A null recycler is looked up by id in rootView. A null Integer id would throw
            // NullPointerException when unboxed.
            recycler = rootView.findViewById(id);
        }
        // is_Vertical selects vertical orientation, otherwise horizontal. The order is not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), is_Vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        if (itemDecoration != null){
            recycler.addItemDecoration(itemDecoration);
        }
        recycler.setAdapter(adapter);
        return recycler;
    }
    public RecyclerView setupLinearRecyclerByRes(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration,  int id) {
        RecyclerView recycler = rootView.findViewById(id);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (itemDecoration != null){
            recycler.addItemDecoration(itemDecoration);
        }
        recycler.setAdapter(adapter);
        return recycler;
    }
    public RecyclerView setupLinearRecyclerByBoxedId(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, Integer id){
        // Passes a null recycler, so the view comes from rootView by id and is laid out
        // horizontally.
        return setupLinearRecyclerById(null, adapter, itemDecoration, id);
    }

    public RecyclerView setupRecyclerView(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration) {
        // Vertical list on the fixed R.id.recyclerView, for layouts that use that default id.
        RecyclerView recycler = rootView.findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (itemDecoration != null){
            recycler.addItemDecoration(itemDecoration);
        }
        recycler.setAdapter(adapter);
        return recycler;
    }
    public RecyclerView setupGridRecyclerById(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int xSpan, Integer id){
        return setupGridRecycler(null, adapter, itemDecoration, xSpan, id);
    }
    public RecyclerView setupGridRecycler(RecyclerView recyclerView, BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration, int spanCount, Integer id) {
        if (recyclerView == null){
            // As in the linear helper, the lookup needs rootView, so this must not run before
            // onViewCreated.
            recyclerView = rootView.findViewById(id);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        if (itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
