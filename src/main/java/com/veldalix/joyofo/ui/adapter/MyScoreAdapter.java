/*
 * Binds a course's scores as rows with a name and a poster rounded to 16dp corners. It uses the
 * score list from the same course entity whose course list MyCourseAdapter shows.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.MyCourseEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class MyScoreAdapter extends BaseQuickAdapter<MyCourseEntity.CscoreListDTO, BaseViewHolder> {

    public Context context;
    public MyScoreAdapter(@Nullable List<MyCourseEntity.CscoreListDTO> data, Context context) {
        super(R.layout.item_my_score, data);
        this.context=context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyCourseEntity.CscoreListDTO item) {
        helper.setText(R.id.tv_name,item.getName());
        GlideUtil.loadScoreCustomeCorner(context,item.getPoster_path(),(ImageView) helper.getView(R.id.img), ScreenUtils.dip2px(16));
    }
}
