/*
 * Displays a PDF through the MuPDF ReaderView, adding page navigation, text search and tap
 * handling on top. The whole file is loaded into memory and handed to PdfCore. openDocument must
 * succeed before goToPage, search or page rendering can do useful work, and closeDocument releases
 * the adapter and the core and clears the search. Page numbers used by callers and listeners are
 * 1-based, while ReaderView's displayed index is 0-based. The search result lives in the static
 * SearchTaskResult, so closing or resetting clears it at class level.
 */
package com.solreto.pdfreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Adapter;

import pdfviewer.DocumentAdapter;
import pdfviewer.Hit;
import pdfviewer.PageView;
import pdfviewer.PdfCore;

import com.artifex.mupdf.viewer.ReaderView;
import com.artifex.mupdf.viewer.SearchTask;
import com.artifex.mupdf.viewer.SearchTaskResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class PDFReader extends ReaderView implements GestureDetector.OnDoubleTapListener {
    public PdfCore core;

    private TapListener tapListener;

    private int tapZoneWidth;

    private ArrayList<PageChangeListener> pageChangeListeners = new ArrayList<>();

    private SearchTask searchTask;


    public PDFReader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTapZone();
    }

    private void initTapZone() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Sets the edge tap zone to about one inch (xdpi pixels), at least 100 but capped at a
        // fifth of the screen width. The cap is applied last, so with xdpi 420 and width 1080 the
        // zone is 216, and on a 400-pixel-wide screen it is 80.
        tapZoneWidth = (int)metrics.xdpi;
        if (tapZoneWidth < 100) tapZoneWidth = 100;
        if (tapZoneWidth > metrics.widthPixels/5) {
            tapZoneWidth = metrics.widthPixels / 5;
        }
    }

    private PdfCore readDocument(String documentPath) {

        // Reads the whole content URI into memory in 16 KiB chunks, then builds the core from the
        // bytes; any exception or running out of memory is logged and yields null.
        try (InputStream stream = getContext().getContentResolver().openInputStream(Uri.parse(documentPath))) {

            int len;
            int size = 16*1024;
            byte[] buf;

            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            buf = new byte[size];
            while ((len = stream.read(buf, 0, buf.length)) != -1)
                bytesOut.write(buf, 0, len);

            bytesOut.flush();

            buf = bytesOut.toByteArray();

            return new PdfCore(buf, "application/pdf");

        } catch (OutOfMemoryError e) {
            Log.d("ERROR", "Out of memory during buffer reading");
        } catch (Exception e) {
            Log.d("ERROR", "Exception reading from stream: " + e);
        }

        return null;
    }

    public void addPageChangeListener(PageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public void resetDocumentState() {
        // Clearing the shared result means the next search passes -1 as the last hit page.
        SearchTaskResult.set(null);
        refresh();
    }

    public Bitmap getPageBitmap(int page, int width, int height) {
        // Uses core without a null check, so call this only after openDocument succeeded.
        return core.renderPage(page, width, height);
    }

    public void goToPage(int pageNumber) {
        if (core == null) {
            return;
        }

        // pageNumber is 1-based. Values below 1 become 1 and values past the end become the last
        // page.
        if (pageNumber < 1) {
            pageNumber = 1;
        } else if (pageNumber > core.countPages()) {
            pageNumber = core.countPages();
        }

        // Skips setDisplayedViewIndex when the target is already shown; page 3 is compared with
        // index 2.
        int currentPage = getDisplayedViewIndex();

        if (currentPage != pageNumber-1) {
            setDisplayedViewIndex(pageNumber - 1);
        }
    }

    public void closeDocument() {
        if (getAdapter() != null && getAdapter() instanceof DocumentAdapter) {
            ((DocumentAdapter) getAdapter()).release();
        }

        // The core is destroyed after the adapter is released, and the search task is stopped and
        // dropped so the next search builds a new task for the new core.
        if (core != null) {
            core.onDestroy();
            core = null;
        }
        stopSearch();
        searchTask = null;
        SearchTaskResult.set(null);
    }

    public void stopSearch() {
       if (searchTask != null) {
           searchTask.stop();
       }
    }

    public boolean openDocument(String filepath, ArrayList<? extends Hit> searchHits) {
        // Replaces core; the setAdapter call below then releases any previous DocumentAdapter.
        core = readDocument(filepath);

        if (core != null) {
            DocumentAdapter adapter = new DocumentAdapter(getContext(), core);
            adapter.setSearchHits(searchHits);
            this.setAdapter(adapter);

            return true;
        }

        Log.d("ERROR", "CORE IS NULL");
        return false;
    }

    public void search(String text, Direction direction) {
        // The search task is created on the first search and reused until the document is closed.
        if (searchTask == null) {
            // On a match, stores the result in the shared slot, shows its page and calls
            // resetupChildren on this reader.
            searchTask = new SearchTask(getContext(), core) {
                @Override
                protected void onTextFound(SearchTaskResult result) {
                    SearchTaskResult.set(result);
                    setDisplayedViewIndex(result.pageNumber);
                    PDFReader.this.resetupChildren();
                }
            };
        }

        int page = getDisplayedViewIndex();

        SearchTaskResult last = SearchTaskResult.get();
        // A value of -1 marks that there is no previous hit.
        int lastHitPage = last != null ? last.pageNumber : -1;

        int dir = (direction == Direction.FORWARD ? 1 : -1);

        searchTask.go(text, dir, page, lastHitPage);
        refresh();
    }

    public int getCurrentPage() {
        return getDisplayedViewIndex() + 1;
    }

    public int getPageCount() {
        return core == null ? 0 : core.countPages();
    }

    public enum Direction {
        FORWARD,
        BACKWARD
    }

    @Override
    protected void onMoveToChild(int newPage) {
        super.onMoveToChild(newPage);

        for (PageChangeListener listener : pageChangeListeners) {
            // Listeners get 1-based numbers: moving to index 0 reports page 1.
            listener.onPageChanged(newPage + 1);
        }
    }


    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PageView pageView = (PageView)getDisplayedView();

        if (pageView == null) return false;

        Hit hit = pageView.hitAt(e.getX(), e.getY());

        // The event counts as consumed only when there is a hit and a listener, and the listener
        // accepts the hit.
        return hit != null && tapListener != null && tapListener.onHitDoubleTap(hit);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        PageView pageView = (PageView)getDisplayedView();

        if (pageView == null) return false;

        Hit hit = pageView.hitAt(e.getX(), e.getY());

        // A hit goes to the listener first. Otherwise the left edge zone moves back, the right edge
        // zone moves forward, and the middle reports an empty tap. The event is never reported as
        // consumed.
        if (hit == null || tapListener == null || !tapListener.onHitTap(hit)) {
            // Example: with a 216-pixel zone on a 1080-wide view, x below 216 moves back and x
            // above 864 moves forward.
            if (e.getX() < tapZoneWidth) {
                super.smartMoveBackwards();
            } else if (e.getX() > super.getWidth() - tapZoneWidth) {
                super.smartMoveForwards();
            } else {
               if (tapListener != null) {
                   tapListener.onEmptyTap();
               }
            }
        }

        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Releases the old DocumentAdapter only when a different adapter replaces it, so setting
        // the same one again keeps it alive.
        if (this.getAdapter() != null && adapter != this.getAdapter() && this.getAdapter() instanceof DocumentAdapter) {
            ((DocumentAdapter) this.getAdapter()).release();
        }
        super.setAdapter(adapter);
    }

    public void setOnTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface PageChangeListener {
        void onPageChanged(int newPage);
    }

    public interface TapListener {
        /**
         * Each method returns whether the tap was handled; the result of onEmptyTap is not read
         * here.
         */
        boolean onHitTap(Hit hit);
        boolean onHitDoubleTap(Hit hit);
        boolean onEmptyTap();
    }

}
