/*
 * Runs a photo-editing screen that shows the picked photo under an optional frame and lets the
 * user add image stickers and text stickers on top of it. A second path erases parts of a working
 * bitmap: touch points are mapped from screen to bitmap coordinates using the canvas pan, the zoom
 * and a vertical brush offset, then drawn with a transparent SRC paint into strokeBitmap over
 * baseBitmap. Committed strokes are kept in parallel path and width lists, which undo and redo
 * move between, and each redraw repaints baseBitmap and replays the whole undo list. Background
 * tasks parse category and sticker JSON into shared lists, and adapters are refreshed from them
 * afterwards. Most click and touch handling is done by separate listener classes that are given
 * this activity.
 */
package com.valvolix.laptop.photoframe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.valvolix.laptop.photoframe.Class.ColorPalette;
import com.valvolix.laptop.photoframe.Class.ImageCategory;
import com.valvolix.laptop.photoframe.Class.ImageItem;
import com.valvolix.laptop.photoframe.Class.JsonFetcher;
import com.valvolix.laptop.photoframe.Class.Laptop_PhotoFrame_Palladium_BrushImageView;
import com.valvolix.laptop.photoframe.Class.Laptop_PhotoFrame_Palladium_NetworkChangeReceiver;
import com.valvolix.laptop.photoframe.Class.RecyclerItemClickListener;
import com.valvolix.laptop.photoframe.Class.Laptop_PhotoFrame_Palladium_TouchImageView;
import com.valvolix.laptop.photoframe.Class.StickerPack;
import com.valvolix.laptop.photoframe.Class.StickerView;
import com.valvolix.laptop.photoframe.Class.StickerView2;
import com.valvolix.laptop.photoframe.adapter.BackgroundAdapter;
import com.valvolix.laptop.photoframe.adapter.CategoryAdapter;
import com.valvolix.laptop.photoframe.adapter.StickerPackAdapter;
import com.valvolix.laptop.photoframe.listener.EmptyTouchListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import paladium_helper.ApiUrls;

/**
 * Owns all editor state. Listener and task classes reach back into it through its fields and
 * methods, so the fields below are shared state and not private to any one method.
 */
public class Laptop_PhotoFrame_Palladium_EditActivity extends AppCompatActivity {

    /**
     * Public and static, so other classes can read the photo being edited without holding this
     * activity; onCreate and onActivityResult replace it.
     */
    public static Bitmap sourceBitmap;
    public static Bitmap viewBitmap;
    public static Bitmap editedBitmap;
    static Bitmap backupBitmap;
    ImageView paletteView;
    CategoryAdapter categoryAdapter;
    RecyclerView frameRecycler;
    RecyclerView stickerRecycler;
    StickerView currentSticker;
    StickerView2 currentTextSticker;
    RecyclerView textStickerRecycler;
    RecyclerView onlineStickerRecycler;
    Point screenSize;
    int screenWidth;
    int canvasHeight;
    ImageView undoButton;
    ImageView redoButton;
    ImageView toolView;
    ImageView displayView;
    TextView displayText;
    TextView toolbarText;
    ImageView textEditorView;
    Button offlineBackButton;
    ImageView stickerView;
    ImageView textStickerView;
    Bitmap originalBitmap;
    /**
     * The fitted photo that eraser strokes are cut from; redrawStrokes copies it first, and
     * bakeFirstStroke writes the oldest stroke into it for good.
     */
    Bitmap baseBitmap;
    /**
     * The bitmap shown in canvasView and the target of drawCanvas; it is rebuilt from baseBitmap
     * plus the strokes on every redraw.
     */
    Bitmap strokeBitmap;
    Bitmap previousBitmap;
    Canvas drawCanvas;
    Path currentPath;
    /**
     * Committed eraser paths, oldest first; undoWidths holds the stroke width for the path at the
     * same index, so the two lists must always be added to and removed from together.
     */
    ArrayList<Path> undoPaths = new ArrayList<>();
    /**
     * Paths taken back by undo, newest last, kept in step with redoWidths in the same way as the
     * undo lists.
     */
    ArrayList<Path> redoPaths = new ArrayList<>();
    Vector<Integer> undoWidths = new Vector<>();
    Vector<Integer> redoWidths = new Vector<>();
    /**
     * Counts move events in the current stroke, up to maxPoints; while it stays below that limit,
     * a second finger cancels the stroke and becomes a pan or zoom gesture.
     */
    int pointCount;
    RelativeLayout canvasContainer;
    ImageView verticalFlipView;

    ImageView eraserView;
    ImageView galleryView;
    ImageView opacityView;
    LinearLayout bottomBarLayout;

