/*
 * Counts down before an automatic shot. Each tick writes the whole seconds left into the given
 * TextView, and when time runs out the CameraView is told to take a picture; the caller must call
 * start().
 */
package com.elnorio.mdzhengjianzhao.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;

public class CameraTimeCount extends CountDownTimer {

    private CameraView mCameraView;
    private Context mContext;
    private TextView tvYs;

    /**
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔时间
     * @param cameraView        mCameraView
     */
    public CameraTimeCount(long millisInFuture, long countDownInterval, CameraView cameraView, TextView ys, Context context) {
        super(millisInFuture, countDownInterval);
        this.mCameraView = cameraView;
        this.mContext = context;
        this.tvYs = ys;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows "2".
        tvYs.setText(String.valueOf(millisUntilFinished/1000));
    }

    @Override
    public void onFinish() {
        mCameraView.takePicture();
    }
}
