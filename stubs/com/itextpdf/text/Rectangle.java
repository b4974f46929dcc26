package com.itextpdf.text;

/**
 * Stand-in for iText 5's Rectangle (AGPL, not used here): a plain value of a PDF page's corners
 * that Gson can store.
 */
public class Rectangle {

    private float llx;
    private float lly;
    private float urx;
    private float ury;

}
