/*
 * Shows one book's details. On start it sizes the header, shows a loading dialog and asks the
 * presenter for the book whose id comes from the launching intent. The presenter answers through
 * onBookDetail, which either keeps and binds the entity or closes the dialog and shows the
 * message. Binding fills the cover, the text fields and a list of scores; tapping a score opens
 * BaseScoreInfoActivity with that score's id. The loading dialog is closed on each path that ends
 * the request: a failure, a null entity or a finished bind.
 */
package com.veldalix.joyofo.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.BookDetailCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.model.BookDetailEntity;
import com.veldalix.joyofo.ui.adapter.BookScoreAdapter;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScoreInfoUtils;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import dialog.DialogUtils;

import java.util.List;

import app.presenter.BookPresenter;

public class BookDetailActivity extends BaseMvpActivity<BookPresenter> implements BookDetailCallback {


    @BindView(R.id.view)
    public View view;
    @BindView(R.id.img_cover)
    public ImageView imgCover;
    @BindView(R.id.img_bg)
    public ImageView imgBg;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_bianzhu)
    public TextView tvBZ;
    @BindView(R.id.tv_qumu)
    public TextView tvQM;
    @BindView(R.id.tv_nandu)
    public TextView tvNanDu;
    @BindView(R.id.tv_des)
    public TextView tvDes;

    /**
     * Created and shown in initData, then closed by onBookDetail on failure or by bindBookDetail.
     */
    public Dialog loadingDialog;
    /**
     * The last entity the presenter reported as a success; it is stored before it is bound.
     */
    public BookDetailEntity bookDetail;
    /**
     * Taken from the "book_id" extra, or 0 when the intent has none.
     */
    public int bookId;

    /**
     * BookPresenter calls this with the load result. On success the entity is stored and then
     * bound, and bindBookDetail also handles a null entity.
     */
    @Override
    public void onBookDetail(Boolean aBoolean, String message, BookDetailEntity bookDetailEntity) {
        if (aBoolean) {
            bookDetail = bookDetailEntity;
            bindBookDetail(bookDetailEntity);
        } else {
            DialogUtils.dismissDialog(loadingDialog);
            showToast(message);
        }
    }

    @OnClick(R.id.img_back)
    public void back() {

        finish();

    }


    public BookDetailActivity() {
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_book_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Content draws under the status bar, so the placeholder view below is given the status
        // bar's height to push the content down.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The placeholder view takes the status bar's height
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams);

        bookId = getIntent().getIntExtra("book_id", 0);
        loadingDialog = DialogUtils.createLoadingDialog(context, "Loading...");
        DialogUtils.showDialog(loadingDialog);
        // The result comes back through onBookDetail, so the dialog stays up until then.
        presenter.loadBookDetail(bookId);

        // Scale the header image with the screen width against the design width
        if (ScreenUtils.isTabletDevice(context)) {
            // The header keeps a height-to-width ratio of 323:1024 on tablets and 232:375 on
            // phones. For example, a 1080 px wide phone at density 3 gives scale 1080/1125 = 0.96
            // and a height of 0.96 × 696 ≈ 668 px.
            float scale = (float) ScreenUtils.getScreenWidth(context)/ (float) ScreenUtils.dip2px(1024);
            imgBg.getLayoutParams().height = (int) (scale*ScreenUtils.dip2px(323));
        }else {
            float scale = (float)ScreenUtils.getScreenWidth(context)/(float) ScreenUtils.dip2px(375);
            imgBg.getLayoutParams().height = (int) (scale*ScreenUtils.dip2px(232));

        }
    }

    @Override
    public void initListeners() {

    }

    /**
     * Each row is one score. A tap reads that row's item and starts BaseScoreInfoActivity with its
     * score_id under the "id" extra.
     */
    public final BaseQuickAdapter createScoreAdapter(List<BookDetailEntity.BookScoreDTO.ScoreListDTO> list) {
        BookScoreAdapter adapter = new BookScoreAdapter(list, context);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                BookDetailEntity.BookScoreDTO.ScoreListDTO item = adapter.getItem(position);
                Intent intent = new Intent(context, BaseScoreInfoActivity.class);
                intent.putExtra("id", item.getScore_id());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public BookPresenter createPresenter() {
        return new BookPresenter(this);
    }

    /**
     * A null entity closes the loading dialog, shows a toast and returns before any view is filled.
     */
    public final void bindBookDetail(BookDetailEntity bookDetailEntity) {
        if (bookDetailEntity == null) {
            DialogUtils.dismissDialog(loadingDialog);
            showToast("数据异常");
            return;
        }
        // The header fields and the list both come from the same book_score section of the entity.
        BookDetailEntity.BookScoreDTO.BookInfoDTO bookInfo = bookDetailEntity.getBook_score().getBook_info();
        List<BookDetailEntity.BookScoreDTO.ScoreListDTO> listBookScore = bookDetailEntity.getBook_score().getScore_list();
        GlideUtil.loadScoreCustomeCorner(context, bookInfo.getPoster_path(), imgCover, ScreenUtils.dip2px(8));
        tvName.setText(bookInfo.getBook_name());

        tvBZ.setText(bookInfo.getCompiler());

        // The count shown is the number of scores in the list, so a book with 12 scores shows 12
        // followed by the suffix.
        tvQM.setText(listBookScore.size()+"首");
        tvNanDu.setText(ScoreInfoUtils.getDifficult(bookInfo.getDifficulty()));
        tvDes.setText(bookInfo.getBook_desc());

         {
            // A new adapter is built on each bind and passed to setupDefaultRecycler with a null
            // second argument.
            BaseQuickAdapter adapter = createScoreAdapter(listBookScore);
            setupDefaultRecycler(adapter, null);
        }
        // Closing the dialog last keeps it up until every view has been filled.
        DialogUtils.dismissDialog(loadingDialog);
    }
}
