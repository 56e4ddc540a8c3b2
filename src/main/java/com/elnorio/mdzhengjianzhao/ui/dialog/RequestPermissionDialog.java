/*
 * Shows a permission prompt that cannot be cancelled and has two buttons. Both buttons store a
 * timestamp 48 hours ahead under NEXT_PERMISSIONS_TIME before closing. Only the agree button also
 * calls the listener's cancelUser. The views are bound in onCreate, so the click listeners exist
 * only once the dialog has been created by its first show.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class RequestPermissionDialog extends Dialog {
    public static final String NEXT_PERMISSIONS_TIME = "NEXT_PERMISSIONS_TIME";
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    private CancellationInterfaces cancellationInterfaces;

    public RequestPermissionDialog(@NonNull Context context, CancellationInterfaces cancellationInterfaces) {
        super(context, R.style.dialog_custom_style);
        this.cancellationInterfaces = cancellationInterfaces;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_request_permission);
        // Binding must come after setContentView, because tvClose and tvAgree are looked up in the
        // inflated layout. Any earlier, the required lookups would fail.
        ButterKnife.bind(this);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 48 * 60 * 60 * 1000 is 172,800,000 ms, which fits in an int. Adding it to the
                // long from currentTimeMillis makes the sum a long.
                ShareUtils.put(getContext(), NEXT_PERMISSIONS_TIME, System.currentTimeMillis() + 48 * 60 * 60 * 1000);
                dismiss();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.put(getContext(), NEXT_PERMISSIONS_TIME, System.currentTimeMillis() + 48 * 60 * 60 * 1000);
                // The timestamp is stored before cancelUser is called, so it is saved whichever
                // button leads to the dismissal.
                cancellationInterfaces.cancelUser();
                dismiss();
            }
        });
    }

    public interface CancellationInterfaces {
        void cancelUser();
    }
}
