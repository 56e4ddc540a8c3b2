/*
 * Runs the same smoothing and whitening filter as the editing screen, but for
 * OccupationPhotoActivity: a copy of its main bitmap is processed off the UI thread and the result
 * is set back on the activity. Loading is dismissed on completion and on either cancellation
 * callback.
 */
package com.elnorio.mdzhengjianzhao.mananer.task;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.elnorio.mdzhengjianzhao.ui.activity.OccupationPhotoActivity;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import java.lang.ref.WeakReference;

/**
 * 美颜
 */
public class PictureOccupationBeautyTask extends AsyncTask<Integer, Void, Bitmap> {
    private Bitmap srcBitmap;


    private float smoothVal, whiteVal;

    private OccupationPhotoActivity activity;

    private WeakReference<Bitmap> mResultBitmapRef;

    /**
     * Whitening is the first argument and smoothing the second, the opposite of the order
     * handleSmoothAndWhiteSkin takes.
     */
    public PictureOccupationBeautyTask(float whiteVal, float smoothVal, OccupationPhotoActivity activity) {
        this.smoothVal = smoothVal;
        this.whiteVal = whiteVal;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // Processing a mutable ARGB_8888 copy keeps the in-place filter off the activity's current
        // bitmap.
        srcBitmap = Bitmap.createBitmap(activity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
        PhotoProcessing.handleSmoothAndWhiteSkin(srcBitmap, smoothVal,
                whiteVal);

        return srcBitmap;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

        activity.dismissLoading();

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCancelled(Bitmap bitmap) {
        super.onCancelled(bitmap);

        activity.dismissLoading();

    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        // Dismissal comes first, so a null result still closes the loading indicator.
        activity.dismissLoading();
        if (result == null)
            return;

        mResultBitmapRef = new WeakReference<>(result);
        activity.setBitmap(mResultBitmapRef.get());

    }
}
