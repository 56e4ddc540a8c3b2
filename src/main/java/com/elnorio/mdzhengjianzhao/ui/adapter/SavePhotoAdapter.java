/*
 * Shows each string in the list as an image in item_save_photo. The string is handed unchanged as
 * the image source to ImageLoader's Glide helper, along with the adapter's context.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.widget.ImageView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SavePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SavePhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_save_photo, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String path) {

        ImageView iv_img = helper.findView(R.id.iv_img);

        ImageLoader.setGlideImage(getContext(), path, iv_img);
    }
}
