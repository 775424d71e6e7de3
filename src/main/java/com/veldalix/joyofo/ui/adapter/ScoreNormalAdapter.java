/*
 * Shows hot score entries as square cover images with a name underneath. The cell width is worked
 * out once in the constructor from the screen width. Every bound row then gets that width, and its
 * poster is loaded through the shared Glide helper with an 8 dp corner radius.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class ScoreNormalAdapter extends BaseQuickAdapter<HomeDataEntity.HotScoreListDTO, BaseViewHolder> {
    public Context context;
    /**
     * Pixel width shared by the cell and its square image. It is fixed at construction, so later
     * changes in screen width do not reach it.
     */
    public int itemWidth;

    public ScoreNormalAdapter(@Nullable List<HomeDataEntity.HotScoreListDTO> data, Context context) {
        super(R.layout.item_score_normal, data);
        this.context = context;
        // Tablets split the width six ways after subtracting the dp_140 dimension, and phones
        // three ways after subtracting 54 dp. Adding 0.5 before the int cast rounds to the nearest
        // pixel: on a 1080 px screen where 54 dp comes to 162 px, (1080 - 162) / 3 = 306 px.
        if (ScreenUtils.isTabletDevice(context)) {
            itemWidth = (int) ((ScreenUtils.getScreenWidth(this.context) - this.context.getResources().getDimension(R.dimen.dp_140)) / 6f + 0.5);
        } else {
            itemWidth = (int) ((ScreenUtils.getScreenWidth(this.context) - ScreenUtils.dip2px(54f)) / 3f + 0.5);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HomeDataEntity.HotScoreListDTO item) {
        LinearLayout ll = holder.getView(R.id.ll);
        ImageView img = holder.getView(R.id.img);

        ll.getLayoutParams().width = itemWidth;

        // The height gets the same value so the cover stays square.
        img.getLayoutParams().width = itemWidth;
        img.getLayoutParams().height = itemWidth;

        GlideUtil.loadScoreCustomeCorner(context, item.getPoster_path(), img, ScreenUtils.dip2px(8f));

        holder.setText(R.id.tv, item.getName());
    }
}
