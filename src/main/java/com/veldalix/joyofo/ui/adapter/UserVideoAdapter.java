/*
 * Shows user performance videos as cover cards with a view count. The cover is rounded at 8 dp
 * both by clipping the view and through the Glide corner loader. On tablets the card gets a fixed
 * size computed in the constructor; on phones the layout's own size is kept.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.ScoreInfoEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ImageSaveUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class UserVideoAdapter extends BaseQuickAdapter<ScoreInfoEntity.UserVideoDTO, BaseViewHolder> {
    public Context context;
    public int itemWidth;
    public int itemHeight;



    public UserVideoAdapter(@Nullable List<ScoreInfoEntity.UserVideoDTO> data, Context context) {
        super(R.layout.item_video_yanzou, data);
        this.context = context;

        // Phones skip this, leaving both sizes at 0, and convert never applies them. Tablet
        // example with a 2000 px screen and dp_72 at 108 px: (2000 - 108) / 2 - 108 = 838, halved
        // to 419 px wide, and 419 x 0.50980395 rounds to 214 px high.
        if (ScreenUtils.isTabletDevice(context)){
            itemWidth = (int) (((ScreenUtils.getScreenWidth(this.context) - this.context.getResources().getDimension(R.dimen.dp_72)) / 2f -this.context.getResources().getDimension(R.dimen.dp_72)) / 2f + 0.5);
            itemHeight = (int) (itemWidth * 0.50980395f + 0.5);
        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ScoreInfoEntity.UserVideoDTO item) {
        RelativeLayout rl = holder.getView(R.id.rl);

        if (ScreenUtils.isTabletDevice(context)){
            rl.getLayoutParams().width = itemWidth;
            rl.getLayoutParams().height = itemHeight;
        }

        // Concatenating with an empty string turns the count into a string, so the number itself
        // is shown as text.
        holder.setText(R.id.tv, item.getView_num() + "");
        ImageView img_cover = holder.getView(R.id.img_cover);
        ImageSaveUtil.clipView(img_cover, 0, 0, 0, 0, ScreenUtils.dip2px(8f));

        GlideUtil.loadVideoCustomeCorner(context, item.getPoster_path(), img_cover, ScreenUtils.dip2px(8f));
    }
}
