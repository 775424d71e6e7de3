/*
 * A clickable, underline-free span for one book title in the score detail's book line.
 * setBookLinks gives each span the activity, the full book list and its own index. A click reads
 * the book at that index and opens BookDetailActivity with its book_id, using the activity's
 * context.
 */
package com.veldalix.joyofo.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.veldalix.joyofo.model.ScoreInfoEntity;

import java.util.List;

public class BookDetailSpan extends BaseScoreInfoActivity.NoUnderlineSpan {
    public final BaseScoreInfoActivity activity;
    public final List bookInfos;
    public final int index;

    public BookDetailSpan(BaseScoreInfoActivity activity, List<ScoreInfoEntity.BookInfoDTO> bookInfoList, int i) {
        this.activity = activity;
        bookInfos = bookInfoList;
        index = i;
    }

    @Override
    public void onClick(@NonNull View view) {

        ScoreInfoEntity.BookInfoDTO bookInfoEntity = (ScoreInfoEntity.BookInfoDTO) bookInfos.get(index);
        Intent intent = new Intent(BaseScoreInfoActivity.getBookContext(BookDetailSpan.this.activity), BookDetailActivity.class);
        intent.putExtra("book_id", bookInfoEntity.getBook_id());
        BaseScoreInfoActivity.getStartContext(BookDetailSpan.this.activity).startActivity(intent);
    }
}
