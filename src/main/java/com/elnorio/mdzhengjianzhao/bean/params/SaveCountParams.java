/*
 * Request body that adds a type string and an int operator to the stored login fields.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

public class SaveCountParams extends LoginParams {
    private String type;
    private int operator;

    public SaveCountParams(Context context, String type, int operator) {
        super(context);
        this.type = type;
        this.operator = operator;
    }
}
