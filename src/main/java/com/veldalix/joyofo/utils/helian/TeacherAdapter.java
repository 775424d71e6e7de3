/*
 * Binds discovered HLTeacherEntity entries to item_teacher_hl rows. The row whose position equals
 * selectedIndex gets the joined icon and the selected background, and every other row gets the
 * normal ones. updateIndex moves that highlight and redraws all rows.
 */
package com.veldalix.joyofo.utils.helian;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TeacherAdapter extends BaseQuickAdapter<HLTeacherEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until updateIndex is called.
     */
    private int selectedIndex = 0;

    public TeacherAdapter(@Nullable List<HLTeacherEntity> data) {
        super(R.layout.item_teacher_hl, data);
    }

    public void updateIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HLTeacherEntity item) {
        // The label is the text after the last underscore in serverName, followed by a fixed
        // suffix. For example, jyf_t_42_12 splits into four parts and shows 12. A name with no
        // underscore is shown whole.
        String[] s = item.serverName.split("_");
        helper.setText(R.id.tv_name, s[s.length - 1] + "的合练")
                .setVisible(R.id.img_join, item.isConnected);
        ImageView imageView = helper.getView(R.id.img);
        TextView textView = helper.getView(R.id.tv_name);
        int position = getItemPosition(item);
        LinearLayout linearLayout = helper.getView(R.id.ll);
        if (position == selectedIndex) {
            imageView.setImageResource(R.mipmap.ic_has_join_hl);
            linearLayout.setBackgroundResource(R.drawable.bg_select_hl);
        } else {
            imageView.setImageResource(R.mipmap.ic_no_join_hl);
            linearLayout.setBackgroundResource(R.drawable.bg_normal_hl);
        }

    }
}
