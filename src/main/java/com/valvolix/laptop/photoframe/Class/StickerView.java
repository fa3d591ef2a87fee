/*
 * Holds a bitmap and a matrix that maps bitmap coordinates onto the view; drawing, hit tests and
 * handle positions all come from that matrix through getCorners. The bitmap is centred once a
 * bitmap and a laid-out size both exist, whichever comes last. A touch-down picks delete,
 * scale/rotate or drag, and the moves that follow change the matrix until the finger lifts.
 */
package com.valvolix.laptop.photoframe.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture laid over the whole frame and drawn through a matrix. In edit mode it shows a border,
 * a delete handle on its top-left corner and a scale/rotate handle on its bottom-right corner.
 * Dragging the picture moves it; touches outside the picture are not consumed.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE_ROTATE = 2;

    private Bitmap bitmap;
    /**
     * Package-visible, so classes in this package can read or change the placement; changes show
     * at the next invalidate.
     */
    final Matrix matrix = new Matrix();
    private boolean inEdit;
    private boolean placed;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private final float handleRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels, e.g. 36 px at density 3.
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A new bitmap is centred afresh, discarding any move, scale or turn of the previous one.
        placed = false;
        placeInCentre();
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * The picture's corners on screen: top-left, top-right, bottom-right, bottom-left.
     */
    public float[] getCorners() {
        // Precondition: a bitmap must be set, since the corners come from its size; the points run
        // x then y before mapping.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private void placeInCentre() {
        // Before layout the width is 0, so centring waits for onSizeChanged.
        if (!placed && bitmap != null && getWidth() > 0) {
            // Example: a 1080x1920 view and a 200x100 bitmap translate by (440, 910).
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInCentre();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = getCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(p[0], p[1], handleRadius, deletePaint);
            canvas.drawCircle(p[4], p[5], handleRadius, scalePaint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // Accepts touches up to 1.5 handle radii away, e.g. 54 px at density 3.
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean onPicture(float x, float y) {
        // Maps the touch back into bitmap coordinates, so a rotated or scaled picture is tested
        // against its true outline, not its bounding box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are checked before the picture, and only in edit mode; delete wins when
                // both handles are within reach.
                float[] p = getCorners();
                if (inEdit && near(x, y, p[0], p[1])) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    // The delete tap is consumed but sets no mode, so the rest of that gesture
                    // moves nothing.
                    return true;
                } else if (inEdit && near(x, y, p[4], p[5])) {
                    mode = SCALE_ROTATE;
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                    }
                } else {
                    // Returning false on the down leaves the whole gesture to views underneath, so
                    // a sticker below can take it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE_ROTATE) {
                    // Scales and turns about the picture's centre by the handle's change in distance
                    // and angle from it.
                    float[] c = getCorners();
                    // The centre is the midpoint of the top-left and bottom-right corners, which
                    // holds under any rotation or scale.
                    float cx = (c[0] + c[4]) / 2;
                    float cy = (c[1] + c[5]) / 2;
                    float before = (float) Math.hypot(lastX - cx, lastY - cy);
                    float after = (float) Math.hypot(x - cx, y - cy);
                    // A zero distance would divide by zero or give an undefined angle, so that
                    // step is skipped.
                    if (before > 0 && after > 0) {
                        // Example: the handle moving from 100 to 120 px from the centre scales by
                        // 1.2.
                        matrix.postScale(after / before, after / before, cx, cy);
                        // The angle change is in radians, and postRotate takes degrees, hence the
                        // conversion.
                        double turn = Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx);
                        matrix.postRotate((float) Math.toDegrees(turn), cx, cy);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            default:
                break;
        }
        // Recorded after every event, including the down, so the first move measures from the
        // touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
