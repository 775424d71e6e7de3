/*
 * Binds the score-library tabs, showing each tab's label, an indicator view under the selected
 * tab, and a darker text colour for the selected tab. A bind with payloads redraws the same views
 * directly, so it must stay in step with convert.
 */
package com.veldalix.joyofo.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.QuKuTabEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuKuTabAdapter extends BaseQuickAdapter<QuKuTabEntity, BaseViewHolder> {

    public QuKuTabAdapter( @Nullable List<QuKuTabEntity> data) {
        super(R.layout.item_quku_tab, data);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, QuKuTabEntity item) {
        boolean selected = item.isSelected();
        helper.setText(R.id.tv,item.getS())
                .setVisible(R.id.view,item.isSelected());
        TextView textView = helper.getView(R.id.tv);
        if (selected){
            textView.setTextColor(Color.parseColor("#6F4AEA"));
        }else {
            textView.setTextColor(Color.parseColor("#8F78E8"));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        // An empty payload list falls back to the normal full bind; any payload updates only the
        // label, indicator and colour of the row in place.
        if (payloads==null||payloads.size()==0){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            QuKuTabEntity item = getItem(position);
            boolean selected = item.isSelected();
            holder.setText(R.id.tv,item.getS())
                    .setVisible(R.id.view,item.isSelected());
            TextView textView = holder.getView(R.id.tv);
            if (selected){
                textView.setTextColor(Color.parseColor("#6F4AEA"));
            }else {
                textView.setTextColor(Color.parseColor("#8F78E8"));
            }
        }
    }

    public int selectedIndex=0;
}
