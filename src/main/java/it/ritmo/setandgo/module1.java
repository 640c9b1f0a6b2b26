/*
 * Builds weld reports as PDF pages and hands the finished file to other apps, alongside small
 * formatting, storage and button helpers. _generareportpdf_3 starts one A4 page on the shared
 * pdfDocument and loads one row of the reports table as a Map. It passes that map to section
 * painters that each take a y coordinate and return or store the next one. The header and
 * configuration panel fill the left column and the received-data and traceability panels the right
 * one. The chart and the two pictures go below the left panel and the GPS map below the right one.
 * savePdfReport and _generafilemultipdf_v2 initialize pdfDocument, call it once per report, write
 * the document to SETandGO/Temp under pdfFileName, close it and start a share intent. Every
 * painter reads the static layout fields, and pdfDocument stays null until _process_globals
 * assigns it, so that method has to run before any report is built.
 */
package it.ritmo.setandgo;

import ADR.stringdemo.stringfunctions;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.rootsoft.pdfwriter.PaperSize;

public class module1 {
/**
 * The single instance of this class. The configuration, header and picture painters read statics
 * of other modules through its fields, such as mostCurrent._main._translations. Java resolves a
 * static member reached through a reference by the reference's declared type, so those reads do
 * not depend on what the fields hold.
 */
private static module1 mostCurrent = new module1();
/**
 * Shared document for all painters. The writers call Initialize, _generareportpdf_3 calls
 * StartPage and FinishPage, and every painter draws on getCanvas() in between; in this class the
 * painters are only called inside that bracket.
 */
public static PdfDocumentWrapper pdfDocument = null;

