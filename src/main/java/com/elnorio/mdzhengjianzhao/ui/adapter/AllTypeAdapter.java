/*
 * Binds PhotoSizeTypeBean entries into item_all_type rows, each a rounded text label showing the
 * entry's name. The bean's isSelect flag alone picks between two fixed pairs of fill and text
 * colors, so the caller changes a row's look by toggling that flag and rebinding.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.graphics.Color;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AllTypeAdapter extends BaseQuickAdapter<PhotoSizeTypeBean, BaseViewHolder> {

    public AllTypeAdapter(@Nullable List<PhotoSizeTypeBean> data) {
        super(R.layout.item_all_type, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoSizeTypeBean item) {

        RoundTextView tv_name = helper.findView(R.id.tv_name);

        tv_name.setText(item.getName());

        // The fill is set on the delegate, which paints the rounded background, and not on the
        // view itself.
        RoundViewDelegate delegate = tv_name.getDelegate();

        // Each branch sets both the fill and the text color, so a recycled row never keeps the
        // other state's colors.
        if (item.isSelect()) {
            delegate.setBackgroundColor(Color.parseColor("#2953FF"));
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            delegate.setBackgroundColor(Color.parseColor("#E6EAFB"));
            tv_name.setTextColor(Color.parseColor("#9298A3"));
        }
    }
}
