package pdfviewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A page view per page, each with the items placed on it. The reader shows one at a time, so the
 * adapter keeps only the last view it made.
 */
public class DocumentAdapter extends BaseAdapter {

    private final Context context;
    private final PdfCore core;
    private ArrayList<? extends Hit> searchHits = new ArrayList<>();
    private PageView lastView;

    public DocumentAdapter(Context context, PdfCore core) {
        this.context = context;
        this.core = core;
    }

    public void setSearchHits(ArrayList<? extends Hit> searchHits) {
        this.searchHits = searchHits != null ? searchHits : new ArrayList<Hit>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return core.countPages();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArrayList<Hit> items = new ArrayList<>();
        for (Hit hit : searchHits) {
            if (hit.getPageNumber() == position + 1) items.add(hit);
        }
        release();
        lastView = new PageView(context, core, position + 1, items);
        return lastView;
    }

    public void release() {
        if (lastView != null) lastView.release();
        lastView = null;
    }
}
