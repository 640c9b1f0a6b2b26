package it.ritmo.setandgo;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;

public class module1 {
	private static module1 mostCurrent = new module1();
    // Draws the header band of the PDF report and returns the y position after it.
    public static int _generareportpdf_intestazione_3(BA _ba,int _ytracking,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectangle1 = null;
_rectangle1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The band runs from the page top to two rows plus 5 below the incoming y, and it is filled before
// any text so the text lands on top. With y=40 and a row height of 20, the bottom is 85.
_rectangle1.Initialize((int) (0),(int) (0),_pagewidth,(int) (_ytracking+_altezzariga_2*2+5));
_pdfdocument.getCanvas().DrawRect((android.graphics.Rect)(_rectangle1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (229),(int) (29)),anywheresoftware.b4a.keywords.Common.True,(float) (1));
// DrawText places text on a baseline, so the title goes one row above the incoming y. The next
// line restores y, which puts the weld count on the incoming y itself.
_ytracking = (int) (_ytracking-_altezzariga_2);
// Dividing the size by the device scale keeps the text the same size on the page at any screen
// density. With a scale of 2, a size of 15 becomes 7.5.
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("weldingreport"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_altezzariga_2);
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("num_weldings")))+" = "+BA.ObjectToString(_m.Get((Object)("ns_numsald_rx"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_altezzariga_2);
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_sald")))+":",(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_altezzariga_2);
if (_m.Get((Object)("es_esito_rx"))!= null) { 
// known weld result codes have their own translation; others are printed with a generic text
switch (BA.switchObjectToInt(_m.Get((Object)("es_esito_rx")),"0","10","70","100","110","120")) {
case 0: {
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_0"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 1: {
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_10"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 2: {
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_70"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 3: {
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_100"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 4: {
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_110"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 5: {
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_120"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
default: {
// The raw code is printed before the generic text so that unknown results can still be told apart.
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(_m.Get((Object)("es_esito_rx")))+" "+BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("esito_easylife_other"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
}
;
 }else {
// A missing result key prints the literal text "Null" but still takes up the line.
_pdfdocument.getCanvas().DrawText(_ba,"Null",(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
_ytracking = (int) (_ytracking+_altezzariga_2);
// Date and time use the smaller size 10 and advance by the line spacing rather than the row
// height. The parts are joined exactly as stored, with no padding.
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("date")))+" = "+BA.ObjectToString(_m.Get((Object)("dd_day_rx")))+"/"+BA.ObjectToString(_m.Get((Object)("mm_month_rx")))+"/"+BA.ObjectToString(_m.Get((Object)("yy_year_rx"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_linespacing);
_pdfdocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent.mainModule.translations.Get((Object)("weld_time")))+" = "+BA.ObjectToString(_m.Get((Object)("hh_hour_rx")))+":"+BA.ObjectToString(_m.Get((Object)("mi_minute_rx"))),(float) (_leftmargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// The returned y is where the caller should draw next: the incoming y plus 3 rows plus 3 line
// spacings. With y=40, a row height of 20 and a spacing of 12, it returns 136.
_ytracking = (int) (_ytracking+_linespacing*2);
return _ytracking;
}
/**
 * These fields must be set before the header method runs, because the method only reads them.
 */
public static PdfDocumentWrapper _pdfdocument = null;
public static int _linespacing = 0;
public static int _altezzariga_2 = 0;
public static int _leftmargin = 0;
public static int _pagewidth = 0;
}
