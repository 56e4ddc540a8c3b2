// Stand-in for the image-edit library's ImageViewTouchBase: an ImageView showing its bitmap fitted to the view, then mSuppMatrix.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {
    public Matrix mSuppMatrix = new Matrix();
    protected Bitmap mBitmap;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    // A new bitmap starts fitted, without the previous placement.
    @Override
    public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        mSuppMatrix.reset();
        super.setImageBitmap(bm);
        updateMatrix();
    }

    // Bitmap to view: fitted centred, then mSuppMatrix.
    protected Matrix displayMatrix() {
        Matrix m = new Matrix();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            m.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        m.postConcat(mSuppMatrix);
        return m;
    }

    public Matrix getImageViewMatrix() {
        return displayMatrix();
    }

    protected void updateMatrix() {
        setImageMatrix(displayMatrix());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }
}
