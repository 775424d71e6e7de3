/*
 * Shows a list of strings and recolors entries by a selected index: the entry at selectedIndex
 * gets tv_color, and an index of -1 recolors every row with daojishi_cd.
 */
package com.veldalix.joyofo.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;

import java.util.List;

public class DJSAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at -2, which matches no position and is not -1, so no row is recolored until
     * updateIndex is called.
     */
    public int selectedIndex = -2;

    public DJSAdapter(@Nullable List<String> data) {
        super(R.layout.item_tv, data);
    }

    public void updateIndex(int index) {
        this.selectedIndex = index;
        if(index==-1){
            notifyDataSetChanged();
        }else {

            // Without a payload this rebinds the row through convert; other rows keep whatever
            // color they already had.
            notifyItemChanged(selectedIndex);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        if (selectedIndex == (getItemPosition(item))) {
            helper.setTextColorRes(R.id.tv, R.color.tv_color);
        }else if(selectedIndex == -1){
            helper.setTextColorRes(R.id.tv, R.color.daojishi_cd);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payload update: only recolor the text
            holder.setTextColorRes(R.id.tv, R.color.tv_color);
        }
    }


}
