package com.elnorio.mdzhengjianzhao.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;

import com.flyco.roundview.RoundTextView;

/**
 * SMS code countdown: the button shows the seconds left and stays disabled until the end.
 */
public class TimeCount extends CountDownTimer {
    private RoundTextView mButton;

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param button            获取验证码按钮
     */
    public TimeCount(long millisInFuture, long countDownInterval, RoundTextView button, Context context) {
        super(millisInFuture, countDownInterval);
        this.mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setClickable(false);
        mButton.getDelegate().setBackgroundColor(Color.parseColor("#CBCBCB"));
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setClickable(true);
        mButton.getDelegate().setBackgroundColor(Color.parseColor("#2953FF"));
        mButton.setText("重新获取");
    }
}
