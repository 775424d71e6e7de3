/*
 * Binds collected scores into rows with name, composer, arranger, difficulty text and stars, a VIP
 * badge, a rounded poster and a check image for multi-selection. setSelectionMode shows or hides
 * the check image on every row, while each item's selected flag picks the checked or unchecked
 * image.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.CollectionScoreEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScoreInfoUtils;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class MyCollectionScoreAdapter extends BaseQuickAdapter<CollectionScoreEntity.ScoreListDTO, BaseViewHolder> {

    public Context context;
    /**
     * Applies to all rows at once; setSelectionMode rebinds the whole list so every row's check
     * image follows the new value.
     */
    public boolean selectionMode;


    public MyCollectionScoreAdapter(List<CollectionScoreEntity.ScoreListDTO> data, Context context) {
        super(R.layout.item_collection, data);
        this.context = context;
    }

    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionScoreEntity.ScoreListDTO item) {
        // The VIP badge shows only when vip_type is exactly 1.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_zuoqu, "作曲:" + item.getComposer())
                .setText(R.id.tv_nandu, "难度:" + ScoreInfoUtils.getDifficult(item.getDifficulty()))
                .setText(R.id.tv_bianqu, "编曲:" + item.getArranger())
                .setVisible(R.id.img_vip, (item.getVip_type() == 1));

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Stars equal the difficulty, so all are filled; a difficulty of 4 gives four full stars.
        ratingBar.setNumStars(item.getDifficulty());
        ratingBar.setRating(item.getDifficulty());

        ImageView imageView = helper.getView(R.id.img);
        GlideUtil.loadScoreCustomeCorner(context,item.getPoster_path(),imageView,ScreenUtils.dip2px(8));
        ImageView imageCheck = helper.getView(R.id.img_cb);
        if (selectionMode) {
            imageCheck.setVisibility(View.VISIBLE);
        } else {
            imageCheck.setVisibility(View.GONE);
        }

        // The checked or unchecked image is set even while the check image is hidden, so it is
        // already right when selection mode turns on.
        if (item.isSelected()) {
            imageCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_selected_collection));
        } else {
            imageCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_no_selected_collection));
        }
    }

}
