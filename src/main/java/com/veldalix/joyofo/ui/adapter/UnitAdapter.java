/*
 * Draws a vertical progress path of units, picking icons, colors and a status label from each
 * unit's learn state and the device type. Each row also draws the connector to the next unit. The
 * connector's look depends on both this unit and the following one, so a row's appearance reads
 * its neighbour's data.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.TeachInfoEntity;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

/**
 * 0:未学，1：学到，2：已完成
 */

public class UnitAdapter extends BaseQuickAdapter<TeachInfoEntity.UnitListDTO, BaseViewHolder> {
    public Context context;

    public UnitAdapter(@Nullable List<TeachInfoEntity.UnitListDTO> data, Context context) {
        super(R.layout.item_unit, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeachInfoEntity.UnitListDTO item) {
        holder.setText(R.id.tv_name, item.getShow_name());
        int unit_have_learn = item.getUnit_have_learn();
        ImageView img = holder.getView(R.id.img);
        ImageView img_status = holder.getView(R.id.img_status);
        ImageView line = holder.getView(R.id.line);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_name = holder.getView(R.id.tv_name);
        LinearLayout ll = holder.getView(R.id.ll);

        // State 0 hides the status block entirely, so its icon and text are not updated here.
        if (unit_have_learn == 0) {

            ll.setVisibility(View.GONE);
            tv_name.setTextColor(Color.parseColor("#9C90C8"));

            if (ScreenUtils.isTabletDevice(context)) {
                img.setImageResource(R.mipmap.ic_no_unit_pad);
            } else {
                img.setImageResource(R.mipmap.ic_no_unit_p);
            }

        } else if (unit_have_learn == 1) {

            ll.setVisibility(View.VISIBLE);
            if (ScreenUtils.isTabletDevice(context)) {
                img.setImageResource(R.mipmap.ic_learn_unit_pad);
                img_status.setImageResource(R.mipmap.ic_dian_unit_pad);
            } else {
                img.setImageResource(R.mipmap.ic_learn_unit_p);
                img_status.setImageResource(R.mipmap.ic_dian_unit_p);
            }
            tv_status.setTextColor(Color.parseColor("#F2AB60"));
            tv_name.setTextColor(Color.parseColor("#F2AB60"));
            tv_status.setText("进行中");

        } else {

            ll.setVisibility(View.VISIBLE);
            if (ScreenUtils.isTabletDevice(context)) {
                img.setImageResource(R.mipmap.ic_unit_finish_pad);
                img_status.setImageResource(R.mipmap.ic_duigou_unit_pad);
            } else {
                img.setImageResource(R.mipmap.ic_unit_finish_p);
                img_status.setImageResource(R.mipmap.ic_duigou_unit_p);
            }
            tv_status.setTextColor(Color.parseColor("#6F4AEA"));
            tv_name.setTextColor(Color.parseColor("#6F4AEA"));
            tv_status.setText("已完成");

        }

        // The item is found by lookup in the data list, and one past its index is the following
        // unit.
        int itemPosition = getItemPosition(item);
        int nextMosition = itemPosition + 1;
        // The last row hides the connector with INVISIBLE rather than GONE, so its space is kept.
        if (nextMosition == getItemCount()) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
            TeachInfoEntity.UnitListDTO nextItem = getItem(nextMosition);
            int nextUnitLearn = nextItem.getUnit_have_learn();
            // The finished connector needs both ends finished; a finished unit followed by one in
            // progress gets the learning connector. Because of this, changing one unit's state
            // also requires rebinding the row above it.
            if (unit_have_learn == 2 && nextUnitLearn == 2) {
                if (ScreenUtils.isTabletDevice(context)) {
                    line.setImageResource(R.mipmap.ic_line_finish_pad);
                } else {
                    line.setImageResource(R.mipmap.ic_line_finish_p);
                }
            } else {
                if (ScreenUtils.isTabletDevice(context)) {
                    line.setImageResource(R.mipmap.ic_line_learn_pad);
                } else {
                    line.setImageResource(R.mipmap.ic_line_learn_p);
                }
            }
        }
    }
}
