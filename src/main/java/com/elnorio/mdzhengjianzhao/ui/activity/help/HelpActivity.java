/*
 * Shows the help menu: six tappable rows, each tied to one fixed feedback category label. Tapping
 * a row opens the feedback form through RouteManager with that row's label, and then this screen
 * closes. HelpActivity_ViewBinding sends taps on all six rows to onViewClicked.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.help;

import android.view.View;

import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;

public class HelpActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_help);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.string_help));
    }

    @Override
    public void afterInitView() {

    }

    /**
     * The label string is all that tells the categories apart further on. If it reaches
     * SubmitQuestionsActivity as its title, it is also the key looked up in DataServer.getTypes(),
     * so any label changed here must still match a key there.
     */
    @OnClick({R.id.rl_layout, R.id.rl_content, R.id.rl_function, R.id.rl_other, R.id.rl_product, R.id.rl_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_layout:
                RouteManager.getInstance().toSubmitQuestions(context, "界面问题");
                break;
            case R.id.rl_content:
                RouteManager.getInstance().toSubmitQuestions(context,"内容问题");

                break;
            case R.id.rl_function:
                RouteManager.getInstance().toSubmitQuestions(context,"功能问题");


                break;
            case R.id.rl_other:
                RouteManager.getInstance().toSubmitQuestions(context,"其他问题");


                break;
            case R.id.rl_product:
                RouteManager.getInstance().toSubmitQuestions(context,"产品建议");


                break;
            case R.id.rl_order:
                RouteManager.getInstance().toSubmitQuestions(context,"订单问题");


                break;
        }
        // Runs after every branch, so the help menu leaves the back stack and going back from the
        // form does not return to it.
        finish();

    }

}
