package it.ritmo.setandgo;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class module1 {
	private static module1 mostCurrent = new module1();
    public static PdfDocumentWrapper pdfDocument = null;
    public static int lineSpacing = 0;
    public static int marginLeft = 0;

    /**
     * Draws the operator badge, then the two traceability entries, each as a label line above its
     * value. Needs pdfDocument, lineSpacing and marginLeft set first. Returns the y of the last
     * spacer so the caller continues from there.
     */
    public static int _generareportpdf_datitracc_3(BA ba, int row, Map cel) throws Exception {
        // Two advances leave one empty line between the previous block and this one.
        row += lineSpacing;
        row += lineSpacing;
        // Text size is 10 divided by the device scale, e.g. 5 at scale 2, so the drawn size
        // shrinks as the scale grows.
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(main._m_bl_translations.Get("operator_badge")), (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(cel.Get("bo_badge")), (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        // blank spacer line, a fifth of a line below the previous text
        row = (int) (((double) row) + (((double) lineSpacing) / 5.0d));
        pdfDocument.getCanvas().DrawText(ba, " ", (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(main._m_bl_translations.Get("tracciab_giunti"))+" 1", (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(cel.Get("tp_traccia1")), (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        // The result is truncated to int: with lineSpacing 22 the row moves by 4, not 4.4.
        row = (int) (((double) row) + (((double) lineSpacing) / 5.0d));
        pdfDocument.getCanvas().DrawText(ba, " ", (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(main._m_bl_translations.Get("tracciab_giunti"))+" 2", (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(cel.Get("ts_traccia2")), (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row = (int) (((double) row) + (((double) lineSpacing) / 5.0d));
        pdfDocument.getCanvas().DrawText(ba, " ", (float) marginLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        // This row is not advanced past the last spacer, so the caller adds its own spacing before
        // drawing.
        return row;
    }

}
