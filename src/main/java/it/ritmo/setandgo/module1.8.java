package it.ritmo.setandgo;

import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class module1 {
	// Draws the "before" and "after" pictures of the PDF report side by side
	// (or a placeholder when a picture is missing) and returns the next y position.
	public static int _generareportpdf_pics_3(BA ba, int _top, Map _excel_values) throws Exception{
CanvasWrapper.RectWrapper _r = null;
CanvasWrapper.BitmapWrapper _pipe = null;
CanvasWrapper.BitmapWrapper _picture1 = null;
CanvasWrapper.BitmapWrapper _notfound = null;
CanvasWrapper.BitmapWrapper _picture2 = null;
int _y = 0;
_r = new CanvasWrapper.RectWrapper();
// The background band starts three row heights plus 5 below _top and runs to 842, the bottom of a
// 595x842 A4 page, so it fills the lower part of the page behind both pictures.
_r.Initialize((int) (0),(int) (_top+_altezzariga_2+_altezzariga_2+_altezzariga_2+5),(int) (595),(int) (842));
pdfDocument.getCanvas().DrawRect((Rect)(_r.getObject()),Colors.RGB((int) (181),(int) (229),(int) (29)),Common.True,(float) (1));
Common.LogImpl("028508184","inizio picture 1",0);
// Dividing by the layout scale cancels the density scaling that DrawText applies, so the label
// stays 10 units high on the page on any device.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent.mainModule._translations.Get((Object)("pic_before"))),(float) (leftMargin),(int) (_top+lineSpacing*4),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pipe = new CanvasWrapper.BitmapWrapper();
_pipe = Common.LoadBitmapSample(File.getDirAssets(),"pipe.bmp",Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
// A picture is drawn only when its file name is non-empty and the file exists under
// storageroot1/picture_dir; otherwise a placeholder is drawn. The map must hold a picture1 entry,
// because its value is compared with equals.
if (_excel_values.Get((Object)("picture1")).equals((Object)("")) == false && File.Exists(File.Combine(mostCurrent.starterModule._storageroot1,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture1"))))) {
_picture1 = Common.LoadBitmapSample(File.Combine(mostCurrent.starterModule._storageroot1,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture1"))),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (249)));
_y = (int) (_top+lineSpacing*4+lineSpacing);
// landscape or square pictures are drawn wider than portrait ones
if ((_picture1.getHeight()/(double)_picture1.getWidth())<=1) { 
_r = new CanvasWrapper.RectWrapper();
// Width is fixed at 250 and height follows the aspect ratio; for example, a 300x200 bitmap becomes
// 250 wide and 166 high.
_r.Initialize((int) (leftMargin),(int) (_y+10),(int) (leftMargin+250),(int) (_y+10+250*(_picture1.getHeight()/(double)_picture1.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture1.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
 }else {
_r = new CanvasWrapper.RectWrapper();
// Portrait pictures get a width of 150; for example, a 200x300 bitmap becomes 150 wide and 225
// high.
_r.Initialize((int) (leftMargin),(int) (_y+10),(int) (leftMargin+150),(int) (_y+10+150*(_picture1.getHeight()/(double)_picture1.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture1.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
 }
 }else {
_y = (int) (_top+lineSpacing*4+imageHeight);
_notfound = Common.LoadBitmapSample(File.getDirAssets(),"image-not-found.png",Common.DipToCurrent((int) (249)),Common.DipToCurrent((int) (249)));
_r = new CanvasWrapper.RectWrapper();
// The placeholder is centred in the left column, moved 12 dip left and lifted by 0.7 of
// imageHeight so it sits in the picture area above _y.
_r.Initialize((int) (leftMargin+(pageWidth-leftMargin-boxWidth)/(double)2-Common.DipToCurrent((int) (12))),(int) (_y-(imageHeight-boxHeight)/(double)2-imageHeight*0.7),(int) (leftMargin+(pageWidth-leftMargin-boxWidth)/(double)2+boxWidth),(int) (_y-(imageHeight-boxHeight)/(double)2+boxHeight-imageHeight*0.7));
pdfDocument.getCanvas().DrawBitmap(_notfound.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
_y = (int) (_y+lineSpacing);
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent.mainModule._translations.Get((Object)("picture_not_found"))),(float) (leftMargin+(pageWidth-leftMargin-boxWidth)/(double)2),(float) (_y-(imageHeight-boxHeight)/(double)2),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }
;
Common.LogImpl("028508250","fine picture 1",0);
Common.LogImpl("028508255","inizio picture 2",0);
// The second picture uses marginLeft and pageWidth2, which define the right-hand column.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent.mainModule._translations.Get((Object)("pic_after"))),(float) (marginLeft),(int) (_top+lineSpacing*4),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_picture2 = new CanvasWrapper.BitmapWrapper();
if (_excel_values.Get((Object)("picture2")).equals((Object)("")) == false && File.Exists(File.Combine(mostCurrent.starterModule._storageroot1,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture2"))))) {
_picture2 = Common.LoadBitmapSample(File.Combine(mostCurrent.starterModule._storageroot1,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture2"))),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (249)));
_y = (int) (_top+lineSpacing*4+lineSpacing);
if ((_picture2.getHeight()/(double)_picture2.getWidth())<=1) { 
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (marginLeft),(int) (_y+10),(int) (marginLeft+250),(int) (_y+10+250*(_picture2.getHeight()/(double)_picture2.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture2.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
Common.LogImpl("028508319","fine picture 2",0);
// This early return yields the same position as the one after the if/else. The returned y depends
// only on the picture2 branch, not on picture1.
return (int) (_y+10+lineSpacing*2);
 }else {
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (marginLeft),(int) (_y+10),(int) (marginLeft+150),(int) (_y+10+150*(_picture2.getHeight()/(double)_picture2.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture2.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
 }
;
Common.LogImpl("028508319","fine picture 2",0);
return (int) (_y+10+lineSpacing*2);
 }else {
_y = (int) (_top+lineSpacing*4+imageHeight);
_notfound = Common.LoadBitmapSample(File.getDirAssets(),"image-not-found.png",Common.DipToCurrent((int) (249)),Common.DipToCurrent((int) (249)));
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (marginLeft+(pageWidth2-marginLeft-boxWidth)/(double)2-Common.DipToCurrent((int) (12))),(int) (_y-(imageHeight-boxHeight)/(double)2-imageHeight*0.7),(int) (marginLeft+(pageWidth2-marginLeft-boxWidth)/(double)2+boxWidth),(int) (_y-(imageHeight-boxHeight)/(double)2+boxHeight-imageHeight*0.7));
pdfDocument.getCanvas().DrawBitmap(_notfound.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
_y = (int) (_y+lineSpacing);
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent.mainModule._translations.Get((Object)("picture_not_found"))),(float) (marginLeft+(pageWidth2-marginLeft-boxWidth)/(double)2),(float) (_y-(imageHeight-boxHeight)/(double)2),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }
;
Common.LogImpl("028508319","fine picture 2",0);
// In the placeholder path _y already includes imageHeight plus one lineSpacing, so the result is
// that position plus two more lines.
return (int) (_y+lineSpacing*2);
}
// Returns the device's Android SDK version as a string.
public static String  _getsdkversionstring(BA ba) throws Exception{
Phone _p = null;
_p = new Phone();
return BA.NumberToString(_p.getSdkVersion());
}
private static module1 mostCurrent = new module1();
    /**
     * All of these start at null or 0 and must be set before _generareportpdf_pics_3 draws on
     * pdfDocument's canvas.
     */
    public static PdfDocumentWrapper pdfDocument = null;
    public static int lineSpacing = 0;
    public static int _altezzariga_2 = 0;
    public static int imageHeight = 0;
    public static int leftMargin = 0;
    public static int pageWidth = 0;
    public static int marginLeft = 0;
    public static int pageWidth2 = 0;
    public static int boxWidth = 0;
    public static int boxHeight = 0;
}
