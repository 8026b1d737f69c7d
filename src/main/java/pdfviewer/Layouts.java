package pdfviewer;

import com.fiemmeinsieme.R;

public final class Layouts {
    /**
     * A thumbnail; its root is a RoundedImageView.
     */
    public static final int PAGE_ITEM = R.layout.item_page;
}
