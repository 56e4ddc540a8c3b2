/*
 * Binds PhotoImageBean entries into item_photo_img tiles, each labelled with the bean's name. An
 * entry named 无 hides the picture and shows the iv_wu view instead. Every other entry hides iv_wu
 * and loads getImg through ImageLoader's Glide helper.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoImgAdapter extends BaseQuickAdapter<PhotoImageBean, BaseViewHolder> {

    public PhotoImgAdapter(@Nullable List<PhotoImageBean> data) {
        super(R.layout.item_photo_img, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoImageBean item) {

        ImageView iv_img = helper.findView(R.id.iv_img);
        ImageView iv_wu = helper.findView(R.id.iv_wu);

        // Both branches set both visibilities because recycled tiles keep the previous row's
        // state; the name must be non-null for equals.
        if (item.getName().equals("无")) {
            iv_img.setVisibility(View.GONE);
            iv_wu.setVisibility(View.VISIBLE);

        } else {
            iv_img.setVisibility(View.VISIBLE);
            iv_wu.setVisibility(View.GONE);

            ImageLoader.setGlideImage(getContext(), item.getImg(), iv_img);
        }

        TextView tv_name = helper.findView(R.id.tv_name);
        tv_name.setText(item.getName());
    }
}
