/*
 * Binds a list of ClientEntity entries to item_choose_student rows, one row per entry. Each row
 * shows the payload's name, a circular avatar loaded through GlideUtil, and a selected or normal
 * status icon taken from isSelected.
 */
package com.veldalix.joyofo.utils.helian;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.JYFApplication;
import com.veldalix.joyofo.utils.GlideUtil;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HLStudentAdapter extends BaseQuickAdapter<ClientEntity, BaseViewHolder> {
    public HLStudentAdapter(@Nullable List<ClientEntity> data) {
        super(R.layout.item_choose_student, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ClientEntity item) {
        // Every item must have a non-null payload, because its fields are read without a check.
        ClientEntity.UserData userData = item.getUserData();
        helper.setText(R.id.tv, userData.name)
                .setImageResource(R.id.img_status, userData.isSelected ? R.mipmap.ic_selected_student : R.mipmap
                        .ic_normal_student);
        // The image load is tied to the application context, not to the row's view context.
        GlideUtil.loadCircleImage(JYFApplication.getAppContext(), userData.icon, (ImageView) helper.getView(R.id.img));
    }
}
