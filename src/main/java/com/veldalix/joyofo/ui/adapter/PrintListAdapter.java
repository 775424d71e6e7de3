/*
 * Binds print records as rows with the score name, its creation time formatted by
 * DateUtils.getAllTime, and a poster rounded to 16dp corners.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.PrintListEntity;
import com.veldalix.joyofo.utils.DateUtils;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class PrintListAdapter extends BaseQuickAdapter<PrintListEntity.PrintListDTO, BaseViewHolder> {

    public Context context;
    public PrintListAdapter(@Nullable List<PrintListEntity.PrintListDTO> data, Context context) {
        super(R.layout.item_print_list, data);
        this.context=context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PrintListEntity.PrintListDTO item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_time, DateUtils.getAllTime(item.getCreate_time()));
        GlideUtil.loadScoreCustomeCorner(context,item.getPoster_path(),(ImageView) helper.getView(R.id.img), ScreenUtils.dip2px(16));
    }
}
