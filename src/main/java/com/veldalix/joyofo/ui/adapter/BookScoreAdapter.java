/*
 * Binds score entries from a book's detail data into rows with name, composer, arranger,
 * difficulty text and stars, a VIP badge and a rounded poster loaded through GlideUtil.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.BookDetailEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScoreInfoUtils;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class BookScoreAdapter extends BaseQuickAdapter<BookDetailEntity.BookScoreDTO.ScoreListDTO, BaseViewHolder> {

    public Context context;

    public BookScoreAdapter(@Nullable List<BookDetailEntity.BookScoreDTO.ScoreListDTO> data, Context con) {
        super(R.layout.item_book_score, data);
        context = con;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BookDetailEntity.BookScoreDTO.ScoreListDTO item) {
        // The VIP badge shows for any nonzero vip_type.
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.img_vip, item.getVip_type() != 0)
                .setText(R.id.tv_zuoqu, "作曲:" + item.getComposer())
                .setText(R.id.tv_nandu, "难度:" + ScoreInfoUtils.getDifficult(item.getDifficulty()))
                .setText(R.id.tv_bianqu, "编曲:" + item.getArranger());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The star count is set to the difficulty and the rating to the same value, so every star
        // is filled; a difficulty of 3 gives three full stars.
        ratingBar.setNumStars(item.getDifficulty());
        ratingBar.setRating(item.getDifficulty());

        ImageView imageView = helper.getView(R.id.img);
        // The corner radius is 16 dp converted to pixels for this device.
        GlideUtil.loadScoreCustomeCorner(context, item.getPoster_path(), imageView, ScreenUtils.dip2px(16));
    }
}
