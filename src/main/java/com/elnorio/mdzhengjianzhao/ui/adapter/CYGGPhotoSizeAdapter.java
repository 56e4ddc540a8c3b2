/*
 * Binds PhotoSizeBean entries into item_edit_cygg cards that show the bean's name, pixel-size text
 * and millimetre-size text. The bean's hot flag is the only input that picks the look. Hot cards
 * get the strong fill with #FFFFFF text, and others get the light fill with grey text.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundViewDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CYGGPhotoSizeAdapter extends BaseQuickAdapter<PhotoSizeBean, BaseViewHolder> {

    public CYGGPhotoSizeAdapter(@Nullable List<PhotoSizeBean> data) {
        super(R.layout.item_edit_cygg, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoSizeBean item) {

        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_px = helper.findView(R.id.tv_px);
        TextView tv_mm = helper.findView(R.id.tv_mm);
        RoundLinearLayout ll_bg = helper.findView(R.id.ll_bg);
        // The fill goes through the layout's delegate, which draws the rounded shape.
        RoundViewDelegate delegate = ll_bg.getDelegate();

        tv_name.setText(item.getName());
        tv_px.setText(item.getPx());
        tv_mm.setText(item.getMm());

        // Each branch sets the fill and all three text colors, so a recycled card never keeps
        // colors from the other state.
        if (item.isHot()) {
            delegate.setBackgroundColor(Color.parseColor("#2953FF"));
            tv_name.setTextColor(Color.parseColor("#FFFFFF"));
            tv_mm.setTextColor(Color.parseColor("#FFFFFF"));
            tv_px.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            delegate.setBackgroundColor(Color.parseColor("#E6EAFB"));
            tv_name.setTextColor(Color.parseColor("#9298A3"));
            tv_mm.setTextColor(Color.parseColor("#9298A3"));
            tv_px.setTextColor(Color.parseColor("#9298A3"));
        }


    }
}
