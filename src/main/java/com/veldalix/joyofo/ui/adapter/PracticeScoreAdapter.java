/*
 * Binds practice records into the same collection row layout that MyDownloadScoreAdapter uses,
 * filling name, composer, arranger, VIP badge, difficulty stars and a poster with 8dp corners. It
 * never touches the difficulty text, download marker or checkbox in that layout, so those keep
 * their inflated state.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.PracticeRecordEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class PracticeScoreAdapter extends BaseQuickAdapter<PracticeRecordEntity.PracticeInfoDTO.PracticeRecordListDTO, BaseViewHolder> {

    public Context context;

    public PracticeScoreAdapter(List<PracticeRecordEntity.PracticeInfoDTO.PracticeRecordListDTO> data, Context context) {
        super(R.layout.item_collection, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, PracticeRecordEntity.PracticeInfoDTO.PracticeRecordListDTO item) {
        helper.setText(R.id.tv_name,item.getName())
        .setText(R.id.tv_zuoqu,"作曲:"+item.getComposer())
                .setText(R.id.tv_bianqu,"编曲:"+item.getArranger())
                .setVisible(R.id.img_vip,item.getVip_type()==1);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Both the star count and the rating come from the difficulty, so all shown stars are
        // full: difficulty 4 gives four full stars.
        ratingBar.setNumStars(item.getDifficulty());
        ratingBar.setRating(item.getDifficulty());
        GlideUtil.loadScoreCustomeCorner(context,item.getPoster_path(),(ImageView) helper.getView(R.id.img), ScreenUtils.dip2px(8));
    }
}
