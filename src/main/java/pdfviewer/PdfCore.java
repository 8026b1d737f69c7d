/*
 * Wraps the MuPDF core to render a 1-based page into a new ARGB_8888 bitmap of the asked size; on
 * IOException the trace is printed and the undrawn bitmap is still returned.
 */
package pdfviewer;

import android.graphics.Bitmap;

import com.artifex.mupdf.viewer.MuPDFCore;

import java.io.IOException;

public class PdfCore extends MuPDFCore {

    public PdfCore(byte[] buffer, String magic) throws IOException {
        super(buffer, magic);
    }

    /**
     * The 1-based page drawn at the given size.
     */
    public Bitmap renderPage(int page, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            drawPage(bitmap, page - 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
