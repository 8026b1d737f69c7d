/*
 * Resource ids for reading the thumbnail strip's styled attributes, including its highlight
 * colour.
 */
package pdfviewer;

import com.fiemmeinsieme.R;

/**
 * The thumbnail strip's attributes.
 */
public final class PreviewStyleable {
    public static final int[] ATTRS = R.styleable.PDFPreviewSlider;
    public static final int HIGHLIGHT_COLOR = R.styleable.PDFPreviewSlider_highlightColor;
}
