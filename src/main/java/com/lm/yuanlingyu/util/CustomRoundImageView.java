/*
 * Draws its image clipped to a rounded rectangle covering the whole view, with a corner radius of
 * 8 dp.
 */
package com.lm.yuanlingyu.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with round corners.
 */
public class CustomRoundImageView extends ImageView {

    private final Path path = new Path();

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8 dp in pixels: at density 3 the corners get a 24 px radius.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The path is reused and reset on each draw so no new object is made per frame, and it
        // follows the current size.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw so the image itself is drawn inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
