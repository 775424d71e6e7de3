/*
 * Binds course list rows, sizing each row's layout from the screen width computed once in the
 * constructor, and loads the course poster as that layout's background through Glide. The Glide
 * target is kept in the layout's tag so the next bind of a recycled row can clear it before
 * starting a new load.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.CourseListEntity;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseListEntity.CourseListDTO, BaseViewHolder> {

    public int itemWidth;
    public int itemHeight;
    public Context context;

    public CourseAdapter(@Nullable List<CourseListEntity.CourseListDTO> data, Context con) {
        super(R.layout.item_course_jiaoxue, data);
        context = con;
        if (ScreenUtils.isTabletDevice(context)) {
            // On tablets two columns share the width left after subtracting dp_148; for example, a
            // 1000 px screen with dp_148 at 148 px gives (1000 - 148) / 2 + 0.5 = 426.5, truncated
            // to 426, and a height of 426 × 0.33333334 + 0.5 = 142.5, truncated to 142.
            itemWidth = (int) ((ScreenUtils.getScreenWidth(context) - context.getResources().getDimension(R.dimen.dp_148)) / 2.0f + 0.5);
            itemHeight = (int) (itemWidth * 0.33333334f + 0.5);
        } else {
            // On phones one row spans the screen width minus 32 dp.
            itemWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(32);
            itemHeight = (int) (itemWidth * 0.29154518f + 0.5);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseListEntity.CourseListDTO item) {
        LinearLayout linearLayout = helper.getView(R.id.ll);
        linearLayout.getLayoutParams().width = itemWidth;
        linearLayout.getLayoutParams().height = itemHeight;
        // The poster becomes the layout's background through a CustomTarget. Clearing swaps the
        // background for the placeholder.
        Object previous = linearLayout.getTag(R.id.ll);
        // Clearing the earlier target cancels its request, so a slow poster from a previously
        // bound course cannot land on this recycled row.
        if (previous instanceof CustomTarget) {
            Glide.with(context).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Drawable> target = Glide.with(context).asDrawable().load(item.getPoster_path()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                linearLayout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                linearLayout.setBackground(placeholder);
            }
        });
        linearLayout.setTag(R.id.ll, target);

        helper.setText(R.id.tv_name, item.getName());
    }
}
