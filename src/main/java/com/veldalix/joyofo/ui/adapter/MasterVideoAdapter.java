/*
 * Binds video cards for the home page, giving each card a width and height computed once from the
 * screen width, and loads the poster with 8 dp rounded corners above a view count.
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
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ImageSaveUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class MasterVideoAdapter extends BaseQuickAdapter<HomeDataEntity.MasterVideoListDTO, BaseViewHolder> {

    public int itemWidth;
    public int itemHeight;
    public Context context;

    public MasterVideoAdapter(@Nullable List<HomeDataEntity.MasterVideoListDTO> data, Context con) {
        super(R.layout.item_master_video, data);
        context = con;
        if (ScreenUtils.isTabletDevice(context)) {
            // Tablets fit three cards in the width left after subtracting dp_80.
            itemWidth = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.dp_80)) / 3f + 0.5);
            itemHeight = (int) (itemWidth * 0.4968153f + 0.5);
        } else {
            // Phones fit two; for example, a 1080 px screen with 42 dp at 126 px gives (1080 -
            // 126) / 2 + 0.5 = 477.5, truncated to 477, and a height of 477 × 0.5060241 + 0.5 ≈
            // 241.9, truncated to 241.
            itemWidth = (int) (((ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(42)) / 2f+0.5));
            itemHeight = (int) (itemWidth * 0.5060241f+0.5);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeDataEntity.MasterVideoListDTO item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl);
        ImageView imageView = helper.getView(R.id.img);
        // Both size fields are set on every bind, so recycled cards always take the computed size.
        relativeLayout.getLayoutParams().width = itemWidth;
        relativeLayout.getLayoutParams().height = itemHeight;
        ImageSaveUtil.clipView(imageView, 0, 0, 0, 0, ScreenUtils.dip2px(8));
        GlideUtil.loadVideoCustomeCorner(context, item.getPoster_path(), imageView, ScreenUtils.dip2px(8));
        helper.setText(R.id.tv_read_num, item.getView_num() + "");
    }
}
