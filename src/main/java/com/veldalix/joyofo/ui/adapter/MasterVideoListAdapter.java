/*
 * Binds the full master-video list into rows showing name, view count and a poster with 8 dp
 * rounded corners; unlike the home-page card adapter, row size comes from the layout resource
 * rather than the screen width.
 */
package com.veldalix.joyofo.ui.adapter;

import android.content.Context;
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

public class MasterVideoListAdapter extends BaseQuickAdapter<MasterVideoEntity.VideoMasterListDTO, BaseViewHolder> {

    public Context context;

    public MasterVideoListAdapter(@Nullable List<MasterVideoEntity.VideoMasterListDTO> data, Context con) {
        super(R.layout.item_master_video_all, data);
        context = con;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, MasterVideoEntity.VideoMasterListDTO item) {

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_look_num, item.getView_num() + "");
        ImageView imageView = helper.getView(R.id.img);
        // clipView and the Glide load are both given the same 8 dp radius, converted to pixels for
        // this device.
        ImageSaveUtil.clipView(imageView, 0, 0, 0, 0, ScreenUtils.dip2px(8));
        GlideUtil.loadVideoCustomeCorner(context, item.getPoster_path(), imageView, ScreenUtils.dip2px(8));
    }
}
