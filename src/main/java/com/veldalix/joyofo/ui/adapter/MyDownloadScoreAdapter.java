/*
 * Binds downloaded or collected scores into the collection row layout, with a selection mode that
 * shows a checkbox image on every row. The activity switches the mode through setSelectMode, which
 * rebinds all rows so each checkbox shows or hides at once. Each row's checkbox image comes from
 * the item's own selected flag.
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

public class MyDownloadScoreAdapter extends BaseQuickAdapter<CollectionScoreEntity.ScoreListDTO, BaseViewHolder> {

    public Context context;
    public boolean isSelectMode;

    public MyDownloadScoreAdapter(List<CollectionScoreEntity.ScoreListDTO> data,Context context) {
        super(R.layout.item_collection, data);
        this.context=context;
    }

    /**
     * Rebinding every row is needed because convert reads isSelectMode on each bind, and rows
     * already on screen would otherwise keep the old visibility.
     */
    public void setSelectMode(boolean selectMode){
        isSelectMode=selectMode;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionScoreEntity.ScoreListDTO item) {
        // The tv_d view is shown only while the score is not stored locally, and the VIP badge
        // only when vip_type is 1.
        helper.setText(R.id.tv_name,item.getName())
        .setVisible(R.id.tv_d,!item.isLocalHave())
        .setText(R.id.tv_zuoqu,"作曲:"+item.getComposer())
                .setText(R.id.tv_nandu,"难度:"+ScoreInfoUtils.getDifficult(item.getDifficulty()))
                .setText(R.id.tv_bianqu,"编曲:"+item.getArranger())
                .setVisible(R.id.img_vip,item.getVip_type()==1);
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The star count equals the difficulty and so does the rating, so every shown star is
        // filled: difficulty 3 gives three full stars.
        ratingBar.setNumStars(item.getDifficulty());
        ratingBar.setRating(item.getDifficulty());
        GlideUtil.loadScoreCustomeCorner(context,item.getPoster_path(),(ImageView) helper.getView(R.id.img), ScreenUtils.dip2px(8));
        ImageView imageView = helper.getView(R.id.img_cb);
        if (isSelectMode){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        // The image is set even when the checkbox is hidden, so it already shows the right state
        // when select mode turns on.
        if (item.isSelected()){
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_selected_collection));
        }else {
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_no_selected_collection));
        }
    }
}
