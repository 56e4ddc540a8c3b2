/*
 * Binds PhotoBackground entries into item_save_bg rows that show only the background's drawable.
 * The name and select flag are ignored here, unlike the other background adapters, which add a
 * border or resize the swatch.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.widget.NiceImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoSaveAdapter extends BaseQuickAdapter<PhotoBackground, BaseViewHolder> {

    public PhotoSaveAdapter(@Nullable List<PhotoBackground> data) {
        super(R.layout.item_save_bg, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PhotoBackground item) {

        NiceImageView iv_background = helper.findView(R.id.iv_background);

        // getDraw is used directly as a drawable resource id.
        iv_background.setImageResource(item.getDraw());

    }
}
