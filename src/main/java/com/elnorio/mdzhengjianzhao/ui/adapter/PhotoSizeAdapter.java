/*
 * Lists PhotoSizeBean entries in item_photo_size rows with name, pixel and millimetre text, plus a
 * hot badge that is visible only for hot items. A tap on the row's camera area routes through
 * RouteManager. The photo guide screen opens while the SP_IS_PHOTO_GUIDE preference is false or
 * absent, and the camera screen opens once it is true. Both routes receive the bound item and the
 * value 1.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoSizeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {

    public PhotoSizeAdapter(@Nullable List<PhotoSizeBean> data) {
        super(R.layout.item_photo_size, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoSizeBean item) {

        TextView tv_name = helper.findView(R.id.tv_name);
        ImageView iv_hot = helper.findView(R.id.iv_hot);
        TextView tv_px = helper.findView(R.id.tv_px);
        TextView tv_mm = helper.findView(R.id.tv_mm);
        RelativeLayout rl_camera = helper.findView(R.id.rl_camera);

        tv_name.setText(item.getName());
        tv_px.setText(item.getPx());
        tv_mm.setText(item.getMm());

        // Visibility is set in both branches so a recycled row cannot keep a stale badge.
        if (item.isHot()) {
            iv_hot.setVisibility(View.VISIBLE);
        } else {
            iv_hot.setVisibility(View.GONE);

        }
        // A new listener capturing this row's item replaces the old one on each bind, so after
        // recycling a tap always uses the current item.
        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the photo guide until it has been seen once, then go straight to the camera
                if (!(boolean) ShareUtils.get(getContext(), "SP_IS_PHOTO_GUIDE", false)) {
                    // getContext is cast to Activity, so the list must be hosted in an Activity
                    // context or the cast throws.
                    RouteManager.getInstance().toPhotoGuideActivity((Activity) getContext(), item,1);

                } else {
                    RouteManager.getInstance().toCameraActivity((Activity) getContext(), item,1);

                }
            }
        });
    }
}
