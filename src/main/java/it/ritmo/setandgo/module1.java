package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.rootsoft.pdfwriter.PaperSize;

public class module1 {
private static module1 mostCurrent = new module1();
public static PdfDocumentWrapper pdfDocument = null;

	public static PaperSize paperSize = null;
	public static String pdfFileName = "";

public static int lineSpacing = 0;
public static int _altezzariga_2 = 0;
public static int pageHeight = 0;
public static int imageHeight = 0;

public static int maxRowHeight = 0;
public static int cellPadding = 0;

public static int fontSize = 0;

public static int pageWidth = 0;
public static int marginLeft = 0;
public static int colX3 = 0;
public static int pageWidth2 = 0;
public static int boxWidth = 0;
public static int boxHeight = 0;
public static int chartHeight = 0;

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
public static int _canvas_x_pdf = 0;
public static int _offset_y = 0;
public static int _press_y = 0;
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
 * A code module has no instance to hand out, so asking for one always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

// Clamps num to the range [-max, max]
public static String  _clampdouble(BA _ba,double _num,int _max) throws Exception{
// A NaN num fails both comparisons and comes back as max; num equal to max also returns max.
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
// Only the exact empty string becomes "N/A"; text made of spaces passes through as it is.
if ((_stringavera).equals("")) { 
_stringavera = "N/A";
}
return _stringavera;
}
public static String  _verificastringa(BA _ba,String _stringavera) throws Exception{
double _stringa_letta;
// Text that does not parse as a number throws NumberFormatException. Values below 1, including 0
// and negatives, give "N/A"; any other value returns the caller's text unchanged, not a
// reformatted number.
_stringa_letta = (double)(Double.parseDouble(_stringavera));
if (_stringa_letta<1) { 
return "N/A";
 }else {
return _stringavera;
 }
}

  public static String _clearTempFolder(BA ba) throws Exception {

    // The folder is created first so that ListFiles has a directory to list.
    if (!File.Exists(starter.storageRoot, "SETandGO/Temp")) {
        File.MakeDir(starter.storageRoot, "SETandGO/Temp");
    }

    List FileNamesList = new List();

    FileNamesList.Initialize2(File.ListFiles(starter.storageRoot + "/SETandGO/Temp"));

    if (FileNamesList.getSize() > 0) {
        for (int i = 0; i <= FileNamesList.getSize() - 1; i++) {

            File.Delete((starter.storageRoot + "/SETandGO/Temp"), BA.ObjectToString(FileNamesList.Get(i)));
        }
    }
    return "";
  }

  public static String _disegnalineatrattorizpdf_3(BA ba, int startX, int dashLength, int numLines, int y) throws Exception {
    int lineLength, conta, dashedLineX;
    double lineSpaceFactor;

    // Each dash and each gap is dashLength / (numLines - 1) long. Example: dashLength 100 and
    // numLines 11 give 10-unit dashes at startX+0, 20, 40, 60 and 80.
    lineSpaceFactor = numLines - 1;
    lineLength = (int) (dashLength / lineSpaceFactor);
    // With numLines 1 this bound is -1, so no dash is drawn and only the final tick appears.
    for (conta = 0; conta <= ((int)(lineSpaceFactor / 2.0 - 1.0)); conta++) {

        dashedLineX = (startX + (conta * (lineLength * 2)));
        pdfDocument.getCanvas().DrawLine(dashedLineX, y, dashedLineX + lineLength, y, Colors.Black, Common.DipToCurrent(0));
    }
    //Tratto finale di linea
    pdfDocument.getCanvas().DrawLine(startX + dashLength - 2, y, startX + dashLength + 1, y, Colors.Black, Common.DipToCurrent(0));
    return "";
  }

  public static String _coordinatesToImageName(BA ba, String lat_dms, String lon_dms) throws Exception {
    double lat_deg = 0, lat_sec = 0, lon_deg = 0, lon_sec = 0;
    double lat_real = 0, longit_real = 0;
    double lat_real_min = 0, longit_real_min = 0;
    int count_degree = 0;

    // Input is "degrees:minutes". Without a colon that coordinate stays 0.
    count_degree = lat_dms.indexOf(":");
    if (count_degree >= 0) {
        lat_deg = Double.parseDouble(lat_dms.substring(0,count_degree));

        // Only the minutes accept a decimal comma. Replacing "," with "." keeps the string length,
        // so count_degree still points past the colon.
        lat_sec = Double.parseDouble(lat_dms.replace(",", ".").substring(count_degree + 1));

        // Minutes are moved away from zero on the degree's side. Example: "45:30" gives 45.5, and
        // "-9:15" gives -9.25.
        lat_real_min = (lat_sec / 60.0);
        // A degree part of "-0" parses to -0.0, which is not below zero, so its minutes are added.
        if (lat_deg < 0) {
            lat_real = (lat_deg - lat_real_min);
        }
        else {
            lat_real = (lat_deg  + lat_real_min);
        }

    }

    count_degree = lon_dms.indexOf(":");
    if (count_degree >= 0) {
        lon_deg = Double.parseDouble(lon_dms.substring(0,count_degree));

        lon_sec = Double.parseDouble(lon_dms.replace(",", ".").substring(count_degree + 1));
        longit_real_min = (lon_sec / 60.0);
        if (lon_deg < 0) {
            longit_real = (lon_deg - longit_real_min);
        }
        else {
            longit_real = (lon_deg + longit_real_min);
        }

    }

    // The two values are joined with a hyphen, so a negative longitude yields two hyphens in a
    // row.
    return (BA.NumberToString(lat_real) + "-" + BA.NumberToString(longit_real) + ".jpg");
  }

