/*
 * Binds a course's score entries into numbered rows showing name, a per-item price, a rounded
 * poster and a purchase status label. The status label is hidden for free entries, and the price
 * and status take purchased or not-purchased colors, with the status background also chosen by
 * tablet or phone.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.CourseDetailEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CourseScoreAdapter extends BaseQuickAdapter<CourseDetailEntity.CourseInfoDTO.CscoreListDTO, BaseViewHolder> {

    public Context context;
    /**
     * Formats prices with exactly two decimals, so 5 becomes 5.00 and 12.5 becomes 12.50.
     */
    public DecimalFormat df = new DecimalFormat("0.00");

    public CourseScoreAdapter(@Nullable List<CourseDetailEntity.CourseInfoDTO.CscoreListDTO> data, Context con) {
        super(R.layout.item_course_score, data);
        context = con;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CourseDetailEntity.CourseInfoDTO.CscoreListDTO item) {
        int itemPosition = getItemPosition(item);
        itemPosition++;
        // The 1-based number is zero-padded to two digits: index 0 shows 01, index 8 shows 09 and
        // index 9 shows 10; longer numbers such as 100 are shown in full.
        String num = itemPosition > 9 ? itemPosition + "" : "0" + itemPosition;
        String price = df.format(item.getPrice());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_num, num)
                .setText(R.id.tv_price, "¥" + price + "/首");
        ImageView imageView = helper.getView(R.id.img);
        GlideUtil.loadScoreCustomeCorner(context, item.getPoster_path(), imageView, ScreenUtils.dip2px(10));

        TextView tvPice = helper.getView(R.id.tv_price);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // A price of zero hides the status label; the price itself stays visible in both branches.
        if(Double.valueOf(item.getPrice())==0){
            helper.setVisible(R.id.tv_status,false)
                    .setVisible(R.id.tv_price,true);
        }else {
            helper.setVisible(R.id.tv_status,true)
                    .setVisible(R.id.tv_price,true);
        }
        // An is_buy of 1 picks the purchased text, color and background; any other value gets the
        // buy styling.
        if (item.getIs_buy() == 1) {
            tvPice.setTextColor(Color.parseColor("#B6A7F0"));
            tvStatus.setText("已购买");
            tvStatus.setTextColor(Color.parseColor("#B6A7F0"));
            if (ScreenUtils.isTabletDevice(context)) {
                tvStatus.setBackgroundResource(R.drawable.bg_have_buy);
            } else {
                tvStatus.setBackgroundResource(R.drawable.bg_have_buy_phone);
            }
        } else {
            tvPice.setTextColor(Color.parseColor("#6F4AEA"));
            tvStatus.setText("购买");
            tvStatus.setTextColor(Color.parseColor("#6F4AEA"));
            if (ScreenUtils.isTabletDevice(context)) {
                tvStatus.setBackgroundResource(R.drawable.bg_lijigoumai);
            } else {
                tvStatus.setBackgroundResource(R.drawable.bg_lijigoumai_phone);
            }
        }
    }
}
