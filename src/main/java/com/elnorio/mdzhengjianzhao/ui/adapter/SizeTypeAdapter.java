package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lists PhotoSizeBean entries in item_size rows with name, pixel and millimetre text. The type
 * given at construction decides whether the camera icon is active. Only when it is 1 does each row
 * get the camera image and a click that opens the camera screen for that item through
 * RouteManager. Other values leave iv_camera as the layout defines it, with no listener set here.
 */
public class SizeTypeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the value 1 is checked.
     */
    int type;

    public SizeTypeAdapter(@Nullable List<PhotoSizeBean> data, int type) {
        super(R.layout.item_size, data);
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoSizeBean item) {

        TextView tv_name = helper.findView(R.id.tv_name);
        ImageView iv_hot = helper.findView(R.id.iv_hot);
        TextView tv_px = helper.findView(R.id.tv_px);
        TextView tv_mm = helper.findView(R.id.tv_mm);
        ImageView iv_camera = helper.findView(R.id.iv_camera);

        tv_name.setText(item.getName());
        tv_px.setText(item.getPx());
        tv_mm.setText(item.getMm());

        if (type == 1) {
            iv_camera.setImageResource(R.mipmap.ic_phone_size_camera);

            iv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike PhotoSizeAdapter, this passes the context without casting it to
                    // Activity and skips the photo-guide check.
                    RouteManager.getInstance().toCameraActivity(getContext(), item,1);

                }
            });
        }
    }
}
