// Stand-in for the image-edit library's StickerView: stickers drawn over the photo; one finger moves a sticker, two scale it.
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * Unlike the library's StickerView, which frames the selected sticker with delete and rotate
 * buttons, only the stickers are drawn here, no touch deletes a sticker and none ever rotates; two
 * fingers scale instead.
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> mBank = new LinkedHashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int mNextId;
    private int mTouchType = 1;
    private StickerItem mCurrent;
    private float mLastX, mLastY, mLastDist;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return mBank;
    }

    public void clear() {
        mBank.clear();
        mCurrent = null;
        invalidate();
    }

    // 0: stickers ignore touches; anything else: they move by touch.
    public void setTouchType(int type) {
        mTouchType = type;
    }

    // Adds the sticker centred and scaled to fit the view.
    public void addBitImage(Bitmap bitmap) {
        float s = 1;
        if (getWidth() > 0 && getHeight() > 0) {
            // The library's StickerView sizes a new sticker to at most half the view's width; here
            // it is scaled until it meets the view's width or height.
            s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        }
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((getWidth() - bitmap.getWidth() * s) / 2, (getHeight() - bitmap.getHeight() * s) / 2);
        mBank.put(++mNextId, new StickerItem(bitmap, m));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : mBank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, mPaint);
        }
    }

    // The topmost sticker under (x, y), or null.
    private StickerItem hit(float x, float y) {
        StickerItem found = null;
        Matrix inverse = new Matrix();
        for (StickerItem item : mBank.values()) {
            float[] pt = {x, y};
            item.matrix.invert(inverse);
            inverse.mapPoints(pt);
            if (pt[0] >= 0 && pt[1] >= 0 && pt[0] < item.bitmap.getWidth() && pt[1] < item.bitmap.getHeight()) {
                found = item;
            }
        }
        return found;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mTouchType == 0) {
            return false;
        }
        int n = e.getPointerCount();
        float x = e.getX(0), y = e.getY(0), dist = 0;
        if (e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && n == 2) {
            int i = e.getActionIndex() == 0 ? 1 : 0;
            x = e.getX(i);
            y = e.getY(i);
        } else if (n > 1) {
            float dx = e.getX(1) - x, dy = e.getY(1) - y;
            x += dx / 2;
            y += dy / 2;
            dist = (float) Math.hypot(dx, dy);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = hit(x, y);
                if (mCurrent == null) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.matrix.postTranslate(x - mLastX, y - mLastY);
                    if (dist > 0 && mLastDist > 0) {
                        mCurrent.matrix.postScale(dist / mLastDist, dist / mLastDist, x, y);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrent = null;
                break;
        }
        mLastX = x;
        mLastY = y;
        mLastDist = dist;
        return true;
    }
}
