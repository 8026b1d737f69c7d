/*
 * Feeds page thumbnails of a PDFReader to a RecyclerView, one item per page, with a border that
 * marks the current page. Thumbnails come from a Picasso instance built with a PageImageSource
 * request handler for the reader, loaded from a URI that carries the 1-based page number. Position
 * p binds page p+1, and clicks report the position plus one. The item count is the reader's page
 * count, so it is 0 until a document is open.
 */
package com.solreto.pdfreader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import pdfviewer.BorderDimens;
import pdfviewer.Layouts;
import pdfviewer.PageImageSource;

import com.makeramen.roundedimageview.RoundedImageView;

import com.squareup.picasso.Picasso;

public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private PDFReader reader;
    private Picasso imageLoader;
    private int currentPage = 1;

    private PageClickListener clickListener;

    private boolean largeScreen;

    private int highlightColor;

    public PageAdapter(Context context, PDFReader reader) {
        // Item ids are the positions themselves, as getItemId shows.
        setHasStableIds(true);
        this.reader = reader;
        imageLoader = new Picasso.Builder(context).addRequestHandler(new PageImageSource(reader)).build();
        largeScreen = detectLargeScreen(context);
    }

    private boolean detectLargeScreen(Context context) {
        // Counts as large only on an extra-large screen layout whose density is medium, TV, high
        // or extra-high; other densities get small thumbnails. When the layout is extra-large, the
        // context must be an Activity for the cast below.
        boolean largeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        if (largeScreen) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            largeScreen = (metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH);
        }
        return largeScreen;
    }

    @NonNull
    @Override
    public PageAdapter.PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(Layouts.PAGE_ITEM, parent, false);
        return new PageViewHolder(v);
    }

    public void setCurrentPage(int page) {
        // Both the old and the new position are rebound so the border moves; going from page 3 to
        // page 5 refreshes positions 2 and 4.
        notifyItemChanged(currentPage - 1);
        this.currentPage = page;
        notifyItemChanged(page - 1);
    }

    public void setOnPageClickListener(PageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }


    @Override
    public int getItemCount() {
        return reader.getPageCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PageViewHolder)holder).bind(position + 1);
    }

    private class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundedImageView image;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image = (RoundedImageView)itemView;
        }

        private void bind(int page) {
            int color, width, height;

            if (page == currentPage) {
                image.setBorderWidth(BorderDimens.SELECTED);
                // highlightColor holds a color resource id, which is resolved here against the
                // image's context.
                color = ContextCompat.getColor(image.getContext(), highlightColor);
            } else {
                image.setBorderWidth(BorderDimens.NORMAL);
                // Unselected pages get a translucent black border.
                color = Color.argb(100, 0,0,0);
            }

            image.setBorderColor(color);

            if (largeScreen) {
                // The sizes go to Picasso's resize, which works in pixels.
                width = 140;
                height = 198;
            } else {
                width = 92;
                height = 130;
            }

            // The white placeholder shows until the page image has loaded.
            imageLoader.load("solreto://" + page)
                    .resize(width, height)
                    .placeholder(android.R.color.white)
                    .into(image);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored while the holder has no adapter position.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onPageClick(getAdapterPosition() + 1);
            }
        }
    }

    /**
     * Receives 1-based page numbers.
     */
    public interface PageClickListener {
        void onPageClick(int page);
    }
}
