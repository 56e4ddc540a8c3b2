/*
 * Hides the photo help layout once the given time has elapsed; ticks do nothing, so only the total
 * time matters and the interval just sets the timer's internal cadence.
 */
package com.elnorio.mdzhengjianzhao.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

public class HelpTimeCount extends CountDownTimer {
    private RelativeLayout mRlPhotoHelp;
    private Context mContext;


    /**
     * @param millisInFuture 总时间
     * @param countDownInterval 间隔时间
     * @param rlPhotoHelp rlPhotoHelp
     */
    public HelpTimeCount(long millisInFuture, long countDownInterval, RelativeLayout rlPhotoHelp, Context context) {
        super(millisInFuture, countDownInterval);
        this.mRlPhotoHelp= rlPhotoHelp;
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // GONE also frees the space the help layout occupied.
        mRlPhotoHelp.setVisibility(View.GONE);
    }
}
