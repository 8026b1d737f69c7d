// Small replacement for MuPDF's document core, which the registry does not serve. Written from what
// the reader calls; Apache PDFBox opens, counts, searches and draws the pages.
package com.artifex.mupdf.viewer;

import android.graphics.Bitmap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class MuPDFCore {

    private PDDocument document;
    private final PDFRenderer renderer;

    public MuPDFCore(byte[] buffer, String magic) throws IOException {
        document = Loader.loadPDF(buffer);
        renderer = new PDFRenderer(document);
    }

    public synchronized int countPages() {
        return document == null ? 0 : document.getNumberOfPages();
    }

    /**
     * Draws the 0-based page stretched over the whole bitmap.
     */
    public synchronized void drawPage(Bitmap bitmap, int page) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        PDRectangle box = document.getPage(page).getCropBox();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.setBackground(Color.WHITE); // PDFBox clears the page area with it before drawing
        graphics.fillRect(0, 0, width, height);
        graphics.scale(width / box.getWidth(), height / box.getHeight());
        renderer.renderPageToGraphics(page, graphics);
        graphics.dispose();
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    /**
     * Whether the 0-based page's text holds the given text, ignoring case.
     */
    public synchronized boolean searchPage(int page, String text) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page + 1);
        stripper.setEndPage(page + 1);
        return stripper.getText(document).toLowerCase().contains(text.toLowerCase());
    }

    public synchronized void onDestroy() {
        try {
            if (document != null) document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        document = null;
    }
}
