/*
 * A WebView whose drawing is turned a quarter turn clockwise by transforming the canvas before the
 * standard WebView draw runs.
 */
package com.brasavo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VWebView extends WebView {

    final boolean topDown;

    public VWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        topDown = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // After this translation and the rotation below, a content point (x, y) lands at (height -
        // y, x).
        canvas.translate(getHeight(), 0);
        canvas.rotate(90);
        canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);
        super.draw(canvas);
    }
}
