/*
 * Clips its image to a rounded rectangle and then draws a stroked border on top. Corner radius and
 * border width are given in dp and stored in pixels. Each setter calls invalidate so the next
 * onDraw uses the new values. Both start at 0, which gives square corners and no border.
 */
package com.elnorio.mdzhengjianzhao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;

/**
 * An ImageView with rounded corners and a border.
 */
public class NiceImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Border width in pixels. A value of 0 skips the border entirely.
     */
    private int mBorderWidth;
    private int mCornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
    }

    public void setBorderWidth(int dp) {
        mBorderWidth = ScreenUtils.dip2px(getContext(), dp);
        invalidate();
    }

    public void setCornerRadius(int dp) {
        mCornerRadius = ScreenUtils.dip2px(getContext(), dp);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip path is rebuilt on every draw, so it follows size changes without needing
        // onSizeChanged.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        // The image is drawn between save and restore, so the clip applies only to the image and
        // the border is drawn unclipped.
        super.onDraw(canvas);
        canvas.restore();
        if (mBorderWidth > 0) {
            // A stroke is centred on its outline, so insetting by half the width keeps it inside
            // the view; a 4 px border insets the rectangle by 2 px.
            float half = mBorderWidth / 2f;
            mRect.inset(half, half);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
        }
    }
}
