/*
 * Applies skin smoothing and whitening to a copy of PictureEditingActivity's main bitmap on a
 * background thread, then hands the result back through setBitmap on the UI thread. The activity's
 * loading indicator is dismissed when the task completes and when it is cancelled.
 */
package com.elnorio.mdzhengjianzhao.mananer.task;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;

import java.lang.ref.WeakReference;

/**
 * 美颜
*/
public class PictureBeautyTask extends AsyncTask<Integer, Void, Bitmap> {
    private Bitmap srcBitmap;


    private float smoothVal, whiteVal;

    private PictureEditingActivity activity;

    private WeakReference<Bitmap> mResultBitmapRef;

    /**
     * Arguments come whitening first, smoothing second; the library call below takes them in the
     * reverse order.
     */
    public PictureBeautyTask(float whiteVal, float smoothVal, PictureEditingActivity activity) {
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
        // The filter changes pixels in place, so it gets a mutable ARGB_8888 copy rather than the
        // activity's own bitmap.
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
        // Loading is dismissed before the null check, so it closes even when no bitmap came back.
        activity.dismissLoading();
        if (result == null)
            return;

        mResultBitmapRef = new WeakReference<>(result);
        activity.setBitmap(mResultBitmapRef.get());

    }
}