  public static String _openPdf(BA ba, String tempPath, String fileName) throws Exception {
    IntentWrapper IntentPdf = new IntentWrapper();

    //nomefile e' solo il FILENAME, cioe' senza PATH
    File.Copy(tempPath, fileName, starter.fileProvider.tempDir, fileName);

    IntentPdf.Initialize(android.content.Intent.ACTION_VIEW, "");

    starter.fileProvider.SetIntentData(IntentPdf, fileName);

    IntentPdf.SetType("application/pdf");

    // The activity is started from the process BA when there is one, otherwise from ba itself.
    Common.StartActivity(ba.processBA == null ? ba : ba.processBA, IntentPdf.getObject());

    return "";
  }

  public static String _sharePdf(BA ba, String tempPath, String fileName) throws Exception {
    IntentWrapper IntentShare = new IntentWrapper();

    //nomefile e' solo il FILENAME, cioe' senza PATH
    File.Copy(tempPath, fileName, starter.fileProvider.tempDir, fileName);

    IntentShare.Initialize(android.content.Intent.ACTION_SEND, "");

    IntentShare.SetType("text/plain");
    IntentShare.PutExtra("android.intent.extra.STREAM", (Object) (starter.fileProvider.getUri(fileName)));
    // 0x00000001 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the provider
    // URI.
    IntentShare.setFlags(0x00000001);

    Common.StartActivity(ba.processBA == null ? ba : ba.processBA, IntentShare.getObject());

    return "";
  }

  //Genera multipdf a partire da List Buffer (tabella di elementi)
  public static String _generafilemultipdf_v2(BA ba, anywheresoftware.b4a.objects.collections.List list_buffer) throws Exception{
    int i, reportid, imageHeight;
    String pathToPicture, description, malfunction, cause, note;

    try {
        if (list_buffer.getSize() > 0) {
            //Serve per impedire la sospensione di esecuzione dell'app dovuta a inattivita' (blocco esecuzione)
            Phone.PhoneWakeState.KeepAlive(ba.processBA == null ? ba : ba.processBA, true);

            // The shared static document is initialized once, before the loop, not once per row.
            module1.pdfDocument.Initialize(); // Assicurati che l'oggetto sia inizializzato

            for (i = 0; i <= list_buffer.getSize() - 1; i++) {
                Common.LogImpl("028901389", "i = " + BA.NumberToString(i), 0);

                // Each row must be an Object[] with at least 37 entries. Indexes 30 to 36 are
                // read.
                Object[] row = (Object[]) list_buffer.Get(i);
                reportid = (int)BA.ObjectToNumber(row[30]);
                // This local shadows the static module1.imageHeight, which this method leaves
                // unchanged.
                imageHeight = (int)BA.ObjectToNumber(row[31]);
                description = BA.ObjectToString(row[32]);
                malfunction = BA.ObjectToString(row[33]);
                cause = BA.ObjectToString(row[34]);
                note = BA.ObjectToString(row[35]);
                pathToPicture = BA.ObjectToString(row[36]);

                _generareportpdf_3(ba, BA.NumberToString(reportid), imageHeight, description, malfunction, cause, note, pathToPicture);
            }

            //con piu' elementi il PDF prende un nome con data e ora
            if (list_buffer.getSize() > 1) {
                // With one row, pdfFileName keeps the value it already had. setDateFormat changes
                // the global format used by every later DateTime.Date call.
                DateTime.setDateFormat("yyyyMMdd-HHmmss");
                pdfFileName = "REPORTS-" + (DateTime.Date(DateTime.getNow())) + ".pdf";
            }

            //Open the output stream to write into the pdf file
            File.OutputStreamWrapper streampdf = File.OpenOutput(starter.storageRoot + "/SETandGO/Temp", pdfFileName, false);

            //verifica esistenza file PDF
            if (File.Exists(starter.storageRoot + "/SETandGO/Temp", pdfFileName)) {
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
        Common.ProgressDialogHide();

        Phone.PhoneWakeState.ReleaseKeepAlive();

        Common.LogImpl("028901465", "Conversion has been done.", 0);

        //CONDIVIDE IL PDF
        _sharePdf(ba, starter.storageRoot + "/SETandGO/Temp", pdfFileName);

    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        Common.LogImpl("028901491", BA.ObjectToString(Common.LastException(ba)), 0);
    }

    return "";
  }
}
