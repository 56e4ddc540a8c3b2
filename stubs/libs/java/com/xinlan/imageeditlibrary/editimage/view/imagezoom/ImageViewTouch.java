// Stand-in for the image-edit library's ImageViewTouch: erase strokes over the cut-out, with undo and redo.
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class ImageViewTouch extends ImageViewTouchBase {
    // The erased areas: each stroke's outline at its brush width, in the bitmap's coordinates.
    // getDrawPath() is this list.
    public List<Path> paths = new ArrayList<>();
    public List<Path> undonePaths = new ArrayList<>();
    private List<Path> newDp = new ArrayList<>();
    private Path mPath;
    private Path mOutline;
    private int mTouchType;
    private int mStrokeWidth = 30;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mFrame;
    private Canvas mCanvas;
    private OnImageViewTouchRefreshListener mRefreshListener;
    private OnImageViewTouchListener mTouchListener;

    public interface OnImageViewTouchRefreshListener {
        void onRefresh();
    }

    public interface OnImageViewTouchListener {
        void onDown(MotionEvent e);

        void onMove(MotionEvent e);

        void onUp(MotionEvent e);

        void returnBitmap(Bitmap bitmap, Canvas canvas);
    }

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStroke.setStyle(Paint.Style.STROKE);
        mStroke.setStrokeCap(Paint.Cap.ROUND);
        mStroke.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public List<Path> getDrawPath() {
        return paths;
    }

    public List<Path> getNewDp() {
        return newDp;
    }

    public void setNewDp() {
        newDp = new ArrayList<>();
    }

    // 2: a finger draws erase strokes; anything else: touches are ignored.
    public void setTouchType(int type) {
        mTouchType = type;
    }

    // The width in view pixels.
    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
    }

    public void setBackOff() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
        }
        changed();
    }

    public void setUnBackOff() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
        }
        changed();
    }

    public void setReset() {
        paths.clear();
        undonePaths.clear();
        changed();
    }

    public void setRefreshListener(OnImageViewTouchRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnImageViewTouch(OnImageViewTouchListener listener) {
        mTouchListener = listener;
    }

    private void changed() {
        invalidate();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    // The view's picture at view size: the bitmap with the strokes cleared to transparent.
    private Bitmap render() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        if (mFrame == null || mFrame.getWidth() != getWidth() || mFrame.getHeight() != getHeight()) {
            mFrame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mFrame);
        }
        mFrame.eraseColor(Color.TRANSPARENT);
        Matrix m = getImageViewMatrix();
        mCanvas.save();
        mCanvas.concat(m);
        mCanvas.drawBitmap(mBitmap, 0, 0, null);
        for (Path p : paths) {
            mCanvas.drawPath(p, mPaint);
        }
        mCanvas.restore();
        return mFrame;
    }

    private void outline() {
        mStroke.setStrokeWidth(mStrokeWidth / getImageViewMatrix().mapRadius(1));
        mOutline.reset();
        mStroke.getFillPath(mPath, mOutline);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap frame = render();
        if (frame != null) {
            canvas.drawBitmap(frame, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mTouchType != 2 || mBitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        getImageViewMatrix().invert(inverse);
        float[] pt = {e.getX(), e.getY()};
        inverse.mapPoints(pt);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                mPath.moveTo(pt[0], pt[1]);
                mPath.lineTo(pt[0], pt[1]);
                mOutline = new Path();
                outline();
                paths.add(mOutline);
                newDp.add(mOutline);
                undonePaths.clear();
                if (mTouchListener != null) {
                    mTouchListener.onDown(e);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPath != null) {
                    mPath.lineTo(pt[0], pt[1]);
                    outline();
                }
                if (mTouchListener != null) {
                    mTouchListener.onMove(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath = null;
                if (mTouchListener != null) {
                    mTouchListener.onUp(e);
                }
                changed();
                return true;
            default:
                return true;
        }
        Bitmap frame = render();
        if (mTouchListener != null && frame != null) {
            mTouchListener.returnBitmap(frame, mCanvas);
        }
        invalidate();
        return true;
    }
}
