// Stand-in for the PDF writer library's PaperSize: the app only creates and stores one.
package com.rootsoft.pdfwriter;

/**
 * Empty here; the library's PaperSize carries page dimensions.
 */
public class PaperSize {
}
