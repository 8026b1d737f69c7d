// Small replacement for MuPDF's search task, which the registry does not serve. It looks for the text
// page by page off the main thread, from the shown page (or the one after the last hit) in the
// given direction, and reports the first page that holds it on the main thread.
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class SearchTask {

    private final MuPDFCore core;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Thread running;

    public SearchTask(Context context, MuPDFCore core) {
        this.core = core;
    }

    protected abstract void onTextFound(SearchTaskResult result);

    public void go(final String text, final int direction, int displayPage, int searchPage) {
        stop();
        final int start = searchPage == -1 ? displayPage : searchPage + direction;
        running = new Thread(() -> {
            try {
                for (int page = start; page >= 0 && page < core.countPages(); page += direction) {
                    if (Thread.currentThread().isInterrupted()) return;
                    if (core.searchPage(page, text)) {
                        final SearchTaskResult result = new SearchTaskResult(page);
                        handler.post(() -> onTextFound(result));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        running.start();
    }

    public void stop() {
        if (running != null) running.interrupt();
    }
}
