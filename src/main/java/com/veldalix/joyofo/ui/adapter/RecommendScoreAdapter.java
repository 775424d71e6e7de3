/*
 * Binds recommended classic scores as numbered rows with name, composer, arranger, difficulty
 * stars and a poster with 8dp corners.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.RecommendScoreEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class RecommendScoreAdapter extends BaseQuickAdapter<RecommendScoreEntity.ClassicScoreListDTO, BaseViewHolder> {

    public Context context;

    public RecommendScoreAdapter(@Nullable List<RecommendScoreEntity.ClassicScoreListDTO> data, Context context) {
        super(R.layout.item_recommend_score, data);
        this.context=context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecommendScoreEntity.ClassicScoreListDTO item) {
        // The number is one-based and padded to two digits: position 0 shows "01" and position 9
        // shows "10".
        int p = getItemPosition(item)+1;
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_zuoqu,"作曲:"+item.getComposer())
                .setText(R.id.tv_bianqu,"编曲:"+item.getArranger())
                .setText(R.id.tv_no,p>9?(""+p):("0"+p));
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The star count and rating both equal the difficulty, so all shown stars are full.
        ratingBar.setNumStars(item.getDifficulty());
        ratingBar.setRating(item.getDifficulty());
        GlideUtil.loadScoreCustomeCorner(context,item.getPoster_path(),(ImageView) helper.getView(R.id.img), ScreenUtils.dip2px(8));
    }
}
