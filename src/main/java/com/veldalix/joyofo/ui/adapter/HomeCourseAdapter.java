/*
 * Binds home-page course cards, putting the poster loaded through Glide on the layout's
 * background, and turns an item with id -1 into a fixed placeholder card with its own text and
 * local image. Card size is computed once, for tablets only; on phones the layout keeps the size
 * from its layout resource. The Glide target is stored in the layout's tag so each rebind can
 * clear the earlier load first.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.HomeDataEntity;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<HomeDataEntity.CourseListDTO, BaseViewHolder> {

    public int itemWidth;
    public int itemHeight;
    public Context context;

    public HomeCourseAdapter(@Nullable List<HomeDataEntity.CourseListDTO> data, Context con) {
        super(R.layout.item_course_home, data);
        context = con;
        if(ScreenUtils.isTabletDevice(context)){
            // Tablets fit three cards in the width left after subtracting dp_70; for example, 1000
            // px with dp_70 at 70 px gives (1000 - 70) / 3 + 0.5 = 310.5, truncated to 310, and a
            // height of 310 × 0.552356 + 0.5 ≈ 171.7, truncated to 171.
            itemWidth= (int) ((ScreenUtils.getScreenWidth(context)-context.getResources().getDimension(R.dimen.dp_70))/3f+0.5);
            itemHeight= (int) (itemWidth*0.552356f+0.5);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeDataEntity.CourseListDTO item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl);
        // The same tablet check as in the constructor guards these assignments, so on phones the
        // zero width and height fields are never applied.
        if(ScreenUtils.isTabletDevice(context)){
            relativeLayout.getLayoutParams().width=itemWidth;
            relativeLayout.getLayoutParams().height=itemHeight;
        }

        Object previous = relativeLayout.getTag(R.id.rl);
        // Clearing first cancels the previous item's request, so its image cannot arrive after
        // this item's.
        if (previous instanceof CustomTarget) {
            Glide.with(context).clear((CustomTarget<?>) previous);
        }
        if (item.getId() == -1) {
            helper.setText(R.id.tv_name, "更多课程，敬请期待");
            relativeLayout.setTag(R.id.rl, Glide.with(context).asDrawable().load(R.mipmap.ic_jingqingqidai_pad).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    relativeLayout.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    relativeLayout.setBackground(placeholder);
                }
            }));
        }else{
            // Images go to the layout background through a CustomTarget. Clearing replaces the
            // background with the placeholder.
            relativeLayout.setTag(R.id.rl, Glide.with(context).asDrawable().load(item.getPoster_path()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    relativeLayout.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    relativeLayout.setBackground(placeholder);
                }
            }));
            helper.setText(R.id.tv_name, item.getName());
        }


    }
}
