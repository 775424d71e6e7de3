/*
 * Lists the sections of one unit, coloring each title by state and picking its label from the
 * section details. The full bind sets both color and text. A bind carrying any non-empty payload
 * only recolors, leaving the text as it was.
 */
package com.veldalix.joyofo.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.TeachInfoEntity;

import java.util.List;

public class TeachUnitSectionAdapter extends BaseQuickAdapter<TeachInfoEntity.UnitListDTO.SectionListDTO, BaseViewHolder> {

    public TeachUnitSectionAdapter(@Nullable List<TeachInfoEntity.UnitListDTO.SectionListDTO> data) {
        super(R.layout.item_section, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeachInfoEntity.UnitListDTO.SectionListDTO item) {
        TeachInfoEntity.UnitListDTO.SectionListDTO.SectionInfoDTO section_info = item.getSection_info();

        TextView tv = holder.getView(R.id.tv);
        // Selection wins over progress: a selected section gets the accent color even if it is
        // learned. Only unselected sections check have_learn, where 1 gives the translucent
        // variant and any other value gives the default.
        if (item.isSelected()){
            tv.setTextColor(Color.parseColor("#744FEB"));
        }else {
            if (item.getHave_learn() == 1) {
                tv.setTextColor(Color.parseColor("#4d744FEB"));
            } else {
                tv.setTextColor(Color.parseColor("#1D1515"));
            }
        }

        // When section details are present, the show name is used unless it is null or empty, in
        // which case the section name is used. Without section details, the label comes from the
        // item's info object.
        if (section_info != null) {
            String show_name = section_info.getShow_name();
            holder.setText(R.id.tv, TextUtils.isEmpty(show_name) ? section_info.getSection_name() : show_name);
        } else {
            holder.setText(R.id.tv, item.getInfo().getShow_name());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Repeats the color rule of convert, so keep both in step.
        if (payloads != null && payloads.size() != 0) {
            TeachInfoEntity.UnitListDTO.SectionListDTO sectionListDTO = getItem(position);

            TextView tv = holder.getView(R.id.tv);
            if (sectionListDTO.isSelected()){
                tv.setTextColor(Color.parseColor("#744FEB"));
            }else {
                if (sectionListDTO.getHave_learn() == 1) {
                    tv.setTextColor(Color.parseColor("#4d744FEB"));
                } else {
                    tv.setTextColor(Color.parseColor("#1D1515"));
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

}
