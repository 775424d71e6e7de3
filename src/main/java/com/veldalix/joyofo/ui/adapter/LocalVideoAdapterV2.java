/*
 * Binds local video entries into rows showing title, time, size in megabytes and a thumbnail
 * loaded from the entry's thumbnail path through GlideUtil.
 */
package com.veldalix.joyofo.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldalix.joyofo.R;
import com.veldalix.joyofo.model.LocalVideoInfo;
import com.veldalix.joyofo.utils.GlideUtil;

import java.util.List;

public class LocalVideoAdapterV2 extends BaseQuickAdapter<LocalVideoInfo, BaseViewHolder> {

    public LocalVideoAdapterV2(List<LocalVideoInfo> data) {
        super(R.layout.item_localvideo_list, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LocalVideoInfo resVideoInfo) {
        // The size value is shown as given with MB appended, so a size of 12 displays as 12MB; no
        // unit conversion happens here.
        baseViewHolder.setText(R.id.video_title, resVideoInfo.getTitle()).setText(R.id.video_time, resVideoInfo.getTime()).
                setText(R.id.video_size, resVideoInfo.getSize() + "MB");
        ImageView imageView = baseViewHolder.getView(R.id.video_img);
        GlideUtil.loadImage(resVideoInfo.getThumbPath(), imageView);

    }
}
