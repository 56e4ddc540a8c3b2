/*
 * Forwards each afterTextChanged call to the one OnTextChange listener set through
 * setOnTextChange. The before and during callbacks do nothing, so the listener sees only the text
 * after each change has been applied.
 */
package com.elnorio.mdzhengjianzhao.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every finished text change to one listener.
 */
public class XTextWatcher implements TextWatcher {
    private OnTextChange mOnTextChange;

    public void setOnTextChange(OnTextChange onTextChange) {
        this.mOnTextChange = onTextChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The null check lets the watcher be attached before any listener is set; changes made
        // until then are dropped.
        if (mOnTextChange != null) {
            mOnTextChange.onTextChange(s);
        }
    }

    public interface OnTextChange {
        void onTextChange(Editable s);
    }
}
