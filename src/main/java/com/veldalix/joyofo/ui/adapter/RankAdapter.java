/*
 * Binds a point ranking list. The first three places get medal images and the rest get a two-digit
 * place number, followed by the user's nickname, best points, avatar and a star widget.
 */
package com.veldalix.joyofo.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.ScoreInfoEntity;
import com.veldalix.joyofo.ui.view.ScoreStar;
import com.veldalix.joyofo.utils.GlideUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RankAdapter extends BaseQuickAdapter<ScoreInfoEntity.PointRankDTO, BaseViewHolder> {
    public RankAdapter(@Nullable List<ScoreInfoEntity.PointRankDTO> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ScoreInfoEntity.PointRankDTO item) {
        // The place comes from the item's position in the list, so the data must already be sorted
        // by rank.
        int itemPosition = getItemPosition(item);
        if (itemPosition==0){
            helper.setVisible(R.id.img_no,true)
                    .setVisible(R.id.tv_no,false)
                    .setImageResource(R.id.img_no,R.mipmap.ic_paihang_1);
        }else if (itemPosition==1){
            helper.setVisible(R.id.img_no,true)
                    .setVisible(R.id.tv_no,false)
                    .setImageResource(R.id.img_no,R.mipmap.ic_paihang_2);
        }else if (itemPosition==2){
            helper.setVisible(R.id.img_no,true)
                    .setVisible(R.id.tv_no,false)
                    .setImageResource(R.id.img_no,R.mipmap.ic_paihang_3);
        }else {
            // Places from the fourth on are one-based and zero-padded to two digits: position 3
            // shows "04" and position 11 shows "12".
            int p=itemPosition+1;
            String s="";
            if (p<10){
                s="0"+p;
            }else {
                s=""+p;
            }
            helper.setVisible(R.id.img_no,false)
                    .setVisible(R.id.tv_no,true)
                    .setText(R.id.tv_no,s);
        }
        helper.setText(R.id.tv_name,item.getNick_name())
                .setText(R.id.tv_point,""+item.getMax_point());
        GlideUtil.loadImage(item.getIcon(),(ImageView) helper.getView(R.id.img_head));

        ((ScoreStar)helper.getView(R.id.star)).setStarMark(5-item.getStar_num());
    }
}
