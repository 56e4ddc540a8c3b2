/*
 * Draws PhotoSizeTypeBean entries as labels in item_photo_size_type. The selected entry shows its
 * line view, #333333 text and fake-bold paint. Unselected entries hide the line and use #909397
 * text at normal weight.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoSizeTypeAdapter extends BaseQuickAdapter<PhotoSizeTypeBean, BaseViewHolder> {

    public PhotoSizeTypeAdapter(@Nullable List<PhotoSizeTypeBean> data) {
        super(R.layout.item_photo_size_type, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoSizeTypeBean item) {
        TextView tv_name = helper.findView(R.id.tv_name);
        View line = helper.findView(R.id.line);

        tv_name.setText(item.getName());

        // Bold is toggled on the TextView's own paint rather than through a typeface, so both
        // branches must set it or recycled rows stay bold.
        TextPaint paint = tv_name.getPaint();

        if (item.isSelect()) {
            line.setVisibility(View.VISIBLE);
            tv_name.setTextColor(Color.parseColor("#333333"));

            paint.setFakeBoldText(true);

        } else {
            tv_name.setTextColor(Color.parseColor("#909397"));
            line.setVisibility(View.GONE);

            paint.setFakeBoldText(false);
        }

    }
}
