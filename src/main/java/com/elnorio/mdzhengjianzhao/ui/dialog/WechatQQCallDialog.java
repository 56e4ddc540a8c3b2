/*
 * Shows two contact lines and a close button. Both contact lines share one click listener, which
 * copies the part of the line's text after the label into the clipboard and confirms it with a
 * toast.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;

/**
 * Customer-service contacts; tapping a line copies its value to the clipboard.
 */
public class WechatQQCallDialog extends Dialog {

    public WechatQQCallDialog(@NonNull Activity activity) {
        super(activity, R.style.style_anim_center);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wechat_qq_call, null);
        setContentView(view);
        View.OnClickListener copy = v -> {
            // Both views that get this listener are TextViews, so the cast holds for every click.
            String text = ((TextView) v).getText().toString();
            // The value follows the full-width colon of the label.
            String value = text.substring(text.indexOf('：') + 1);
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("service", value));
            Toast.makeText(activity, "已复制：" + value, Toast.LENGTH_SHORT).show();
        };
        view.findViewById(R.id.tv_call_wechat).setOnClickListener(copy);
        view.findViewById(R.id.tv_call_qq).setOnClickListener(copy);
        view.findViewById(R.id.tv_call_close).setOnClickListener(v -> dismiss());
    }
}
