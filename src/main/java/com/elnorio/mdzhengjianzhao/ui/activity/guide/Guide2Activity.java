/*
 * Second guide screen: it shows its layout with the title hidden through hideTitle, and a tap on
 * the bound next text asks RouteManager for Guide3Activity, plays a right-to-left slide and
 * finishes itself so Back does not return here. The binding class supplies the click wiring.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.guide;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;

public class Guide2Activity extends BaseActivity {



    @BindView(R.id.tv_next)
    public TextView iv_next;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_guide2);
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
                RouteManager.getInstance().toGuide3Activity(context);
                overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                finish();
                break;
        }
    }
}
