/*
 * Renders a course's units as an expandable list, with each row holding its own nested list of
 * sections. A unit's selected flag drives the row highlight, and its ZK flag decides whether the
 * section list is shown; the arrow button flips that flag in place. Section taps are forwarded
 * through OnSectionClickListener as a unit index plus a section index. Binding with a non-empty
 * payload restyles the highlight and rebuilds the section list without a full bind.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.TeachInfoEntity;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class TeachUnitAdapter extends BaseQuickAdapter<TeachInfoEntity.UnitListDTO, BaseViewHolder> {
    public Context context;
    /**
     * Optional: taps are dropped while it is null. It is read at click time, so setting it after
     * binding still takes effect.
     */
    public OnSectionClickListener sectionClickListener;

    public TeachUnitAdapter(@Nullable List<TeachInfoEntity.UnitListDTO> data, Context context) {
        super(R.layout.item_teach_mulu, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TeachInfoEntity.UnitListDTO item) {
        holder.setText(R.id.tv_title, item.getName());
        LinearLayout ll = holder.getView(R.id.ll);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView imgZhankai = holder.getView(R.id.img_zhankai);
        RecyclerView rv_sectionId = holder.getView(R.id.rv_section);

        // The payload path uses the same colors, so change both together.
        if (item.isSelected()) {
            ll.setBackgroundResource(R.drawable.bg_unit_selected);
            tv_title.setTextColor(Color.parseColor("#1D1515"));
        } else {
            ll.setBackground(null);
            tv_title.setTextColor(Color.parseColor("#666F78"));
        }

        if (!item.isZK()){
            imgZhankai.setImageResource(R.mipmap.ic_zhankai_teach);
            rv_sectionId.setVisibility(View.GONE);
        }else {
            imgZhankai.setImageResource(R.mipmap.ic_shouqi_teach);
            rv_sectionId.setVisibility(View.VISIBLE);
        }

        // Toggles the item's flag and the views directly without notifying the adapter. The state
        // survives rebinding only because it lives on the item.
        imgZhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isZK()){
                    rv_sectionId.setVisibility(View.GONE);
                    item.setZK(false);
                    imgZhankai.setImageResource(R.mipmap.ic_zhankai_teach);
                }else {
                    rv_sectionId.setVisibility(View.VISIBLE);
                    item.setZK(true);
                    imgZhankai.setImageResource(R.mipmap.ic_shouqi_teach);
                }
            }
        });

        // A new section adapter is built on each bind and fed the unit's own section list.
        BaseQuickAdapter<TeachInfoEntity.UnitListDTO.SectionListDTO, BaseViewHolder> baseQuickAdapter
                = new TeachUnitSectionAdapter(item.getSection_list());
        rv_sectionId.setLayoutManager(new LinearLayoutManager(context));
        rv_sectionId.setAdapter(baseQuickAdapter);

        // Looked up once at bind time and captured by the listener, so the reported unit index is
        // the one the row had when it was last bound.
        int unitPosition = getItemPosition(item);
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (sectionClickListener != null) {
                    sectionClickListener.onSectionClick(unitPosition, i);
                }
            }
        });
    }

    public void setSectionClickListener(OnSectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload takes this branch, whatever it contains. The expand state and
        // arrow icon are left as they are.
        if (payloads != null && payloads.size() != 0) {
            TeachInfoEntity.UnitListDTO unitListDTO = getItem(position);

            LinearLayout ll = holder.getView(R.id.ll);
            TextView tv_title = holder.getView(R.id.tv_title);
            if (unitListDTO.isSelected()){
                ll.setBackgroundResource(R.drawable.bg_unit_selected);
                tv_title.setTextColor(Color.parseColor("#1D1515"));
            }else {
                ll.setBackground(null);
                tv_title.setTextColor(Color.parseColor("#666F78"));
            }

            RecyclerView rv_sectionId = holder.getView(R.id.rv_section);
            List<TeachInfoEntity.UnitListDTO.SectionListDTO> section_list = unitListDTO.getSection_list();
            BaseQuickAdapter<TeachInfoEntity.UnitListDTO.SectionListDTO, BaseViewHolder> baseQuickAdapter
                    = new TeachUnitSectionAdapter(section_list);
            rv_sectionId.setLayoutManager(new LinearLayoutManager(context));
            rv_sectionId.setAdapter(baseQuickAdapter);

            baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    if (sectionClickListener != null) {
                        // Uses the position given to this bind rather than looking the item up
                        // again.
                        sectionClickListener.onSectionClick(position, i);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Receives the unit's position in this adapter and the section's position within that unit.
     */
    public interface OnSectionClickListener{
        void onSectionClick(int unitPosition, int sectionPosition);
    }
}
