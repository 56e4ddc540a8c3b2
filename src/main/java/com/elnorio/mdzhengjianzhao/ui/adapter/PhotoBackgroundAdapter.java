/*
 * Shows each PhotoBackground's drawable as a rounded swatch in item_background. A swatch named 白色
 * gets a #333333 border and every other swatch gets a #FFFFFF one. The select flag then makes that
 * swatch taller. The caller toggles isSelect and rebinds to move the tall swatch.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.graphics.Color;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;
import com.elnorio.mdzhengjianzhao.widget.NiceImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoBackgroundAdapter extends BaseQuickAdapter<PhotoBackground, BaseViewHolder> {

    public PhotoBackgroundAdapter(@Nullable List<PhotoBackground> data) {
        super(R.layout.item_background, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoBackground item) {

        NiceImageView iv_background = helper.findView(R.id.iv_background);

        iv_background.setImageResource(item.getDraw());

        // getName must not be null, since equals is called on it.
        if (item.getName().equals("白色")) {
            iv_background.setBorderWidth(1);
            iv_background.setCornerRadius(6);
            iv_background.setBorderColor(Color.parseColor("#333333"));
        } else {
            iv_background.setBorderWidth(1);
            iv_background.setCornerRadius(6);
            iv_background.setBorderColor(Color.parseColor("#FFFFFF"));
        }

        // Selected swatches become 50 by 84 in dp terms and unselected ones 50 by 50, converted by
        // dip2px_1. Both branches set the size, so a recycled swatch is always reset.
        if (item.isSelect()){
            ScreenUtils.setViewLayoutParams(iv_background, ScreenUtils.dip2px_1(getContext(), 50), ScreenUtils.dip2px_1(getContext(), 84));

        }else {
            ScreenUtils.setViewLayoutParams(iv_background, ScreenUtils.dip2px_1(getContext(), 50), ScreenUtils.dip2px_1(getContext(), 50));

        }

    }
}
