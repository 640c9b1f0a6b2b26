/*
 * Sets up Crashlytics crash reporting through reflection and forwards log lines and key/value
 * pairs to it. Initialization runs the class globals, which create an empty wrapper for the
 * reporter. It then creates the Crashlytics instance and builds a Fabric object from the context
 * with that instance as its kit. Finally it registers the Fabric object through the static with
 * call. Logging and setting strings call the instance made during initialization, so they depend
 * on initialization having run first.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class crashlytics extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static sub table, loaded by the first instance and shared by the rest.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Holds no Crashlytics instance until _initialize creates one.
     */
    public JavaObject _crashreporter = null;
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
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "it.ritmo.setandgo.crashlytics");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        // In shell mode class_globals is invoked by reflection, otherwise it is raised as an
        // event. Either path recreates _crashreporter.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", crashlytics.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _class_globals() throws Exception{
_crashreporter = new JavaObject();
return "";
}
public String  _log(String _msg) throws Exception{
// Forwards to the instance created in _initialize, so calling this earlier targets an empty
// wrapper.
_crashreporter.RunMethod("log",new Object[]{(Object)(_msg)});
return "";
}
public String  _initialize(BA ba,JavaObject _context) throws Exception{
// Must come before the lines below, because class_globals is what creates the _crashreporter
// wrapper they fill in.
innerInitialize(ba);
JavaObject _builder = null;
JavaObject _kits = null;
JavaObject _fabric = null;
_builder = new JavaObject();
// Null arguments select the no-argument constructor.
_crashreporter.InitializeNewInstance("com.crashlytics.android.Crashlytics",(Object[])(Common.Null));
_kits = new JavaObject();
// The reporter is wrapped in an array of the kit type so it can be passed as the single array
// argument of kits.
_kits.InitializeArray("io.fabric.sdk.android.Kit",new Object[]{_crashreporter.getObject()});
// build the Fabric instance with the Crashlytics kit and register it
_fabric = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.InitializeNewInstance("io.fabric.sdk.android.Fabric.Builder",new Object[]{(Object)(_context.getObject())}).RunMethodJO("kits",new Object[]{(Object)(_kits.getObject())}).RunMethod("build",(Object[])(Common.Null))));
JavaObject _jo = new JavaObject();
// InitializeStatic targets the class itself, so with is called as a static method on the built
// Fabric object.
_jo.InitializeStatic("io.fabric.sdk.android.Fabric").RunMethod("with",new Object[]{(Object)(_fabric.getObject())});
return "";
}
public String  _setstring(String _key,String _value) throws Exception{
// Like _log, this relies on the instance created in _initialize.
_crashreporter.RunMethod("setString",new Object[]{(Object)(_key),(Object)(_value)});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports SubNotFound for every sub name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
