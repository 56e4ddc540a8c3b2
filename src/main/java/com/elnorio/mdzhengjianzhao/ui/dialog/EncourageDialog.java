/*
 * Three-button dialog asking the user to rate the app. Each button first stores a different number
 * under the SP_ENCOURAGE_TIME preference key. Encourage then goes through
 * DataServer.goToEncourage, the negative button opens the help screen, and cancel only dismisses.
 * The goToEncourage method here looks for an installed market package from a list and opens this
 * app's detail page in it.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

import java.util.List;

public class EncourageDialog {
    private Dialog mDialog;

    public EncourageDialog(Context context) {
        mDialog = new Dialog(context, R.style.style_anim_center);
        View view = View.inflate(context, R.layout.dialog_encourage, null);
        mDialog.setContentView(view);
        TextView encourage = view.findViewById(R.id.tv_encourage);
        TextView noGood = view.findViewById(R.id.tv_no_good);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        encourage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three buttons store 90, 60 and 30, so whatever reads SP_ENCOURAGE_TIME can
                // tell which choice was made last.
                ShareUtils.put(context, "SP_ENCOURAGE_TIME", 90);
                DataServer.getInstance().goToEncourage(context);
                dismiss();
            }
        });
        noGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.put(context, "SP_ENCOURAGE_TIME", 60);
                RouteManager.getInstance().toHelpActivity(context);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.put(context, "SP_ENCOURAGE_TIME", 30);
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

    public void goToEncourage(Context context) {
        List<String> list = DataServer.getInstance().getAppShoppingData();
        boolean none = true;
        int i;
        //跳转至应用市场
        for (i = 0; i < list.size(); i++) {
            if (JsonUtil.isAvilible(context, list.get(i))) {
                JsonUtil.launchAppDetail(context, context.getPackageName(), list.get(i));
                none = false;
                break;
            }
        }
        // With no installed market, a toast tells the user so, and launchAppDetail is still called
        // with an empty third argument in place of a market package.
        if (none) {
            Toast.makeText(context, "暂无可用应用市场", Toast.LENGTH_SHORT).show();
            JsonUtil.launchAppDetail(context, context.getPackageName(), "");
        }
    }
}
