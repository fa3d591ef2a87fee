/*
 * Draws a red 3 px outline circle of the current radius, shifted up by offset so it marks where
 * the stroke lands rather than the finger itself. Setting the public fields does not redraw
 * anything; the new values show at the next onDraw.
 */
package com.valvolix.laptop.photoframe.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The eraser's brush circle, drawn over the canvas where the stroke lands: offset pixels above
 * the finger at (centerX, centerY).
 */
public class Laptop_PhotoFrame_Palladium_BrushImageView extends ImageView {
    public float offset;
    public float centerX;
    public float centerY;
    public float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Laptop_PhotoFrame_Palladium_BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of zero or less hides the circle entirely.
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY - offset, radius, paint);
        }
    }
}
