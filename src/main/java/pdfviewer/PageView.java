/*
 * Draws one rendered PDF page with its items on top and finds the item under a tap. The page
 * bitmap is made at the view's exact size on each size change and recycled by release, which
 * DocumentAdapter calls when it swaps views. Item positions, stored as fractions, are scaled by
 * the current width and height both when drawing and when hit-testing, so the two agree.
 */
package pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;

/**
 * One page and the items on it. An item without an area is drawn as a dot of its colour, or as its
 * image, and answers taps within the dot.
 */
public class PageView extends View {

    private final PdfCore core;
    private final int page;
    private final ArrayList<Hit> items;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private Bitmap bitmap;

    public PageView(Context context, PdfCore core, int page, ArrayList<Hit> items) {
        super(context);
        this.core = core;
        this.page = page;
        this.items = items;
        // The dot radius is 16 dp in pixels, for example 32 at density 2; it is also the tap
        // radius for items without an area.
        radius = 16 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap is recycled first; a zero width or height leaves none, and onDraw then
        // draws only the items.
        release();
        if (w > 0 && h > 0) bitmap = core.renderPage(page, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        for (Hit item : items) {
            paint.setColor(item.getColor());
            RectF rect = item.getRect();
            if (rect != null) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(scale(rect), paint);
            } else if (item.getImage() != null) {
                // The image's top-left corner is placed one radius left of and above the item's
                // point.
                canvas.drawBitmap(item.getImage(), item.getX() * getWidth() - radius, item.getY() * getHeight() - radius, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(item.getX() * getWidth(), item.getY() * getHeight(), radius, paint);
            }
        }
    }

    private RectF scale(RectF rect) {
        // Fractions become pixels; for example, left 0.25 on a width of 800 gives 200.
        return new RectF(rect.left * getWidth(), rect.top * getHeight(), rect.right * getWidth(), rect.bottom * getHeight());
    }

    /**
     * The item under the point, or null.
     */
    public Hit hitAt(float x, float y) {
        for (Hit item : items) {
            RectF rect = item.getRect();
            // The first match in list order wins. Items without an area, images included, answer
            // within the radius of their point.
            if (rect != null ? scale(rect).contains(x, y)
                    : Math.hypot(x - item.getX() * getWidth(), y - item.getY() * getHeight()) <= radius) {
                return item;
            }
        }
        return null;
    }

    void release() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }
}
