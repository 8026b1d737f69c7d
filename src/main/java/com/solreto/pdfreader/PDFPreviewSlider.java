/*
 * Shows a horizontal strip of page thumbnails that follows a PDFReader and also drives it.
 * setReader builds the adapter and registers the slider as the reader's page listener and as the
 * adapter's click listener; before that call no adapter exists. A thumbnail tap calls goToPage on
 * the reader, and the resulting page change comes back through onPageChanged to scroll the strip
 * and move the highlight. Page numbers on both paths are 1-based, while adapter positions are
 * 0-based.
 */
package com.solreto.pdfreader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import pdfviewer.PreviewStyleable;

public class PDFPreviewSlider extends RecyclerView implements PDFReader.PageChangeListener, PageAdapter.PageClickListener {
    private PageAdapter adapter;
    private PDFReader reader;

    private int highlightColor;

    public PDFPreviewSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupRecycler();
    }

    private void setupRecycler() {
        this.setLayoutManager(new SliderLayoutManager(getContext(), HORIZONTAL, false));
        this.setHasFixedSize(true);
        this.setItemAnimator(null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, PreviewStyleable.ATTRS, 0, 0);

        try {
            // Stores a color resource id, not a color value; the adapter resolves it when binding.
            highlightColor = a.getResourceId(PreviewStyleable.HIGHLIGHT_COLOR, android.R.color.holo_blue_dark);
        } finally {
            a.recycle();
        }
    }

    public void setReader(PDFReader reader) {
        this.reader = reader;

        adapter = new PageAdapter(getContext(), reader);
        if (highlightColor > 0) {
            adapter.setHighlightColor(highlightColor);
        }
        adapter.setOnPageClickListener(this);

        this.setAdapter(adapter);

        reader.addPageChangeListener(this);
    }

    @Override
    public void onPageChanged(int currentPage) {
        // Converts the 1-based page to a position: for page 5 the strip scrolls to position 4,
        // centred by the custom scroller.
        this.getLayoutManager().smoothScrollToPosition(this, null, currentPage - 1);
        adapter.setCurrentPage(currentPage);
    }

    @Override
    public void onPageClick(int page) {
        reader.goToPage(page);
    }


    private class SliderLayoutManager extends LinearLayoutManager {
        public SliderLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private class CenteredSmoothScroller extends LinearSmoothScroller {

            CenteredSmoothScroller(Context context) {
                super(context);
            }

            // Scrolls so that the target view ends up centred in the list
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Example: a box from 0 to 1000 and a view from 100 to 200 give 500 minus 150, a
                // shift of 350 that puts the view's centre at 500.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The base value is milliseconds per pixel, so multiplying by 1.5 makes the scroll
                // half again as slow.
                return super.calculateSpeedPerPixel(displayMetrics) * 1.5f;
            }
        }
    }
}
