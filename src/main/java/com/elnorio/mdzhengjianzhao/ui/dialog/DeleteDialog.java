/*
 * Confirmation dialog tied to RecordActivity. Cancel only dismisses. Confirm removes the given
 * record from the activity's mList, deletes it through DataServer by id, and hands the list back
 * to the activity's adapter. Because it reads and writes the activity's public fields directly, it
 * must be built with the activity whose list holds the bean.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.ui.activity.RecordActivity;

import java.util.Iterator;

public class DeleteDialog {
    private Dialog mDialog;

    public DeleteDialog(RecordActivity context, SaveListBean bean) {
        mDialog = new Dialog(context, R.style.style_anim_center);
        View view = View.inflate(context, R.layout.dialog_delete, null);
        mDialog.setContentView(view);
        TextView suer = view.findViewById(R.id.tv_sure);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        suer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.mList.remove(bean);
                DataServer.getInstance().deleteSaveList(context, bean.getId());
                // After the equals-based remove above, this pass drops every remaining entry with
                // the same id, which covers duplicates and separate objects for the same record.
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                Iterator<SaveListBean> iterator = context.mList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getId() == bean.getId()) {
                        iterator.remove();
                    }
                }
                context.mAdapter.setList(context.mList);
                dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
