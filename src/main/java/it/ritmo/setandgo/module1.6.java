package it.ritmo.setandgo;

import ADR.stringdemo.stringfunctions;

import android.graphics.Paint;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Static drawing helpers that share page layout state through the fields below. All widths and
 * offsets are canvas units.
 */
public class module1 {
private static module1 mostCurrent = new module1();

public static PdfDocumentWrapper pdfDocument = null;
public static int lineSpacing = 0;
public static int imageHeight = 0;
public static int leftMargin = 0;
/**
 * Chart left inset. The following widths are the phase slots in drawing order.
 */
public static int _offset_x_pdf = 0;
public static int _bord_x_pdf = 0;
public static int _risc_x_pdf = 0;
public static int _scam_x_pdf = 0;
public static int _ramp_x_pdf = 0;
public static int _sald_x_pdf = 0;
public static int _dual_x_pdf = 0;
/**
 * These widths are used instead of the plain ones when st_norma equals summary._nbn_t_42_010_a.
 */
public static int _raffr_x_pdf_nbn_a = 0;
public static int _bord_x_pdf_nbn_a = 0;
public static int _risc_x_pdf_nbn_a = 0;
public static int _canvas_x_pdf = 0;
public static int _offset_y = 0;
public static int _press_y = 0;
/**
 * Set to the y just below the drawn chart plus two line spacings.
 */
public static int chartHeight = 0;

/**
 * Draws the pressure/time chart into pdfDocument's canvas below _top_y_pdf and sets chartHeight to
 * the next free y. It always returns "". The "punti_*" entries are ";"-terminated lists, and the
 * layout fields of this class must be set before the call.
 */
public static String _generareportpdf_grafico_3(BA ba,int _top_y_pdf,Map _mappa_punti) throws Exception{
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
stringfunctions _astring = new stringfunctions();
_astring._initialize(ba.processBA == null ? ba : ba.processBA);
List _list_punti_tempo = new List();
_list_punti_tempo.Initialize();
List _list_punti_fase = new List();
_list_punti_fase.Initialize();
// The log entries are step markers that show how far drawing got.
Common.LogImpl("028442653","0",0);
// split the ";"-separated times
while (true) {
// DoEvents lets the app handle pending messages while long lists are parsed.
Common.DoEvents();
_il = _punti_tempo.indexOf(";");
if (_il == -1) {
break;
}
_list_punti_tempo.Add((Object)(_punti_tempo.substring(0,_il)));
_il = _il + 1;
if (_il<_punti_tempo.length()) {
_punti_tempo = _punti_tempo.substring(_il);
}else {
_punti_tempo = "";
}
}
// not enough points: only title and "no data" text
if (_list_punti_tempo.getSize()<10) {
_top_y_pdf = _top_y_pdf+lineSpacing*4;
// The font size is divided by the device scale, so the text keeps the same canvas size on every
// density. Example: 14 at scale 2 gives 7.
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main.translations.Get((Object)("p_graph"))),(float) (leftMargin),_top_y_pdf,TypefaceWrapper.DEFAULT_BOLD,(float) (14/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_top_y_pdf = _top_y_pdf+lineSpacing*2;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main.translations.Get((Object)("no_data"))),(float) (leftMargin),_top_y_pdf,TypefaceWrapper.DEFAULT_BOLD,(float) (14/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_top_y_pdf = _top_y_pdf+imageHeight;
chartHeight = _top_y_pdf+lineSpacing*2;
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
final int limit166 = (int) (_fase_list.getSize()-1);
for (_ik = (int) (0) ; (step166 > 0 && _ik <= limit166) || (step166 < 0 && _ik >= limit166); _ik = ((int)(0 + _ik + step166))) {
Common.DoEvents();
if (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))==_nextval+1) {
// _ik is at least 1 here, because _fase_list.Get(0) equals _nextval and never matches on the first
// pass.
_list_punti_fase.Add((Object)(_astring._vvvvvv1(BA.ObjectToString(_list_punti_tempo.Get((int) (_ik-1))))));
_nextval = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik))));
}else if(_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))==_nextval+2) {
_list_punti_fase.Add((Object)(_astring._vvvvvv1(BA.ObjectToString(_list_punti_tempo.Get((int) (_ik-1))))));
_list_punti_fase.Add((Object)(0));
_nextval = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik))));
}
}
}
// Closes the last phase with the time at the last phase index. This needs at least as many time
// values as phase values.
_list_punti_fase.Add((Object)(_astring._vvvvvv1(BA.ObjectToString(_list_punti_tempo.Get((int) (_fase_list.getSize()-1))))));
// split the ";"-separated pressures and find the highest one
List _pressure_list = new List();
_pressure_list.Initialize();
Common.LogImpl("028442783","4",0);
_max_y = 0;
while (true) {
Common.DoEvents();
_il = _punti_pressione.indexOf(";");
if (_il == -1) {
break;
}
// _max_y starts at 0, so it is the highest pressure or 0 when all values are zero or negative.
// Every y scale below divides by it.
if (_astring._vvvvvv1(_punti_pressione.substring(0,_il))>_max_y) {
_max_y = _astring._vvvvvv1(_punti_pressione.substring(0,_il));
}
_pressure_list.Add((Object)(_punti_pressione.substring(0,_il)));
_il = _il + 1;
if (_il<_punti_pressione.length()) {
_punti_pressione = _punti_pressione.substring(_il);
}else {
_punti_pressione = "";
}
}
// The x list and y list gain one entry per handled phase point, and the drawing loop walks the x
// list.
if (_fase_list.getSize()>0) {
List _xitems = new List();
_xitems.Initialize();
List _itemscad = new List();
_itemscad.Initialize();
List _yitems = new List();
_yitems.Initialize();
_tappo = false;
// _tappo changes how wide phase "15" is drawn. For the nbn standard it needs more than six
// durations and a positive sixth one. For the other standards more than five durations are enough.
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
// widths ends. Other phase values add no x point.
switch (BA.switchObjectToInt(_fase_list.Get(_ik),"11","12","13","14","15","16","17")) {
case 0: {
try {
// Turns the phase number into an index into _list_punti_fase. This relies on the first phase being
// the lowest one and on each phase number having one entry, as built above.
_idx = (int) (_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(_ik)))-_astring._vvvvvv1(BA.ObjectToString(_fase_list.Get(0))));
if (BA.ObjectToNumber(_list_punti_fase.Get(_idx))>0) {
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
// x is the phase start plus time/duration of the phase width, so the last point of a phase lands
// on its right edge. Example: offset 40, width 100, time 3 of a 6 second phase gives 40 + 3*100/6
// = 90.
_xpos = _offset_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_bord_x_pdf_nbn_a/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}else {
_xpos = _offset_x_pdf+BA.ObjectToNumber(_list_punti_tempo.Get(_ik))*_bord_x_pdf/BA.ObjectToNumber(_list_punti_fase.Get(_idx));
}
}else {
// In this phase a zero duration puts the point at x 0. The later phases use their phase start
// instead.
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
// Without _tappo phase "15" also covers the width of phase "16".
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
default:
break;
}
// y of each point, scaled on the highest pressure
if ((_fase_list.Get(_ik)).equals((Object)("13"))) {
_ypos = BA.ObjectToNumber(_pressure_list.Get(_ik))*_press_y/_max_y;
}else {
_ypos = _offset_y+BA.ObjectToNumber(_pressure_list.Get(_ik))*_press_y/_max_y;
}
// The last sample is forced to y 0, so the curve ends on the time axis.
if (_ik<_fase_list.getSize()-1) {
_yitems.Add((Object)(_ypos));
}else {
// Boxed as an Integer. BA.ObjectToNumber reads it the same way as the doubles.
_yitems.Add((Object)(0));
}
}
}
Common.LogImpl("028443072","6",0);
_top_y_pdf = _top_y_pdf+lineSpacing*4;
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(main.translations.Get((Object)("p_graph"))),(float) (leftMargin),_top_y_pdf,TypefaceWrapper.DEFAULT_BOLD,(float) (14/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_top_y_pdf = _top_y_pdf+imageHeight;
// pressure curve
_px = 0;
_py = 0;
{
final int step354 = 1;
final int limit354 = (int) (_xitems.getSize()-1);
_y = (int) (0) ;
// The first point only sets the start. Each later point draws a segment from the previous one.
// Canvas y grows downward, so heights are subtracted from _top_y_pdf.
for (;(step354 > 0 && _y <= limit354) || (step354 < 0 && _y >= limit354) ;_y = ((int)(0 + _y + step354))) {
Common.LogImpl("028443081","6."+BA.NumberToString(_y),0);
Common.DoEvents();
if (_y==0) {
_px = (int) (BA.ObjectToNumber(_xitems.Get(_y)));
_py = (int) (BA.ObjectToNumber(_yitems.Get(_y)));
}else {
_xx = (int) (BA.ObjectToNumber(_xitems.Get(_y)));
_yy = (int) (BA.ObjectToNumber(_yitems.Get(_y)));
// The curve is drawn with a 1 dip stroke.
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
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf,10,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf_nbn_a,20,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf,10,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+_offset_x_pdf,_bord_x_pdf_nbn_a,20,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf),_sald_x_pdf,5,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf),_sald_x_pdf,5,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
// With no positive p4_pdual, the band over phase "16" falls back to the p3_psald ±7% band.
// Otherwise it is ±8% of p4_pdual.
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))>0) {
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))*1.08+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))*0.92+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}else {
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*1.07+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
_disegnalineatrattorizpdf_3(ba,leftMargin+(_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf),_dual_x_pdf,11,(int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))*0.93+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y));
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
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
pdfDocument.getCanvas().DrawText(ba,"P",(float) (leftMargin+_offset_x_pdf+5),(float) (_top_y_pdf-imageHeight+_offset_y*2),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// expected pressure labels
_puntoy = (int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
if ((_mappa_punti.Get((Object)("p1_pbord_teo_rx")))!= null) {
if (main._bar_celsius) {
// Values are divided by 145.0377 for bar or by 10 for psi, and shown with no decimals. A missing
// key prints "Null".
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
if ((_mappa_punti.Get((Object)("p1_pbord_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p1_pbord_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
// Outside the nbn standard this label sits at a fixed height 2*_offset_y above the axis, not at
// the pressure level.
_puntoy = _top_y_pdf-_offset_y*2;
if ((_mappa_punti.Get((Object)("p2_prisc_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_puntoy = (int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if ((_mappa_punti.Get((Object)("p3_psald_teo_rx")))!= null) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p3_psald_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+5),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
// This label is drawn 10 units above its pressure level. It is drawn only when p4_pdual_teo_rx is
// positive, and "Null" is printed only when the key is missing.
_puntoy = (int) (_top_y_pdf-_offset_y-10-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if ((_mappa_punti.Get((Object)("p4_pdual_teo_rx")))!= null) {
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual_teo_rx")))>0) {
if (main._bar_celsius) {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual_teo_rx")))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat(BA.ObjectToNumber(_mappa_punti.Get((Object)("p4_pdual_teo_rx")))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0+5.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
// phase time labels under the time axis
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t1_tbord_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t1_tbord_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf_nbn_a/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
if (!_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t2_trisc_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t3_tscambio_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t4_trampa_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
// A welding time above 10 is centred over phases "15" and "16" together, otherwise over phase "15"
// only.
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("t5_tsald_real_rx")))>10.0) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t5_tsald_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+(_sald_x_pdf+_dual_x_pdf)/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t5_tsald_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("t6_tdual_real_rx")))>0) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t6_tdual_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
// An empty text leaves the zero-duration phase unlabelled.
pdfDocument.getCanvas().DrawText(ba,"",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
_puntoy = (int) (_top_y_pdf-_offset_y-(BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))*_press_y/_max_y);
if ((_mappa_punti.Get((Object)("p2_prisc_teo_rx")))!= null) {
if (main._bar_celsius) {
// This label shows the expected pressure with pt_drag_real_rx added, unlike the other pressure
// labels.
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat((BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))/145.0377,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("bar"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,Common.NumberFormat((BA.ObjectToNumber(_mappa_punti.Get((Object)("p2_prisc_teo_rx")))+BA.ObjectToNumber(_mappa_punti.Get((Object)("pt_drag_real_rx"))))/10.0,(int) (1),(int) (0))+" "+BA.ObjectToString(main.translations.Get((Object)("psi"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}else {
pdfDocument.getCanvas().DrawText(ba,"Null",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),_puntoy,TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
if (_mappa_punti.Get((Object)("st_norma")).equals(summary._nbn_t_42_010_a)) {
if (BA.ObjectToNumber(_mappa_punti.Get((Object)("t7_traffr_real_rx")))>0) {
pdfDocument.getCanvas().DrawText(ba,BA.ObjectToString(_mappa_punti.Get((Object)("t7_traffr_real_rx")))+BA.ObjectToString(main.translations.Get((Object)("s"))),(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}else {
pdfDocument.getCanvas().DrawText(ba,"",(float) (leftMargin+_offset_x_pdf+_bord_x_pdf+_risc_x_pdf+_scam_x_pdf+_ramp_x_pdf+_sald_x_pdf+_dual_x_pdf+_raffr_x_pdf_nbn_a/3.0),(float) (_offset_y+_top_y_pdf),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
}
pdfDocument.getCanvas().DrawText(ba,"t",(float) (leftMargin+(_canvas_x_pdf-_offset_x_pdf)-10),(float) (_top_y_pdf-_offset_y+15),TypefaceWrapper.DEFAULT_BOLD,(float) (10/(double)Common.GetDeviceLayoutValues(ba).Scale),Colors.Black,BA.getEnumFromString(Paint.Align.class,"LEFT"));
}
chartHeight = _top_y_pdf+lineSpacing*2;
return "";
}
}
