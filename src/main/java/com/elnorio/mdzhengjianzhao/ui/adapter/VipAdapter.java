/*
 * Binds each paid product entry to one item_vip row. The row shows the product name, the
 * discounted price, the list price struck through, a description, and a pair of backgrounds chosen
 * by the item's select flag. The adapter only reads that flag, so whoever changes it must refresh
 * the list for convert to run again and swap the selected and unselected backgrounds.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<ProductBean.ResultBean, BaseViewHolder> {
    public VipAdapter(List<ProductBean.ResultBean> data) {
        super(R.layout.item_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductBean.ResultBean item) {
        LinearLayout llCenter = holder.findView(R.id.ll_center);
        TextView tvTag = holder.findView(R.id.tv_tag);
        // The tag text is set here when present, but whether the tag is visible is decided again
        // below by row position alone.
        if (item.getTag() != null) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getTag());
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // This overrides the null check above: only the row at layout position 0 shows tv_tag,
        // even when its getTag() is null, and a tag on any later row stays hidden.
        holder.setVisible(R.id.tv_tag, holder.getLayoutPosition() == 0);
        holder.setText(R.id.tv_type, item.getProductName())
                .setText(R.id.tv_price, "¥" + item.getDiscountPrice());
        TextView tvAlfredPrice = holder.findView(R.id.tv_alfred_price);
        tvAlfredPrice.setText("￥" + item.getPrice());
        // OR-ing the flag keeps the paint flags already set and adds strike-through, so the list
        // price reads as crossed out beside the discounted one.
        tvAlfredPrice.setPaintFlags(tvAlfredPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvAlfredPrice.setTextColor(Color.parseColor("#ABABAB"));
        TextView tvDes = holder.findView(R.id.tv_des);
        // Selected items get the select background on both the price block and the description;
        // any other item gets the unselect pair.
        if (item.isSelect()) {
            llCenter.setBackgroundResource(R.mipmap.bg_vip_price_select);
            tvDes.setBackgroundResource(R.mipmap.bg_vip_xsth);
        } else {
            llCenter.setBackgroundResource(R.mipmap.bg_vip_price_unselect);
            tvDes.setBackgroundResource(R.mipmap.bg_vip_xsth_unselect);
        }
        tvDes.setText(item.getRemarks());
    }
}
