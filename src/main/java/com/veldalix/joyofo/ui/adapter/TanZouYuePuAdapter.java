/*
 * Displays score pages as full-width images whose heights are scaled from one source size passed
 * in, so each row is sized before its bitmap arrives. Each bind cancels the load left on a
 * recycled view, starts a Glide bitmap load and re-encodes the result before showing it.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.ScoreYanZouEntity;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class TanZouYuePuAdapter extends BaseQuickAdapter<ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean, BaseViewHolder> {
    public double sourceWidth;
    public double sourceHeight;
    public float scale;
    public Context context;

    public TanZouYuePuAdapter(Context context, @Nullable List<ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean> data,
                              double sourceWidth, double sourceHeight) {
        super(R.layout.item_img_yuepu, data);
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ScoreYanZouEntity.ScoreInfoBean.ScorePicListBean item) {

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The ratio of source width to screen width shrinks every page by the same factor. With a
        // 2480 x 3508 source on a 1080 px screen, the scale is about 2.296 and the row height
        // rounds to 1528 px.
        scale = (float) (sourceWidth / screenWidth);

        int height = (int) (sourceHeight / scale + 0.5);

        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = height;
        img.setLayoutParams(layoutParams);

        // The previous target is kept in the view's tag under the img id. Clearing it stops an
        // earlier page, still loading for a recycled row, from landing on this one.
        Object previous = img.getTag(R.id.img);
        if (previous instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) previous);
        }
        // Blanks the view so the old page is not shown while the new one loads.
        img.setImageBitmap(null);
        SimpleTarget<Bitmap> target = Glide.with(context).asBitmap().load(item.getPic_path()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                //压缩大小
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The JPEG round trip at quality 80 means the view shows a decoded copy rather
                // than Glide's bitmap, and any transparency is dropped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                img.setImageBitmap(decodeByteArray);
            }
        });
        img.setTag(R.id.img, target);
    }
}
