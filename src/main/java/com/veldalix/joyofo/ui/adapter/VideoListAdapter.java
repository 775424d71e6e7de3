/*
 * Fills featured master-video cards with a title, view and like counts, and a cover. The cover is
 * rounded at 16 dp both by clipping the view and through the Glide corner loader.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.MasterVideoEntity;
import com.veldalix.joyofo.utils.GlideUtil;
import com.veldalix.joyofo.utils.ImageSaveUtil;
import com.veldalix.joyofo.utils.ScreenUtils;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<MasterVideoEntity.VideoMasterListDTO, BaseViewHolder> {
    public Context context;

    public VideoListAdapter(@Nullable List<MasterVideoEntity.VideoMasterListDTO> data, Context context) {
        super(R.layout.item_videor_jingxuan, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MasterVideoEntity.VideoMasterListDTO item) {
        String name = item.getName();
        // The name falls back to the video name when it is null or empty. The counts become text
        // by concatenation with an empty string.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(name) ? item.getVideo_name() : name)
                .setText(R.id.tv_look_num, item.getView_num() + "")
                .setText(R.id.tv_zan, item.getThumbs_up_num() + "");

        ImageView img = holder.getView(R.id.img);
        // Clipping and loading use the same radius, so change them together.
        ImageSaveUtil.clipView(img, 0, 0, 0, 0, ScreenUtils.dip2px(16f));
        GlideUtil.loadVideoCustomeCorner(context,item.getPoster_path(),img,ScreenUtils.dip2px(16f));

    }
}
