/*
 * Makes a label's text as large as will fit inside its box. The designer hook places a given label
 * over the whole base panel, strips its padding and then sizes its current text. Setting text
 * tries sizes from small to large until the text overflows, then steps back by half points. The
 * overflow check measures against the label's size using the shared canvas, label and string
 * utilities. Initialization must come first to create those helpers, and the designer hook must
 * run before any single-line check, because only it gives the canvas a bitmap.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class autotextsizelabel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance loads the sub table and every later instance reuses it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Used only to measure single-line string width, and it is only initialized in
     * _designercreateview.
     */
    public CanvasWrapper _canvas = null;
    /**
     * Starts as an empty wrapper from _class_globals and is replaced by the designer-supplied
     * label in _designercreateview.
     */
    public LabelWrapper _label = null;
    public StringUtils _stringutils = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public summary _summary = null;
    public welding _welding = null;
    public barcodereader _barcodereader = null;
    public cameranew _cameranew = null;
    public camera _camera = null;
    public timer _timer = null;
    public module1 _module1 = null;
    public dbutils _dbutils = null;
    public filterresult _filterresult = null;
    public filters _filters = null;
    public functions _functions = null;
    public imagedownloader _imagedownloader = null;
    public impostazioni _impostazioni = null;
    public info _info = null;
    public informationpage _informationpage = null;
    public machines _machines = null;
    public service1 _service1 = null;
    public service1bis _service1bis = null;
    public service2 _service2 = null;
    public showpicture _showpicture = null;
    public showreport _showreport = null;
    public slidingpanels _slidingpanels = null;
    public starter _starter = null;
    public statemanager _statemanager = null;
    public httputils2service _httputils2service = null;

    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance, while class_globals runs on every call and
        // resets the helper fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.ritmo.setandgo.autotextsizelabel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", autotextsizelabel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Leaves the tested size on the label as a side effect. Multi-line text is judged by measured
 * height alone, while single-line text must fit both the label's width and its height.
 */
public boolean _textoverflows(float _textsize,boolean _multiline) throws Exception{
float _textwidth = 0f;
int _textheight = 0;
boolean _overflows = false;
_label.setTextSize(_textsize);
if (_multiline) { 
_textheight = _stringutils.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_label.getText()));
_overflows = _textheight>_label.getHeight();
 }else {
_textwidth = _canvas.MeasureStringWidth(_label.getText(),_label.getTypeface(),_textsize);
_textheight = _stringutils.MeasureMultilineTextHeight(_label.getObject(),BA.ObjectToCharSequence(_label.getText()));
_overflows = _textwidth>_label.getWidth() || _textheight>_label.getHeight();
 };
return _overflows;
}
public String  _class_globals() throws Exception{
_canvas = new CanvasWrapper();
_label = new LabelWrapper();
_stringutils = new StringUtils();
return "";
}
public String  _designercreateview(PanelWrapper _base,LabelWrapper _lbl,Map _props) throws Exception{
Reflection _r = null;
CanvasWrapper.BitmapWrapper _bmp = null;
// a 1x1 bitmap only gives the canvas something to measure text with
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)));
_canvas.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
// The label fills the base panel from 0,0, so the panel's size becomes the box the text has to
// fit.
_base.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_base.getWidth(),_base.getHeight());
_label = _lbl;
_r = new Reflection();
_r.Target = (Object)(_label.getObject());
// With padding and font padding removed, the measured text height can be compared directly with
// the label height.
_r.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
// Re-applies the designer text so the fitted size is worked out as soon as the view is created.
_settext(_label.getText());
return "";
}
public String  _gettext() throws Exception{
return _label.getText();
}
public String  _initialize(BA ba,Object _module,String _eventname) throws Exception{
innerInitialize(ba);
return "";
}
public String  _settext(String _value) throws Exception{
boolean _multi = false;
double _size = 0;
double _sizeminorizer = 0;
float _final_size = 0f;
_label.setText(BA.ObjectToCharSequence(_value));
// Text containing the line-break constant is measured in height-only mode.
_multi = _label.getText().contains(__c.CRLF);
// Sizes are tried from 2 in steps of 1, so if 30 fits but 31 overflows, the loop stops with 31.
_size = 2;
// grow the text size until the text no longer fits, then step back
while (_size<=80 && _textoverflows((float) (_size),_multi)==__c.False) {
_size = _size+1;
 }
;
_sizeminorizer = 0.5;
// For a stop at 31 this gives 30.5, and if 30.5 still overflows, 30 is used.
_final_size = (float) (_size-_sizeminorizer);
// Only one extra half step is taken, and the size a whole step back is not rechecked. With no overflow the
// result is 80.5, or 80.
if (_textoverflows(_final_size,_multi)==__c.True) { 
_final_size = (float) (_final_size-_sizeminorizer);};
// Needed because the last overflow check may have left an overflowing size on the label.
_label.setTextSize(_final_size);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
