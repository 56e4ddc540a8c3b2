/*
 * Shows each XXZBean as one item_xxz_img row whose image view gets the drawable resource id
 * returned by getImg(). The constructor accepts a null list, as its annotation allows.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.widget.ImageView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.XXZBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class XXZImgAdapter  extends BaseQuickAdapter<XXZBean, BaseViewHolder> {


    public XXZImgAdapter( @Nullable List<XXZBean> data) {
        super(R.layout.item_xxz_img, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, XXZBean xxzBean) {
        ImageView mIvImg = holder.findView(R.id.iv_img);
        mIvImg.setImageResource(xxzBean.getImg());
    }
}
