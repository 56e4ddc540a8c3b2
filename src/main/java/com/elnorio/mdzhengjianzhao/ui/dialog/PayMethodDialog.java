/*
 * Bottom sheet for choosing between Alipay and WeChat before paying for a product. The choice
 * lives in the selected state of the two public ImageViews: tapping a row selects its icon and
 * clears the other, and Alipay starts selected. Callers must call setPbean before show, which
 * writes the product's discount price into both rows. hideOne can cut the sheet down to one
 * method, and the public mTvPay is left for the caller to attach the pay action.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.pay.ProductBean;
import com.flyco.roundview.RoundTextView;

public class PayMethodDialog {
    /**
     * Callers read isSelected() on these to learn the chosen method. The dialog's own handlers and
     * hideOne always leave one icon selected and the other cleared.
     */
    public ImageView imgAlipay;
    public ImageView imgWechat;
    private Dialog mDialog;
    public RoundTextView mTvPay;
    private LinearLayout llAlipay;
    private LinearLayout llWechat;
    private TextView tv_alipay_price;
    private TextView tv_wchat_price;
    private View line;
    private ProductBean.ResultBean pBean;

    public PayMethodDialog(@NonNull Context context) {
        mDialog = new Dialog(context, R.style.style_bottom);
        View view = View.inflate(context, R.layout.dialog_pay_method, null);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity make the window a full-width
        // sheet, as tall as its content, at the bottom of the screen.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);

        window.setAttributes(attributes);

        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        llAlipay = view.findViewById(R.id.ll_alipay);
        llWechat = view.findViewById(R.id.ll_wechat);
        imgAlipay = view.findViewById(R.id.img_alipay);
        imgWechat = view.findViewById(R.id.img_wechat);
        tv_alipay_price = view.findViewById(R.id.tv_alipay_price);
        tv_wchat_price = view.findViewById(R.id.tv_wchat_price);
        line = view.findViewById(R.id.line);
        mTvPay = view.findViewById(R.id.tv_pay);

        imgAlipay.setSelected(true);
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgAlipay.setSelected(true);
                imgWechat.setSelected(false);
            }
        });
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgWechat.setSelected(true);
                imgAlipay.setSelected(false);
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * pBean must already be set through setPbean, or these calls throw a NullPointerException.
     * Both rows show the same discount price, so switching method does not change the amount.
     */
    public void show() {
        tv_alipay_price.setText("¥" + pBean.getDiscountPrice());
        tv_wchat_price.setText("¥" + pBean.getDiscountPrice());
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Only the exact string "ALIPAY" keeps Alipay. Any other value, including lowercase, hides the
     * Alipay row and selects WeChat, and a null type throws. The divider is hidden either way
     * because only one row remains.
     */
    public void hideOne(String type) {
       if (type.equals("ALIPAY")){
            llWechat.setVisibility(View.GONE);
            imgAlipay.setSelected(true);
            imgWechat.setSelected(false);
       }else {
           llAlipay.setVisibility(View.GONE);
           imgAlipay.setSelected(false);
           imgWechat.setSelected(true);
       }
       line.setVisibility(View.GONE);
    }

    /**
     * Holds the product whose discount price show displays; replacing it updates the prices only
     * on the next show call.
     */
    public void setPbean(ProductBean.ResultBean pBean) {
        this.pBean = pBean;
    }
}
