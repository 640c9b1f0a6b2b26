package it.ritmo.setandgo;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class module1 {
    private static module1 mostCurrent = new module1();
    /**
     * Layout state shared by the drawing code. Row positions are all multiples of _linespacing
     * from the top passed in.
     */
    public static PdfDocumentWrapper _my_reportpdf = null;
    public static int _linespacing = 0;
    public static int _altezzariga_2 = 0;
    public static int _rightmargin = 0;
    public static int _leftmargin = 0;
    public static int _textleft = 0;
    public static int _pagewidth = 0;

    // Draws the received-data section of the PDF report starting at row "top"
    // and returns the row below the section.
    public static int _generareportpdf_datirx_3(BA ba, int top, Map data) throws Exception {
        // Everything is drawn on the canvas of _my_reportpdf, using the static layout fields, so
        // these must be set before this call.
        CanvasWrapper.RectWrapper background = new CanvasWrapper.RectWrapper();
        // The green band spans rows 12 to 29 below top. Ignoring rounding, that covers the rows
        // from diameter (13.5) to P4/P7 (28.5), so moving those rows means moving the band too. It
        // is filled before any text so the text stays on top of it.
        background.Initialize(_leftmargin + 5, _linespacing * 12 + top, _pagewidth - _rightmargin + 5,
                _linespacing * 29 + top);
        _my_reportpdf.getCanvas().DrawRect(background.getObject(), Colors.RGB(181, 229, 29), true, 1.0F);
        CanvasWrapper.RectWrapper frame = new CanvasWrapper.RectWrapper();
        // The frame starts _altezzariga_2 above the first baseline so the larger model text sits
        // inside it. Its bottom, 34 rows below top, matches the returned offset only when the
        // notes fit on one row. Its right edge is at _pagewidth, unlike the band.
        frame.Initialize(_leftmargin, top - _altezzariga_2, _pagewidth, _linespacing * 34 + top);
        _my_reportpdf.getCanvas().DrawRect(frame.getObject(), 0xFF000000, false, 1.0F);

        CanvasWrapper canvas;
        String text;
        int y = top;

        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("modello")) + " = "
                + BA.ObjectToString(data.Get("mo_modello_macchina"));
        // Only the model row uses size 14. Every other row uses 10.
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (14.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("ins_tepa")) + " = "
                + BA.ObjectToString(data.Get("pa_tepa"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("serial_number")) + " = "
                + BA.ObjectToString(data.Get("sn_matricola"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // Three rows leave two empty rows between the serial number and the received-data heading.
        y += _linespacing * 3;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("receiveddata"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("fwv")) + " = "
                + BA.ObjectToString(data.Get("vf_versfirm_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("next_overhaul_date")) + " = "
                + BA.ObjectToString(data.Get("mr_proxrevmese_rx")) + "/"
                + BA.ObjectToString(data.Get("ar_proxrevanno_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("operator")) + " = "
                + BA.ObjectToString(data.Get("op_operatore_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("job_site")) + " = "
                + BA.ObjectToString(data.Get("lu_luogosald_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("remark")) + " = "
                + BA.ObjectToString(data.Get("no_note_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // This advances three and a half rows, and the total is truncated to an integer. With a
        // spacing of 15 it adds 52, not 52.5.
        y = (int) ((y + _linespacing * 3) + _linespacing / 2.0);
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("diametro")) + " = "
                + BA.ObjectToString(data.Get("di_diametro_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("sdr")) + " = "
                + BA.ObjectToString(data.Get("sd_sdr_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing * 2;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("materiale")) + " = "
                + BA.ObjectToString(data.Get("ma_materiale_rx"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // Pressures: dividing the raw value by 145.0377 gives bar, by 10 gives psi.
        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        // The two divisors agree when the raw value is in tenths of psi, since 1 bar = 14.50377
        // psi. For example, a raw 1450 prints as 145 psi or 10 bar. NumberFormat with 0 maximum
        // fraction digits rounds to a whole number.
        if (data.Get("pt_drag_real_rx") != null) {
            if (main._bar_celsius) {
                text = BA.ObjectToString(main._translations.Get("drag_press")) + " "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat(BA.ObjectToNumber(data.Get("pt_drag_real_rx")) / 145.0377, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("bar"));
            } else {
                text = BA.ObjectToString(main._translations.Get("drag_press")) + " "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat(BA.ObjectToNumber(data.Get("pt_drag_real_rx")) / 10.0, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("psi"));
            }
        } else {
            // A missing pressure prints the literal text Null. The other pressure rows follow this
            // pattern, but their time values are printed whether or not the pressure is present.
            text = BA.ObjectToString(main._translations.Get("drag_press")) + " "
                    + BA.ObjectToString(main._translations.Get("pt")) + " = Null";
        }
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // Together with the next line this makes three rows, leaving two empty rows above the
        // temperature.
        y += _linespacing * 2;
        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        if (data.Get("cp_temptp_rx") != null) {
            if (main._bar_celsius) {
                text = BA.ObjectToString(main._translations.Get("temptp_rx")) + " = "
                        + BA.ObjectToString(data.Get("cp_temptp_rx"))
                        + BA.ObjectToString(main._translations.Get("celsius"));
            } else {
                // Fahrenheit is rounded to whole degrees, while Celsius is printed as received.
                // For example, 23 gives 73.4, which prints as 73.
                text = BA.ObjectToString(main._translations.Get("temptp_rx")) + " = "
                        + BA.NumberToString(Common.Round(BA.ObjectToNumber(data.Get("cp_temptp_rx")) * 9.0 / 5.0
                                + 32.0))
                        + BA.ObjectToString(main._translations.Get("fahrenheit"));
            }
        } else {
            text = BA.ObjectToString(main._translations.Get("temptp_rx")) + " = Null";
        }
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // For every norm except summary._nbn_t_42_010_a, an extra row is added here and the P2 row
        // is drawn below. For that norm, P2 is skipped and a P7 row follows P4. Both paths advance
        // y by eight rows from here through the P4/P7 row, so the total-time row lands at the same
        // height either way. A null st_norma throws NullPointerException here.
        if (!data.Get("st_norma").equals(summary._nbn_t_42_010_a)) {
            y += _linespacing;
        }

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        if (data.Get("p1_pbord_teo_rx") != null) {
            if (main._bar_celsius) {
                text = BA.ObjectToString(main._translations.Get("p1")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat(BA.ObjectToNumber(data.Get("p1_pbord_teo_rx")) / 145.0377, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("bar")) + ", "
                        + BA.ObjectToString(main._translations.Get("t1")) + " = "
                        + BA.ObjectToString(data.Get("t1_tbord_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            } else {
                text = BA.ObjectToString(main._translations.Get("p1")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat(BA.ObjectToNumber(data.Get("p1_pbord_teo_rx")) / 10.0, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("psi")) + ", "
                        + BA.ObjectToString(main._translations.Get("t1")) + " = "
                        + BA.ObjectToString(data.Get("t1_tbord_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            }
        } else {
            text = BA.ObjectToString(main._translations.Get("p1")) + " + "
                    + BA.ObjectToString(main._translations.Get("pt")) + " = Null, "
                    + BA.ObjectToString(main._translations.Get("t1")) + " = "
                    + BA.ObjectToString(data.Get("t1_tbord_real_rx"))
                    + BA.ObjectToString(main._translations.Get("s"));
        }
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        if (!data.Get("st_norma").equals(summary._nbn_t_42_010_a)) {
            y += _linespacing;
            canvas = _my_reportpdf.getCanvas();
            if (data.Get("p2_prisc_teo_rx") != null) {
                if (main._bar_celsius) {
                    text = BA.ObjectToString(main._translations.Get("p2")) + " = "
                            + Common.NumberFormat(BA.ObjectToNumber(data.Get("p2_prisc_teo_rx")) / 145.0377, 1, 0) + " "
                            + BA.ObjectToString(main._translations.Get("bar")) + ", "
                            + BA.ObjectToString(main._translations.Get("t2")) + " = "
                            + BA.ObjectToString(data.Get("t2_trisc_real_rx"))
                            + BA.ObjectToString(main._translations.Get("s"));
                } else {
                    text = BA.ObjectToString(main._translations.Get("p2")) + " = "
                            + Common.NumberFormat(BA.ObjectToNumber(data.Get("p2_prisc_teo_rx")) / 10.0, 1, 0) + " "
                            + BA.ObjectToString(main._translations.Get("psi")) + ", "
                            + BA.ObjectToString(main._translations.Get("t2")) + " = "
                            + BA.ObjectToString(data.Get("t2_trisc_real_rx"))
                            + BA.ObjectToString(main._translations.Get("s"));
                }
            } else {
                text = BA.ObjectToString(main._translations.Get("p2")) + " = Null, "
                        + BA.ObjectToString(main._translations.Get("t2")) + " = "
                        + BA.ObjectToString(data.Get("t2_trisc_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            }
            canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        } else {
            // This advance replaces the one at 215. Because the advance at 179 is also skipped for
            // this norm, the rows from T3 to P4 sit one row higher, and the P7 row below fills
            // that row.
            y += _linespacing;
        }

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        // The warning is appended only when the measured T3 exceeds t3_tscambio. Equal values
        // print no warning. Both keys are compared as numbers.
        if (BA.ObjectToNumber(data.Get("t3_tscambio_real_rx")) <= BA.ObjectToNumber(data.Get("t3_tscambio"))) {
            text = BA.ObjectToString(main._translations.Get("t3")) + " = "
                    + BA.ObjectToString(data.Get("t3_tscambio_real_rx"))
                    + BA.ObjectToString(main._translations.Get("s"));
        } else {
            text = BA.ObjectToString(main._translations.Get("t3")) + " = "
                    + BA.ObjectToString(data.Get("t3_tscambio_real_rx"))
                    + BA.ObjectToString(main._translations.Get("s")) + " - "
                    + BA.ObjectToString(main._translations.Get("warning_t3max"));
        }
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("t4")) + " = "
                + BA.ObjectToString(data.Get("t4_trampa_real_rx"))
                + BA.ObjectToString(main._translations.Get("s"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        if (data.Get("p3_psald_teo_rx") != null) {
            if (main._bar_celsius) {
                text = BA.ObjectToString(main._translations.Get("p3")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat(BA.ObjectToNumber(data.Get("p3_psald_teo_rx")) / 145.0377, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("bar")) + ", "
                        + BA.ObjectToString(main._translations.Get("t5")) + " = "
                        + BA.ObjectToString(data.Get("t5_tsald_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            } else {
                text = BA.ObjectToString(main._translations.Get("p3")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat(BA.ObjectToNumber(data.Get("p3_psald_teo_rx")) / 10.0, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("psi")) + ", "
                        + BA.ObjectToString(main._translations.Get("t5")) + " = "
                        + BA.ObjectToString(data.Get("t5_tsald_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            }
        } else {
            text = BA.ObjectToString(main._translations.Get("p3")) + " + "
                    + BA.ObjectToString(main._translations.Get("pt")) + " = Null, "
                    + BA.ObjectToString(main._translations.Get("t5")) + " = "
                    + BA.ObjectToString(data.Get("t5_tsald_real_rx"))
                    + BA.ObjectToString(main._translations.Get("s"));
        }
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        // The P4 row is keyed on P3, not P4. If P3 is missing, P4 is always printed as Null. If P3
        // is present, P4 is printed only when it is above zero. y was advanced at 302 in every
        // case, so a skipped P4 leaves a blank row.
        if (data.Get("p3_psald_teo_rx") != null) {
            // The dual-pressure row is printed only when it has a value.
            if (BA.ObjectToNumber(data.Get("p4_pdual_teo_rx")) > 0.0) {
                canvas = _my_reportpdf.getCanvas();
                if (main._bar_celsius) {
                    text = BA.ObjectToString(main._translations.Get("p4")) + " + "
                            + BA.ObjectToString(main._translations.Get("pt")) + " = "
                            + Common.NumberFormat(BA.ObjectToNumber(data.Get("p4_pdual_teo_rx")) / 145.0377, 1, 0) + " "
                            + BA.ObjectToString(main._translations.Get("bar")) + ", "
                            + BA.ObjectToString(main._translations.Get("t6")) + " = "
                            + BA.ObjectToString(data.Get("t6_tdual_real_rx"))
                            + BA.ObjectToString(main._translations.Get("s"));
                } else {
                    text = BA.ObjectToString(main._translations.Get("p4")) + " + "
                            + BA.ObjectToString(main._translations.Get("pt")) + " = "
                            + Common.NumberFormat(BA.ObjectToNumber(data.Get("p4_pdual_teo_rx")) / 10.0, 1, 0) + " "
                            + BA.ObjectToString(main._translations.Get("psi")) + ", "
                            + BA.ObjectToString(main._translations.Get("t6")) + " = "
                            + BA.ObjectToString(data.Get("t6_tdual_real_rx"))
                            + BA.ObjectToString(main._translations.Get("s"));
                }
                canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                        BA.getEnumFromString(Paint.Align.class, "LEFT"));
            }
        } else {
            canvas = _my_reportpdf.getCanvas();
            text = BA.ObjectToString(main._translations.Get("p4")) + " + "
                    + BA.ObjectToString(main._translations.Get("pt")) + " = Null, "
                    + BA.ObjectToString(main._translations.Get("t6")) + " = "
                    + BA.ObjectToString(data.Get("t6_tdual_real_rx"))
                    + BA.ObjectToString(main._translations.Get("s"));
            canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }

        // P7 adds the raw P2 and drag-pressure values first and converts the sum once, using the
        // same divisors as the other pressures. It is printed only for the norm that never prints
        // the P2 row.
        if (data.Get("st_norma").equals(summary._nbn_t_42_010_a)) {
            y += _linespacing;
            canvas = _my_reportpdf.getCanvas();
            if (main._bar_celsius) {
                text = BA.ObjectToString(main._translations.Get("p7")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat((BA.ObjectToNumber(data.Get("p2_prisc_teo_rx"))
                                + BA.ObjectToNumber(data.Get("pt_drag_real_rx"))) / 145.0377, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("bar")) + ", "
                        + BA.ObjectToString(main._translations.Get("t7")) + " = "
                        + BA.ObjectToString(data.Get("t7_traffr_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            } else {
                text = BA.ObjectToString(main._translations.Get("p7")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = "
                        + Common.NumberFormat((BA.ObjectToNumber(data.Get("p2_prisc_teo_rx"))
                                + BA.ObjectToNumber(data.Get("pt_drag_real_rx"))) / 10.0, 1, 0) + " "
                        + BA.ObjectToString(main._translations.Get("psi")) + ", "
                        + BA.ObjectToString(main._translations.Get("t7")) + " = "
                        + BA.ObjectToString(data.Get("t7_traffr_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            }
            canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }

        // This advances one and a half rows, truncated the same way. A spacing of 15 adds 22.
        y = (int) (y + _linespacing * 1.5);
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("ttotale")) + " = "
                + _sumorzero(ba, BA.ObjectToString(data.Get("t1_tbord_real_rx")),
                        BA.ObjectToString(data.Get("t2_trisc_real_rx")),
                        BA.ObjectToString(data.Get("t3_tscambio_real_rx")),
                        BA.ObjectToString(data.Get("t4_trampa_real_rx")),
                        BA.ObjectToString(data.Get("t5_tsald_real_rx")),
                        BA.ObjectToString(data.Get("t6_tdual_real_rx")),
                        BA.ObjectToString(data.Get("tt_tempo_tot_real_rx")))
                + BA.ObjectToString(main._translations.Get("s"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += _linespacing;
        canvas = _my_reportpdf.getCanvas();
        text = BA.ObjectToString(main._translations.Get("app_remark"));
        canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // The application notes are wrapped every 60 characters.
        y += _linespacing;
        // Notes of up to 60 characters go on one row. Longer notes are cut into 60-character
        // slices, one per row, without regard to word boundaries.
        String notes = BA.ObjectToString(data.Get("note_app"));
        if (notes.length() > 60) {
            canvas = _my_reportpdf.getCanvas();
            text = notes.substring(0, 60);
            canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
            // lastRow is floor((length - 60) / 60), the index of the final pass. With 150
            // characters it is 1: the first 60 are drawn above, pass 0 drops them and draws the
            // next 60, and pass 1 drops those and draws the last 30. Each pass must remove the
            // slice already drawn before it takes its own.
            int lastRow = (int) ((notes.length() - 60) / 60.0 + 1.0) - 1;
            for (int row = 0; row <= lastRow; row++) {
                y += _linespacing;
                notes = notes.substring(60);
                canvas = _my_reportpdf.getCanvas();
                if (row < lastRow) {
                    text = notes.substring(0, 60);
                } else {
                    text = notes;
                }
                canvas.DrawText(ba, text, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                        BA.getEnumFromString(Paint.Align.class, "LEFT"));
            }
        } else {
            canvas = _my_reportpdf.getCanvas();
            canvas.DrawText(ba, notes, _textleft, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), 0xFF000000,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }
        // The result is two rows below the last notes row. With one-row notes that is top plus 34
        // rows, the frame's bottom edge, ignoring rounding.
        return y + _linespacing * 2;
    }
}
