/*
 * Keeps zoom and pan as its own state and rebuilds the image matrix from them on every move: it
 * scales about the origin first, then translates. onTouchEvent tracks a reference point, last,
 * which is the first finger or the midpoint of the first two, and adds that point's movement to
 * pan. getCurrentZoom and getTransForm expose the live state. The PointF returned is the internal
 * one, so changing it changes the pan, which is applied at the next move.
 */
package com.valvolix.laptop.photoframe.Class;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The eraser canvas: shows its bitmap scaled by the zoom and moved by the pan. Two fingers pinch
 * to zoom and move together to pan; with pan enabled one finger pans too.
 */
public class Laptop_PhotoFrame_Palladium_TouchImageView extends ImageView {
    private float zoom = 1f;
    private final PointF pan = new PointF();
    private boolean panEnabled;
    private float startDistance;
    private float startZoom;
    private final PointF last = new PointF();

    public Laptop_PhotoFrame_Palladium_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view honour setImageMatrix instead of fitting the image
        // to its bounds.
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentZoom() {
        return zoom;
    }

    public PointF getTransForm() {
        return pan;
    }

    /**
     * Whether a one-finger drag pans the image.
     */
    public void setPan(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        float x = event.getX(0);
        float y = event.getY(0);
        if (count > 1) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Pinch zoom is measured against the finger gap and the zoom at the moment the
                // second finger lands.
                startDistance = distance(event);
                startZoom = zoom;
                break;
            case MotionEvent.ACTION_MOVE:
                if (count > 1 || panEnabled) {
                    if (count > 1 && startDistance > 0) {
                        // Example: fingers 100 px apart at the start and 150 px apart now, with
                        // startZoom 2, give newZoom 3.
                        float newZoom = startZoom * distance(event) / startDistance;
                        // Zooms about the fingers' midpoint, so the point under it stays put.
                        pan.x = x - (x - pan.x) * newZoom / zoom;
                        pan.y = y - (y - pan.y) * newZoom / zoom;
                        zoom = newZoom;
                    }
                    // Then adds the reference point's movement since the last event, so pinch and
                    // pan combine within one gesture.
                    pan.offset(x - last.x, y - last.y);
                    applyMatrix();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Zero stops pinch zooming until another finger lands; one-finger moves then pan
                // only if panning is enabled.
                startDistance = 0;
                // The remaining finger becomes the reference, so the image does not jump.
                int other = event.getActionIndex() == 0 ? 1 : 0;
                x = event.getX(other);
                y = event.getY(other);
                break;
            default:
                break;
        }
        last.set(x, y);
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private void applyMatrix() {
        Matrix matrix = new Matrix();
        matrix.postScale(zoom, zoom);
        matrix.postTranslate(pan.x, pan.y);
        setImageMatrix(matrix);
    }
}
