package pdfviewer;

/**
 * Border widths of the thumbnails, in pixels.
 */
public final class BorderDimens {
    public static final float SELECTED = 6f;
    public static final float NORMAL = 2f;
}
