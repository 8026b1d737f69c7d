/*
 * Lets Picasso fetch page images from the PDF reader. It claims requests whose URI scheme is
 * solreto, reads the URI's host as the page number, and returns the reader's bitmap at the
 * request's target size, marked as loaded from disk.
 */
package pdfviewer;

import com.solreto.pdfreader.PDFReader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

/**
 * Gives Picasso the reader's page for solreto://<page> at the requested size.
 */
public class PageImageSource extends RequestHandler {

    private final PDFReader reader;

    public PageImageSource(PDFReader reader) {
        this.reader = reader;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return "solreto".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) {
        // A host that is not a decimal integer makes parseInt throw NumberFormatException.
        int page = Integer.parseInt(request.uri.getHost());
        return new Result(reader.getPageBitmap(page, request.targetWidth, request.targetHeight), Picasso.LoadedFrom.DISK);
    }
}
