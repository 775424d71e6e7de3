/*
 * Binds each subcategory as a titled row that holds its own grid of books. Each bind sets the
 * grid's column count and spacing for phone or tablet, replaces the grid's spacing decoration, and
 * gives it a new QKCategoryTwoAdapter for that subcategory's books. Tapping a book opens
 * BookDetailActivity for that book.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.QuKuInfoEntity;
import com.veldalix.joyofo.ui.activity.BookDetailActivity;
import com.veldalix.joyofo.utils.GridSpaceItemDecoration;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QKCategoryOneAdapter extends BaseQuickAdapter<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO, BaseViewHolder> {

    public Context context;
    public QKCategoryOneAdapter(@Nullable List<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO> data , Context context) {
        super(R.layout.item_quku_category_one, data);
        this.context=context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO item) {
        helper.setText(R.id.tv_category_name,item.getName());
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // Tablets get four columns and phones two; the decoration below must use the same count.
        recyclerView.setLayoutManager(new GridLayoutManager(context, ScreenUtils.isTabletDevice(context)?4:2));
        GridSpaceItemDecoration decoration;
        if (ScreenUtils.isTabletDevice(context)){
            decoration = new GridSpaceItemDecoration(4, ScreenUtils.dip2px(29), ScreenUtils.dip2px(110));
        }else {
            decoration = new GridSpaceItemDecoration(2, ScreenUtils.dip2px(12), ScreenUtils.dip2px(48));
        }
        List<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO.BookListDTO> list = item.getBook_list();
        QKCategoryTwoAdapter qkCategoryTwoAdapter = new QKCategoryTwoAdapter(list,context);
        // Recycled rows keep their old decorations, so without this removal each rebind would add
        // another spacing pass and the gaps would grow. The loop runs from the end so that
        // removing one entry does not shift the indices still to be checked.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof GridSpaceItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(qkCategoryTwoAdapter);
        qkCategoryTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            openBookDetail(qkCategoryTwoAdapter,adapter,view,position);
        });
    }

    /**
     * The book is looked up in the nested adapter's own data by the clicked position, and only its
     * id is passed in the "book_id" extra.
     */
    private void openBookDetail(QKCategoryTwoAdapter qkCategoryTwoAdapter, BaseQuickAdapter adapter, View view, int position) {
        QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO.BookListDTO bookListDTO = qkCategoryTwoAdapter.getData().get(position);
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("book_id",bookListDTO.getId());
        context.startActivity(intent);
    }
}
