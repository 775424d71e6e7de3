/*
 * Binds a user's courses as cards whose poster is drawn as the card background. The card size is
 * worked out once in the constructor from the screen width and device type, and every row reuses
 * it. Each bind first cancels the row's earlier poster load, then starts a new one and keeps its
 * target on the row for the next bind.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.MyCourseEntity;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseEntity.CourseListDTO, BaseViewHolder> {

    public Context context;
    public int width;
    public int height;

    public MyCourseAdapter(@Nullable List<MyCourseEntity.CourseListDTO> data, Context context) {
        super(R.layout.item_course_jiaoxue, data);
        this.context = context;
        // On tablets two cards share the width left after the margin, and the height is about
        // 0.485 of the width. For example, a 2000 px screen with the dimension resolving to 296 px
        // gives (int)(0.5 + 1704 / 2) = 852 wide and (int)(0.5 + 413.47) = 413 high.
        if (ScreenUtils.isTabletDevice(context)) {
            int screenWidth = ScreenUtils.getScreenWidth(context);
            float cardMarginRight = context.getResources().getDimension(R.dimen.dp_148);
            width = (int) (0.5 + (screenWidth - cardMarginRight) / 2f);
            height = (int) (0.5 + (width * 0.4852941f));
        } else {
            // On phones one card spans the screen minus 30dp, at half that height. For example, at
            // 3x density a 1080 px screen gives 990 wide and 495 high.
            int screenWidth = ScreenUtils.getScreenWidth(context);
            int cardMarginRight = ScreenUtils.dip2px(30);
            width = screenWidth - cardMarginRight;
            height = (int) (0.5 + (width * 0.5f));
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyCourseEntity.CourseListDTO item) {
        LinearLayout layout = helper.getView(R.id.ll);
        layout.getLayoutParams().width = width;
        layout.getLayoutParams().height = height;
        // The poster becomes the row's background, not an image view's source. Clearing swaps the
        // background for the placeholder.
        Object previous = layout.getTag(R.id.ll);
        if (previous instanceof CustomTarget) {
            Glide.with(context).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Drawable> target = Glide.with(context)
                .asDrawable()
                .load(item.getPoster_path())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        layout.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        layout.setBackground(placeholder);
                    }
                });
        // Kept on the row's tag so the next bind of this recycled row can cancel this load.
        layout.setTag(R.id.ll, target);
        helper.setText(R.id.tv_name, item.getName());
    }
}
