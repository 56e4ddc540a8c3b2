// Stand-in for FlycoRoundView: gives its view a rounded GradientDrawable background.
package com.flyco.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final GradientDrawable drawable;

    // A shape background is kept; a colour background (or none) becomes a 4dp rounded shape.
    public RoundViewDelegate(View view) {
        Drawable bg = view.getBackground();
        if (bg instanceof GradientDrawable) {
            drawable = (GradientDrawable) bg.mutate();
        } else {
            drawable = new GradientDrawable();
            drawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            if (bg instanceof ColorDrawable) {
                drawable.setColor(((ColorDrawable) bg).getColor());
            }
            view.setBackground(drawable);
        }
    }

    public void setBackgroundColor(int color) {
        drawable.setColor(color);
    }
}
