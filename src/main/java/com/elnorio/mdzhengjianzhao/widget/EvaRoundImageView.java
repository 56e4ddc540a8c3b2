/*
 * Adds nothing to RoundImageView: both constructors pass straight through, so it draws the same
 * circular clip.
 */
package com.elnorio.mdzhengjianzhao.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round magnifier of the editing screens.
 */
public class EvaRoundImageView extends RoundImageView {

    public EvaRoundImageView(Context context) {
        super(context);
    }

    public EvaRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
