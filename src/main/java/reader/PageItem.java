package reader;

import pdfviewer.Hit;

/**
 * What the reader places on a page and hands back on a tap.
 */
public interface PageItem extends Hit {
}
