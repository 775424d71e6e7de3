/*
 * Lists VIP plans, each with a price to two decimals, a per-day cost and a highlight when
 * selected. The full bind computes both prices from the item's price string and duration. A bind
 * with any non-empty payload only swaps the highlight image and colors.
 */
package com.veldalix.joyofo.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.VipListEntity;

import java.text.DecimalFormat;
import java.util.List;

public class VipListAdapter extends BaseQuickAdapter<VipListEntity.VipItemListDTO, BaseViewHolder> {
    //保留两位小数模式
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public VipListAdapter(@Nullable List<VipListEntity.VipItemListDTO> data) {
        super(R.layout.item_vip_buy, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipListEntity.VipItemListDTO item) {
        // A null or non-numeric price string makes parseFloat throw here, and the row fails to
        // bind.
        float money = Float.parseFloat(item.getPrice());
        String moneyStr = decimalFormat.format(money);

        // The per-day cost is divided from the already rounded price in double arithmetic, so a
        // zero duration gives an infinite or NaN result rather than an exception. For a price of
        // "298" over 365, "298.00" gives 0.8164, shown as 0.82元.
        double dayMoney = (double) Float.parseFloat(moneyStr) / item.getVip_time();
        String dayMoneyStr = decimalFormat.format(dayMoney) + "元";

        holder.setText(R.id.tv_price, moneyStr)
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_day_price, "每天只需"+dayMoneyStr);

        ImageView img = holder.getView(R.id.img);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv = holder.getView(R.id.tv);
        // The payload path makes the same choices, so change both together.
        img.setImageResource(item.isSelected() ? R.mipmap.bg_vip_choose : R.mipmap.bg_vip_normal);
        tv_price.setTextColor(item.isSelected()?Color.parseColor("#744FEB") : Color.parseColor("#1D1515"));
        tv.setTextColor(item.isSelected()?Color.parseColor("#744FEB") : Color.parseColor("#1D1515"));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the highlight is redrawn here; the price, name and per-day text stay as last bound.
        if (payloads != null && payloads.size() != 0) {
            ImageView img = holder.getView(R.id.img);
            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv = holder.getView(R.id.tv);
            VipListEntity.VipItemListDTO item = getItem(position);
            if (item.isSelected()) {
                img.setImageResource(R.mipmap.bg_vip_choose);
                tv_price.setTextColor(Color.parseColor("#744FEB"));
                tv.setTextColor(Color.parseColor("#744FEB"));
            } else {
                img.setImageResource(R.mipmap.bg_vip_normal);
                tv_price.setTextColor(Color.parseColor("#1D1515"));
                tv.setTextColor(Color.parseColor("#1D1515"));
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
