package pdfviewer;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * An item placed on a page: an area (getRect) or a point (getX, getY) when it has no area.
 * Positions are fractions of the page's width and height; pages count from 1.
 */
public interface Hit {
    int getPageNumber();

    float getX();

    float getY();

    RectF getRect();

    Bitmap getImage();

    int getColor();

    String getPreviewText();
}
