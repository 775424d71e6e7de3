/*
 * Second level of the category browser: it shows one top category's sub-categories in a recycler
 * view, passed in through fragment arguments by newInstance. initListener reads the list back and
 * builds a QKCategoryOneAdapter with its tv_more child views registered for clicks. It creates a
 * QuKuPresenter but makes no request of its own, and its onQuKuInfo callback does nothing.
 */
package com.veldalix.joyofo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpFragment;
import com.veldalix.joyofo.model.QuKuInfoEntity;
import com.veldalix.joyofo.ui.adapter.QKCategoryOneAdapter;

import app.callback.QuKuInfoCallback;

import app.presenter.QuKuPresenter;

import java.util.ArrayList;
import java.util.List;

public class QKCategoryTwoFragment extends BaseMvpFragment<QuKuPresenter> implements QuKuInfoCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView rv;

    /**
     * Null when the arguments carry no list, in which case no adapter is attached.
     */
    public List<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO> subCategories;
    public QKCategoryOneAdapter categoryAdapter;

    public static Fragment newInstance(List<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO> subCategories) {
        QKCategoryTwoFragment fragment = new QKCategoryTwoFragment();
        Bundle args = new Bundle();
        // The cast requires the caller's list to be an ArrayList of Parcelable items; keeping it
        // in the arguments lets it be restored when the fragment is recreated.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) subCategories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public QuKuPresenter createPresenter() {
        return new QuKuPresenter(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_qk, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        subCategories = getArguments().getParcelableArrayList("list");
        if (subCategories != null) {
            BaseQuickAdapter adapter = createAdapter();
            setupRecyclerView(adapter, null);
        }
    }

    @NonNull
    public final BaseQuickAdapter createAdapter() {
        categoryAdapter = new QKCategoryOneAdapter(subCategories, activity);
        // Only tv_more is registered, so the child click listener receives taps on that view
        // alone, and it compares the view id against tv_more.
        categoryAdapter.addChildClickViewIds(R.id.tv_more);
        categoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view,
                                         int position) {
                if (view.getId() == R.id.tv_more) {

                }
            }
        });
        return categoryAdapter;
    }

    @Override
    public void onQuKuInfo(boolean isSuccess, String message, QuKuInfoEntity result) {

    }
}
