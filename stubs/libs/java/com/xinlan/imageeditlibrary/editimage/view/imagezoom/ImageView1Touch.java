// Stand-in for the image-edit library's ImageView1Touch: one finger moves the picture, two fingers scale and rotate it.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageView1Touch extends ImageViewTouchBase {
    private int mTouchType;
    private float mRotation;
    private float mLastX, mLastY, mLastDist, mLastAngle;

    public ImageView1Touch(Context context) {
        this(context, null);
    }

    public ImageView1Touch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 1: touches move, scale and rotate the picture; anything else: touches are ignored.
    public void setTouchType(int type) {
        mTouchType = type;
    }

    public float getRotations() {
        return mRotation;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        mRotation = 0;
        super.setImageBitmap(bm);
    }

    // The shown matrix without its rotation about the view's centre; getRotations() gives that.
    @Override
    public Matrix getImageViewMatrix() {
        Matrix m = displayMatrix();
        // Unlike the image-edit library's ImageViewTouchBase.getImageViewMatrix(), which returns
        // the base matrix joined with the support matrix as shown, this stub takes back the
        // rotation it has tracked.
        m.postRotate(-mRotation, getWidth() / 2f, getHeight() / 2f);
        return m;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mTouchType != 1) {
            return false;
        }
        int n = e.getPointerCount();
        float x = e.getX(0), y = e.getY(0), dist = 0, angle = 0;
        if (e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && n == 2) {
            // Continue with the finger that stays.
            int i = e.getActionIndex() == 0 ? 1 : 0;
            x = e.getX(i);
            y = e.getY(i);
        } else if (n > 1) {
            float dx = e.getX(1) - x, dy = e.getY(1) - y;
            x += dx / 2;
            y += dy / 2;
            dist = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mSuppMatrix.postTranslate(x - mLastX, y - mLastY);
            if (dist > 0 && mLastDist > 0) {
                float turn = angle - mLastAngle;
                turn += turn > 180 ? -360 : turn < -180 ? 360 : 0;
                mSuppMatrix.postScale(dist / mLastDist, dist / mLastDist, x, y);
                mSuppMatrix.postRotate(turn, x, y);
                mRotation += turn;
            }
            updateMatrix();
        }
        mLastX = x;
        mLastY = y;
        mLastDist = dist;
        mLastAngle = angle;
        return true;
    }
}
