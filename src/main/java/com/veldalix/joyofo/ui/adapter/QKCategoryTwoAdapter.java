/*
 * Binds one book cover and title inside a subcategory grid, sizing the cover from the screen width
 * so that two covers fit a phone row and four fit a tablet row. The cover is clipped and loaded
 * with 8dp rounded corners.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.model.QuKuInfoEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ImageSaveUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QKCategoryTwoAdapter extends BaseQuickAdapter<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO.BookListDTO, BaseViewHolder> {

    // height-to-width ratios of the cover image on phones and tablets
    public float ratio = 1.5f;
    public float tabletRatio = 1.5f;
    public Context context;

    public QKCategoryTwoAdapter(@Nullable List<QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO.BookListDTO> data, Context context) {
        super(R.layout.item_quku_category_two, data);
        this.context=context;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QuKuInfoEntity.TopCategoryListDTO.SubCategoryListDTO.BookListDTO item) {
        ImageView imageView = helper.getView(R.id.img);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        if (!ScreenUtils.isTabletDevice(context)){
            // Phone width halves the screen minus 192dp, rounded. For example, at 3x density a
            // 1080 px screen gives (int)(0.5 + 504 / 2) = 252 wide and (int)(0.5 + 378) = 378
            // high.
            int itemWidth = (int) (0.5 + (screenWidth - ScreenUtils.dip2px(192)) / 2f);
            int itemHeight = (int) (0.5 + (itemWidth * ratio));
            LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(itemWidth,itemHeight);
            imageView.setLayoutParams(mParams);
        }else{
            LinearLayout ll = helper.getView(R.id.ll);
            // Integer division and the int cast truncate here instead of rounding. For example, at
            // 2x density a 2560 px screen gives (2560 - 446 - 660) / 4 = 363 wide and (int)(544.5)
            // = 544 high. The outer layout is narrowed to the same width so the title wraps under
            // the cover.
            int itemWidth = (screenWidth - ScreenUtils.dip2px(223)-ScreenUtils.dip2px(330))/4;
            int itemHeight = (int)(itemWidth*tabletRatio);
            LinearLayout.LayoutParams mParams=new LinearLayout.LayoutParams(itemWidth,itemHeight);
            imageView.setLayoutParams(mParams);
            ll.getLayoutParams().width=itemWidth;
        }
        ImageSaveUtil.clipView(imageView,0,0,0,0,ScreenUtils.dip2px(8));
        // The image is loaded through the application context, not the adapter's context.
        GlideUtil.loadBookCustomeCorner(JYFApplication.getAppContext(),item.getPoster_path(),imageView,ScreenUtils.dip2px(8));
        helper.setText(R.id.tv,item.getBook_name());
    }
}
