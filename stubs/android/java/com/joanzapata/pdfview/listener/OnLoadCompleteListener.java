package com.joanzapata.pdfview.listener;

/**
 * Stand-in for PDFView's OnLoadCompleteListener: told the page count once the document is open.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
