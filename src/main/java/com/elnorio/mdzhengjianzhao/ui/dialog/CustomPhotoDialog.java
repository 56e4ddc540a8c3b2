/*
 * Bottom sheet for entering a custom photo size in pixels or in millimetres. The switch icon flips
 * the unit held in type and converts the typed width and height through ScreenUtils. The confirm
 * icon checks the numbers against the range for the current unit, fills a PhotoSizeBean with both
 * the px and mm strings, opens the camera screen with it and dismisses. Back press and outside
 * touches are disabled, so only the close and confirm icons end the dialog.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;

public class CustomPhotoDialog {
    private Dialog mDialog;
    int type = 1; //1.像素   2.MM
    /**
     * Last values read or converted by the switch handler. They persist between toggles, and the
     * confirm handler ignores them because it re-reads the fields.
     */
    int width = 0;
    int height = 0;

    public CustomPhotoDialog(Context context) {
        mDialog = new Dialog(context, R.style.style_bottom);
        View view = View.inflate(context, R.layout.dialog_custom_photo, null);
        mDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Sets the content width to the full display width in pixels, so the bottom sheet spans
        // the screen.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogAnimation);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        ImageView cancel = view.findViewById(R.id.iv_custom_no);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setSwitch(context, view);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setSwitch(Context context, View view) {
        ImageView mIvSwitch = view.findViewById(R.id.iv_switch);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        EditText mEtWidth = view.findViewById(R.id.et_width);
        EditText mEtHeight = view.findViewById(R.id.et_height);
        mIvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edWidth = mEtWidth.getText().toString();
                String edHeight = mEtHeight.getText().toString();
                // An empty field leaves the earlier width or height in place, so a value from a
                // previous toggle is converted and written back into that field.
                if (!edWidth.equals("")) {
                    width = Integer.parseInt(edWidth);
                }
                if (!edHeight.equals("")) {
                    height = Integer.parseInt(edHeight);
                }

                // type names the unit being left. For example, with type 1 the title switches to
                // mm, type becomes 2, and a width of 300 is replaced by ScreenUtils.px2mm(context,
                // 300).
                if (type == 1) {
                    mTvTitle.setText("尺寸（mm)");
                    type = 2;
                    // Zero counts as no value: it is neither converted nor written back, so a
                    // field holding 0 keeps what was typed.
                    if (width != 0)
                        width = ScreenUtils.px2mm(context, width);
                    if (height != 0)
                        height = ScreenUtils.px2mm(context, height);
                } else {
                    mTvTitle.setText("像素（px)");
                    type = 1;
                    if (width != 0)
                        width = ScreenUtils.mm2px(context, width);
                    if (height != 0)
                        height = ScreenUtils.mm2px(context, height);
                }
                // Writing back replaces the user's numbers with the converted ones, so the fields
                // always match the unit shown in the title.
                if (width != 0)
                    mEtWidth.setText(String.valueOf(width));
                if (height != 0)
                    mEtHeight.setText(String.valueOf(height));
            }
        });
        ImageView mIvCustomYes = view.findViewById(R.id.iv_custom_yes);
        mIvCustomYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edWidth = mEtWidth.getText().toString();
                String edHeight = mEtHeight.getText().toString();
                // Both fields are required. Each is then checked against the range for the current
                // unit, and any failure returns with the dialog still open.
                if (edWidth.equals("") || edHeight.equals("")) {
                    ToastUtils.showShort("数据不能为空");
                    return;
                }
                PhotoSizeBean bean = new PhotoSizeBean();
                // Pixel sizes must lie in 100 to 1000 inclusive. For example, 300 by 400 passes
                // and gives "300x400px", while 90 is rejected. The mm string is built from the
                // same numbers through px2mm.
                if (type == 1) {
                    if (Integer.parseInt(edWidth) < 100 || Integer.parseInt(edWidth) > 1000) {
                        ToastUtils.showShort("规格错误，请重新输入");
                        return;
                    }
                    if (Integer.parseInt(edHeight) < 100 || Integer.parseInt(edHeight) > 1000) {
                        ToastUtils.showShort("规格错误，请重新输入");
                        return;
                    }
                    bean.setPx(edWidth + "x" + edHeight + "px");
                    bean.setMm(ScreenUtils.px2mm(context, Integer.parseInt(edWidth))+"x"+ScreenUtils.px2mm(context,Integer.parseInt(edHeight))+"mm");
                } else {
                    // Millimetre sizes must lie in 10 to 100 inclusive. For example, 35 by 45
                    // gives "35x45mm", and the px string comes from mm2px.
                    if (Integer.parseInt(edWidth)<10||Integer.parseInt(edWidth)>100){
                        ToastUtils.showShort("规格错误，请重新输入");
                        return;
                    }
                    if (Integer.parseInt(edHeight)<10||Integer.parseInt(edHeight)>100){
                        ToastUtils.showShort("规格错误，请重新输入");
                        return;
                    }
                    bean.setMm(edWidth+"x"+edHeight+"mm");
                    bean.setPx(ScreenUtils.mm2px(context,Integer.parseInt(edWidth))+"x"+ScreenUtils.mm2px(context,Integer.parseInt(edHeight))+"px");
                }
                // Whatever size was entered, the bean gets hot false, zero for both ids and the
                // same fixed name.
                bean.setHot(false);
                bean.setId(0);
                bean.setSizeId(0);
                bean.setName("自定义尺寸");
                // The camera screen receives the bean with an extra argument of 1, and the dialog
                // is dismissed only after navigation is requested.
                RouteManager.getInstance().toCameraActivity(context, bean, 1);
                dismiss();
            }
        });
    }
}