    TextView optionText1;
    TextView optionText2;
    TextView optionText3;
    TextView optionText4;
    TextView optionText5;
    TextView optionText6;
    TextView optionText7;
    TextView optionText8;
    TextView optionText9;
    TextView optionText10;
    /**
     * Screen pixels between the finger and the point that is really drawn, so the brush sits above
     * the finger; the seek bar sets it from 0 to 350.
     */
    int verticalOffsetDefault = 250;
    boolean bitmapScaled;
    ImageView horizontalFlipView;
    SeekBar brushSizeSeekBar;
    FrameLayout frameLayout;
    SeekBar seekBar;
    LinearLayout stickerLayout;
    LinearLayout onlineStickerLayout;
    LinearLayout galleryLayout;
    LinearLayout onlineBackgroundLayout;
    LinearLayout textStickerLayout;
    StickerPackAdapter stickerAdapter;
    LinearLayout verticalFlipLayout;
    Laptop_PhotoFrame_Palladium_TouchImageView canvasView;
    BackgroundAdapter backgroundAdapter;
    LinearLayout horizontalFlipLayout;
    LinearLayout eraserLayout;
    LinearLayout opacityLayout;
    LinearLayout backLayout;
    LinearLayout nextLayout;
    SeekBar verticalOffsetSeekBar;
    /**
     * 0 when idle, 1 while a single-finger stroke is drawing, 2 while a multi-finger gesture is
     * passed to canvasView.
     */
    int touchState = 0;
    int maxPoints = 20;
    /**
     * Brush diameter in screen pixels; startStroke divides it by the zoom to get the width in
     * bitmap pixels.
     */
    float brushSize = 70f;
    /**
     * The most strokes the undo list holds; older ones are baked into baseBitmap by commitPath.
     */
    int maxUndoSteps = 10;
    boolean maxPointsReached;
    int strokeWidth;
    /**
     * Set once any point of the current stroke falls inside strokeBitmap; a stroke that never
     * enters the bitmap is not committed on release.
     */
    boolean strokeStarted;
    Typeface currentTypeface;
    Laptop_PhotoFrame_Palladium_BrushImageView brushView;
    float touchX;
    float touchY;
    BroadcastReceiver networkReceiver;
    final ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Registered for the "networkStatus" action in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver statusReceiver = new EditStorageReceiver(this);

    ArrayList<ImageCategory> categories = new ArrayList<>();
    ArrayList<View> stickerViews = new ArrayList<>();
    ArrayList<StickerPack> stickerPacks = new ArrayList<>();
    public static GridView backgroundGrid;
    public static ImageView selectedFrame;
    Uri pickedImageUri;
    private static Canvas viewCanvas;

    /**
     * Moves the finished currentPath into the undo list and gives currentPath a fresh Path, so
     * later touches can't change a committed stroke.
     */
    private void commitPath() {
        // Once the undo limit is reached, the oldest stroke is merged into the base bitmap
        if (undoPaths.size() >= maxUndoSteps) {

            bakeFirstStroke();
            undoPaths.remove(0);
            undoWidths.remove(0);

        }
        // An empty list means this is the first undoable stroke, so undo turns on; redo was
        // already cleared by startStroke.
        if (undoPaths.size() == 0) {

            undoButton.setEnabled(true);
            redoButton.setEnabled(false);
        }
        undoWidths.add(strokeWidth);
        undoPaths.add(currentPath);
        currentPath = new Path();
    }

    /**
     * Shows the stroke as it is drawn by painting the path in progress straight onto strokeBitmap
     * with the same transparent SRC paint that redrawStrokes uses. With SRC mode, the transparent
     * color replaces the pixels under the stroke, which cuts them out instead of painting over
     * them.
     */
    private void drawCurrentStroke() {
        Paint p = new Paint();
        p.setStrokeWidth(strokeWidth);
        p.setColor(Color.TRANSPARENT);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        drawCanvas.drawPath(currentPath, p);


        canvasView.invalidate();

    }

    /**
     * Renders a view into a new ARGB_8888 bitmap, kept in the static viewBitmap and also returned.
     * A view with no measured height is first measured and laid out at the origin; otherwise its
     * current size and position are used. If the width or height comes out as zero,
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            viewCanvas = new Canvas(viewBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        view.draw(viewCanvas);
        return viewBitmap;
    }


    /**
     * Adds one touch point to the current stroke in bitmap coordinates. The mapping is the same as
     * in startStroke: with touch (500, 900), an offset of 250, a pan of (-100, -50) and a zoom of
     * 2, the point becomes x = (500 + 100) / 2 = 300 and y = (900 - 250 + 50) / 2 = 350.
     */
    private void extendStroke(Bitmap bitmap, float touchX, float touchY) {
        // pointCount stops at maxPoints; reaching it sets maxPointsReached, which keeps a later
        // second finger from cancelling this stroke.
        if (pointCount < maxPoints) {
            pointCount++;
            if (pointCount == maxPoints) {
                maxPointsReached = true;
            }
        }
        float zoom = getCanvasZoom();
        touchY -= verticalOffsetDefault;
        PointF pan = getCanvasTransform();
        touchX -= pan.x;
        touchX /= zoom;
        touchY -= pan.y;
        touchY /= zoom;

        int x = (int) touchX;
        int y = (int) touchY;
        if (!strokeStarted) {
            // The bounds are strict, so a point on row or column 0 does not count as entering the
            // bitmap.
            if (x > 0 && x < bitmap.getWidth() && y > 0 && y < bitmap.getHeight()) {
                strokeStarted = true;
            }
        }
        currentPath.lineTo(x, y);
    }

