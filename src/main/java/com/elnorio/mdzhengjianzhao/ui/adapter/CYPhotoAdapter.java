/*
 * Renders the same bitmap once per string in the list; the strings themselves are never shown.
 * Every size comes from the DataServer singleton. The image and rl_cy get dpWidth by dpHeight, and
 * tv_cy gets textWidth by textHeight plus textSize. Those fields must be set before binding, and a
 * later change only appears after the rows rebind.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CYPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Shared by every row, so replacing it shows up only after a rebind.
     */
    public Bitmap bitmap;

    public CYPhotoAdapter(@Nullable List<String> data,Bitmap bitmap) {
        super(R.layout.item_photo_cy, data);
        this.bitmap = bitmap;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        ImageView iv_img = helper.findView(R.id.iv_img);
        iv_img.setImageBitmap(bitmap);
        RelativeLayout rl_cy = helper.findView(R.id.rl_cy);
        TextView tv_cy = helper.findView(R.id.tv_cy);

        // The image and rl_cy receive the same converted width and height, so their pixel sizes
        // always match.
        ScreenUtils.setViewLayoutParams(iv_img, ScreenUtils.dip2px(getContext(), DataServer.getInstance().dpWidth), ScreenUtils.dip2px(getContext(), DataServer.getInstance().dpHeight));

        ScreenUtils.setViewLayoutParams(rl_cy, ScreenUtils.dip2px(getContext(), DataServer.getInstance().dpWidth), ScreenUtils.dip2px(getContext(), DataServer.getInstance().dpHeight));

        ScreenUtils.setViewLayoutParams(tv_cy, ScreenUtils.dip2px(getContext(), DataServer.getInstance().textWidth), ScreenUtils.dip2px(getContext(), DataServer.getInstance().textHeight));

        // Single-argument setTextSize uses scaled-pixel units, unlike the dp values converted to
        // pixels above.
        tv_cy.setTextSize(DataServer.getInstance().textSize);

    }
}
