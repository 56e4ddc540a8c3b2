/*
 * Shows a modal agreement prompt that embeds two tappable spans, one for each bracketed title, and
 * records consent before handing control back. The constructor builds and wires the whole dialog,
 * so callers only need to call show. Declining finishes the host activity. Agreeing stores true
 * under "is_proxy_tip" through ShareUtils, calls the listener's clickProxy and then closes the
 * dialog.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.utils.ShuoMClickableSpan;

public class ProxyDialog {
    private String proxy_1 = "《用户协议》";
    private String proxy_2 = "《隐私政策》";
    private Dialog mDialog;

    public ProxyDialog(Activity context, IProxyListener iProxyListener) {
        mDialog = new Dialog(context, R.style.style_anim_center);
        View v = View.inflate(context, R.layout.dialog_proxy, null);
        mDialog.setContentView(v);
        // Back-press and outside-touch cancellation are both turned off, so the two buttons are
        // the only way out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        TextView tv_msg = v.findViewById(R.id.tv_msg);
        SpannableString ss = new SpannableString(proxy_1);
        SpannableString ss2 = new SpannableString(proxy_2);
        ShuoMClickableSpan s1 = new ShuoMClickableSpan(0, proxy_1, context);
        ShuoMClickableSpan s2 = new ShuoMClickableSpan(1, proxy_2, context);
        // Each span covers its whole title, from index 0 to the string's length. The two spans are
        // built the same way except for the first argument, which is 0 for the first title and 1
        // for the second.
        ss.setSpan(s1, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(s2, 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_msg.setText("亲爱的用户：\n      您好，在您使用本应用前，请您认真阅读并了解");
        tv_msg.append(ss);
        tv_msg.append("和");
        tv_msg.append(ss2);
        tv_msg.append("点击“同意”即表示已阅读并同意全部条款。");
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans,
        // and the titles would not respond.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(view -> context.finish());

        TextView tv_sure = v.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(view -> {
            // The consent flag is written before clickProxy runs and before the dialog is
            // dismissed.
            ShareUtils.put(context, "is_proxy_tip", true);
            iProxyListener.clickProxy();
            dismiss();
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface IProxyListener {
        void clickProxy();
    }
}