    /**
     * Keeps exactly one image sticker in edit mode by turning the old one off before the new one
     * is turned on; cs must not be null.
     */
    void setCurrentSticker(StickerView cs) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = cs;
        currentSticker.setInEdit(true);
    }

    void setCurrentTextSticker(StickerView2 cs) {
        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }
        currentTextSticker = cs;
        currentTextSticker.setInEdit(true);
    }

    /**
     * Begins a stroke at the mapped touch point. A new stroke makes the redo list useless, so it
     * is cleared here. The width is fixed for the whole stroke: brush 70 at zoom 2 gives 35 bitmap
     * pixels, which matches the brush circle on screen.
     */
    private void startStroke(float touchX, float touchY) {
        float zoom = getCanvasZoom();
        touchY -= verticalOffsetDefault;

        if (redoPaths.size() > 0) {
            clearRedoHistory();
        }
        PointF pan = getCanvasTransform();
        touchX -= pan.x;
        touchX /= zoom;
        touchY -= pan.y;
        touchY /= zoom;
        int x = (int) touchX;
        int y = (int) touchY;
        currentPath.moveTo(x, y);
        strokeWidth = (int) (brushSize / zoom);
    }

    /**
     * Copies the view's drawing cache into sourceBitmap. Any Throwable, such as a null cache, is
     * only printed and leaves sourceBitmap as it was.
     */
    private void cacheViewBitmap(View v) {

        try {
            v.setDrawingCacheEnabled(true);
            sourceBitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The -1 x scale mirrors left to right; createBitmap returns a new bitmap of the same size,
     * filtered.
     */
    final Bitmap flipHorizontal(Bitmap original) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Same as flipHorizontal, but the -1 y scale mirrors top to bottom.
     */
    final Bitmap flipVertical(Bitmap original) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f,-1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Opens a full-screen dialog with a transparent background for typing sticker text, with font
     * and color pickers whose listeners update both the EditText and the preview TextView. Each
     * call also sets new touch listeners on frameLayout, displayView, displayText and
     * selectedFrame.
     */
    void showTextDialog() {

        final Dialog dialog = new Dialog(this);
        View inflatedView = getLayoutInflater().inflate(R.layout.laptop_photoframe_palladium_edit_text_dialog, null, false);
        dialog.setContentView(inflatedView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        frameLayout.setOnTouchListener(new EditDeselectTouchListener(this));
        displayView.setOnTouchListener(new EditDeselectTouchListener(this));
        displayText.setOnTouchListener(new EditBackgroundTouchListener(this));
        selectedFrame.setOnTouchListener(new EditCanvasTouchListener(this));

        final EditText editText = inflatedView.findViewById(R.id.edt_txt);
        Button doneButton = inflatedView.findViewById(R.id.done_btn);
        TextView text = inflatedView.findViewById(R.id.sticker_txt);
        RecyclerView font = inflatedView.findViewById(R.id.style_recyclerview);
        RecyclerView color = inflatedView.findViewById(R.id.color_recyclerview);
        LinearLayoutManager fontLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        fontLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        font.setAdapter(new FontAdapter());
        font.setLayoutManager(fontLinearLayoutManager);
        font.addOnItemTouchListener(new RecyclerItemClickListener(this, font, new FontSelectListener(this, editText, text)));
        LinearLayoutManager colorLayoutManager = new LinearLayoutManager(getApplicationContext());
        colorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        color.setAdapter(new ColorAdapter());
        color.setLayoutManager(colorLayoutManager);
        color.addOnItemTouchListener(new RecyclerItemClickListener(this, color, new ColorSelectListener(this, editText, text)));
        dialog.show();
        //Click on done button
        doneButton.setOnClickListener(new TextStickerCreateClickListener(this, text, editText, dialog));
    }

    /**
     * Moves the newest redone stroke back to the undo list and repaints. A size of 1 means the
     * list is about to become empty, so redo turns off first; an empty list does nothing.
     */
    public void redo() {
        int size = redoPaths.size();
        if (size != 0) {
            if (size == 1) {
                redoButton.setEnabled(false);
            }

            undoPaths.add(redoPaths.remove(size - 1));
            undoWidths.add(redoWidths.remove(size - 1));
            if (!undoButton.isEnabled()) {
                undoButton.setEnabled(true);
            }
            redrawStrokes();

        }
    }

    /**
     * Empties both histories and turns off both buttons; resetDrawing calls it after rebuilding
     * the bitmaps, because the old paths no longer match the new base.
     */
    public void clearHistory() {
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        undoPaths.clear();
        undoWidths.clear();
        redoPaths.clear();
        redoWidths.clear();

    }

    public void clearRedoHistory() {
        redoButton.setEnabled(false);
        redoPaths.clear();
        redoWidths.clear();
    }

    /**
     * Scales originalBitmap down to fit the canvas and never scales it up. Wider-than-tall images
     * fit screenWidth and all others, square included, fit canvasHeight. Example: 2000x1000 with
     * width 1080 gives 1080x540 at scale 0.54; 1000x2000 with height 1500 gives 750x1500 at scale
     * 0.75.
     */
    public Bitmap fitBitmapToCanvas() {
        float ox = originalBitmap.getWidth();
        float oy = originalBitmap.getHeight();
        float x, y;
        if (ox > oy) {
            x = screenWidth;
            y = x * oy / ox;
        } else {
            y = canvasHeight;
            x = y * ox / oy;
        }
        // If the fitted size is larger than the original in either direction, the original object
        // itself is returned and bitmapScaled stays as it was.
        if ((x > ox) || (y > oy)) {
            return originalBitmap;
        }
        Bitmap b = Bitmap.createBitmap((int) x, (int) y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        float scale = x / ox;
        // Because y equals oy * scale in both branches, this vertical centering offset works out
        // to about 0.
        float sy = y - oy * scale;
        sy *= 0.5f;
        Matrix m = new Matrix();
        // preScale after postTranslate still applies the scale first and the translation second.
        m.postTranslate(0, sy);
        m.preScale(scale, scale);
        Paint p = new Paint();
        p.setFilterBitmap(true);
        c.drawBitmap(originalBitmap, m, p);
        bitmapScaled = true;
        return b;
    }

    /**
     * Rebuilds the drawing surface from originalBitmap: the old bitmaps are recycled, a fitted
     * base is made, a new strokeBitmap is filled with a copy of it and shown, the history is
     * cleared and panning is turned off. originalBitmap must already be set.
     */
    public void resetDrawing() {
        bitmapScaled = false;
        if (previousBitmap != null) {
            previousBitmap.recycle();
            previousBitmap = null;
        }
        if (strokeBitmap != null) {
            strokeBitmap.recycle();
            strokeBitmap = null;
        }
        drawCanvas = null;
        baseBitmap = fitBitmapToCanvas();
        strokeBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(strokeBitmap);
        drawCanvas.drawBitmap(baseBitmap, 0, 0, null);
        canvasView.setImageBitmap(strokeBitmap);
        clearHistory();
        canvasView.setPan(false);
        brushView.invalidate();
    }

    /**
     * Mirror of redo: the newest stroke moves to the redo list, undo turns off when its last entry
     * leaves, and the surface is redrawn without that stroke.
     */
    public void undo() {
        int size = undoPaths.size();
        if (size != 0) {
            if (size == 1) {
                undoButton.setEnabled(false);
            }

            redoPaths.add(undoPaths.remove(size - 1));
            redoWidths.add(undoWidths.remove(size - 1));
            if (!redoButton.isEnabled()) {
                redoButton.setEnabled(true);
            }
            redrawStrokes();
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
     * catching it lets onDestroy run whether or not networkReceiver was ever registered.
     */
    protected void unregisterNetworkReceiver() {
        try {
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * Moves the brush circle by the change in offset: going from 250 to 300 shifts centerY down by
     * 50 and stores 300 as the new offset.
     */
    public void applyVerticalOffset() {
        int newY = verticalOffsetDefault;
        float diff = newY - brushView.offset;
        brushView.centerY += diff;
        brushView.offset = newY;
        brushView.invalidate();
    }

    /**
     * The brush circle's radius is half of the brush diameter, e.g. a size of 70 gives a radius of
     * 35.
     */
    public void applyBrushSize() {
        brushView.radius = brushSize / 2f;
        brushView.invalidate();

    }

    /**
     * Returns the smallest sub-bitmap that holds every pixel with non-zero alpha, by scanning all
     * pixels and tracking the min and max x and y. Example: in a 10x10 bitmap whose only visible
     * pixels are at (2,3) and (5,7), the result is the 4x5 region that starts at (2,3). A fully
     * transparent input returns null.
     */
    Bitmap cropToContent(Bitmap bmp) {
        int imageWidth = bmp.getWidth();
        int imageHeight = bmp.getHeight();
        int smallX = imageWidth;
        int largeX = -1;
        int smallY = imageHeight;
        int largeY = -1;

        int alphaLimit = 0;
        for (int i = 0; i < bmp.getHeight(); i++) {
            for (int j = 0; j < bmp.getWidth(); j++) {
                // getPixel takes (x, y), so j is the column and i is the row; the top byte of the
                // ARGB int is alpha.
                int alpha = (bmp.getPixel(j, i) >> 24) & 255;
                if (alpha > alphaLimit) {
                    if (j < smallX) {
                        smallX = j;
                    }
                    if (j > largeX) {
                        largeX = j;
                    }
                    if (i < smallY) {
                        smallY = i;
                    }
                    if (i > largeY) {
                        largeY = i;
                    }
                }
            }
        }
        if (largeX < smallX || largeY < smallY) {
            return null;
        }
        int adjWidth = largeX - smallX + 1;
        int adjHeight = largeY - smallY + 1;
        return Bitmap.createBitmap(bmp, smallX, smallY, adjWidth, adjHeight);
    }

    /**
     * Places the brush circle at the raw touch point; the circle is drawn there with the offset,
     * while startStroke and extendStroke subtract the same offset for the real drawing point.
     */
    public void setBrushPosition(float touchX, float touchY) {
        brushView.offset = verticalOffsetDefault;
        brushView.centerX = touchX;
        brushView.centerY = touchY;
        brushView.radius = brushSize / 2f;
        brushView.invalidate();
    }


    /**
     * Adds a sticker made from a drawable resource as a full-size child of frameLayout, records it
     * in stickerViews and makes it the one being edited. displayView's touches are turned off so
     * that they don't compete with the sticker.
     */
    public void addStickerFromResource(int id) {
        displayView.setOnTouchListener(new EmptyTouchListener());
        final StickerView sticker = new StickerView(this);
        sticker.setImageResource(id);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(sticker, relativeParams);
        stickerViews.add(sticker);
        setCurrentSticker(sticker);
        sticker.setOperationListener(new ResourceStickerOperationListener(this, sticker));
    }

    /**
     * Same as addStickerFromResource, but for a bitmap and with its own operation listener;
     * onCreate uses it for a sticker path passed in the intent.
     */
    public void addStickerFromBitmap(Bitmap newBitmap) {
        displayView.setOnTouchListener(new EmptyTouchListener());
        final StickerView sticker = new StickerView(this);
        sticker.setBitmap(newBitmap);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(sticker, relativeParams);
        stickerViews.add(sticker);
        setCurrentSticker(sticker);
        sticker.setOperationListener(new BitmapStickerOperationListener(this, sticker));
    }

    /**
     * A result for request 12 carries a bitmap in the "data" extra, and one for 123 carries a
     * content URI. Any other request, a cancelled result, missing data or an image that can't be
     * decoded only shows a toast and leaves the display unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            sourceBitmap = (Bitmap) extras.get("data");
        } else if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pickedImageUri = data.getData();
            try {
                sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedImageUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
            return;
        }

        displayView.setImageBitmap(sourceBitmap);

    }

    /**
     * Asks before leaving with a dialog that can't be dismissed by tapping outside; the two
     * listeners decide what Yes and No do.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ExitConfirmClickListener(this));
        builder.setNegativeButton("No", new ExitCancelClickListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Setup order matters: bindViews must run first, because every later line uses the views it
     * finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laptop_photoframe_palladium_activity_edit);
        bindViews();
        toolbarText.setText("Edit Image");
        toolbarText.setTextSize(getResources().getDimension(R.dimen.txt_size));
        nextLayout.setBackgroundResource(R.drawable.laptop_photoframe_palladium_btn_next);
        // Only the object is created here; unregisterNetworkReceiver handles the case where it was
        // never registered.
        networkReceiver = new Laptop_PhotoFrame_Palladium_NetworkChangeReceiver();
        registerReceiver(statusReceiver, new IntentFilter("networkStatus"));
        String stickerPath = getIntent().getStringExtra("sticker");
        if (stickerPath == null) {
            displayView.setOnTouchListener(new EmptyTouchListener());
        } else {
            // The extra holds a file path; BitmapFactory.decodeFile returns null for a file it
            // can't read, and that null is passed on as the sticker bitmap.
            addStickerFromBitmap(BitmapFactory.decodeFile(stickerPath));
            displayView.setOnTouchListener(new EmptyTouchListener());
        }

        String bgPath = getIntent().getStringExtra("bg_pass");
        if (bgPath == null) {
            displayView.setOnTouchListener(new EmptyTouchListener());
        } else {
            displayView.setOnTouchListener(new EmptyTouchListener());
            // Glide loads the frame image asynchronously into the static selectedFrame.
            Glide.with(Laptop_PhotoFrame_Palladium_EditActivity.this).load(bgPath).into(selectedFrame);
        }
        // The photo comes from a static field of the crop screen, so that screen must have set it
        // before this activity starts.
        sourceBitmap = Laptop_PhotoFrame_Palladium_CropActivity.pickedBitmap;
        displayView.setImageBitmap(sourceBitmap);
        // Of the listeners set on displayView above, this last EmptyTouchListener is the one that
        // stays.
        displayView.setOnTouchListener(new EmptyTouchListener());
        stickerLayout.setOnClickListener(new StickerLayoutClickListener(this));
        galleryLayout.setOnClickListener(new GalleryLayoutClickListener(this));
        onlineStickerLayout.setOnClickListener(new OnlineStickerLayoutClickListener(this));
        onlineBackgroundLayout.setOnClickListener(new OnlineBackgroundLayoutClickListener(this));
        offlineBackButton.setOnClickListener(new OfflineBackClickListener(this));
        textStickerLayout.setOnClickListener(new TextStickerLayoutClickListener(this));
        textEditorView.setOnClickListener(new TextEditorClickListener(this));
        opacityLayout.setOnClickListener(new OpacityLayoutClickListener(this));
        seekBar.setOnSeekBarChangeListener(new MainSeekBarListener(this));
        verticalFlipLayout.setOnClickListener(new VerticalFlipLayoutClickListener(this));
        horizontalFlipLayout.setOnClickListener(new HorizontalFlipLayoutClickListener(this));
        eraserLayout.setOnClickListener(new EraserLayoutClickListener(this));
        backLayout.setOnClickListener(new BackLayoutClickListener(this));
        nextLayout.setOnClickListener(new NextLayoutClickListener(this));
    }

    /**
     * Looks up the views used by onCreate. The eraser views (canvasView, brushView, undo and redo
     * buttons, seek bars, canvasContainer, bottomBarLayout) are not found here.
     */
    public void bindViews() {
        displayView = findViewById(R.id.display_img);
        selectedFrame = findViewById(R.id.selected_frame);
        backLayout = findViewById(R.id.btn_back);
        nextLayout = findViewById(R.id.btn_next);
        textEditorView = findViewById(R.id.text_editor);
        stickerView = findViewById(R.id.sticker);
        textStickerView = findViewById(R.id.text_sticker);
        verticalFlipView = findViewById(R.id.v_flip);
        horizontalFlipView = findViewById(R.id.h_flip);
        eraserView = findViewById(R.id.eraser);
        galleryView = findViewById(R.id.gallery_img);
        opacityView = findViewById(R.id.img_opacity);
        optionText1 = findViewById(R.id.txtview1);
        optionText2 = findViewById(R.id.txtview2);
        optionText3 = findViewById(R.id.txtview3);
        optionText4 = findViewById(R.id.txtview4);
        optionText5 = findViewById(R.id.txtview5);
        optionText6 = findViewById(R.id.txtview6);
        optionText7 = findViewById(R.id.txtview7);
        optionText8 = findViewById(R.id.txtview8);
        optionText9 = findViewById(R.id.txtview9);
        optionText10 = findViewById(R.id.txtview10);
        displayText = findViewById(R.id.display_txt);

        toolbarText = findViewById(R.id.toolbar_txt);
        seekBar = findViewById(R.id.seekbar);
        offlineBackButton = findViewById(R.id.btn_back_to_offline);

        frameRecycler = findViewById(R.id.recycler_frame);
        stickerRecycler = findViewById(R.id.recycler_sticker);
        textStickerRecycler = findViewById(R.id.recycler_text_sticker);
        onlineStickerRecycler = findViewById(R.id.online_sticker_recycler);
        backgroundGrid = findViewById(R.id.background_recyclerMain);

        frameLayout = findViewById(R.id.frame_img);
        stickerLayout = findViewById(R.id.sticker_layout);
        textStickerLayout = findViewById(R.id.text_sticker_layout);
        horizontalFlipLayout = findViewById(R.id.horizontal_flip_layout);
        eraserLayout = findViewById(R.id.eraser_layout);
        verticalFlipLayout = findViewById(R.id.verticle_flip_layout);
        opacityLayout = findViewById(R.id.opacity_layout);
        onlineStickerLayout = findViewById(R.id.online_sticker_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        onlineBackgroundLayout = findViewById(R.id.online_bg_layout);

    }

    /**
     * Pan and zoom come from canvasView, so the stroke mapping always uses its current state.
     */
    public PointF getCanvasTransform() {
        return canvasView.getTransForm();
    }

    public float getCanvasZoom() {
        return canvasView.getCurrentZoom();
    }

    public Intent createImageChooser() {
        // Create list of Intents needed to launch multiple gallery providers.
        List<Intent> targets = new ArrayList<>();

        // All possible installed image providers will give us an intent to launch.
        PackageManager pm = getPackageManager();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");

        // Create intents for each content provider.
        for (ResolveInfo res : pm.queryIntentActivities(pick, 0)) {
            Intent target = new Intent(pick);
            target.setPackage(res.activityInfo.packageName);
            targets.add(target);
        }

        // Create the chooser dialog from the content provider intents.
        Intent chooserIntent;
        Intent next = targets.get(targets.size() - 1);
        targets.remove(next);
        chooserIntent = Intent.createChooser(next, "Select Picture");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[]{}));

        return chooserIntent;
    }

    /**
     * Sets up the eraser screen. screenSize, canvasContainer, bottomBarLayout, the undo and redo
     * buttons, canvasView and both seek bars must already be assigned, since bindViews does not
     * set them.
     */
    public void initLayoutSizes() {

        // The canvas takes the screen height minus the bottom bar, and that height is what
        // fitBitmapToCanvas fits portrait images to.
        canvasContainer.getLayoutParams().height = screenSize.y - bottomBarLayout.getLayoutParams().height;
        screenWidth = screenSize.x;
        canvasHeight = canvasContainer.getLayoutParams().height;
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        canvasView.setOnTouchListener(new DrawTouchListener());
        // Progress 0 to 150 maps to a brush of 20 to 170 through BrushSizeListener; the start
        // value of 50 matches the default size of 70.
        brushSizeSeekBar.setMax(150);
        int v = (int) (brushSize - 20);
        brushSizeSeekBar.setProgress(v);

        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeListener());

        verticalOffsetSeekBar.setMax(350);
        verticalOffsetSeekBar.setProgress(verticalOffsetDefault);
        verticalOffsetSeekBar.setOnSeekBarChangeListener(new VerticalOffsetListener());

    }

    /**
     * Rebuilds strokeBitmap from nothing: it clears to transparent, copies baseBitmap and replays
     * each undo path with its own width. undo, redo and cancelling a stroke with a second finger
     * all rely on this to show exactly the committed history.
     */
    public void redrawStrokes() {
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawCanvas.drawBitmap(baseBitmap, 0, 0, null);
        for (int i = 0; i < undoPaths.size(); i++) {
            int width = undoWidths.get(i);
            Paint p = new Paint();
            p.setColor(Color.TRANSPARENT);
            p.setStyle(Paint.Style.STROKE);
            p.setAntiAlias(true);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            p.setStrokeWidth(width);
            drawCanvas.drawPath(undoPaths.get(i), p);
        }
        canvasView.invalidate();
    }

    /**
     * Writes only the oldest stroke, index 0, into baseBitmap; the loop runs once. The caller must
     * remove index 0 from both undo lists afterwards, or the stroke would be drawn twice.
     */
    public void bakeFirstStroke() {
        Canvas canvas = new Canvas(baseBitmap);
        for (int i = 0; i < 1; i++) {

            int width = undoWidths.get(i);
            Paint p = new Paint();
            p.setColor(Color.TRANSPARENT);
            p.setStyle(Paint.Style.STROKE);
            p.setAntiAlias(true);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            p.setStrokeWidth(width);
            canvas.drawPath(undoPaths.get(i), p);
        }

    }

    /**
     * Returns true as soon as any network reports CONNECTED, and false when the service or its
     * list is null.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;

    }

    @Override
    public void onDestroy() {
        // Both receivers are removed here; statusReceiver was registered in onCreate, so it can be
        // unregistered directly.
        super.onDestroy();
        unregisterNetworkReceiver();
        unregisterReceiver(statusReceiver);
    }

    /**
     * Downloads the category list, fills categories on the worker thread, then tells
     * categoryAdapter to refresh on the UI thread.
     */
    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            JsonFetcher jsonFetcher = new JsonFetcher();
            String jsonData = jsonFetcher.fetch(ApiUrls.categoryUrl);
            // A null response shows the empty-data message on the UI thread and skips parsing;
            // onPostExecute still runs.
            if (jsonData == null) {
                runOnUiThread(new CategoryEmptyRunnable(this));
                return null;
            }
            try {
                // Expects {"data":[{"name":..., "img_data":[{"img_banner":...,
                // "img_thumb":...}]}]}; any missing key throws JSONException.
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String name = item.getString("name");
                    JSONArray imgDataJsonArray = item.getJSONArray("img_data");
                    ArrayList<ImageItem> listOfImage = new ArrayList<>();

                    for (int j = 0; j < imgDataJsonArray.length(); j++) {
                        JSONObject imgDataJsonObject = imgDataJsonArray.getJSONObject(j);
                        String imgBanner = imgDataJsonObject.getString("img_banner");
                        String imgThumb = imgDataJsonObject.getString("img_thumb");
                        listOfImage.add(new ImageItem(imgBanner, imgThumb));
                    }
                    categories.add(new ImageCategory(name, listOfImage));
                }

            } catch (JSONException e) {
                // Categories parsed before the bad entry stay in the list, and the adapter is
                // still refreshed afterwards.
                runOnUiThread(new CategoryJsonErrorRunnable(this));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            categoryAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Maps progress to a brush diameter 20 pixels larger, so progress 0 gives 20 and 150 gives
     * 170, and resizes the brush circle.
     */
    public class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {

        BrushSizeListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar
                , int progress, boolean fromUser) {

            brushSize = progress + 20f;
            applyBrushSize();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Same pattern as CategoryLoadTask, for a flat list of sticker packs that
     * stickerAdapter.refresh picks up.
     */
    class StickerLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            JsonFetcher jsonFetcher = new JsonFetcher();
            String jsonData = jsonFetcher.fetch(ApiUrls.stickerUrl);
            if (jsonData == null) {
                runOnUiThread(new StickerEmptyRunnable(this));
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONArray jArr = jsonObject.getJSONArray("data");
                for (int j = 0; j < jArr.length(); j++) {
                    JSONObject jsonObj = jArr.getJSONObject(j);
                    String zip_url = jsonObj.getString("zip_url");
                    String img_thumb = jsonObj.getString("img_thumb");
                    String img_banner = jsonObj.getString("img_banner");
                    String name = jsonObj.getString("name");
                    // The StickerPack constructor takes thumb before name and banner last, which
                    // is not the order the fields are read in.
                    stickerPacks.add(new StickerPack(zip_url, img_thumb, name, img_banner));

                }

            } catch (JSONException e) {
                runOnUiThread(new StickerJsonErrorRunnable(this));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            stickerAdapter.refresh();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * One swatch per ColorPalette entry; the entries are hex strings without the '#', which is
     * added here, and Color.parseColor throws IllegalArgumentException for a malformed one.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

        @Override
        public int getItemCount() {
            return ColorPalette.colors.length;
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            holder.colorView.setBackgroundColor(Color.parseColor("#" + ColorPalette.colors[position]));
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_color_img, parent, false));
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView colorView;

            public ColorViewHolder(View itemView) {
                super(itemView);
                this.colorView = itemView.findViewById(R.id.img1);
            }
        }
    }

    /**
     * Shows 22 font previews, one per asset file, with position 0 to 21 picking the file. Binding
     * a row also writes currentTypeface, so that field holds whichever row was bound most
     * recently.
     */
    private class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        @Override
        public void onBindViewHolder(FontViewHolder holder, int position) {
            switch (position) {
                case 0:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                    break;
                case 1:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                    break;
                case 2:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                    break;
                case 3:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font5.ttf");
                    break;
                case 4:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                    break;
                case 5:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font8.TTF");
                    break;
                case 6:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font9.otf");
                    break;
                case 7:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font10.ttf");
                    break;
                case 8:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font12.TTF");
                    break;
                case 9:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                    break;
                case 10:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                    break;
                case 11:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                    break;
                case 12:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                    break;
                case 13:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                    break;
                case 14:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                    break;
                case 15:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                    break;
                case 16:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font24.ttf");
                    break;
                case 17:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font25.ttf");
                    break;
                case 18:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font26.TTF");
                    break;
                case 19:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font27.ttf");
                    break;
                case 20:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font28.ttf");
                    break;
                case 21:
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/font29.ttf");
                    break;
                // No row outside 0 to 21 exists, because getItemCount returns 22.
                default:
                    return;
            }
            holder.fontPreview.setTypeface(currentTypeface);
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.laptop_photoframe_palladium_text_style, parent, false));
        }

        @Override
        public int getItemCount() {
            return 22;
        }

        public class FontViewHolder extends RecyclerView.ViewHolder {
            TextView fontPreview;

            public FontViewHolder(View itemView) {
                super(itemView);
                this.fontPreview = itemView.findViewById(R.id.text);
            }
        }
    }

    /**
     * Stores the slider value as the brush offset; new touches are mapped with it and the brush
     * circle moves at once.
     */
    private class VerticalOffsetListener implements SeekBar.OnSeekBarChangeListener {
        VerticalOffsetListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            verticalOffsetDefault = progress;
            applyVerticalOffset();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Shows a modal progress dialog while it empties stickerPacks, once on the UI thread and again
     * in the background when a network is connected.
     */
    class StickerResetTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... voids) {
            if (isNetworkAvailable()) {
                stickerPacks.clear();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Laptop_PhotoFrame_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            stickerPacks.clear();
        }
    }

    /**
     * Shows a modal progress dialog, empties categories and, when a network is connected, starts a
     * new CategoryLoadTask to refill them.
     */
    class CategoryResetTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... voids) {
            if (isNetworkAvailable()) {
                categories.clear();
                new CategoryLoadTask().execute();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(Laptop_PhotoFrame_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            categories.clear();
        }
    }

    /**
     * Routes canvas touches between erasing and pan or zoom. One finger draws: down starts a path,
     * move extends and shows it, up commits it if it entered the bitmap. A second finger before 20
     * move points throws away the stroke in progress, redraws the history and passes the event to
     * canvasView.
     */
    class DrawTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if (event.getPointerCount() != 1 && !maxPointsReached) {
                // Only a stroke that already has points needs undoing; redrawStrokes erases its
                // preview and reset empties the path.
                if (pointCount > 0) {
                    redrawStrokes();
                    currentPath.reset();
                    pointCount = 0;
                }

                // Gestures go to canvasView directly, which changes the pan and zoom that later
                // touches are mapped with.
                canvasView.onTouchEvent(event);
                touchState = 2;
            } else if (action == MotionEvent.ACTION_DOWN) {
                strokeStarted = false;
                // The down event is also passed to canvasView so that it tracks the first finger
                // if a gesture follows.
                canvasView.onTouchEvent(event);
                touchState = 1;
                pointCount = 0;
                maxPointsReached = false;
                startStroke(event.getX(), event.getY());
                setBrushPosition(event.getX(), event.getY());
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves count only while drawing; during a gesture they are ignored here.
                if (touchState == 1) {
                    touchX = event.getX();
                    touchY = event.getY();
                    setBrushPosition(touchX, touchY);
                    extendStroke(strokeBitmap, touchX, touchY);
                    drawCurrentStroke();
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                if (touchState == 1) {
                    // A stroke that never entered the bitmap is not added to the undo list.
                    if (strokeStarted) {
                        commitPath();
                    }
                }
                maxPointsReached = false;
                pointCount = 0;
                touchState = 0;
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                touchState = 0;
            }
            // Returning true keeps the following move and up events coming to this listener.
            return true;
        }
    }
}
