/*
 * Feeds the youth banner carousel a list of drawable resource ids, showing one full-size image per
 * page. onCreateHolder builds the ImageView in code with no layout file. onBindView only swaps
 * that view's image resource, so a page's content is just the Integer at its position.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<Integer, BannerAdapter.BannerViewHolder> {

    public BannerAdapter(List<Integer> datas) {
        super(datas);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Match-parent on both axes plus center-crop fills the page, cropping any image whose
        // aspect ratio differs from the banner's.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        holder.imageView.setImageResource(data);
    }

}
