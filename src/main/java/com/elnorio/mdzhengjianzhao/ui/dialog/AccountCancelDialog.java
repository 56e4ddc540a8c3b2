/*
 * Confirmation dialog for cancelling the account. The close icon and the cancel text only dismiss
 * it, while the confirm text calls the caller's SureCallBack.onSure() and then dismisses. It also
 * restyles part of the layout's content text as an underlined link in a fixed colour.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;

public class AccountCancelDialog extends Dialog {
    /**
     * Supplied through the constructor and called directly by the confirm handler, so it must not
     * be null.
     */
    private SureCallBack sureCallBack;

    public AccountCancelDialog(@NonNull Context context, SureCallBack sureCallBack) {
        super(context, R.style.style_anim_center);
        this.sureCallBack = sureCallBack;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_account_cancel, null);
        setContentView(dialogView);
        ImageView close = dialogView.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView cacel = dialogView.findViewById(R.id.tv_cancel);
        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView accountCancel = dialogView.findViewById(R.id.tv_account_cancel);
        accountCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while onSure
                // does its work.
                sureCallBack.onSure();
                dismiss();
            }
        });
        TextView textView = dialogView.findViewById(R.id.tv_content);
        // Copies the text set in the layout into a builder so a span can be attached. The range 19
        // to 58 counts characters of that text, and setSpan throws IndexOutOfBoundsException if
        // the text is shorter than 58 characters.
        SpannableStringBuilder layoutStyle = new SpannableStringBuilder(textView.getText().toString());
        layoutStyle.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置链接颜色并显示下划线
                ds.setColor(Color.parseColor("#CB1C27"));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 19, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(layoutStyle);
    }

    public interface SureCallBack {
        void onSure();
    }
}
