// Stand-in for android-pdf-viewer's OnPageChangeListener (the served library needs native pdfium): told the page shown at the top when it changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
