/*
 * Places a drawable resource above a TextView's text, sized to the drawable's minimum width and
 * height.
 */
package com.solvebex.administrator.shane_library.shane.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * 设置TextView上方的图片
     */
    public static void setTextDrawable(Context context, int drawableRes, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        // setCompoundDrawables uses the bounds exactly as given, so they must be set before the
        // call.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }
}
