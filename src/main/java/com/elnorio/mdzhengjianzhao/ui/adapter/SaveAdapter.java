/*
 * Binds saved records into item_record rows showing a thumbnail, size name, background names and
 * time, and forwards delete and save taps to a SaveListener. The listener is stored by
 * setOnClickLister and read only when a tap happens, so it must be set before the user taps a row.
 * The thumbnail is the first entry of the record's path list.
 */
package com.elnorio.mdzhengjianzhao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListener;
import com.elnorio.mdzhengjianzhao.utils.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SaveAdapter extends BaseQuickAdapter<SaveListBean, BaseViewHolder> {

    public SaveListener saveListener;

    public SaveAdapter(@Nullable List<SaveListBean> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SaveListBean item) {

        ImageView iv_photo = helper.findView(R.id.iv_photo);

        // An empty path list skips loading and leaves the image view as it was.
        if (item.getPathList().size() != 0){
            ImageLoader.setGlideImage(getContext(), item.getPathList().get(0), iv_photo);
        }

        TextView tv_name = helper.findView(R.id.tv_name);
        tv_name.setText("规格：" + item.getSizeBean().getName());

        TextView tv_bg = helper.findView(R.id.tv_bg);
        TextView tv_time = helper.findView(R.id.tv_time);


        // A single background object takes priority; otherwise the names are gathered from
        // getList.
        if (item.getBackgroundBean() != null) {
            tv_bg.setText("背景：" + item.getBackgroundBean().getName());
        } else {
            // Join all background names, dropping the trailing comma
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < item.getList().size(); i++) {
                stringBuffer.append(item.getList().get(i).getName() + ",");
            }

            // Example: names A and B build "A,B,", and cutting the last character gives "A,B". An
            // empty list leaves length 0, and substring(0, -1) then throws.
            tv_bg.setText("背景：" + stringBuffer.substring(0, stringBuffer.length() - 1));

        }

        tv_time.setText(item.getTime());
        TextView tv_delete = helper.findView(R.id.tv_delete);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole record, so the listener decides what removal means.
                saveListener.delete(item);
            }
        });

        TextView tv_save = helper.findView(R.id.tv_save);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // save receives the full path list, not only the thumbnail path.
                saveListener.save(item.getPathList());
            }
        });
    }

    public void setOnClickLister(SaveListener saveListener) {
        this.saveListener = saveListener;
    }
}
