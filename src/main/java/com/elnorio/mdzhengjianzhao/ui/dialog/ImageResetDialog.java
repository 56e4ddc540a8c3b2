/*
 * Confirmation dialog for resetting the image being edited. Both constructors build the same
 * dialog_img_reset layout; they differ only in which activity's ivImg gets setReset() when the
 * sure button is pressed. Cancel only dismisses. The activity passed in must have ivImg set before
 * the user can confirm, because the handler reads that field at click time.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.ui.activity.OccupationPhotoActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;

public class ImageResetDialog {
    private Dialog mDialog;

    public ImageResetDialog(PictureEditingActivity imageEditingActivity) {
        mDialog = new Dialog(imageEditingActivity, R.style.style_anim_center);
        View view = View.inflate(imageEditingActivity, R.layout.dialog_img_reset, null);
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
                // The field is read when the button is clicked, not when the dialog is built, so
                // the reset applies to whatever view ivImg holds at that moment. setReset runs
                // before dismiss.
                imageEditingActivity.ivImg.setReset();
                dismiss();
            }
        });
    }

    /**
     * Same flow as the constructor above, bound to the occupation photo screen instead of the
     * picture editing screen.
     */
    public ImageResetDialog(OccupationPhotoActivity occupationPhotoActivity) {
        mDialog = new Dialog(occupationPhotoActivity, R.style.style_anim_center);
        View view = View.inflate(occupationPhotoActivity, R.layout.dialog_img_reset, null);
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
                occupationPhotoActivity.ivImg.setReset();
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
