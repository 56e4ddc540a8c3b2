package com.elnorio.mdzhengjianzhao.mananer.task;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;
import com.xinlan.imageeditlibrary.editimage.view.StickerItem;

/**
 * Draws the stickers onto a copy of the photo off the main thread. Sticker matrices are in view
 * coordinates; the canvas maps them back onto the bitmap through the inverse of ivImg's matrix.
 */
public abstract class StickerTask extends AsyncTask<Bitmap, Void, Bitmap> {
    private PictureEditingActivity mActivity;

    public StickerTask(PictureEditingActivity activity) {
        this.mActivity = activity;
    }

    public abstract void handleImage(Canvas canvas, Matrix m);

    public abstract void onPostResult(Bitmap result);

    @Override
    protected Bitmap doInBackground(Bitmap... params) {
        Bitmap result = params[0].copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix m = new Matrix();
        mActivity.ivImg.getImageViewMatrix().invert(m);
        canvas.concat(m);
        handleImage(canvas, m);
        return result;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        onPostResult(result);
    }

    // The save shows the loading dialog; a cancelled task must not leave it up.
    @Override
    protected void onCancelled() {
        super.onCancelled();
        mActivity.dismissLoading();
    }

    /**
     * The magnifier's frame with the stickers on. The frame is ivImg's picture at view size, so the
     * stickers' view matrices apply as they are.
     */
    public static Bitmap touchMatrix(PictureEditingActivity activity, Bitmap frame) {
        Bitmap result = frame.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        for (StickerItem item : activity.mStickerView.getBank().values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        return result;
    }
}
