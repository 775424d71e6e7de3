/*
 * Binds answer options into rows, prefixing the first four with A. to D., and shows a status icon:
 * an error mark on a selected wrong option, and a right-answer mark on the correct option once
 * markRightAnswer has armed pendingRightAnswer. markRightAnswer's payload bind repeats only the
 * icon logic and leaves the text alone. statusView and rightAnswerPosition are overwritten on each
 * bind.
 */
package com.veldalix.joyofo.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.AnswerEntity;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerEntity, BaseViewHolder> {

    /**
     * Armed by markRightAnswer and cleared by the next bind of a row with isAnswer 1, so the mark
     * shows once per call; if the notified row is not the correct one, the flag stays armed.
     */
    public boolean pendingRightAnswer = false;
    public int rightAnswerPosition = -1;

    public ImageView statusView;

    public AnswerAdapter(@Nullable List<AnswerEntity> data) {
        super(R.layout.item_answer_1, data);
    }

    public void markRightAnswer(int position) {
        pendingRightAnswer = true;
        // The payload 1 makes onBindViewHolder take its partial-refresh branch instead of a full
        // convert.
        notifyItemChanged(position, 1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnswerEntity item) {
        int itemPosition = getItemPosition(item);
        statusView = helper.getView(R.id.img_status);
        String no = "";
        // Positions beyond 3, or -1 if the item is not found, leave the prefix empty, so the text
        // is just the name.
        switch (itemPosition) {
            case 0:
                no = "A.";
                break;
            case 1:
                no = "B.";
                break;
            case 2:
                no = "C.";
                break;
            case 3:
                no = "D.";
                break;
        }
        int isAnswer = item.getIsAnswer();
        helper.setText(R.id.tv_no, no + item.getName());
        if (isAnswer == 1) {
            rightAnswerPosition = itemPosition;
            // When the flag is not armed, the correct row's icon visibility is left as it was.
            if (pendingRightAnswer) {
                pendingRightAnswer = false;
                statusView.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.img_status, R.mipmap.ic_right_answer);
            }
        } else {
            if (item.isSelected()) {
                statusView.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.img_status, R.mipmap.ic_answer_error);
            } else {
                statusView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides only the icon held in statusView, which belongs to the last row bound; other rows keep
     * their icons.
     */
    public void hideStatus() {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payload update: refresh only the status icon
            statusView = holder.getView(R.id.img_status);
            AnswerEntity item = getData().get(position);
            int isAnswer = item.getIsAnswer();
            if (isAnswer == 1) {
                rightAnswerPosition = getItemPosition(item);
                if (pendingRightAnswer) {
                    pendingRightAnswer = false;
                    statusView.setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.img_status, R.mipmap.ic_right_answer);
                }
            } else {
                if (item.isSelected()) {
                    statusView.setVisibility(View.VISIBLE);
                    holder.setImageResource(R.id.img_status, R.mipmap.ic_answer_error);
                } else {
                    statusView.setVisibility(View.GONE);
                }
            }
        }
    }
}