	public static PaperSize paperSize = null;
	/**
	 * Name of the file being written. _generareportpdf_3 sets it from each row, so after a batch
	 * it holds the last report's name unless _generafilemultipdf_v2 replaces it with a timestamped
	 * one; the writers and _sharePdf read it afterwards.
	 */
	public static String pdfFileName = "";

/**
 * Row step in PDF points for 10-point text, 10 after _process_globals. The painters add it to y
 * before each text row, so changing it moves every row and also the fixed panel heights that are
 * counted in multiples of it.
 */
public static int lineSpacing = 0;
/**
 * Taller row step, 15 after _process_globals, used by the header and by the 14-point titles of the
 * configuration panel; it also sets how far the received-data frame reaches above its first
 * baseline.
 */
public static int _altezzariga_2 = 0;
public static int pageHeight = 0;
/**
 * Vertical space in points, 200, between the chart title and the chart's time axis; the
 * missing-picture layout also measures its box position from it.
 */
public static int imageHeight = 0;

/**
 * Within this class it is read only by the missing-map text, whose baseline sits maxRowHeight
 * minus half of boxHeight below y: 140 - 62.5 = 77.5 points with the defaults.
 */
public static int maxRowHeight = 0;
public static int cellPadding = 0;
/**
 * Column geometry in points on the 595-wide page: the left column spans leftMargin 20 to
 * leftColumnRight 287 and the right one rightColumnLeft 307 to rightColumnRight 575, with text
 * starting 10 points inside each (leftTextX 30, rightTextX 317). The .5 values in _process_globals
 * are cut by the int casts.
 */
public static int leftMargin = 0;

public static int leftTextX = 0;

public static int leftColumnRight = 0;
public static int rightColumnLeft = 0;
public static int rightTextX = 0;
public static int rightColumnRight = 0;
/**
 * Size of the placeholder box, 125 by 125, used to centre the not-found image and text: the left
 * offset is half of the column width minus boxWidth, for example (287 - 20 - 125) / 2 = 71 in the
 * left column.
 */
public static int boxWidth = 0;
public static int boxHeight = 0;
/**
 * Where the chart section ends. _generareportpdf_grafico_3 stores its final y here and returns an
 * empty string, so _generareportpdf_3 reads this field right after that call to place the
 * pictures.
 */
public static int yAfterChart = 0;

public static int _canvas_x = 0;
public static int _canvas_y = 0;

public static int _offset_x = 0;
public static int _bord_x = 0;
public static int _risc_x = 0;
public static int _scam_x = 0;
public static int _ramp_x = 0;
public static int _sald_x = 0;
public static int _dual_x = 0;
public static int _raffr_x_nbn_a = 0;
public static int _bord_x_nbn_a = 0;
public static int _risc_x_nbn_a = 0;
/**
 * Horizontal widths in points of each weld phase in the PDF chart, laid end to end from
 * _offset_x_pdf (0). For most norms phases 11 to 16 take 27, 81, 27, 27, 27 and 54 points, 243 in
 * all; for NBN T 42-010 the first two take 99 and 9 instead, and phase 17 adds _raffr_x_pdf_nbn_a,
 * 54. Since 99 + 9 equals 27 + 81, both layouts start phase 13 at x 108, which lets the later
 * cases add _bord_x_pdf and _risc_x_pdf whatever the norm.
 */
public static int _offset_x_pdf = 0;
public static int _bord_x_pdf = 0;
public static int _risc_x_pdf = 0;
public static int _scam_x_pdf = 0;
public static int _ramp_x_pdf = 0;
public static int _sald_x_pdf = 0;
public static int _dual_x_pdf = 0;
public static int _raffr_x_pdf_nbn_a = 0;
public static int _bord_x_pdf_nbn_a = 0;
public static int _risc_x_pdf_nbn_a = 0;
/**
 * Span of the time axis: it runs from leftMargin + _offset_x_pdf to leftMargin + _canvas_x_pdf -
 * _offset_x_pdf, that is x 20 to 290 with the defaults.
 */
public static int _canvas_x_pdf = 0;
/**
 * _offset_y (20) lifts every chart point except those of phase 13 above the time axis and places
 * the phase-time labels that far below it. _press_y (120) is the height in points that the largest
 * received pressure reaches, so a sample at pressure p sits _offset_y + p * 120 / max above the
 * axis.
 */
public static int _offset_y = 0;
public static int _press_y = 0;
/**
 * References to the app's other modules, held so that their members can be reached through
 * mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public it.ritmo.setandgo.main _main = null;
public it.ritmo.setandgo.summary _summary = null;
public it.ritmo.setandgo.welding _welding = null;
public it.ritmo.setandgo.barcodereader _barcodereader = null;
public it.ritmo.setandgo.cameranew _cameranew = null;
public it.ritmo.setandgo.camera _camera = null;
public it.ritmo.setandgo.timer _timer = null;
public it.ritmo.setandgo.dbutils _dbutils = null;
public it.ritmo.setandgo.filterresult _filterresult = null;
public it.ritmo.setandgo.filters _filters = null;
public it.ritmo.setandgo.functions _functions = null;
public it.ritmo.setandgo.imagedownloader _imagedownloader = null;
public it.ritmo.setandgo.impostazioni _impostazioni = null;
public it.ritmo.setandgo.info _info = null;
public it.ritmo.setandgo.informationpage _informationpage = null;
public it.ritmo.setandgo.machines _machines = null;
public it.ritmo.setandgo.service1 _service1 = null;
public it.ritmo.setandgo.service1bis _service1bis = null;
public it.ritmo.setandgo.service2 _service2 = null;
public it.ritmo.setandgo.showpicture _showpicture = null;
public it.ritmo.setandgo.showreport _showreport = null;
public it.ritmo.setandgo.slidingpanels _slidingpanels = null;
public it.ritmo.setandgo.starter _starter = null;
public it.ritmo.setandgo.statemanager _statemanager = null;
public it.ritmo.setandgo.httputils2service _httputils2service = null;

/**
 * A code module has no instance object to hand out, so this call throws a RuntimeException every
 * time.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

// Clamps num to the range [-max, max]
public static String  _clampdouble(BA _ba,double _num,int _max) throws Exception{
// The bound is mirrored to get the lower limit, then the value is tested against each end and
// returned as text by BA.NumberToString. With max 5: -7 gives "-5", 3 gives "3", 5 fails the
// strict test and falls through to "5", and 9 gives "5". A negative max makes the lower limit
// positive, and every input then returns one of the two bounds.
int _min = -_max;
if (_num<_min) { 
return BA.NumberToString(_min);
 };
if (_num<_max) { 
return BA.NumberToString(_num);
 };
return BA.NumberToString(_max);
}
public static String  _verificastring(BA _ba,String _stringavera) throws Exception{
// Only the exact empty string is replaced by "N/A"; a string of spaces or any other text comes
// back unchanged, and a null argument throws NullPointerException at equals.
if ((_stringavera).equals("")) { 
_stringavera = "N/A";
}
return _stringavera;
}
public static String  _verificastringa(BA _ba,String _stringavera) throws Exception{
double _stringa_letta;
// The text must parse as a double or Double.parseDouble throws NumberFormatException. Values below
// 1, including 0 and negatives, return "N/A"; otherwise the original text is returned as given, so
// "5.00" stays "5.00" while "0.5" becomes "N/A".
_stringa_letta = (double)(Double.parseDouble(_stringavera));
if (_stringa_letta<1) { 
return "N/A";
 }else {
return _stringavera;
 }
}

  public static String _clearTempFolder(BA ba) throws Exception {

    // The folder is created first so the listing gets an existing path. MakeDir takes the root and
    // a relative path, while the listing and the deletes use the joined path root +
    // "/SETandGO/Temp"; both name the same folder.
    if (!File.Exists(starter._storageroot, "SETandGO/Temp")) {
        File.MakeDir(starter._storageroot, "SETandGO/Temp");
    }

    List FileNamesList = new List();

    // Initialize2 wraps the array returned by ListFiles in a List, and each name is then passed to
    // File.Delete together with the folder. An empty folder skips the loop, and the method returns
    // "" either way.
    FileNamesList.Initialize2(File.ListFiles(starter._storageroot + "/SETandGO/Temp"));

    if (FileNamesList.getSize() > 0) {
        for (int i = 0; i <= FileNamesList.getSize() - 1; i++) {

            File.Delete((starter._storageroot + "/SETandGO/Temp"), BA.ObjectToString(FileNamesList.Get(i)));
        }
    }
    return "";
  }

  public static String _disegnalineatrattorizpdf_3(BA ba, int startX, int dashLength, int numLines, int y) throws Exception {
    int lineLength, conta, dashedLineX;
    double lineSpaceFactor;

    // Splits the total length into numLines - 1 equal slots and draws a dash in every other slot,
    // then a short closing stroke at the far end. With startX 0, dashLength 27 and numLines 10
    // there are 9 slots of (int)(27 / 9) = 3, and the loop runs conta 0 to (int)(4.5 - 1) = 3,
    // drawing dashes at x 0, 6, 12 and 18, each 3 long. The closing stroke runs from 25 to 28.
    lineSpaceFactor = numLines - 1;
    lineLength = (int) (dashLength / lineSpaceFactor);
    // With numLines 5 over the 27-point welding width the slots are 6 long and the loop draws two
    // dashes, at 0 and 12. With 11 over 54 the slots are 5 long and five dashes start at 0, 10,
    // 20, 30 and 40. With 20 over 99 the slots are 5 long and nine dashes start every 10 points.
    for (conta = 0; conta <= ((int)(lineSpaceFactor / 2.0 - 1.0)); conta++) {

        // Each dash starts two slot lengths after the previous one, leaving a gap of one slot. The
        // int cast on lineLength drops any remainder, and the closing stroke is placed from the
        // total length rather than from the last dash.
        dashedLineX = (startX + (conta * (lineLength * 2)));
        // The width passed is DipToCurrent(0), which is 0, and Android draws a stroke of width 0
        // as a one-pixel hairline.
        pdfDocument.getCanvas().DrawLine(dashedLineX, y, dashedLineX + lineLength, y, Colors.Black, Common.DipToCurrent(0));
    }
    //Tratto finale di linea
    pdfDocument.getCanvas().DrawLine(startX + dashLength - 2, y, startX + dashLength + 1, y, Colors.Black, Common.DipToCurrent(0));
    return "";
  }

  public static String _coordinatesToImageName(BA ba, String lat_dms, String lon_dms) throws Exception {
    double lat_deg = 0, lat_min = 0, lon_deg = 0, lon_min = 0;
    double lat_real = 0, longit_real = 0;
    double lat_real_min = 0, longit_real_min = 0;
    int count_degree = 0;

    // Each coordinate is read as "degrees:minutes": indexOf finds the colon and the text before it
    // is parsed as degrees. Without a colon the parse is skipped and that coordinate stays 0.
    count_degree = lat_dms.indexOf(":");
    if (count_degree >= 0) {
        lat_deg = Double.parseDouble(lat_dms.substring(0,count_degree));

        // The comma-to-point replacement keeps the string length, so count_degree + 1 still points
        // just past the colon and a decimal comma in the minutes parses. For example "45:30,6"
        // gives 45 + 30.6 / 60 = 45.51. The degree part is parsed without this replacement.
        lat_min = Double.parseDouble(lat_dms.replace(",", ".").substring(count_degree + 1));

        // Minutes become a fraction of a degree and are applied away from zero in the direction of
        // the sign: "-7:15" gives -7 - 15 / 60 = -7.25, not -6.75.
        lat_real_min = (lat_min / 60.0);
        // A degree part of "-0" parses to -0.0, which is not below zero, so the sign is read from the text.
        if (lat_deg < 0 || lat_dms.startsWith("-")) {
            lat_real = (lat_deg - lat_real_min);
        }
        else {
            lat_real = (lat_deg  + lat_real_min);
        }

    }

    count_degree = lon_dms.indexOf(":");
    if (count_degree >= 0) {
        lon_deg = Double.parseDouble(lon_dms.substring(0,count_degree));

        lon_min = Double.parseDouble(lon_dms.replace(",", ".").substring(count_degree + 1));
        longit_real_min = (lon_min / 60.0);
        if (lon_deg < 0 || lon_dms.startsWith("-")) {
            longit_real = (lon_deg - longit_real_min);
        }
        else {
            longit_real = (lon_deg + longit_real_min);
        }

    }

    // Both values go through BA.NumberToString and are joined with a hyphen, so a negative
    // longitude yields two adjacent hyphens. _generareportpdf_datigeo_3 looks for a file of
    // exactly this name in SETandGO/Cache.
    return (BA.NumberToString(lat_real) + "-" + BA.NumberToString(longit_real) + ".jpg");
  }

  public static String _openPdf(BA ba, String tempPath, String fileName) throws Exception {
    IntentWrapper IntentPdf = new IntentWrapper();

    //nomefile e' solo il FILENAME, cioe' senza PATH
    File.Copy(tempPath, fileName, starter._fileprovider.tempDir, fileName);

    // The PDF is copied under the same name into starter._fileprovider.tempDir, and SetIntentData
    // then receives only that name, not the source folder.
    IntentPdf.Initialize(android.content.Intent.ACTION_VIEW, "");

    starter._fileprovider.SetIntentData(IntentPdf, fileName);

    // The MIME type application/pdf lets the system offer PDF viewers for this ACTION_VIEW intent.
    IntentPdf.SetType("application/pdf");

    // StartActivity gets ba.processBA when ba has one and ba itself otherwise; every process-level
    // call in this class makes the same choice.
    Common.StartActivity(ba.processBA == null ? ba : ba.processBA, IntentPdf.getObject());

    return "";
  }

  public static String _sharePdf(BA ba, String tempPath, String fileName) throws Exception {
    IntentWrapper IntentShare = new IntentWrapper();

    //nomefile e' solo il FILENAME, cioe' senza PATH
    File.Copy(tempPath, fileName, starter._fileprovider.tempDir, fileName);

    // The file travels as the EXTRA_STREAM extra rather than as intent data, after the same copy
    // into the provider's folder as in _openPdf.
    IntentShare.Initialize(android.content.Intent.ACTION_SEND, "");

    IntentShare.SetType("application/pdf");
    // getUri turns the bare file name into the content URI placed in the extra;
    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read that URI.
    IntentShare.PutExtra("android.intent.extra.STREAM", (Object) (starter._fileprovider.getUri(fileName)));
    IntentShare.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);

    Common.StartActivity(ba.processBA == null ? ba : ba.processBA, IntentShare.getObject());

    return "";
  }

  //Genera multipdf a partire da List Buffer (tabella di elementi)
  public static String _generafilemultipdf_v2(BA ba, anywheresoftware.b4a.objects.collections.List list_buffer) throws Exception{
    int i, numeroSer, numeroSaldatura;
    String dataGiorno, dataMese, dataAnno, oraOre, oraMinuti;

    try {
        // Rows are processed only when the list has entries. With an empty list no document is
        // touched, yet the code after this block still hides the progress dialog, releases
        // KeepAlive and shares whatever name pdfFileName already held.
        if (list_buffer.getSize() > 0) {
            //Serve per impedire la sospensione di esecuzione dell'app dovuta a inattivita' (blocco esecuzione)
            Phone.PhoneWakeState.KeepAlive(ba.processBA == null ? ba : ba.processBA, true);

            // Initialize runs once for the whole batch, so every report started below becomes a
            // page of one document, and that document is written once after the loop.
            module1.pdfDocument.Initialize(); // Assicurati che l'oggetto sia inizializzato

            for (i = 0; i <= list_buffer.getSize() - 1; i++) {
                Common.LogImpl("028901389", "i = " + BA.NumberToString(i), 0);

                // Each row is an Object[] with at least 37 entries; indexes 30 to 36 hold the
                // serial number, weld number, day, month, year, hour and minute that identify one
                // record in the reports table.
                Object[] row = (Object[]) list_buffer.Get(i);
                numeroSer = (int)BA.ObjectToNumber(row[30]);
                numeroSaldatura = (int)BA.ObjectToNumber(row[31]);
                dataGiorno = BA.ObjectToString(row[32]);
                dataMese = BA.ObjectToString(row[33]);
                dataAnno = BA.ObjectToString(row[34]);
                oraOre = BA.ObjectToString(row[35]);
                oraMinuti = BA.ObjectToString(row[36]);

                // The serial is passed as text made from the int, while the weld number stays an
                // int that _generareportpdf_3 turns into text for its query. An exception there is
                // rethrown and lands in this method's catch, so the remaining rows are skipped.
                _generareportpdf_3(ba, BA.NumberToString(numeroSer), numeroSaldatura, dataGiorno, dataMese, dataAnno, oraOre, oraMinuti);
            }

            //con piu' elementi il PDF prende un nome con data e ora
            if (list_buffer.getSize() > 1) {
                // setDateFormat changes the process-wide DateTime format, so later DateTime.Date
                // calls elsewhere in the app use this pattern too. A single row keeps the REP-...
                // name set by _generareportpdf_3.
                DateTime.setDateFormat("yyyyMMdd-HHmmss");
                pdfFileName = "REPORTS-" + (DateTime.Date(DateTime.getNow())) + ".pdf";
            }

            //Open the output stream to write into the pdf file
            File.OutputStreamWrapper streampdf = File.OpenOutput(starter._storageroot + "/SETandGO/Temp", pdfFileName, false);

            //verifica esistenza file PDF
            if (File.Exists(starter._storageroot + "/SETandGO/Temp", pdfFileName)) {
                // Reached when the existence check passes after OpenOutput with append false has
                // opened the file. This branch writes the pages; both branches close the stream
                // and the document.
                Common.LogImpl("028901444", "NomeFilePdf = " + pdfFileName, 0);

                //Write the pdf document into file
                module1.pdfDocument.WriteToStream(streampdf.getObject());

                //Close the streams
                streampdf.Close();
                //Close the PDF document
                module1.pdfDocument.Close();
            }
            else {
                Common.LogImpl("028901449", "NON ESISTE: /SETandGO/Temp" + pdfFileName, 0);
                //Close the streams
                streampdf.Close();
                //Close the PDF document
                module1.pdfDocument.Close();
            }
        }
        // Runs after the write, and also when the list was empty; it hides any progress dialog on
        // screen, and ReleaseKeepAlive ends the KeepAlive started above.
        Common.ProgressDialogHide();

        Phone.PhoneWakeState.ReleaseKeepAlive();

        Common.LogImpl("028901465", "Conversion has been done.", 0);

        //CONDIVIDE IL PDF
        _sharePdf(ba, starter._storageroot + "/SETandGO/Temp", pdfFileName);

    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        // The catch records and logs the exception and ends the dialog and KeepAlive, but
        // _sharePdf sits inside the try, so a failed batch opens no share.
        Common.LogImpl("028901491", BA.ObjectToString(Common.LastException(ba)), 0);
        Common.ProgressDialogHide();
        Phone.PhoneWakeState.ReleaseKeepAlive();
    }

    return "";
  }

 public static String savePdfReport(BA ba, String numeroSer, int numeroSaldatura, String dataGiorno, String dataMese, String dataAnno, String oraOre, String oraMinuti) throws Exception{
try {
// Same sequence as _generafilemultipdf_v2 for one record: KeepAlive, a freshly initialized
// document, one page, a write to SETandGO/Temp under the name _generareportpdf_3 just chose, the
// closes, then the share.
Phone.PhoneWakeState.KeepAlive(ba.processBA == null ? ba : ba.processBA, true);
pdfDocument.Initialize();
_generareportpdf_3(ba,numeroSer,numeroSaldatura,dataGiorno,dataMese,dataAnno,oraOre,oraMinuti);
File.OutputStreamWrapper out = new File.OutputStreamWrapper();
// OpenOutput replaces the wrapper created on the line above; append false truncates any earlier
// file of the same name, so generating the same report again overwrites it.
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
// The share runs only when every step before it succeeded; any exception jumps to the catch below,
// which logs it and releases KeepAlive without sharing.
_sharePdf(ba,starter._storageroot+"/SETandGO/Temp",pdfFileName);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("028966977",BA.ObjectToString(Common.LastException(ba)),0);
Common.ProgressDialogHide();
Phone.PhoneWakeState.ReleaseKeepAlive();
 };
return "";
}
public static String _generareportpdf_3(BA ba, String numeroSer, int numeroSaldatura, String dataGiorno, String dataMese, String dataAnno, String oraOre, String oraMinuti) throws Exception{
try {
// DoEvents lets queued UI messages run before each page, which also happens once per row when this
// is called from the batch loop.
Common.DoEvents();
// The Temp folder is created here as well, since the writers open their output file in it after
// this method returns.
if (!Common.File.Exists(starter._storageroot,"SETandGO/Temp")) { 
Common.File.MakeDir(starter._storageroot,"SETandGO/Temp");
 };
// A4 page size in points
pdfDocument.StartPage(595,842);
// The Map created here is replaced by the one _queryrow returns; the lookup matches serial, weld
// number and the received date and time, all passed as text.
Map lastRow = new Map();
lastRow.Initialize();
lastRow = dbutils._queryrow(ba,starter._database,"SELECT * FROM reports WHERE sn_matricola = ? AND ns_numsald = ? AND dd_day_rx = ? AND mm_month_rx = ? AND yy_year_rx = ? AND hh_hour_rx = ? AND mi_minute_rx = ?",new String[] {numeroSer,BA.NumberToString(numeroSaldatura),dataGiorno,dataMese,dataAnno,oraOre,oraMinuti});
// The serial and weld number in the name come from the fetched row, while date and time come from
// the arguments, giving
// REP-Ser<sn_matricola>-Weld<ns_numsald>-<year><month><day>-<hour><minute>.pdf.
pdfFileName = "REP-Ser"+BA.ObjectToString(lastRow.Get("sn_matricola"))+"-Weld"+BA.ObjectToString(lastRow.Get("ns_numsald"))+"-"+dataAnno+dataMese+dataGiorno+"-"+oraOre+oraMinuti+".pdf";
// (int) 42.1 is 42. The header starts here and the received-data panel later restarts from the
// same value, so the two columns begin level; with the defaults both green bands span y 162 to
// 332.
int yOffset = (int) (42.1);
// The header returns the y below its date and time rows, 117 when it starts at 42, and the
// configuration panel continues from there. Its returned y, 337 with the defaults for every norm,
// is where the chart begins.
int y = _generareportpdf_datiteo_3(ba,_generareportpdf_intestazione_3(ba,yOffset,lastRow),lastRow);
if (impostazioni._settings_grafico) { 
_generareportpdf_grafico_3(ba,y,lastRow);
// With the chart on, y comes from the static yAfterChart, not from the chart method's return
// value.
y = yAfterChart;
 }else {
// With the chart off the pictures start at the fixed y 587; with the chart on they start at
// yAfterChart, which is 597 with the defaults when the chart has at least ten samples.
y = 587;
 };
if (impostazioni._settings_pics) { 
_generareportpdf_pics_3(ba,y,lastRow);
 };
// the received data starts again from the top offset
y = _generareportpdf_datirx_3(ba,yOffset,lastRow);
// The traceability panel continues from the y the received-data panel returns. With one line of
// notes that is 382, and the panel then returns 458, the same value used below when the panel is
// off, so the GPS block lands at the same place in both cases.
if (impostazioni._settings_tracc) { 
y = _generareportpdf_datitracc_3(ba,y,lastRow);
 }else {
y = 458;
 };
// The GPS block starts from the traceability y and its own returned y is not used; FinishPage then
// closes the page so the next call can start another one.
if (impostazioni._settings_gps) { 
_generareportpdf_datigeo_3(ba,y,lastRow);
 };
pdfDocument.FinishPage();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("028246096",BA.ObjectToString(Common.LastException(ba)),0);
// The exception is logged and rethrown, so savePdfReport and _generafilemultipdf_v2 handle it in
// their own catch blocks and skip both the write and the share.
throw e;
 };
return "";
}
public static int _generareportpdf_datigeo_3(BA ba, int y, Map lastRow) throws Exception{
// All rows are drawn at rightColumnLeft, under the right column, starting one row below the given
// y. With y 458 the label is at 468 and the coordinates at 478, then y moves half a row to 483 for
// the map.
y = y + lineSpacing;
// Text sizes are divided by the device layout scale, so the 10 passed here becomes 5 on a device
// with scale 2; every DrawText in this class uses the same division.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main._translations.Get("geo_coord")),rightColumnLeft,y,TypefaceWrapper.DEFAULT_BOLD,(float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
y = y + lineSpacing;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(lastRow.Get("la_gpslat"))+" "+BA.ObjectToString(lastRow.Get("lo_gpslon")),rightColumnLeft,y,TypefaceWrapper.DEFAULT_BOLD,(float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
Common.LogImpl("028704789","inizio picture map",0);
CanvasWrapper.BitmapWrapper mapImage = new CanvasWrapper.BitmapWrapper();
y = (int) (y + lineSpacing / 2.0);
// The cache file name is built from the stored latitude and longitude text, so a cached image is
// found only if it was saved under exactly the name _coordinatesToImageName produces.
String mapFileName = _coordinatesToImageName(ba,BA.ObjectToString(lastRow.Get("la_gpslat")),BA.ObjectToString(lastRow.Get("lo_gpslon")));
if (!mapFileName.equals("")) { 
if (Common.File.Exists(starter._storageroot+"/SETandGO/Cache",mapFileName)) { 
// LoadBitmapSample decodes the file, subsampled when it is larger than 300 by 200 dip, and
// DrawBitmap then scales it into a 150 by 120 point box starting 30 points inside the right
// column; a null source rect draws the whole bitmap.
mapImage = Common.LoadBitmapSample(starter._storageroot+"/SETandGO/Cache",mapFileName,Common.DipToCurrent(300),Common.DipToCurrent(200));
CanvasWrapper.RectWrapper mapRect = new CanvasWrapper.RectWrapper();
mapRect.Initialize(rightColumnLeft+30,y,rightColumnLeft+180,y+120);
pdfDocument.getCanvas().DrawBitmap(mapImage.getObject(),(Rect) Common.Null,mapRect.getObject());
Common.LogImpl("028704817","fine picture map",0);
// The result is y plus two rows, measured from the map's top edge rather than its bottom;
// _generareportpdf_3 does not use it.
return y+lineSpacing*2;
 };
 };
// no cached map image: write a placeholder text instead
y += lineSpacing;
// The placeholder text is placed with the box arithmetic: x = rightColumnLeft + 30 + (575 - 307 -
// 125) / 2 = 408.5 and baseline y + 140 - 62.5. With y 493 the baseline is at 570.5, and the
// method returns 513.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main._translations.Get("map_not_found")),(float) (rightColumnLeft+30+(rightColumnRight-rightColumnLeft-boxWidth)/2.0),(float) (y+(maxRowHeight-boxHeight/2.0)),TypefaceWrapper.DEFAULT_BOLD,(float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
Common.LogImpl("028704817","fine picture map",0);
return y+lineSpacing*2;
}

    // Draws the received-data section of the PDF report starting at row "top"
    // and returns the row below the section.
    public static int _generareportpdf_datirx_3(BA ba, int top, Map data) throws Exception {
        // Everything is drawn on the canvas of pdfDocument, using the static layout fields, so
        // these must be set before this call.
        CanvasWrapper.RectWrapper background = new CanvasWrapper.RectWrapper();
        // The green band starts 12 rows below top and ends 29 rows below it, spanning y 162 to 332
        // when top is 42, and x 312 to 560 (rightColumnRight minus leftMargin plus 5).
        background.Initialize(rightColumnLeft + 5, lineSpacing * 12 + top, rightColumnRight - leftMargin + 5,
                lineSpacing * 29 + top);
        pdfDocument.getCanvas().DrawRect(background.getObject(), Colors.RGB(181, 229, 29), true, 1.0F);
        CanvasWrapper.RectWrapper frame = new CanvasWrapper.RectWrapper();
        // The frame starts _altezzariga_2 above the first baseline so the larger model text sits
        // inside it. Its bottom, 34 rows below top, matches the returned offset only when the
        // notes fit on one row. Its right edge is at rightColumnRight, unlike the band.
        frame.Initialize(rightColumnLeft, top - _altezzariga_2, rightColumnRight, lineSpacing * 34 + top);
        pdfDocument.getCanvas().DrawRect(frame.getObject(), Colors.Black, false, 1.0F);

        CanvasWrapper canvas;
        String text;
        // y steps down one lineSpacing per row. The model line uses 14-point text and every later
        // row 10-point; with top 42 the rows fall at 42, 52 and 62, then the received-data title
        // three rows lower at 92 and the next five rows at 102 to 142.
        int y = top;

        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("modello")) + " = "
                + BA.ObjectToString(data.Get("mo_modello_macchina"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (14.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("ins_tepa")) + " = "
                + BA.ObjectToString(data.Get("pa_tepa"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("serial_number")) + " = "
                + BA.ObjectToString(data.Get("sn_matricola"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing * 3;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("receiveddata"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("fwv")) + " = "
                + BA.ObjectToString(data.Get("vf_versfirm_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("next_overhaul_date")) + " = "
                + BA.ObjectToString(data.Get("mr_proxrevmese_rx")) + "/"
                + BA.ObjectToString(data.Get("ar_proxrevanno_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("operator")) + " = "
                + BA.ObjectToString(data.Get("op_operatore_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("job_site")) + " = "
                + BA.ObjectToString(data.Get("lu_luogosald_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("remark")) + " = "
                + BA.ObjectToString(data.Get("no_note_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // Three and a half rows are skipped before the diameter row and the result is cut to an
        // int: from the remark row at 142 this gives 177, with SDR at 187 and material at 207.
        y = (int) ((y + lineSpacing * 3) + lineSpacing / 2.0);
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("diametro")) + " = "
                + BA.ObjectToString(data.Get("di_diametro_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("sdr")) + " = "
                + BA.ObjectToString(data.Get("sd_sdr_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing * 2;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("materiale")) + " = "
                + BA.ObjectToString(data.Get("ma_materiale_rx"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // Pressures: dividing the raw value by 145.0377 gives bar, by 10 gives psi.
        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        // Pressures print as whole numbers, since NumberFormat is given no fraction digits: a raw
        // 1450 gives 1450 / 145.0377 = 9.997, shown as 10 bar, or 1450 / 10 = 145 psi. A missing
        // value prints Null instead.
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
            text = BA.ObjectToString(main._translations.Get("drag_press")) + " "
                    + BA.ObjectToString(main._translations.Get("pt")) + " = Null";
        }
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // Two rows and then one more put the temperature row three rows below the drag-pressure
        // row, 247 when that pressure was at 217.
        y += lineSpacing * 2;
        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        if (data.Get("cp_temptp_rx") != null) {
            if (main._bar_celsius) {
                text = BA.ObjectToString(main._translations.Get("temptp_rx")) + " = "
                        + BA.ObjectToString(data.Get("cp_temptp_rx"))
                        + BA.ObjectToString(main._translations.Get("celsius"));
            } else {
                // Fahrenheit is computed from the stored Celsius value and rounded: 220 °C gives
                // 220 × 9 / 5 + 32 = 428.
                text = BA.ObjectToString(main._translations.Get("temptp_rx")) + " = "
                        + BA.NumberToString(Common.Round(BA.ObjectToNumber(data.Get("cp_temptp_rx")) * 9.0 / 5.0
                                + 32.0))
                        + BA.ObjectToString(main._translations.Get("fahrenheit"));
            }
        } else {
            text = BA.ObjectToString(main._translations.Get("temptp_rx")) + " = Null";
        }
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // The norm is compared with equals against summary._nbn_t_42_010_a, so the row map has to
        // hold st_norma; a missing entry throws NullPointerException at this call.
        if (!data.Get("st_norma").equals(summary._nbn_t_42_010_a)) {
            y += lineSpacing;
        }

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        // P1 is printed with the measured bonding time t1 on the same row. When the pressure is
        // missing only the pressure reads Null; the time is still printed as stored.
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
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // y moves one row after P1 for every norm; the branch below adds the second row and prints
        // P2 with t2 on it.
        y += lineSpacing;
        if (!data.Get("st_norma").equals(summary._nbn_t_42_010_a)) {
            y += lineSpacing;
            canvas = pdfDocument.getCanvas();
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
            canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        } else {
            // This advance replaces the one before the P2 row. Because the extra row before P1 is also skipped for
            // this norm, the rows from T3 to P4 sit one row higher, and the P7 row below fills
            // that row.
            y += lineSpacing;
        }

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        // The measured changeover time is compared with the configured limit t3_tscambio from the
        // same row, and above the limit the warning_t3max text is appended. Both are read with
        // ObjectToNumber, so both entries must hold numbers.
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
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("t4")) + " = "
                + BA.ObjectToString(data.Get("t4_trampa_real_rx"))
                + BA.ObjectToString(main._translations.Get("s"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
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
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        // If P4 is missing, it is printed as Null; otherwise only when it is above zero. y was
        // advanced above in every case, so a skipped P4 leaves a blank row.
        if (data.Get("p4_pdual_teo_rx") != null) {
            // The dual-pressure row is printed only when it has a value.
            if (BA.ObjectToNumber(data.Get("p4_pdual_teo_rx")) > 0.0) {
                canvas = pdfDocument.getCanvas();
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
                canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "LEFT"));
            }
        } else {
            canvas = pdfDocument.getCanvas();
            text = BA.ObjectToString(main._translations.Get("p4")) + " + "
                    + BA.ObjectToString(main._translations.Get("pt")) + " = Null, "
                    + BA.ObjectToString(main._translations.Get("t6")) + " = "
                    + BA.ObjectToString(data.Get("t6_tdual_real_rx"))
                    + BA.ObjectToString(main._translations.Get("s"));
            canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }

        // P7 adds the raw P2 and drag-pressure values first and converts the sum once, using the
        // same divisors as the other pressures. It is printed only for the norm that never prints
        // the P2 row; with either value missing it prints Null.
        if (data.Get("st_norma").equals(summary._nbn_t_42_010_a)) {
            y += lineSpacing;
            canvas = pdfDocument.getCanvas();
            if (data.Get("p2_prisc_teo_rx") == null || data.Get("pt_drag_real_rx") == null) {
                text = BA.ObjectToString(main._translations.Get("p7")) + " + "
                        + BA.ObjectToString(main._translations.Get("pt")) + " = Null, "
                        + BA.ObjectToString(main._translations.Get("t7")) + " = "
                        + BA.ObjectToString(data.Get("t7_traffr_real_rx"))
                        + BA.ObjectToString(main._translations.Get("s"));
            } else if (main._bar_celsius) {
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
            canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }

        // One and a half rows are added and cut to an int: from the last pressure row at 327 the
        // total-time row lands at 342 for every norm, since the NBN layout also ends its pressure
        // rows at 327.
        y = (int) (y + lineSpacing * 1.5);
        canvas = pdfDocument.getCanvas();
        // The total time is tt_tempo_tot_real_rx as stored unless its text is "null"; in that case
        // sumOrDefault adds the six phase times t1 to t6 and truncates the sum.
        text = BA.ObjectToString(main._translations.Get("ttotale")) + " = "
                + sumOrDefault(ba, BA.ObjectToString(data.Get("t1_tbord_real_rx")),
                        BA.ObjectToString(data.Get("t2_trisc_real_rx")),
                        BA.ObjectToString(data.Get("t3_tscambio_real_rx")),
                        BA.ObjectToString(data.Get("t4_trampa_real_rx")),
                        BA.ObjectToString(data.Get("t5_tsald_real_rx")),
                        BA.ObjectToString(data.Get("t6_tdual_real_rx")),
                        BA.ObjectToString(data.Get("tt_tempo_tot_real_rx")))
                + BA.ObjectToString(main._translations.Get("s"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        y += lineSpacing;
        canvas = pdfDocument.getCanvas();
        text = BA.ObjectToString(main._translations.Get("app_remark"));
        canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                BA.getEnumFromString(Paint.Align.class, "LEFT"));

        // The application notes are wrapped every 60 characters.
        y += lineSpacing;
        // Notes longer than 60 characters are cut into slices of 60 drawn one row apart; shorter
        // notes go on one row. With 130 characters the first row takes 60, then lastRow = (int)(70
        // / 60 + 1) - 1 = 1, so the loop draws 60 and then the remaining 10.
        String notes = BA.ObjectToString(data.Get("note_app"));
        if (notes.length() > 60) {
            canvas = pdfDocument.getCanvas();
            text = notes.substring(0, 60);
            canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
            int lastRow = (int) ((notes.length() - 60) / 60.0 + 1.0) - 1;
            for (int row = 0; row <= lastRow; row++) {
                y += lineSpacing;
                // Each pass first drops the 60 characters already drawn, and the last pass draws
                // the whole rest. When the length is an exact multiple of 60 that rest is empty,
                // so 120 characters give rows of 60, 60 and an empty string.
                notes = notes.substring(60);
                canvas = pdfDocument.getCanvas();
                if (row < lastRow) {
                    text = notes.substring(0, 60);
                } else {
                    text = notes;
                }
                canvas.DrawText(ba, text, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                        (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                        BA.getEnumFromString(Paint.Align.class, "LEFT"));
            }
        } else {
            canvas = pdfDocument.getCanvas();
            canvas.DrawText(ba, notes, rightTextX, y, TypefaceWrapper.DEFAULT_BOLD,
                    (float) (10.0 / Common.GetDeviceLayoutValues(ba).Scale), Colors.Black,
                    BA.getEnumFromString(Paint.Align.class, "LEFT"));
        }
        // The result is two rows below the last note row: 382 with a one-row note and top 42, and
        // 10 more for each extra note row.
        return y + lineSpacing * 2;
    }
	
	/**
	 * Draws the configuration panel on the current pdfDocument canvas, starting at initY, and
	 * returns the y for whatever follows. Every value is read from mConfig as stored, and every
	 * label comes from _main._translations. The unit branches follow _main._bar_celsius:
	 * bar and Celsius when it is true, psi and Fahrenheit otherwise.
	 */
	public static int _generareportpdf_datiteo_3 (BA ba, int initY, Map mConfig) throws Exception {
		// y starts at the header's result and is advanced before each row, so each DrawText call
		// uses its own row's y. The fixed-size band and frame are drawn first, so the text lies on
		// top of them.
		int y = initY;
		CanvasWrapper.RectWrapper bgRect; // Rettangolo del colore/sfondo
		CanvasWrapper.RectWrapper dataRect; // Rettangolo del pannello
		bgRect = new CanvasWrapper.RectWrapper();
		// The band and the frame have fixed heights of three row heights plus 17 lineSpacing
		// steps, whatever rows the branches below print. Take y = 100, _altezzariga_2 = 20,
		// lineSpacing = 15, leftMargin = 20 and leftColumnRight = 287: the filled band spans x 25..272
		// and y 160..415.
		bgRect.Initialize(leftMargin+5,y+3*_altezzariga_2,leftColumnRight+5-leftMargin,y+3*_altezzariga_2+lineSpacing*17);
		pdfDocument.getCanvas().DrawRect(bgRect.getObject(),Colors.RGB(181,229,29),true,1);
		
		dataRect = new CanvasWrapper.RectWrapper();
		// The frame is drawn after the band so its outline lies on top of the fill. With the same
		// numbers it spans x 20..292 and y 100..425. It encloses the title rows above the band and
		// reaches 10 below the band's bottom.
		dataRect.Initialize(leftMargin,y,leftColumnRight+5,+3*_altezzariga_2+y+lineSpacing*17+10);
		pdfDocument.getCanvas().DrawRect(dataRect.getObject(),Colors.Black,false,1);
		
		// The title and the norm name use _altezzariga_2 steps and 14-point text, and two more of
		// those steps lead to the first 10-point row. From initY 117: title at 132, norm at 147,
		// diameter at 177, then SDR, thickness and material at 187, 197 and 207.
		y+=_altezzariga_2;
		pdfDocument.getCanvas().DrawText(
				ba,
				BA.ObjectToString(mostCurrent._main._translations.Get("normativa")),
				leftTextX,
				y,
				TypefaceWrapper.DEFAULT_BOLD,
				(float)(14.0/Common.GetDeviceLayoutValues(ba).Scale),
				Colors.Black,
				BA.getEnumFromString(Paint.Align.class, "LEFT"));
				y+=_altezzariga_2;
				
				pdfDocument.getCanvas().DrawText(
						ba,
						BA.ObjectToString(mConfig.Get("st_norma")),
						leftTextX,
						y,
						TypefaceWrapper.DEFAULT_BOLD,
						(float)(14.0/Common.GetDeviceLayoutValues(ba).Scale),
						Colors.Black,
						BA.getEnumFromString(Paint.Align.class, "LEFT"));
				y+=2*_altezzariga_2;
				
				pdfDocument.getCanvas().DrawText(
						ba,
						BA.ObjectToString(mostCurrent._main._translations.Get("diametro"))+
						" = "+BA.ObjectToString(mConfig.Get("di_diametro")),
						leftTextX,
						y,
						TypefaceWrapper.DEFAULT_BOLD,
						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
						Colors.Black,
						BA.getEnumFromString(Paint.Align.class, "LEFT"));
						y+=lineSpacing;
						
						pdfDocument.getCanvas().DrawText(
								ba,
								BA.ObjectToString(mostCurrent._main._translations.Get("sdr")) +
								" = " + BA.ObjectToString(mConfig.Get("sd_sdr")),
								leftTextX,
								y,
								TypefaceWrapper.DEFAULT_BOLD,
								(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
								Colors.Black,
								BA.getEnumFromString(Paint.Align.class, "LEFT"));
								y+=lineSpacing;
								
								pdfDocument.getCanvas().DrawText(
										ba,
										BA.ObjectToString(mostCurrent._main._translations.Get("spessore")) +
										" = " + BA.ObjectToString(mConfig.Get("en_spessore")),
										leftTextX,
										y,
										TypefaceWrapper.DEFAULT_BOLD,
										(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
										Colors.Black,
										BA.getEnumFromString(Paint.Align.class, "LEFT"));
										y+=lineSpacing;
										
										pdfDocument.getCanvas().DrawText(
												ba,
												BA.ObjectToString(mostCurrent._main._translations.Get("materiale")) +
												" = " + BA.ObjectToString(mConfig.Get("ma_materiale")),
												leftTextX,
												y,
												TypefaceWrapper.DEFAULT_BOLD,
												(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
												Colors.Black,
												BA.getEnumFromString(Paint.Align.class, "LEFT"));
												y+=lineSpacing;
												
												// The norm is matched with equals against the values
												// held in _summary. For NBN T 42-010 both the
												// pi row and its leading line step are skipped, so
												// every row below sits one line higher than for
												// other norms.
												if (!mConfig.Get("st_norma").equals(mostCurrent._summary._nbn_t_42_010_a)) {
													// The pi row adds its own step, and each temperature
													// row below adds one more. For other norms from
													// initY 117, pi lands at 227 and the temperatures at
													// 237, 247 and 257; for NBN T 42-010 the
													// temperatures sit at 227, 237 and 247.
													y+=lineSpacing;
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent._main._translations.Get("pi")) +
															" = " + BA.ObjectToString(mConfig.Get("pi_press_interf")),
															leftTextX,
															y,
															TypefaceWrapper.DEFAULT_BOLD,
															(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
															Colors.Black,
															BA.getEnumFromString(Paint.Align.class, "LEFT"));
															
															}
												
												
												// -- Temperature minima, nominale e massima ----------------------------------
												if (mostCurrent._main._bar_celsius) {
													y+=lineSpacing;
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent._main._translations.Get("tmin")) +
															" = " + BA.ObjectToString(mConfig.Get("cl_tpmin")) +
															BA.ObjectToString(mostCurrent._main._translations.Get("celsius")),
															leftTextX,
															y,
															TypefaceWrapper.DEFAULT_BOLD,
															(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
															Colors.Black,
															BA.getEnumFromString(Paint.Align.class, "LEFT"));
															y+=lineSpacing;
															
															// The range check uses the stored values cut to int,
															// so 229.9 counts as 229. With min 200, nominal 230
															// and max 250 the plain row prints; a nominal of
															// 260, or one below 200, gets the operator_choice
															// text appended.
															int f_tpmin = (int) BA.ObjectToNumber(mConfig.Get("cl_tpmin"));
															int f_tpnom = (int) BA.ObjectToNumber(mConfig.Get("cn_tpnom"));
															int f_tpmax = (int) BA.ObjectToNumber(mConfig.Get("ch_tpmax"));
															
															if (f_tpnom >= f_tpmin && f_tpnom <= f_tpmax) { // Valori normali (cl_tpmin <= cn_tpnom <=ch_tpmax)
																pdfDocument.getCanvas().DrawText(
																		ba,
																		BA.ObjectToString(mostCurrent._main._translations.Get("tnom")) +
																		" = " + BA.ObjectToString(mConfig.Get("cn_tpnom")) +
																		BA.ObjectToString(mostCurrent._main._translations.Get("celsius")),
																		leftTextX,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
															}
															else { // valori non normali
																
																pdfDocument.getCanvas().DrawText(
																		ba,
																		BA.ObjectToString(mostCurrent._main._translations.Get("tnom")) +
																		" = " + BA.ObjectToString(mConfig.Get("cn_tpnom")) +
																		BA.ObjectToString(mostCurrent._main._translations.Get("celsius")) +
																		BA.ObjectToString(mostCurrent._main._translations.Get("operator_choice")),
																		leftTextX,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
															}
															y+=lineSpacing;
															
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("tmax")) +
																	" = " + BA.ObjectToString(mConfig.Get("ch_tpmax")) +
																	BA.ObjectToString(mostCurrent._main._translations.Get("celsius")),
																	leftTextX,
																	y,
																	TypefaceWrapper.DEFAULT_BOLD,
																	(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																	Colors.Black,
																	BA.getEnumFromString(Paint.Align.class, "LEFT"));
															
														}
												else { // Valori in Fahrenheit
													// Each Fahrenheit value is rounded from the stored
													// Celsius: min 200 gives 392, nominal 230 gives 446
													// and max 250 gives 482. The range check below still
													// compares the Celsius values, so its outcome
													// matches the Celsius branch.
													y+=lineSpacing;
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent._main._translations.Get("tmin")) +
															" = " + BA.NumberToString(
																	Common.Round((BA.ObjectToNumber(mConfig.Get("cl_tpmin")))*9/5+32)) +
																	BA.ObjectToString(mostCurrent._main._translations.Get("fahrenheit")),
																	leftTextX,
																	y,
																	TypefaceWrapper.DEFAULT_BOLD,
																	(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																	Colors.Black,
																	BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	y+=lineSpacing;
																	
																	int f_tpmin1 = (int) BA.ObjectToNumber(mConfig.Get("cl_tpmin"));
																	int f_tpnom1 = (int) BA.ObjectToNumber(mConfig.Get("cn_tpnom"));
																	int f_tpmax1 = (int) BA.ObjectToNumber(mConfig.Get("ch_tpmax"));
																	
																	if (f_tpnom1 >= f_tpmin1 && f_tpnom1 <= f_tpmax1) { // Valori normali (cl_tpmin <= cn_tpnom <=ch_tpmax)
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("tnom")) +
																				" = " + BA.NumberToString(
																						Common.Round((BA.ObjectToNumber(mConfig.Get("cn_tpnom")))*9/5+32)) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("fahrenheit")),
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else { // valori non normali
																		
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("tnom")) +
																				" = " + BA.NumberToString(
																						Common.Round((BA.ObjectToNumber(mConfig.Get("cn_tpnom")))*9/5+32)) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("fahrenheit")) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("operator_choice")),
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	y+=lineSpacing;
																	
																	pdfDocument.getCanvas().DrawText(
																			ba,
																			BA.ObjectToString(mostCurrent._main._translations.Get("tmax")) +
																			" = " + BA.NumberToString(
																					Common.Round(BA.ObjectToNumber(mConfig.Get("ch_tpmax"))*9/5+32)) +
																					BA.ObjectToString(mostCurrent._main._translations.Get("fahrenheit")),
																					leftTextX,
																					y,
																					TypefaceWrapper.DEFAULT_BOLD,
																					(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																					Colors.Black,
																					BA.getEnumFromString(Paint.Align.class, "LEFT"));
																			
																}
												
												// -Stampo la pressione p1
												if (!mConfig.Get("st_norma").equals(mostCurrent._summary._nbn_t_42_010_a)) {
													// In this branch, for norms other than NBN T 42-010,
													// only P1 is printed; the NBN branch below prints t1
													// on the same row. Pressures use the same divisors
													// and whole-number rounding as the received-data
													// panel.
													if (mostCurrent._main._bar_celsius) {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent._main._translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/145.0377, 1,0) +
																		" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")),
																		leftTextX,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
													}
													else {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent._main._translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/10.0, 1,0) +
																		" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")),
																		leftTextX,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
														
													}
												}
												else { // 'NBN T 42-010': pressione p1 e tempo t1
													if (mostCurrent._main._bar_celsius) {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent._main._translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/145.0377, 1,0) +
																		" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																		", " + BA.ObjectToString(mostCurrent._main._translations.Get("t1")) +
																		" = " + BA.ObjectToString(mConfig.Get("t1_tbord")) +
																		BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																		leftTextX,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
													}
													else {
														y+=lineSpacing;
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent._main._translations.Get("p1")) +
																" = " + Common.NumberFormat(
																		BA.ObjectToNumber(mConfig.Get("p1_pbord"))/10.0, 1,0) +
																		" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																		", " + BA.ObjectToString(mostCurrent._main._translations.Get("t1")) +
																		" = " + BA.ObjectToString(mConfig.Get("t1_tbord")) +
																		BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																		leftTextX,
																		y,
																		TypefaceWrapper.DEFAULT_BOLD,
																		(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																		Colors.Black,
																		BA.getEnumFromString(Paint.Align.class, "LEFT"));
														
													}
												}
												
												// One step follows P1 for every norm. Other norms
												// print the bead size a on that row; for NBN T
												// 42-010 the row stays empty and one more step is
												// added. With no P2 row for that norm, its rows from
												// T3 to P4 sit one row higher than for other norms
												// and the P7 row fills the last row, so both layouts
												// return 337 from initY 117.
												y+=lineSpacing;
												
												// -Stampo la dimensione del bordo (a) ---------------------------------------
												if (!mConfig.Get("st_norma").equals(mostCurrent._summary._nbn_t_42_010_a)) {
													pdfDocument.getCanvas().DrawText(
															ba,
															BA.ObjectToString(mostCurrent._main._translations.Get("a")) +
															" = "+BA.ObjectToString(mConfig.Get("ab_dim_bord")),
															leftTextX,
															y,
															TypefaceWrapper.DEFAULT_BOLD,
															(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
															Colors.Black,
															BA.getEnumFromString(Paint.Align.class, "LEFT"));
															
												}
												else { 
													y+=lineSpacing;
												}
												
												
												// -Stampo la pressione p2 ed eventualmente il tempo t2 ----
												// --- Con 'ASTM F2620' e t2 uguale a 3600 stampo solo p2
												if (mConfig.Get("st_norma").equals(mostCurrent._summary._astm_f2620)) {
													// The comparison is on text: only a stored t2 whose
													// string form equals "3600" drops the time from the
													// row; any other text prints the time as well.
													if (BA.ObjectToString(mConfig.Get("t2_trisc")).equals(BA.NumberToString(3600))) {			
														if (mostCurrent._main._bar_celsius) {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																			" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")),
																			leftTextX,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	
														}
														else {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																			" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")),
																			leftTextX,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
														}													
														
													}
													else { // t2 diverso da 3600: stampo anche t2
														if (mostCurrent._main._bar_celsius) {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																			" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																			", " + BA.ObjectToString(mostCurrent._main._translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																			leftTextX,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	
														}
														else {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																			" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																			", " + BA.ObjectToString(mostCurrent._main._translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																			leftTextX,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
														}
														
													}
												}
												else { // Altre norme: p2 e t2, tranne che con 'NBN T 42-010'
													// NBN T 42-010 fails this test too and gets no P2
													// row here; its p2_prisc value appears in the P7 row
													// at the end of the panel.
													if (!mConfig.Get("st_norma").equals(mostCurrent._summary._nbn_t_42_010_a)) {
														if (mostCurrent._main._bar_celsius) {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																			" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																			", " + BA.ObjectToString(mostCurrent._main._translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																			leftTextX,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	
														}
														else {
															y+=lineSpacing;
															pdfDocument.getCanvas().DrawText(
																	ba,
																	BA.ObjectToString(mostCurrent._main._translations.Get("p2")) +
																	" = " + Common.NumberFormat(
																			BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																			" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																			", " + BA.ObjectToString(mostCurrent._main._translations.Get("t2")) +
																			" = " + BA.ObjectToString(mConfig.Get("t2_trisc")) +
																			BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																			leftTextX,
																			y,
																			TypefaceWrapper.DEFAULT_BOLD,
																			(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																			Colors.Black,
																			BA.getEnumFromString(Paint.Align.class, "LEFT"));
														}
													}
												}
												
												y+=lineSpacing;
												
												// Stampo t3
												pdfDocument.getCanvas().DrawText(
														ba,
														BA.ObjectToString(mostCurrent._main._translations.Get("t3")) +
														" = " + BA.ObjectToString(mConfig.Get("t3_tscambio")) +
														BA.ObjectToString(mostCurrent._main._translations.Get("s")),
														leftTextX,
														y,
														TypefaceWrapper.DEFAULT_BOLD,
														(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
														Colors.Black,
														BA.getEnumFromString(Paint.Align.class, "LEFT"));
														y+=lineSpacing;
														
														// Stampo t4
														pdfDocument.getCanvas().DrawText(
																ba,
																BA.ObjectToString(mostCurrent._main._translations.Get("t4")) +
																" = " + BA.ObjectToString(mConfig.Get("t4_trampa")) +
																BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																leftTextX,
																y,
																TypefaceWrapper.DEFAULT_BOLD,
																(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																Colors.Black,
																BA.getEnumFromString(Paint.Align.class, "LEFT"));
																
																// Estraggo Temperatura ambiente da stringa in t5
																String tScald = BA.ObjectToString(mConfig.Get("t5_tsald"));
																// A t5 holding a value in parentheses is split:
																// "(23)180" gives s = "23" and tScald = "180", so
																// the row shows t5 as 180 followed by the temper_amb
																// label and 23. Any text before the opening
																// parenthesis is dropped.
																if (tScald.contains("(") && tScald.contains(")")) { // Tra parentesi c'è la temperatura ambiente, la estraggo
																	String s = tScald.substring(tScald.indexOf("(")+1, tScald.indexOf(")")); // Stringa; temper_amb
																	tScald = tScald.substring(tScald.indexOf(")")+1); // Parte dopo la parentesi chiusa
																	
																	if (mostCurrent._main._bar_celsius) {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/145.0377, 1,0) +
																						" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																						", " + BA.ObjectToString(mostCurrent._main._translations.Get("t5")) +
																						" = " + tScald +
																						BA.ObjectToString(mostCurrent._main._translations.Get("s")) + "   " +
																						BA.ObjectToString(mostCurrent._main._translations.Get("temper_amb")) +
																						" = " + s,
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/10.0, 1,0) +
																						" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																						", " + BA.ObjectToString(mostCurrent._main._translations.Get("t5")) +
																						" = " + tScald +
																						BA.ObjectToString(mostCurrent._main._translations.Get("s")) + "   " +
																						BA.ObjectToString(mostCurrent._main._translations.Get("temper_amb")) +
																						" = " + s,
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	}
																}
																else { // Senza temperatura ambiente
																	if (mostCurrent._main._bar_celsius) {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/145.0377, 1,0) +
																						" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																						", " + BA.ObjectToString(mostCurrent._main._translations.Get("t5")) +
																						" = " + BA.ObjectToString(mConfig.Get("t5_tsald")) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else {
																		y+=lineSpacing;
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("p3")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p3_psald"))/10.0, 1,0) +
																						" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																						", " + BA.ObjectToString(mostCurrent._main._translations.Get("t5")) +
																						" = " + BA.ObjectToString(mConfig.Get("t5_tsald")) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	}
																}
																
																// Pressione p4 e tempo t6, solo se p4_pdual > 0
																if (BA.ObjectToNumber(mConfig.Get("p4_pdual"))>0) {
																	// Reached only when p4_pdual is above 0; otherwise
																	// the else branch further down advances y by one row
																	// so the panel keeps its height. t6 is split the
																	// same way as t5.
																	String tDual = BA.ObjectToString(mConfig.Get("t6_tdual")); 
																	if (tDual.contains("(") && tDual.contains(")")) { // Tra parentesi c'è la temperatura ambiente, la estraggo
																		String s = tDual.substring(tDual.indexOf("(")+1, tDual.indexOf(")")); // Stringa; temper_amb
																		tDual = tDual.substring(tDual.indexOf(")")+1); // Parte dopo la parentesi chiusa
																		
																		if (mostCurrent._main._bar_celsius) {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent._main._translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/145.0377, 1,0) +
																							" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																							", " + BA.ObjectToString(mostCurrent._main._translations.Get("t6")) +
																							" = " + tDual +
																							BA.ObjectToString(mostCurrent._main._translations.Get("s")) + "   " +
																							BA.ObjectToString(mostCurrent._main._translations.Get("temper_amb")) +
																							" = " + s,
																							leftTextX,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																					
																		}
																		else {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent._main._translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/10.0, 1,0) +
																							" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																							", " + BA.ObjectToString(mostCurrent._main._translations.Get("t6")) +
																							" = " + tDual +
																							BA.ObjectToString(mostCurrent._main._translations.Get("s")) + "   " +
																							BA.ObjectToString(mostCurrent._main._translations.Get("temper_amb")) +
																							" = " + s,
																							leftTextX,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																		}
																	}
																	else { // Senza temperatura ambiente
																		if (mostCurrent._main._bar_celsius) {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent._main._translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/145.0377, 1,0) +
																							" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																							", " + BA.ObjectToString(mostCurrent._main._translations.Get("t6")) +
																							" = " + BA.ObjectToString(mConfig.Get("t6_tdual")) +
																							BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																							leftTextX,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																					
																		}
																		else {
																			y+=lineSpacing;
																			pdfDocument.getCanvas().DrawText(
																					ba,
																					BA.ObjectToString(mostCurrent._main._translations.Get("p4")) +
																					" = " + Common.NumberFormat(
																							BA.ObjectToNumber(mConfig.Get("p4_pdual"))/10.0, 1,0) +
																							" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																							", " + BA.ObjectToString(mostCurrent._main._translations.Get("t6")) +
																							" = " + BA.ObjectToString(mConfig.Get("t6_tdual")) +
																							BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																							leftTextX,
																							y,
																							TypefaceWrapper.DEFAULT_BOLD,
																							(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																							Colors.Black,
																							BA.getEnumFromString(Paint.Align.class, "LEFT"));
																					
																		}
																		
																	}																	
																}
																else {
																	y+=lineSpacing;
																}
																
																// For NBN T 42-010 the last row shows the configured
																// p2_prisc as P7 together with t7, using the row the
																// skipped P2 row left free; other norms end after
																// P4.
																if (mConfig.Get("st_norma").equals(mostCurrent._summary._nbn_t_42_010_a)) {
																	y+=lineSpacing;
																	if (mostCurrent._main._bar_celsius) {
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("p7")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p2_prisc"))/145.0377, 1,0) +
																						" " + BA.ObjectToString(mostCurrent._main._translations.Get("bar")) +
																						", " + BA.ObjectToString(mostCurrent._main._translations.Get("t7")) +
																						" = " + BA.ObjectToString(mConfig.Get("t7_traffr")) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																				
																	}
																	else {
																		pdfDocument.getCanvas().DrawText(
																				ba,
																				BA.ObjectToString(mostCurrent._main._translations.Get("p7")) +
																				" = " + Common.NumberFormat(
																						BA.ObjectToNumber(mConfig.Get("p2_prisc"))/10.0, 1,0) +
																						" " + BA.ObjectToString(mostCurrent._main._translations.Get("psi")) +
																						", " + BA.ObjectToString(mostCurrent._main._translations.Get("t7")) +
																						" = " + BA.ObjectToString(mConfig.Get("t7_traffr")) +
																						BA.ObjectToString(mostCurrent._main._translations.Get("s")),
																						leftTextX,
																						y,
																						TypefaceWrapper.DEFAULT_BOLD,
																						(float)(10.0/Common.GetDeviceLayoutValues(ba).Scale),
																						Colors.Black,
																						BA.getEnumFromString(Paint.Align.class, "LEFT"));
																	}
																}
																
																// One row below the last printed row: 337 from initY
																// 117 for both layouts, which is where
																// _generareportpdf_3 starts the chart.
																return y+lineSpacing;
	}

    /**
     * Draws the operator badge, then the two traceability entries, each as a label line above its
     * value. Needs pdfDocument, lineSpacing and rightColumnLeft set first. Returns the y of the last
     * spacer so the caller continues from there.
     */
    public static int _generareportpdf_datitracc_3(BA ba, int row, Map cel) throws Exception {
        // Two rows below the received-data panel's end: from 382 the label is at 402 and the badge
        // at 412. Each spacer then adds lineSpacing / 5 = 2 points, so entries 1 and 2 fall at
        // 424/434 and 446/456, and the method returns 458.
        row += lineSpacing;
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(main._translations.Get("operator_badge")), (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(cel.Get("bo_badge")), (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        // blank spacer line, a fifth of a line below the previous text
        row = (int) (((double) row) + (((double) lineSpacing) / 5.0d));
        // The spacer draws a single space, which leaves no mark; only its y step affects the
        // returned position.
        pdfDocument.getCanvas().DrawText(ba, " ", (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(main._translations.Get("tracciab_giunti"))+" 1", (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(cel.Get("tp_traccia1")), (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row = (int) (((double) row) + (((double) lineSpacing) / 5.0d));
        pdfDocument.getCanvas().DrawText(ba, " ", (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(main._translations.Get("tracciab_giunti"))+" 2", (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row += lineSpacing;
        pdfDocument.getCanvas().DrawText(ba, BA.ObjectToString(cel.Get("ts_traccia2")), (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        row = (int) (((double) row) + (((double) lineSpacing) / 5.0d));
        pdfDocument.getCanvas().DrawText(ba, " ", (float) rightColumnLeft, row, Common.Typeface.DEFAULT_BOLD, (float) (10.0d / Common.GetDeviceLayoutValues(ba).Scale), Common.Colors.Black, Paint.Align.LEFT);
        return row;
    }

/**
 * Draws the pressure/time chart into pdfDocument's canvas below _top_y_pdf and sets yAfterChart to
 * the next free y. It always returns "". The "punti_*" entries are ";"-terminated lists, and the
 * layout fields of this class must be set before the call.
 */
public static String _generareportpdf_grafico_3(BA ba,int _top_y_pdf,Map _mappa_punti) throws Exception{
// The chart works on three parallel ';'-terminated lists from the row: phase codes, times and
// pressures, one entry per sample. They are split into Lists, phase durations are derived, each
// sample is mapped to chart coordinates, and then the curve, axes, tolerance lines and labels are
// drawn.
int _il = 0;
int _nextval = 0;
int _ik = 0;
int _idx = 0;
int _xx = 0;
int _yy = 0;
int _px = 0;
int _py = 0;
int _y = 0;
int _puntoy = 0;
double _max_y = 0;
double _xpos = 0;
double _ypos = 0;
boolean _tappo = false;
String _punti_fase = BA.ObjectToString(_mappa_punti.Get((Object)("punti_fase")));
String _punti_tempo = BA.ObjectToString(_mappa_punti.Get((Object)("punti_tempo")));
String _punti_pressione = BA.ObjectToString(_mappa_punti.Get((Object)("punti_pressione")));
// stringfunctions is initialized with the process BA before use; its _vvvvvv1 results are what the
// phase codes are compared with and what the durations and the largest pressure are taken from
// below.
stringfunctions _astring = new stringfunctions();
_astring._initialize(ba.processBA == null ? ba : ba.processBA);
List _list_punti_tempo = new List();
_list_punti_tempo.Initialize();
List _list_punti_fase = new List();
_list_punti_fase.Initialize();
Common.LogImpl("028442653","0",0);
// split the ";"-separated times
while (true) {
Common.DoEvents();
// Each pass takes the text up to the next ';' and keeps the remainder; text after the last ';' is
// dropped, so "5;10;15" yields 5 and 10 only. DoEvents lets the UI process messages during long
// lists.
_il = _punti_tempo.indexOf(";");
if (_il == -1) {
break;
}
_list_punti_tempo.Add((Object)(_punti_tempo.substring(0,_il)));
_il = _il + 1;
// When the ';' was the last character the remainder becomes empty, and the next search ends the
// loop.
if (_il<_punti_tempo.length()) {
_punti_tempo = _punti_tempo.substring(_il);
}else {
_punti_tempo = "";
}
}
// not enough points: only title and "no data" text
if (_list_punti_tempo.getSize()<10) {
// With fewer than ten samples only the title and the no_data text are drawn, four and six rows
// below the top. yAfterChart then lies imageHeight plus two rows below the second line: from top
// 337 the lines are at 377 and 397 and yAfterChart is 617.
_top_y_pdf = _top_y_pdf+lineSpacing*4;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main._translations.Get((Object)("p_graph"))),(float) (leftMargin),_top_y_pdf,TypefaceWrapper.DEFAULT_BOLD,(float) (14/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_top_y_pdf = _top_y_pdf+lineSpacing*2;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main._translations.Get((Object)("no_data"))),(float) (leftMargin),_top_y_pdf,TypefaceWrapper.DEFAULT_BOLD,(float) (14/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_top_y_pdf = _top_y_pdf+imageHeight;
yAfterChart = _top_y_pdf+lineSpacing*2;
return "";
}
Common.LogImpl("028442696","1",0);
// split the ";"-separated phases
List _fase_list = new List();
_fase_list.Initialize();
while (true) {
Common.DoEvents();
_il = _punti_fase.indexOf(";");
if (_il == -1) {
break;
}
_fase_list.Add((Object)(_punti_fase.substring(0,_il)));
_il = _il + 1;
if (_il<_punti_fase.length()) {
_punti_fase = _punti_fase.substring(_il);
}else {
_punti_fase = "";
}
}
Common.LogImpl("028442719","2",0);
// duration of each phase: time of the last point before the phase changes (0 for a skipped phase)
_nextval = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
{
final int step166 = 1;
// A code whose _vvvvvv1 value is one above the last seen one closes the previous phase with the
// previous sample's time; a jump of two also adds 0 for the skipped phase. If the values run 11,
// 11, 12, 12, 12, 14 with times 5, 9, 20, 40, 60, 8, the loop adds 9, then 60 and 0, and the line
// after the loop appends 8.
final int limit166 = (int) (_fase_list.getSize()-1);
for (_ik = (int) (0) ; (step166 > 0 && _ik <= limit166) || (step166 < 0 && _ik >= limit166); _ik = ((int)(0 + _ik + step166))) {
Common.DoEvents();
if (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))==_nextval+1) {
_list_punti_fase.Add((Object)(_astring._vvvvvv1(BA.ObjectToString(_list_punti_tempo.Get((int) (_ik-1))))));
_nextval = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik))));
}else if(_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))==_nextval+2) {
_list_punti_fase.Add((Object)(_astring._vvvvvv1(BA.ObjectToString(_list_punti_tempo.Get((int) (_ik-1))))));
_list_punti_fase.Add((Object)(0));
_nextval = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik))));
}
}
}
// The last sample's time closes the final phase, so the durations list holds one entry per phase
// from the first code to the last, indexed by code minus first code.
_list_punti_fase.Add((Object)(_astring._vvvvvv1(BA.ObjectToString(_list_punti_tempo.Get((int) (_fase_list.getSize()-1))))));
// split the ";"-separated pressures and find the highest one
List _pressure_list = new List();
_pressure_list.Initialize();
Common.LogImpl("028442783","4",0);
// _max_y starts at 0 and keeps the largest pressure seen. Every curve point and tolerance line is
// later scaled by _press_y / _max_y, so the highest sample sits _press_y points above its base.
_max_y = 0;
while (true) {
Common.DoEvents();
_il = _punti_pressione.indexOf(";");
if (_il == -1) {
break;
}
if (_astring._vvvvvv1(_punti_pressione.substring(0,_il))>_max_y) {
_max_y = _astring._vvvvvv1(_punti_pressione.substring(0,_il));
}
// The pressures are kept as their original text and converted again when plotted; as with the
// other lists, an entry after the last ';' is left out.
_pressure_list.Add((Object)(_punti_pressione.substring(0,_il)));
_il = _il + 1;
if (_il<_punti_pressione.length()) {
_punti_pressione = _punti_pressione.substring(_il);
}else {
_punti_pressione = "";
}
}
if (_fase_list.getSize()>0) {
List _xitems = new List();
_xitems.Initialize();
List _itemscad = new List();
_itemscad.Initialize();
List _yitems = new List();
_yitems.Initialize();
// _tappo decides whether the welding phase also spans the dual-pressure width. For NBN T 42-010 it
// is set when there are more than six durations and the sixth is above 0; for other norms whenever
// there are more than five durations.
_tappo = false;
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
if (_list_punti_fase.getSize()>6) {
if (BA.ObjectToNumber(_list_punti_fase.Get(5))>0) {
_tappo = true;
}
}
}else {
if (_list_punti_fase.getSize()>5) {
_tappo = true;
}
}
Common.LogImpl("028442842","5",0);
// x of each point: start of its phase plus the elapsed part of the phase width
{
final int step286 = 1;
final int limit286 = (int) (_fase_list.getSize()-1);
for (_ik = (int) (0) ; (step286 > 0 && _ik <= limit286) || (step286 < 0 && _ik >= limit286); _ik = ((int)(0 + _ik + step286))) {
// Phases "11" to "17" map to cases 0 to 6. Each phase starts where the sum of the earlier phase
// widths ends. Other phase values add no point.
switch (BA.switchObjectToInt(_fase_list.Get(_ik),"11","12","13","14","15","16","17")) {
case 0: {
try {
// _idx is the phase's position in the durations list, the difference between this code's and the
// first code's _vvvvvv1 values. A sample at time t in a phase of duration d lands at start + t ×
// width / d: in a 27-point phase lasting 10 s, t = 5 gives 13.5 points past the phase's start.
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_xpos = _offset_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_bord_x_pdf_nbn_a/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_bord_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}
}else {
// A duration of 0 puts the point at x 0, the chart's left edge, and an exception while computing
// adds 0.0, so _xitems keeps one entry for every sample this switch handles.
_xpos = 0;
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xitems.Add((Object)(0.0));
}
break;
}
case 1: {
try {
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_xpos = _offset_x_pdf+_bord_x_pdf_nbn_a+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_risc_x_pdf_nbn_a/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_risc_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}
}else {
// From phase 12 on, a zero duration or a failed computation places the point at the phase's start,
// so the curve runs straight to that boundary.
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_xpos = _offset_x_pdf+_bord_x_pdf_nbn_a;
}else {
_xpos = _offset_x_pdf+_bord_x_pdf;
}
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf_nbn_a)));
}else {
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf)));
}
}
break;
}
// From phase 13 on, the start is the sum of the non-NBN widths, 108 for this phase, which equals
// the NBN sum of 99 and 9, so one formula serves both norms.
case 2: {
try {
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_scam_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf;
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf+_risc_x_pdf)));
}
break;
}
case 3: {
try {
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_ramp_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf;
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf)));
}
break;
}
case 4: {
try {
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
if (!_tappo) {
// without the plug the welding phase also takes the dual width
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*(_sald_x_pdf+_dual_x_pdf)/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_sald_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf;
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf)));
}
break;
}
case 5: {
try {
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_dual_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf;
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf)));
}
break;
}
// Phase 17 starts after the six earlier widths, at 243, and uses the 54-point _raffr_x_pdf_nbn_a
// width.
case 6: {
try {
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_raffr_x_pdf_nbn_a/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf;
}
_xitems.Add((Object)(_xpos));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xitems.Add((Object)((double) (_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf)));
}
break;
}
// Any other code skips the rest of the pass, including the y computation, so _xitems and _yitems
// stay the same length.
default:
continue;
}
// y of each point, scaled on the highest pressure
if ((_fase_list.Get(_ik)).equals((Object)("13"))) {
// Phase 13 samples are plotted without the _offset_y lift, so they sit 20 points lower than other
// phases at the same pressure. With _max_y 1500, a pressure of 750 gives 60 for phase 13 and 80
// elsewhere.
_ypos = BA.ObjectToNumber(_pressure_list.Get(_ik))*_press_y/_max_y;
}else {
_ypos = _offset_y+BA.ObjectToNumber(_pressure_list.Get(_ik))*_press_y/_max_y;
}
// The last sample is forced to y 0, so the curve ends on the time axis.
if (_ik<_fase_list.getSize()-1) {
_yitems.Add((Object)(_ypos));
}else {
_yitems.Add((Object)(0));
}
}
}
Common.LogImpl("028443072","6",0);
// The title goes four rows below the given top and the time axis imageHeight (200) below the
// title: from 337 the title is at 377 and the axis at 577.
_top_y_pdf = _top_y_pdf+lineSpacing*4;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main._translations.Get((Object)("p_graph"))),(float) (leftMargin),_top_y_pdf,TypefaceWrapper.DEFAULT_BOLD,(float) (14/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_top_y_pdf = _top_y_pdf+imageHeight;
// pressure curve
_px = 0;
_py = 0;
{
final int step354 = 1;
final int limit354 = (int) (_xitems.getSize()-1);
_y = (int) (0) ;
for (;(step354 > 0 && _y <= limit354) || (step354 < 0 && _y >= limit354) ;_y = ((int)(0 + _y + step354))) {
Common.LogImpl("028443081","6."+BA.NumberToString(_y),0);
Common.DoEvents();
// The first point only seeds the pen, and each later point draws a blue segment from the previous
// one. Points are shifted right by leftMargin and flipped because canvas y grows downward, so a
// point 80 above the axis at 577 is drawn at y 497.
if (_y==0) {
_px = (int) (BA.ObjectToNumber(_xitems.Get(_y)));
_py = (int) (BA.ObjectToNumber(_yitems.Get(_y)));
}else {
_xx = (int) (BA.ObjectToNumber(_xitems.Get(_y)));
_yy = (int) (BA.ObjectToNumber(_yitems.Get(_y)));
pdfDocument.getCanvas().DrawLine((float) (_px+leftMargin),(float) (_top_y_pdf-_py),(float) (leftMargin+_xx),(float) (_top_y_pdf-_yy),Colors.Blue,Common.DipToCurrent((int) (1)));
_px = _xx;
_py = _yy;
}
}
}
// time axis
pdfDocument.getCanvas().DrawLine((float) (leftMargin+_offset_x_pdf),(float) (_top_y_pdf),(float) (leftMargin+(_canvas_x_pdf-_offset_x_pdf)),(float) (_top_y_pdf),Colors.Black,Common.DipToCurrent((int) (0)));
// tolerance lines around the expected pressures
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
// The dashed lines mark ±7% around the expected pressure, plus the drag pressure, on the same
// scale as the curve. With p1 1000, drag 50, _max_y 1500 and the axis at 577: 577 - 20 - (1070 +
// 50) × 120 / 1500 = 467.4, cut to 467. The bonding band uses 10 segments over 27 points, or 20
// over 99 for NBN T 42-010.
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf,10,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf_nbn_a,20,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf,10,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf_nbn_a,20,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}
// The welding band spans the 27-point welding phase with 5 segments. The dual band uses ±8% of p4
// when p4 is above 0, and otherwise repeats the welding ±7% band across the dual phase.
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf),_sald_x_pdf,5,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf),_sald_x_pdf,5,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))>0) {
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))*1.08+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))*0.92+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}
// Only NBN T 42-010 rows with a P2 value get this band over the last phase. The test measures 14%
// of P2 in chart points against 2: with P2 20 and _max_y 1500 that is 20 × 0.14 × 120 / 1500 =
// 0.224, so the lines go at the nominal level plus and minus 1 instead.
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a) && _mappa_punti.Get((Object)("p2_prisc_teo_rx")) != null) {
// a narrow band is drawn as two lines one point apart
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))*0.14*_press_y/_max_y>2.0) {
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf),_raffr_x_pdf_nbn_a,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf),_raffr_x_pdf_nbn_a,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf),_raffr_x_pdf_nbn_a,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y+1.0));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf),_raffr_x_pdf_nbn_a,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y-1.0));
}
}
// pressure axis
pdfDocument.getCanvas().DrawLine((float) (leftMargin+_offset_x_pdf),(float) (_top_y_pdf),(float) (leftMargin+_offset_x_pdf),(float) (_top_y_pdf-imageHeight+_offset_y),Colors.Black,Common.DipToCurrent((int) (0)));
// The vertical axis drawn above rises from the time axis to imageHeight - _offset_y above it, 180
// points, and the P letter sits 20 points below its top.
pdfDocument.getCanvas().DrawText(ba,"P",(float) (leftMargin+_offset_x_pdf+5),(float) (_top_y_pdf-imageHeight+_offset_y*2),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// expected pressure labels
_puntoy = (int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
// Expected-pressure labels sit beside their phase at the height of the nominal level with drag
// included; missing values print Null. P1 is labelled for every norm here, P2 only for other
// norms, P3 only for NBN T 42-010, and P4 only when its value is above 0.
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
if ((_mappa_punti.Get((Object)("p1_pbord_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
if ((_mappa_punti.Get((Object)("p1_pbord_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
// The P2 label's y is a fixed 40 points above the axis, 537 with the axis at 577, not derived from
// the pressure.
_puntoy = _top_y_pdf-_offset_y*2;
if ((_mappa_punti.Get((Object)("p2_prisc_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_puntoy = (int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if ((_mappa_punti.Get((Object)("p3_psald_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
// The P4 label sits 10 points above its nominal level; a present P4 of 0 or less prints no label,
// and a missing one prints Null.
_puntoy = (int) (_top_y_pdf-_offset_y-10-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if ((_mappa_punti.Get((Object)("p4_pdual_teo_rx")))!= null) {
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual_teo_rx")))>0) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
// phase time labels under the time axis
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
// Each phase's measured time is written a third of the way into its phase and _offset_y (20) below
// the axis; the t2 label is left out for NBN T 42-010.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t1_tbord_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t1_tbord_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t2_trisc_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t3_tscambio_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t4_trampa_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// A welding time above 10 s is placed a third of the way across the combined welding and dual
// widths; shorter ones use the welding width only.
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("t5_tsald_real_rx")))>10.0) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t5_tsald_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+(_sald_x_pdf+_dual_x_pdf)/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t5_tsald_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
// A t6 of 0 or less draws an empty string, leaving that spot blank.
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("t6_tdual_real_rx")))>0) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t6_tdual_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,"",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
if ((_mappa_punti.Get((Object)("p2_prisc_teo_rx")))!= null) {
_puntoy = (int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat((BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat((BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main._translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("t7_traffr_real_rx")))>0) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t7_traffr_real_rx")))+BA.ObjectToString(main._translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,"",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
// The t letter marks the right end of the time axis, 10 points before it and 5 points above it.
pdfDocument.getCanvas().DrawText(ba,"t",(float) (leftMargin+(_canvas_x_pdf-_offset_x_pdf)-10),(float) (_top_y_pdf-_offset_y+15),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
// The chart path ends here with two rows below the time axis, 597 from the axis at 577; the caller
// reads this field instead of a return value.
yAfterChart = _top_y_pdf+lineSpacing*2;
return "";
}
    // Draws the header band of the PDF report and returns the y position after it.
    public static int _generareportpdf_intestazione_3(BA _ba,int _ytracking,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
// Fills the green band from the page's top-left corner to the left column's right edge and down to
// 35 points below the starting y, then writes the title one _altezzariga_2 step above that y in
// 15-point text. From 42 the band reaches y 77 and the rows fall at 27, 42, 57 and 72.
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rectangle1 = null;
_rectangle1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rectangle1.Initialize((int) (0),(int) (0),leftColumnRight,(int) (_ytracking+_altezzariga_2*2+5));
pdfDocument.getCanvas().DrawRect((android.graphics.Rect)(_rectangle1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (229),(int) (29)),anywheresoftware.b4a.keywords.Common.True,(float) (1));
_ytracking = (int) (_ytracking-_altezzariga_2);
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("weldingreport"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_altezzariga_2);
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("num_weldings")))+" = "+BA.ObjectToString(_m.Get((Object)("ns_numsald_rx"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_altezzariga_2);
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_sald")))+":",(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+_altezzariga_2);
// The stored result is matched by BA.switchObjectToInt against the strings "0", "10", "70", "100",
// "110" and "120". A listed value prints its own translated text, any other value prints the raw
// value followed by a generic translated text, and a missing value prints Null.
if (_m.Get((Object)("es_esito_rx"))!= null) { 
// known weld result codes have their own translation; others are printed with a generic text
switch (BA.switchObjectToInt(_m.Get((Object)("es_esito_rx")),"0","10","70","100","110","120")) {
case 0: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_0"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 1: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_10"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 2: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_70"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 3: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_100"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 4: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_110"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
case 5: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_120"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
default: {
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(_m.Get((Object)("es_esito_rx")))+" "+BA.ObjectToString(mostCurrent._main._translations.Get((Object)("esito_easylife_other"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 break; }
}
;
 }else {
pdfDocument.getCanvas().DrawText(_ba,"Null",(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (15/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 };
_ytracking = (int) (_ytracking+_altezzariga_2);
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("date")))+" = "+BA.ObjectToString(_m.Get((Object)("dd_day_rx")))+"/"+BA.ObjectToString(_m.Get((Object)("mm_month_rx")))+"/"+BA.ObjectToString(_m.Get((Object)("yy_year_rx"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// The date and time rows use 10-point text and lineSpacing steps: from 72 the date is at 87 and
// the time at 97, and the method returns 117, two rows further down.
_ytracking = (int) (_ytracking+lineSpacing);
pdfDocument.getCanvas().DrawText(_ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("weld_time")))+" = "+BA.ObjectToString(_m.Get((Object)("hh_hour_rx")))+":"+BA.ObjectToString(_m.Get((Object)("mi_minute_rx"))),(float) (leftMargin),(float) (_ytracking),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale),anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_ytracking = (int) (_ytracking+lineSpacing*2);
return _ytracking;
}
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
// The green fill starts three _altezzariga_2 steps plus 5 below _top and runs to the page corner
// at 595 by 842. With _top 597 it starts at 647, below the two labels drawn at 637.
_r.Initialize((int) (0),(int) (_top+_altezzariga_2+_altezzariga_2+_altezzariga_2+5),(int) (595),(int) (842));
pdfDocument.getCanvas().DrawRect((Rect)(_r.getObject()),Colors.RGB((int) (181),(int) (229),(int) (29)),Common.True,(float) (1));
Common.LogImpl("028508184","inizio picture 1",0);
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("pic_before"))),(float) (leftMargin),(int) (_top+lineSpacing*4),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_pipe = new CanvasWrapper.BitmapWrapper();
_pipe = Common.LoadBitmapSample(File.getDirAssets(),"pipe.bmp",Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
// A picture is drawn only when its file name is non-empty and the file exists under
// storageroot/picture_dir; otherwise a placeholder is drawn. The map must hold a picture1 entry,
// because its value is compared with equals.
if (_excel_values.Get((Object)("picture1")).equals((Object)("")) == false && File.Exists(File.Combine(mostCurrent._starter._storageroot,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture1"))))) {
_picture1 = Common.LoadBitmapSample(File.Combine(mostCurrent._starter._storageroot,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture1"))),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (249)));
// With a picture present, y is set one row below the label and the image starts 10 points under
// it. Landscape or square images are 250 points wide and portrait ones 150, each keeping its
// aspect ratio: a 300 by 200 image becomes 250 by 166, and a 200 by 300 one becomes 150 by 225.
_y = (int) (_top+lineSpacing*4+lineSpacing);
// landscape or square pictures are drawn wider than portrait ones
if ((_picture1.getHeight()/(double)_picture1.getWidth())<=1) { 
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (leftMargin),(int) (_y+10),(int) (leftMargin+250),(int) (_y+10+250*(_picture1.getHeight()/(double)_picture1.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture1.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
 }else {
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (leftMargin),(int) (_y+10),(int) (leftMargin+150),(int) (_y+10+150*(_picture1.getHeight()/(double)_picture1.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture1.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
 }
 }else {
// Without the picture, the asset image-not-found.png is drawn in a 125-point box centred in the
// left column and lifted above _y by half the leftover height and by 0.7 of imageHeight. With _top
// 597, _y is 837 and the box spans y 659 to 784, its left edge moved a further 12 dip to the left.
_y = (int) (_top+lineSpacing*4+imageHeight);
_notfound = Common.LoadBitmapSample(File.getDirAssets(),"image-not-found.png",Common.DipToCurrent((int) (249)),Common.DipToCurrent((int) (249)));
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (leftMargin+(leftColumnRight-leftMargin-boxWidth)/(double)2-Common.DipToCurrent((int) (12))),(int) (_y-(imageHeight-boxHeight)/(double)2-imageHeight*0.7),(int) (leftMargin+(leftColumnRight-leftMargin-boxWidth)/(double)2+boxWidth),(int) (_y-(imageHeight-boxHeight)/(double)2+boxHeight-imageHeight*0.7));
pdfDocument.getCanvas().DrawBitmap(_notfound.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
_y = (int) (_y+lineSpacing);
// The caption goes one row lower, at 847 - 37.5 = 809.5 in that example, starting at the box's
// unshifted left edge.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("picture_not_found"))),(float) (leftMargin+(leftColumnRight-leftMargin-boxWidth)/(double)2),(float) (_y-(imageHeight-boxHeight)/(double)2),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }
;
Common.LogImpl("028508250","fine picture 1",0);
Common.LogImpl("028508255","inizio picture 2",0);
// The second picture uses rightColumnLeft and rightColumnRight, which define the right-hand column.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("pic_after"))),(float) (rightColumnLeft),(int) (_top+lineSpacing*4),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_picture2 = new CanvasWrapper.BitmapWrapper();
// The right picture repeats the left logic inside the right column; its y depends only on _top,
// not on whether the left picture was found.
if (_excel_values.Get((Object)("picture2")).equals((Object)("")) == false && File.Exists(File.Combine(mostCurrent._starter._storageroot,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture2"))))) {
_picture2 = Common.LoadBitmapSample(File.Combine(mostCurrent._starter._storageroot,BA.ObjectToString(_excel_values.Get((Object)("picture_dir")))),BA.ObjectToString(_excel_values.Get((Object)("picture2"))),Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (249)));
_y = (int) (_top+lineSpacing*4+lineSpacing);
if ((_picture2.getHeight()/(double)_picture2.getWidth())<=1) { 
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (rightColumnLeft),(int) (_y+10),(int) (rightColumnLeft+250),(int) (_y+10+250*(_picture2.getHeight()/(double)_picture2.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture2.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
Common.LogImpl("028508319","fine picture 2",0);
// Both found-picture branches return _top + 50 + 10 + 20; _generareportpdf_3 ignores the returned
// value and restarts from its own offset.
return (int) (_y+10+lineSpacing*2);
 }else {
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (rightColumnLeft),(int) (_y+10),(int) (rightColumnLeft+150),(int) (_y+10+150*(_picture2.getHeight()/(double)_picture2.getWidth())));
pdfDocument.getCanvas().DrawBitmap(_picture2.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
 }
;
Common.LogImpl("028508319","fine picture 2",0);
return (int) (_y+10+lineSpacing*2);
 }else {
_y = (int) (_top+lineSpacing*4+imageHeight);
_notfound = Common.LoadBitmapSample(File.getDirAssets(),"image-not-found.png",Common.DipToCurrent((int) (249)),Common.DipToCurrent((int) (249)));
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (rightColumnLeft+(rightColumnRight-rightColumnLeft-boxWidth)/(double)2-Common.DipToCurrent((int) (12))),(int) (_y-(imageHeight-boxHeight)/(double)2-imageHeight*0.7),(int) (rightColumnLeft+(rightColumnRight-rightColumnLeft-boxWidth)/(double)2+boxWidth),(int) (_y-(imageHeight-boxHeight)/(double)2+boxHeight-imageHeight*0.7));
pdfDocument.getCanvas().DrawBitmap(_notfound.getObject(),(Rect)(Common.Null),(Rect)(_r.getObject()));
_y = (int) (_y+lineSpacing);
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(mostCurrent._main._translations.Get((Object)("picture_not_found"))),(float) (rightColumnLeft+(rightColumnRight-rightColumnLeft-boxWidth)/(double)2),(float) (_y-(imageHeight-boxHeight)/(double)2),TypefaceWrapper.DEFAULT_BOLD,(float) (10d/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }
;
Common.LogImpl("028508319","fine picture 2",0);
// With the picture missing the result is two rows below the caption row, worked out from
// imageHeight: 847 + 20 = 867 for _top 597.
return (int) (_y+lineSpacing*2);
}
// Returns the device's Android SDK version as a string.
public static String  _getsdkversionstring(BA ba) throws Exception{
Phone _p = null;
_p = new Phone();
return BA.NumberToString(_p.getSdkVersion());
}

	public static String getDeviceId(final BA ba) throws Exception{
		// The id is created once and kept in the internal file __id; later calls return the file's
		// text as stored, so calls after the first give the same id while the file exists.
		if (File.Exists(File.getDirInternal(), "__id")) {
			return File.ReadString(File.getDirInternal(), "__id");
		} else {
			/* Genera un identificativo formato da tre numeri casuali
			 * separati da "-" e lo salva nel file __id
			 */
			
			int int1 = Common.Rnd(268435456, Integer.MAX_VALUE);
			// Rnd returns a value from the lower bound up to, but not including,
			// Integer.MAX_VALUE, so each part is positive with 9 or 10 digits; the three parts are
			// joined with hyphens.
			int int2 = Common.Rnd(268435456, Integer.MAX_VALUE);
			int int3 = Common.Rnd(268435456, Integer.MAX_VALUE);
			String strId = BA.NumberToString(int1) + "-" + BA.NumberToString(int2) + "-" + BA.NumberToString(int3);

			File.WriteString(File.getDirInternal(), "__id", strId);
			
			Common.LogImpl("027525138",strId,0);
			return strId;
		}
	}

	public static String loadSavedMessages(final BA ba) throws Exception{
		// If __tosend is missing, main._applista is left as it is.
		if (File.Exists(File.getDirInternal(), "__tosend") == true) {

			// ReadList gives one item per line of the file, so main._applista is replaced by a new
			// list holding the lines saveMessages wrote.
			main._applista = File.ReadList(File.getDirInternal(), "__tosend");
			Common.LogImpl("027590662","Caricati "+BA.NumberToString(main._applista.getSize())+" messaggi",0);
		}
		return "";
	}

	public static String _minuti_e_secondi(final BA ba, int n_seconds)throws Exception{
		// Formatta un intervallo temporale espresso in secondi restituendo una
		// stringa con minuti e secondi se l'unita' impostata e' "minutes",
		// altrimenti con i soli secondi
		String str_seconds = "";

		// The input is split into whole minutes and remaining seconds: 125 gives 2 and 5. For a
		// negative input the cast truncates toward zero, so -125 gives -2 and -5, and the minutes
		// branch returns an empty string.
		int secondi = n_seconds;
		double d_minuti = n_seconds / (double)(60);
		int minuti = (int)(d_minuti);
		secondi -= minuti * 60;

		// Only the exact text "minutes" in main._timeunit selects the minutes format; any other
		// setting prints the raw seconds, so 125 becomes 125 followed by the s label.
		if (main._timeunit.equals("minutes") == true) {
			if (minuti > 0) {
				str_seconds = BA.NumberToString(minuti)+BA.ObjectToString(main._translations.Get((Object)("m")));
			}
		   	
			// A space parts minutes and seconds, e.g. 125 gives "2m 5s" and 45 gives "45s", while 120
			// gives "2m" with no seconds part.
			if (secondi > 0) {
				str_seconds += (minuti > 0 ? " " : "")+BA.NumberToString(secondi)+BA.ObjectToString(main._translations.Get((Object)("s")));
			}
			else {
				// Se i minuti sono zero mostra comunque i secondi, anche se
				//   nulli
				if (minuti == 0) {
					str_seconds = BA.NumberToString(secondi)+BA.ObjectToString(main._translations.Get((Object)("s")));
				}
			}
		}
		else {
			str_seconds = BA.NumberToString(n_seconds)+BA.ObjectToString(main._translations.Get((Object)("s")));
		}
		return str_seconds;
	}

	public static String _process_globals() throws Exception{
		
// Assigns the shared document wrapper and every layout value the report builders read. It replaces
// pdfDocument with a new wrapper, so calling it while a report is being built would leave the
// remaining painters drawing on a different object.
module1.pdfDocument = new PdfDocumentWrapper();
module1.paperSize = new PaperSize();
module1.pdfFileName = "";
// Values are in PDF points on the 595 by 842 page started by _generareportpdf_3; the int casts cut
// 287.5 to 287, 307.5 to 307, 317.5 to 317 and 799.9 to 799.
module1.lineSpacing = (int) (10);
module1._altezzariga_2 = (int) (15);
module1.pageHeight = (int) (799.9);
module1.imageHeight = (int) (200);
module1.maxRowHeight = (int) (140);
module1.leftMargin = (int) (20);
module1.leftTextX = (int) (30);
module1.leftColumnRight = (int) (287.5);
module1.rightColumnLeft = (int) (307.5);
module1.rightTextX = (int) (317.5);
module1.rightColumnRight = (int) (575);
module1.boxWidth = (int) (125);
module1.boxHeight = (int) (125);
module1._canvas_x = (int) (320);
module1._canvas_y = (int) (200);
module1._offset_x = (int) (10);
module1._bord_x = (int) (27);
module1._risc_x = (int) (81);
module1._scam_x = (int) (27);
module1._ramp_x = (int) (27);
module1._sald_x = (int) (27);
module1._dual_x = (int) (54);
module1._raffr_x_nbn_a = (int) (54);
module1._bord_x_nbn_a = (int) (99);
module1._risc_x_nbn_a = (int) (9);
module1._offset_x_pdf = (int) (0);
module1._bord_x_pdf = (int) (27);
module1._risc_x_pdf = (int) (81);
module1._scam_x_pdf = (int) (27);
module1._ramp_x_pdf = (int) (27);
module1._sald_x_pdf = (int) (27);
module1._dual_x_pdf = (int) (54);
module1._raffr_x_pdf_nbn_a = (int) (54);
module1._bord_x_pdf_nbn_a = (int) (99);
module1._risc_x_pdf_nbn_a = (int) (9);
module1._canvas_x_pdf = (int) (270);
module1._offset_y = (int) (20);
module1._press_y = (int) (120);
module1.yAfterChart = (int) (0);
return "";
    }

	public static String saveMessages(final BA ba) throws Exception{
		// Writes each item of main._applista as one line of __tosend in the internal folder,
		// replacing any earlier file; loadSavedMessages reads the same file back.
		File.WriteList(File.getDirInternal(), "__tosend", main._applista);
		Common.LogImpl("027656197","Salvati "+BA.NumberToString(main._applista.getSize())+" messaggi",0);
		return "";
	}

	// Imposta come sfondo del pulsante uno StateListDrawable con le risorse
	// drawable indicate per ciascuno stato (i nomi vuoti vengono ignorati)
	public static String setButtonBackground(final BA ba, ButtonWrapper Button1, String Filename, String Filename1, String Filename2, String Filename3, String Filename4) throws Exception{
		Reflection r = new Reflection();
		// The package name and the Context come from the platform through reflection, and r.Target
		// is then moved to the Resources object so the getDrawable calls below run on it. Each
		// non-empty name is looked up as a static field of <package>.R$drawable to get its
		// resource id.
		String package_name = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
		r.Target = r.GetContext(ba.processBA != null ? ba.processBA : ba);
		r.Target = r.RunMethod("getResources");
		StateListDrawable csl = new StateListDrawable();
		csl.Initialize();
		// States are added from the most specific to the catch-all, because a StateListDrawable
		// uses the first state that matches: disabled and focused, then disabled, pressed,
		// focused, and finally the default image from Filename. Empty names are skipped, so a
		// button can have only some of the states.
		if (Filename4.length()>0) {
			int resId = (int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename4));
			// A negated attribute, -android.R.attr.state_enabled, matches when the view is not
			// enabled; paired with state_focused, this entry applies to a disabled button that has
			// focus.
			csl.AddState2(new int[]{-android.R.attr.state_enabled, android.R.attr.state_focused},
					(Drawable) r.RunMethod2("getDrawable", BA.NumberToString(resId), "java.lang.int"));
		}
		if (Filename2.length()>0) {
			csl.AddState(-android.R.attr.state_enabled,
					(Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename2))),
					"java.lang.int"));
		}
		if (Filename1.length()>0) {
			csl.AddState(android.R.attr.state_pressed,
					(Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename1))),
					"java.lang.int"));
		}
		if (Filename3.length()>0) {
			csl.AddState(android.R.attr.state_focused,
					(Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename3))),
					"java.lang.int"));
		}
		if (Filename.length()>0) {
			csl.AddCatchAllState((Drawable) r.RunMethod2("getDrawable",
					BA.NumberToString((int) BA.ObjectToNumber(r.GetStaticField(package_name+".R$drawable", Filename))),
					"java.lang.int"));
		}
		// The finished drawable becomes the button's background, replacing the one it had.
		Button1.setBackground(csl.getObject());
		return "";
	}

	// Restituisce defaultValue se diverso da "null", altrimenti la somma
	// dei sei valori troncata a intero
	public static String sumOrDefault(BA ba, String value1, String value2, String value3, String value4, String value5, String value6, String defaultValue) throws Exception{
		// Example: a total of "null" with times "10", "20.5", "30", "40", "50" and "0" gives
		// 150.5, cut to "150"; any other total text is returned unchanged. In the sum each time
		// must parse as a double, or Double.parseDouble throws NumberFormatException.
		if ((defaultValue).equals("null")== false) {
			return defaultValue;
		} else {
			return BA.NumberToString((int) (Double.parseDouble(value1)+Double.parseDouble(value2)+Double.parseDouble(value3)+Double.parseDouble(value4)+Double.parseDouble(value5)+Double.parseDouble(value6)));
		}
	}

	public static String truncateString(BA ba, String text, int length) throws Exception{
		// Text of up to length characters is returned as it is; longer text is cut to its first
		// length characters, so "abcdef" with 4 gives "abcd".
		if (text.length()<length+1) {
			return text;
		}
		return text.substring(0,length);
	}

	public static String truncateDouble(BA ba, double value, int length) throws Exception{
		// The number is first turned into text by BA.NumberToString and then cut without rounding,
		// so 2.999 with length 3 gives "2.9".
		String text = BA.NumberToString(value);
		if (text.length()<length+1) {
			return text;
		}
		return text.substring(0,length);
	}

	public static String truncateFloat(BA ba, float value, int length) throws Exception{
		// The float's text from BA.NumberToString is cut the same way as in truncateDouble.
		String text = BA.NumberToString(value);
		if (text.length()<length+1) {
			return text;
		}
		return text.substring(0,length);
	}
}
