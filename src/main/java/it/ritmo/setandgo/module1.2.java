package it.ritmo.setandgo;

import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

public class module1 {

private static module1 mostCurrent = new module1();
 public static PdfDocumentWrapper pdfDocument=null;
public static String pdfFileName = "";
public static int lineSpacing=0, maxRowHeight=0, marginLeft=0, pageWidth2=0, boxWidth=0, boxHeight=0, chartHeight=0;

public dbutils _dbUtilsModule = null;
public impostazioni _settings = null;
public starter _starterModule = null;

 public static String savePdfReport(BA ba, String numeroSer, int numeroSaldatura, String dataGiorno, String dataMese, String dataAnno, String oraOre, String oraMinuti) throws Exception{
try {
Phone.PhoneWakeState.KeepAlive(ba.processBA == null ? ba : ba.processBA, true);
pdfDocument.Initialize();
_generareportpdf_3(ba,numeroSer,numeroSaldatura,dataGiorno,dataMese,dataAnno,oraOre,oraMinuti);
File.OutputStreamWrapper out = new File.OutputStreamWrapper();
out = Common.File.OpenOutput(starter._storageroot+"/SETandGO/Temp",pdfFileName,false);
if (Common.File.Exists(starter._storageroot+"/SETandGO/Temp",pdfFileName)) { 
Common.LogImpl("028966934","NomeFilePdf = "+pdfFileName,0);
pdfDocument.WriteToStream(out.getObject());
out.Close();
pdfDocument.Close();
 }else {
Common.LogImpl("028966939","NON ESISTE: /SETandGO/Temp"+pdfFileName,0);
out.Close();
pdfDocument.Close();
 };
Common.ProgressDialogHide();
Phone.PhoneWakeState.ReleaseKeepAlive();
Common.LogImpl("028966952","Conversion has been done.",0);
_sharepdf(ba,starter._storageroot+"/SETandGO/Temp",pdfFileName);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("028966977",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Errors are only logged; the result is always "".
return "";
}
public static String _generareportpdf_3(BA ba, String numeroSer, int numeroSaldatura, String dataGiorno, String dataMese, String dataAnno, String oraOre, String oraMinuti) throws Exception{
try {
Common.DoEvents();
if (!Common.File.Exists(starter._storageroot,"SETandGO/Temp")) { 
Common.File.MakeDir(starter._storageroot,"SETandGO/Temp");
 };
// A4 page size in points
pdfDocument.StartPage(595,842);
Map lastRow = new Map();
lastRow.Initialize();
// The row must match the serial, weld number and every date and time part; the weld number is
// passed as a string.
lastRow = dbutils._queryrow(ba,starter._sql,"SELECT * FROM reports WHERE sn_matricola = ? AND ns_numsald = ? AND dd_day_rx = ? AND mm_month_rx = ? AND yy_year_rx = ? AND hh_hour_rx = ? AND mi_minute_rx = ?",new String[] {numeroSer,BA.NumberToString(numeroSaldatura),dataGiorno,dataMese,dataAnno,oraOre,oraMinuti});
// Parts are joined without separators, e.g. serial 12, weld 3 gives "REP-Ser12-Weld3-" +
// year+month+day + "-" + hour+minute + ".pdf".
pdfFileName = "REP-Ser"+BA.ObjectToString(lastRow.Get("sn_matricola"))+"-Weld"+BA.ObjectToString(lastRow.Get("ns_numsald"))+"-"+dataAnno+dataMese+dataGiorno+"-"+oraOre+oraMinuti+".pdf";
// The cast truncates to 42.
int yOffset = (int) (42.1);
// The header's returned y feeds the technical-data block, so the header must be drawn first.
int y = _generareportpdf_datiteo_3(ba,_generareportpdf_intestazione_3(ba,yOffset,lastRow),lastRow);
if (impostazioni._settings_grafico) { 
_generareportpdf_grafico_3(ba,y,lastRow);
// With the chart on, y comes from the static chartHeight, not from the chart method's return
// value.
y = chartHeight;
 }else {
// Fixed y used when the chart is disabled.
y = 587;
 };
if (impostazioni._settings_pics) { 
// The pictures block draws at y but its result is ignored, since y is reset below.
_generareportpdf_pics_3(ba,y,lastRow);
 };
// the received data starts again from the top offset
y = _generareportpdf_datirx_3(ba,yOffset,lastRow);
if (impostazioni._settings_tracc) { 
y = _generareportpdf_datitracc_3(ba,y,lastRow);
 }else {
// Fixed y used when traceability is disabled, so the GPS block still starts at a set position.
y = 458;
 };
if (impostazioni._settings_gps) { 
_generareportpdf_datigeo_3(ba,y,lastRow);
 };
pdfDocument.FinishPage();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("028246096",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public static int _generareportpdf_datigeo_3(BA ba, int y, Map lastRow) throws Exception{
y = y + lineSpacing;
CanvasWrapper canvas = pdfDocument.getCanvas();
// The size is divided by the device scale; at scale 2.0 the value passed is 5.0.
canvas.DrawText(ba,BA.ObjectToString(main._translations.Get("geo_coord")),marginLeft,y,TypefaceWrapper.DEFAULT_BOLD,(float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
y = y + lineSpacing;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(lastRow.Get("la_gpslat"))+" "+BA.ObjectToString(lastRow.Get("lo_gpslon")),marginLeft,y,TypefaceWrapper.DEFAULT_BOLD,(float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
Common.LogImpl("028704789","inizio picture map",0);
CanvasWrapper.BitmapWrapper mapImage = new CanvasWrapper.BitmapWrapper();
// Half a line gap, truncated: lineSpacing 15 adds 7.
y = (int) (y + lineSpacing / 2.0);
String mapFileName = _getMapFileName(ba,BA.ObjectToString(lastRow.Get("la_gpslat")),BA.ObjectToString(lastRow.Get("lo_gpslon")));
if (!mapFileName.equals("")) { 
if (Common.File.Exists(starter._storageroot+"/SETandGO/Cache",mapFileName)) { 
// The sampled bitmap is scaled into a 150 by 120 rectangle below.
mapImage = Common.LoadBitmapSample(starter._storageroot+"/SETandGO/Cache",mapFileName,Common.DipToCurrent(300),Common.DipToCurrent(200));
CanvasWrapper.RectWrapper mapRect = new CanvasWrapper.RectWrapper();
mapRect.Initialize(marginLeft+30,y,marginLeft+180,y+120);
pdfDocument.getCanvas().DrawBitmap(mapImage.getObject(),(Rect) Common.Null,mapRect.getObject());
Common.LogImpl("028704817","fine picture map",0);
return y+lineSpacing*2;
 };
 };
// no cached map image: write a placeholder text instead
y += lineSpacing;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main._translations.Get("map_not_found")),(float) (marginLeft+30+(pageWidth2-marginLeft-boxWidth)/2.0),(float) (y+(maxRowHeight-boxHeight/2.0)),TypefaceWrapper.DEFAULT_BOLD,(float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
Common.LogImpl("028704817","fine picture map",0);
return y+lineSpacing*2;
}
}
