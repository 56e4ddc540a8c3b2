/*
 * Last guide screen: it shows its layout with the title hidden, and a tap on the next text saves
 * that the guide was completed, asks RouteManager for the home screen with a right-to-left slide,
 * and finishes itself.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class Guide3Activity extends BaseActivity {



    @BindView(R.id.tv_next)
    public TextView iv_next;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_guide3);
    }

    @Override
    public void initView() {
        hideTitle();
    }

    @Override
    public void afterInitView() {

    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The is_guide flag is written before navigating, so it is saved whatever the next
                // screen does after this activity finishes.
                ShareUtils.put(context,"is_guide",true);
                RouteManager.getInstance().toHomeActivity(context);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                finish();
                break;
        }
    }
}
