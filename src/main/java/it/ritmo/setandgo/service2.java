package it.ritmo.setandgo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class service2 extends Service {
	public static class service2_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (service2) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, service2.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    static service2 mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return service2.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.service2");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null , true, "CREATE", true, "it.ritmo.setandgo.service2", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
       }
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				

		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service2) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        })) {
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
        			processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service2) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
        		}
        	});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (service2) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service2) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

	@Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public static boolean _requestpending = false;
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public static String _server_username = "";
public static String _server_userpsw = "";
public static String _sessioncookie = "";
public static String _session_cookie_name = "";
public static String _link_server = "";
public static String _link_invio_dati = "";
public static String _link_login = "";
public static int _numerologin = 0;
public static int _maxlogin = 0;
public b4a.example.dateutils _dateutils = null;
public it.ritmo.setandgo.main _main = null;
public it.ritmo.setandgo.summary _summary = null;
public it.ritmo.setandgo.welding _welding = null;
public it.ritmo.setandgo.barcodereader _barcodereader = null;
public it.ritmo.setandgo.cameranew _cameranew = null;
public it.ritmo.setandgo.camera _camera = null;
public it.ritmo.setandgo.timer _timer = null;
public it.ritmo.setandgo.module1 _module1 = null;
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
public it.ritmo.setandgo.showpicture _showpicture = null;
public it.ritmo.setandgo.showreport _showreport = null;
public it.ritmo.setandgo.slidingpanels _slidingpanels = null;
public it.ritmo.setandgo.starter _starter = null;
public it.ritmo.setandgo.statemanager _statemanager = null;
public it.ritmo.setandgo.httputils2service _httputils2service = null;
public static boolean  _caricamento_user_e_psw() throws Exception{
 //BA.debugLine="Sub caricamento_user_e_psw";
 //BA.debugLine="server_username = stateManager.getValue(\"srv_user";
_server_username = mostCurrent._statemanager._getvalue /*String*/ (processBA,"srv_username","");
 //BA.debugLine="server_userpsw = stateManager.getValue(\"srv_userps";
_server_userpsw = mostCurrent._statemanager._getvalue /*String*/ (processBA,"srv_userpsw","");
 //BA.debugLine="numerologin = stateManager.getValue(\"numero_login";
_numerologin = (int)(Double.parseDouble(mostCurrent._statemanager._getvalue /*String*/ (processBA,"numero_login","0")));
 //BA.debugLine="If server_username.Equals(\"\") Or server_userpsw.E";
if (_server_username.equals("") || _server_userpsw.equals("")) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"");
 };
 //BA.debugLine="Return False";
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="Return True";
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="End Sub";
return false;
}
public static Object  _parselocation(String _s) throws Exception{
ADR.stringdemo.stringfunctions _sf = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
anywheresoftware.b4a.objects.collections.Map _negativeclean = null;
anywheresoftware.b4a.objects.collections.Map _returnmap = null;
int _lenght = 0;
int _i = 0;
int _j = 0;
 //BA.debugLine="Sub ParseLocation(s As String)  'ignore";
 //BA.debugLine="Dim sf As stringfunctions";
_sf = new ADR.stringdemo.stringfunctions();
 //BA.debugLine="sf.Initialize";
_sf._initialize /*String*/ (processBA);
 //BA.debugLine="Dim msg As Map";
_msg = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="msg.Initialize";
_msg.Initialize();
 //BA.debugLine="Dim NegativeClean As Map";
_negativeclean = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim returnMap As Map";
_returnmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim Lenght,i,j As Int";
_lenght = 0;
_i = 0;
_j = 0;
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"AppName\",sf.vvv0(s,1,i))";
_msg.Put((Object)("AppName"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"AppVersion\",sf.vvv0(s,1,i))";
_msg.Put((Object)("AppVersion"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"DateAndTime\",sf.vvv0(s,1,i))";
_msg.Put((Object)("DateAndTime"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"IDdevice\",sf.vvv0(s,1,i))";
_msg.Put((Object)("IDdevice"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Lat\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Lat"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Lon\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Lon"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
_msg.Put((Object)(""),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Accuracy\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Accuracy"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Bearing\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Bearing"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Provider\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Provider"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Speed\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Speed"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Time\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Time"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"CountryCode\",sf.vvv0(s,1,i))";
_msg.Put((Object)("CountryCode"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"CountryName\",sf.vvv0(s,1,i))";
_msg.Put((Object)("CountryName"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Locality\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Locality"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Thoroughfare\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Thoroughfare"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Machine\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Machine"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"TEPA\",sf.vvv0(s,1,i))";
_msg.Put((Object)("TEPA"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Standard\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Standard"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Diameter\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Diameter"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
_msg.Put((Object)(""),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
_msg.Put((Object)(""),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
_msg.Put((Object)(""),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
_msg.Put((Object)(""),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
_msg.Put((Object)(""),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"ComingFrom\",sf.vvv0(s,1,i))";
_msg.Put((Object)("ComingFrom"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"Value\",sf.vvv0(s,1,i))";
_msg.Put((Object)("Value"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="s = sf.vvvv6(s,Lenght-i-1) 'taglia la stringa da";
_s = _sf._vvvv6 /*String*/ (_s,(int) (_lenght-_i-1));
 //BA.debugLine="Lenght = s.Length";
_lenght = _s.length();
 //BA.debugLine="i = sf.v7(s,\";\")";
_i = _sf._v7 /*int*/ (_s,";");
 //BA.debugLine="msg.Put(\"OperSist\",sf.vvv0(s,1,i))";
_msg.Put((Object)("OperSist"),(Object)(_sf._vvv0 /*String*/ (_s,(int) (1),_i)));
 //BA.debugLine="NegativeClean.Initialize";
_negativeclean.Initialize();
 //BA.debugLine="For j = 0 To msg.Size-1 'delete empty lines fro";
{
final int step67 = 1;
final int limit67 = (int) (_msg.getSize()-1);
_j = (int) (0) ;
for (;(step67 > 0 && _j <= limit67) || (step67 < 0 && _j >= limit67) ;_j = ((int)(0 + _j + step67))  ) {
 //BA.debugLine="If Not(msg.GetValueAt(j).Equals(\"\")) And Not(msg";
if (anywheresoftware.b4a.keywords.Common.Not(_msg.GetValueAt(_j).equals("")) && anywheresoftware.b4a.keywords.Common.Not(_msg.GetValueAt(_j).equals(" "))) { 
 //BA.debugLine="NegativeClean.Put(msg.GetKeyAt(j),msg.GetValueA";
_negativeclean.Put(_msg.GetKeyAt(_j),_msg.GetValueAt(_j));
 };
 }
};
 //BA.debugLine="returnMap.Initialize";
_returnmap.Initialize();
 //BA.debugLine="returnMap = NegativeClean";
_returnmap = _negativeclean;
 //BA.debugLine="Return returnMap.Object";
if (true) return (Object)(_returnmap.getObject());
 //BA.debugLine="End Sub";
return null;
}
public static String  _sendlogin() throws Exception{
it.ritmo.setandgo.httpjob _j1 = null;
String _body = "";
String _degub_str_send = "";
 //BA.debugLine="Sub sendLogin()";
 //BA.debugLine="Dim j1 As httpjob";
_j1 = new it.ritmo.setandgo.httpjob();
 //BA.debugLine="j1.Initialize(\"login\",Me)";
_j1._initialize /*String*/ (processBA,"login",getObject());
 //BA.debugLine="Dim body As String";
_body = "";
 //BA.debugLine="body = link_server & link_login & _";
_body = _link_server+_link_login+"?"+"email="+_server_username+"@"+"mail"+"."+"example"+"&"+"password="+_server_userpsw;
 //BA.debugLine="Dim degub_str_send As String";
_degub_str_send = "";
 // the logged request leaves out the password
_degub_str_send = _link_server+_link_login+"?"+"email="+_server_username+"@"+"mail"+"."+"example";
 //BA.debugLine="Log(degub_str_send)";
anywheresoftware.b4a.keywords.Common.LogImpl("",_degub_str_send,0);
 //BA.debugLine="j1.PostString(body,\"\")";
_j1._poststring /*String*/ (_body,"");
 //BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLine="End Sub";
return "";
}
public static String  _sendsignup() throws Exception{
it.ritmo.setandgo.httpjob _j1 = null;
String _body = "";
 //BA.debugLine="Sub sendSignup()";
 //BA.debugLine="Dim j1 As httpjob";
_j1 = new it.ritmo.setandgo.httpjob();
 //BA.debugLine="j1.Initialize(\"signup\",Me)";
_j1._initialize /*String*/ (processBA,"signup",getObject());
 //BA.debugLine="Dim body As String";
_body = "";
 //BA.debugLine="body = link_server & _";
_body = _link_server+"/api/auth/signup?"+"name="+_server_username+"&"+"email="+_server_username+"@"+"mail"+"."+"example"+"&"+"password="+_server_userpsw;
 // the logged request leaves out the password
anywheresoftware.b4a.keywords.Common.LogImpl("",_link_server+"/api/auth/signup?"+"name="+_server_username+"&"+"email="+_server_username+"@"+"mail"+"."+"example",0);
 //BA.debugLine="j1.PostString(body,\"\")";
_j1._poststring /*String*/ (_body,"");
 //BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLine="End Sub";
return "";
}
public static String  _generaterandomnumber() throws Exception{
 //BA.debugLine="Sub generaterandomNumber";
 // nine-digit number used as the account password
if (true) return BA.NumberToString(100000000 + new java.security.SecureRandom().nextInt(899999999));
 //BA.debugLine="End Sub";
return "";
}
public static String  _jobdone(it.ritmo.setandgo.httpjob _j2) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.collections.Map _h = null;
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _res = null;
 //BA.debugLine="Sub JobDone(j2 As httpjob)";
 //BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLine="Log (\"Now: \" & DateTime.Time(DateTime.now))";
anywheresoftware.b4a.keywords.Common.LogImpl("","Now: "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
 //BA.debugLine="If j2.Success Then";
if (_j2._success /*boolean*/ ) { 
 //BA.debugLine="If j2.jobName.Equals(\"send\") Then";
if (_j2._jobname /*String*/ .equals("send")) { 
 //BA.debugLine="Log(j2.GetString)";
anywheresoftware.b4a.keywords.Common.LogImpl("",_j2._getstring /*String*/ (),0);
 //BA.debugLine="main.AppListA.Clear";
mostCurrent._main._applista.Clear();
 //BA.debugLine="Log(\"save from Service2-JobDone\")";
anywheresoftware.b4a.keywords.Common.LogImpl("","save from Service2-JobDone",0);
 //BA.debugLine="module1.saveMessages";
mostCurrent._module1.saveMessages /*String*/ (processBA);
 //BA.debugLine="Log(\"Spediti tutti i messaggi, restano \"  &NumberT";
anywheresoftware.b4a.keywords.Common.LogImpl("","Spediti tutti i messaggi, restano "+BA.NumberToString(mostCurrent._main._applista.getSize())+" messaggi da spedire",0);
 //BA.debugLine="If main.AppListA.Size > 0 Then";
if (mostCurrent._main._applista.getSize()>0) { 
 //BA.debugLine="If Double.parseDouble(module1.getSdkVersionString";
if (Double.parseDouble(mostCurrent._module1._getsdkversionstring /*String*/ (processBA))<android.os.Build.VERSION_CODES.S) { 
 // restart the service after the send period plus a random delay, in seconds
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (mostCurrent._main._sendlist_period+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._main._sendlist_period_casuale_max))*1000L),(boolean) (true));
 };
 }else {
 //BA.debugLine="StopService(Service2)";
anywheresoftware.b4a.keywords.Common.StopService((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""));
 };
 }else if(_j2._jobname /*String*/ .equals("signup")) { 
 //BA.debugLine="requestPending = False";
_requestpending = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Log(\"j.GetString = \" & j2.GetString)";
anywheresoftware.b4a.keywords.Common.LogImpl("","j.GetString = "+_j2._getstring /*String*/ (),0);
if (_j2._getstring /*String*/ ().contains("status") && _j2._getstring /*String*/ ().contains("")) { 
 //BA.debugLine="Dim res As OkHttpResponse = j2.response";
_res = _j2._response /*anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse*/ ;
 //BA.debugLine="Dim h As Map";
_h = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="h = res.GetHeaders";
_h = _res.GetHeaders();
 //BA.debugLine="If h.Size > 0 Then";
if (_h.getSize()>0) { 
 //BA.debugLine="If Not(\"\".Equals(h.Get(session_cookie_name)))  Th";
if (anywheresoftware.b4a.keywords.Common.Not(("").equals(_h.Get((Object)(_session_cookie_name))))) { 
 //BA.debugLine="sessionCookie =  h.Get(session_cookie_name)";
_sessioncookie = BA.ObjectToString(_h.Get((Object)(_session_cookie_name)));
 //BA.debugLine="sessionCookie = sessionCookie.Replace(\"[\",\"\")";
_sessioncookie = _sessioncookie.replace("[","");
 //BA.debugLine="sessionCookie = sessionCookie.Replace(\"]\",\"\")";
_sessioncookie = _sessioncookie.replace("]","");
 //BA.debugLine="stateManager.setValue(\"srv_username\",server_user";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"srv_username",_server_username);
 //BA.debugLine="stateManager.setValue(\"srv_userpsw\",server_userp";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"srv_userpsw",_server_userpsw);
 //BA.debugLine="stateManager.Save";
mostCurrent._statemanager._save /*String*/ (processBA);
 //BA.debugLine="spedizione_sendlist";
_spedizione_sendlist();
 };
 };
 };
 }else if(_j2._jobname /*String*/ .equals("login")) { 
 //BA.debugLine="Log(j2.GetString)";
anywheresoftware.b4a.keywords.Common.LogImpl("",_j2._getstring /*String*/ (),0);
 //BA.debugLine="Log(j2.Result)";
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(_j2._result /*Object*/ ),0);
 //BA.debugLine="numerologin = 0 'ignore";
_numerologin = (int) (0);
 //BA.debugLine="stateManager.setValue(\"numero_login\",NumberToStr";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"numero_login",BA.NumberToString(0));
 //BA.debugLine="stateManager.Save";
mostCurrent._statemanager._save /*String*/ (processBA);
 //BA.debugLine="Log(\"j.GetString = \" & j2.GetString)";
anywheresoftware.b4a.keywords.Common.LogImpl("","j.GetString = "+_j2._getstring /*String*/ (),0);
if (_j2._getstring /*String*/ ().contains("status") && _j2._getstring /*String*/ ().contains("")) { 
 //BA.debugLine="Dim res As OkHttpResponse = j2.response";
_res = _j2._response /*anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse*/ ;
 //BA.debugLine="Dim h As Map";
_h = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="h = res.GetHeaders";
_h = _res.GetHeaders();
 //BA.debugLine="If h.Size > 0 Then";
if (_h.getSize()>0) { 
 //BA.debugLine="If Not(\"\".Equals(h.Get(session_cookie_name)))  Th";
if (anywheresoftware.b4a.keywords.Common.Not(("").equals(_h.Get((Object)(_session_cookie_name))))) { 
 //BA.debugLine="sessionCookie =  h.Get(session_cookie_name)";
_sessioncookie = BA.ObjectToString(_h.Get((Object)(_session_cookie_name)));
 //BA.debugLine="sessionCookie = sessionCookie.Replace(\"[\",\"\")";
_sessioncookie = _sessioncookie.replace("[","");
 //BA.debugLine="sessionCookie = sessionCookie.Replace(\"]\",\"\")";
_sessioncookie = _sessioncookie.replace("]","");
 //BA.debugLine="spedizione_sendlist";
_spedizione_sendlist();
 };
 };
 };
 }else if(_j2._jobname /*String*/ .equals("")) { 
 //BA.debugLine="out = File.OpenOutput(starter.storageRoot & \"/SE";
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._storageroot /*String*/ +"/SETandGO/Gallery",mostCurrent._main._lastdownloadname /*String*/ ,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="File.Copy2(j2.GetInputStream,out)";
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j2._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
 //BA.debugLine="out.Close";
_out.Close();
 //BA.debugLine="main.keepRunning = False";
mostCurrent._main._keeprunning /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="StopService(Service2)";
anywheresoftware.b4a.keywords.Common.StopService((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""));
 //BA.debugLine="Log(main.lastDownloadName & \" downloaded... in Se";
anywheresoftware.b4a.keywords.Common.LogImpl("",mostCurrent._main._lastdownloadname /*String*/ +" downloaded... in Service2",0);
 };
 }else {
 //BA.debugLine="Log(\"Error: \" & j2.ErrorMessage)";
anywheresoftware.b4a.keywords.Common.LogImpl("","Error: "+_j2._errormessage /*String*/ ,0);
 //BA.debugLine="If j2.jobName.Equals(\"send\") Then";
if (_j2._jobname /*String*/ .equals("send")) { 
 //BA.debugLine="If Double.parseDouble(module1.getSdkVersionStrin";
if (Double.parseDouble(mostCurrent._module1._getsdkversionstring /*String*/ (processBA))<android.os.Build.VERSION_CODES.S) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (mostCurrent._main._sendlist_period+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._main._sendlist_period_casuale_max))*1000L),(boolean) (true));
 };
 }else if(_j2._jobname /*String*/ .equals("signup")) { 
 //BA.debugLine="requestPending = False";
_requestpending = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="If Double.parseDouble(module1.getSdkVersionStrin";
if (Double.parseDouble(mostCurrent._module1._getsdkversionstring /*String*/ (processBA))<android.os.Build.VERSION_CODES.S) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (mostCurrent._main._sendlist_period+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._main._sendlist_period_casuale_max))*1000L),(boolean) (true));
 };
 }else if(_j2._jobname /*String*/ .equals("login")) { 
 //BA.debugLine="If numerologin > maxlogin Then   'sblocco l'accom";
if (_numerologin>_maxlogin) { 
 //BA.debugLine="server_username = \"\"";
_server_username = "";
 //BA.debugLine="server_userpsw = \"\"";
_server_userpsw = "";
 //BA.debugLine="numerologin = 0 'ignore";
_numerologin = (int) (0);
 //BA.debugLine="stateManager.setValue(\"srv_username\",\"\")";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"srv_username","");
 //BA.debugLine="stateManager.setValue(\"srv_userpsw\",server_userps";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"srv_userpsw",_server_userpsw);
 //BA.debugLine="stateManager.setValue(\"numero_login\",NumberToStr";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"numero_login",BA.NumberToString(_numerologin));
 //BA.debugLine="stateManager.Save";
mostCurrent._statemanager._save /*String*/ (processBA);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"");
 }else {
 //BA.debugLine="numerologin = numerologin + 1 'ignore";
_numerologin = (int) (_numerologin+1);
 //BA.debugLine="stateManager.setValue(\"numero_login\",NumberToSt";
mostCurrent._statemanager._setvalue /*String*/ (processBA,"numero_login",BA.NumberToString(_numerologin));
 //BA.debugLine="stateManager.Save";
mostCurrent._statemanager._save /*String*/ (processBA);
 };
 //BA.debugLine="If Double.parseDouble(module1.getSdkVersionStrin";
if (Double.parseDouble(mostCurrent._module1._getsdkversionstring /*String*/ (processBA))<android.os.Build.VERSION_CODES.S) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (mostCurrent._main._sendlist_period+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._main._sendlist_period_casuale_max))*1000L),(boolean) (true));
 };
 }else if(_j2._jobname /*String*/ .equals("")) { 
 //BA.debugLine="StopService(Service2)";
anywheresoftware.b4a.keywords.Common.StopService((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""));
 };
 };
 //BA.debugLine="j2.Release";
_j2._release /*String*/ ();
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Return \"\"";
if (true) return "";
 //BA.debugLine="End Sub";
return "";
}
public static String  _pacchettizza_e_spedisci_sendlist() throws Exception{
String _s = "";
String _line = "";
String _degub_str_json = "";
anywheresoftware.b4a.objects.collections.Map _msg = null;
anywheresoftware.b4a.objects.collections.Map _messages = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
int _i = 0;
it.ritmo.setandgo.httpjob _j3 = null;
 //BA.debugLine="Sub Pacchettizza_e_spedisci_sendlist";
 // builds a JSON array with one object per queued message
_s = "[";
_degub_str_json = "";
 //BA.debugLine="Dim msg,messages As Map";
_msg = new anywheresoftware.b4a.objects.collections.Map();
_messages = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim json As JSONGenerator";
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLine="For i =0 To main.AppListA.Size-1";
{
final int step102 = 1;
final int limit102 = (int) (mostCurrent._main._applista.getSize()-1);
_i = (int) (0) ;
for (;(step102 > 0 && _i <= limit102) || (step102 < 0 && _i >= limit102) ;_i = ((int)(0 + _i + step102))  ) {
_line = BA.ObjectToString(mostCurrent._main._applista.Get(_i));
 //BA.debugLine="messages.Initialize";
_messages.Initialize();
_messages.setObject((java.util.Map)(_parselocation(_line)));
 //BA.debugLine="msg.Initialize";
_msg.Initialize();
 //BA.debugLine="msg = messages";
_msg.setObject((java.util.Map)(_messages.getObject()));
 //BA.debugLine="json.Initialize(msg)";
_json.Initialize(_msg);
 //BA.debugLine="degub_str_json = json.ToString";
_degub_str_json = _json.ToString();
 //BA.debugLine="s = s & degub_str_json";
_s = _s+_degub_str_json;
 //BA.debugLine="If i < main.AppListA.Size-1 Then s =s & \",\"";
if (_i<mostCurrent._main._applista.getSize()-1) { 
_s = _s+",";};
 }
};
 //BA.debugLine="s =s & \"]\"";
_s = _s+"]";
 //BA.debugLine="Dim j3 As httpjob";
_j3 = new it.ritmo.setandgo.httpjob();
 //BA.debugLine="j3.Initialize(\"send\",Me)";
_j3._initialize /*String*/ (processBA,"send",getObject());
 //BA.debugLine="j3.PostString(link_server & link_Invio_Dati,s)";
_j3._poststring /*String*/ (_link_server+_link_invio_dati,_s);
 //BA.debugLine="j3.Request.SetHeader(session_cookie_name,sessionC";
_j3._getrequest().SetHeader(_session_cookie_name,_sessioncookie);
anywheresoftware.b4a.keywords.Common.LogImpl("",_s,0);
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Dim n As Notification";
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
 //BA.debugLine="Private server_username As String = \"\"";
_server_username = "";
 //BA.debugLine="Private server_userpsw As String = \"\"";
_server_userpsw = "";
 //BA.debugLine="Private SessionCookie As String = \"\"";
_sessioncookie = "";
 //BA.debugLine="Private SESSION_COOKIE_NAME As String = DecryptStr";
_session_cookie_name = main._decryptstring(new byte[]{},(int) (121226));
 //BA.debugLine="Private LINK_SERVER As String = DecryptStr(Array()";
_link_server = main._decryptstring(new byte[]{},(int) (383042));
 //BA.debugLine="Private LINK_Invio_Dati As String = DecryptString(";
_link_invio_dati = main._decryptstring(new byte[]{},(int) (48502));
 //BA.debugLine="Private LINK_Login As String = DecryptString(Arra";
_link_login = main._decryptstring(new byte[]{},(int) (568644));
_numerologin = 0;
_maxlogin = 5;
 //BA.debugLine="Private requestPending As Boolean = False";
_requestpending = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="End Sub";
return "";
}
public static String  _sendmessage(String _s) throws Exception{
it.ritmo.setandgo.httpjob _j2 = null;
anywheresoftware.b4a.objects.collections.Map _msg = null;
anywheresoftware.b4a.objects.collections.Map _messages = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
String _degub_str_json = "";
 //BA.debugLine="Sub sendMessage(s As String)";
 //BA.debugLine="Dim j2 As httpjob";
_j2 = new it.ritmo.setandgo.httpjob();
 //BA.debugLine="j2.Initialize(\"send\",Me)";
_j2._initialize /*String*/ (processBA,"send",getObject());
 //BA.debugLine="Dim msg,messages As Map";
_msg = new anywheresoftware.b4a.objects.collections.Map();
_messages = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="Dim json As JSONGenerator";
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
 //BA.debugLine="messages.Initialize";
_messages.Initialize();
 //BA.debugLine="messages = ParseLocation(s)";
_messages.setObject((java.util.Map)(_parselocation(_s)));
 //BA.debugLine="msg.Initialize";
_msg.Initialize();
 //BA.debugLine="msg = messages";
_msg.setObject((java.util.Map)(_messages.getObject()));
 //BA.debugLine="json.Initialize(msg)";
_json.Initialize(_msg);
 //BA.debugLine="Dim degub_str_json As String";
_degub_str_json = "";
 //BA.debugLine="degub_str_json = json.ToString";
_degub_str_json = _json.ToString();
 //BA.debugLine="j2.PostString(LINK_SERVER,degub_str_json )";
_j2._poststring /*String*/ (_link_server,_degub_str_json);
 //BA.debugLine="Log(\"Sent :\" & s)";
anywheresoftware.b4a.keywords.Common.LogImpl("","Sent :"+_s,0);
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_create() throws Exception{
 //BA.debugLine="Sub Service_Create";
 //BA.debugLine="n.Initialize";
_n.Initialize();
 //BA.debugLine="n.Icon = \"\"";
_n.setIcon("");
 //BA.debugLine="n.Sound = False";
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="n.Vibrate = False";
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="n.Light = False";
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="n.OnGoingEvent = False";
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="n.SetInfoNew(\"\", \"\", \"\",\"\")";
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_destroy() throws Exception{
 //BA.debugLine="Sub Service_Destroy";
 //BA.debugLine="Service.StopForeground(2)";
mostCurrent._service.StopForeground((int) (2));
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLine="Service.StartForeground(2, n)";
mostCurrent._service.StartForeground((int) (2),(android.app.Notification)(_n.getObject()));
 // nothing is sent while a signup request is still pending
if (_requestpending==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._applista.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Log(\"SendList Init Service2\")";
anywheresoftware.b4a.keywords.Common.LogImpl("","SendList Init Service2",0);
 //BA.debugLine="main.AppListA.Initialize";
mostCurrent._main._applista.Initialize();
 //BA.debugLine="module1.loadSavedMessages";
mostCurrent._module1.loadSavedMessages /*String*/ (processBA);
 };
 //BA.debugLine="If main.AppListA.Size >= main.sendlist_limit_for_";
if (mostCurrent._main._applista.getSize()>=mostCurrent._main._sendlist_limit_for_sending) { 
if (mostCurrent._welding._weldingpaused /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="If caricamento_user_e_psw() = True Then  'Loggiam";
if (_caricamento_user_e_psw()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="sendLogin";
_sendlogin();
 }else {
 //BA.debugLine="requestPending = True";
_requestpending = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="server_username = module1.getDeviceId";
_server_username = mostCurrent._module1.getDeviceId /*String*/ (processBA);
 //BA.debugLine="server_userpsw = generaterandomNumber 'user_p";
_server_userpsw = _generaterandomnumber();
 //BA.debugLine="sendSignup";
_sendsignup();
 };
 }else {
 // welding paused: try again later
if (Double.parseDouble(mostCurrent._module1._getsdkversionstring /*String*/ (processBA))<android.os.Build.VERSION_CODES.S) { 
anywheresoftware.b4a.keywords.Common.StartServiceAt((anywheresoftware.b4a.BA)(service2.processBA),(Object)(""),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (mostCurrent._main._sendlist_period+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._main._sendlist_period_casuale_max))*1000L),(boolean) (true));
 };
 };
 };
 };
 //BA.debugLine="Service.StopAutomaticForeground";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLine="End Sub";
return "";
}
public static String  _service_start_old(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _s = "";
 //BA.debugLine="Sub Service_Start_OLD (StartingIntent As Intent)";
 //BA.debugLine="Service.StartForeground(2, n)";
mostCurrent._service.StartForeground((int) (2),(android.app.Notification)(_n.getObject()));
 //BA.debugLine="If main.AppListA.Size > 0 Then";
if (mostCurrent._main._applista.getSize()>0) { 
 //BA.debugLine="Log(\"Da spedire \"  & NumberToString(main.AppListA";
anywheresoftware.b4a.keywords.Common.LogImpl("","Da spedire "+BA.NumberToString(mostCurrent._main._applista.getSize())+" messaggi",0);
 //BA.debugLine="Dim s As String = main.AppListA.Get(0)  'coda_tra";
_s = BA.ObjectToString(mostCurrent._main._applista.Get((int) (0)));
 //BA.debugLine="If s.Length > 0 Then 'ignore";
if (_s.length()>0) { 
 //BA.debugLine="sendMessage(s)";
_sendmessage(_s);
 }else {
 //BA.debugLine="main.AppListA.RemoveAt(0)";
mostCurrent._main._applista.RemoveAt((int) (0));
 };
 }else {
 //BA.debugLine="If main.keepRunning == False  Then";
if (mostCurrent._main._keeprunning /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="StopService(Service2)";
anywheresoftware.b4a.keywords.Common.StopService((anywheresoftware.b4a.BA)(processBA),(Object)(""));
 };
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _spedizione_sendlist() throws Exception{
 //BA.debugLine="Sub spedizione_sendlist";
 //BA.debugLine="If  main.AppListA.Size >= main.sendlist_limit_for_";
if (mostCurrent._main._applista.getSize()>=mostCurrent._main._sendlist_limit_for_sending) { 
 //BA.debugLine="Log(\"Da spedire \"  & NumberToString(main.AppListA";
anywheresoftware.b4a.keywords.Common.LogImpl("","Da spedire "+BA.NumberToString(mostCurrent._main._applista.getSize())+" messaggi",0);
 // an empty first entry is dropped
if (BA.ObjectToString(mostCurrent._main._applista.Get((int) (0))).length()==0) { 
 //BA.debugLine="main.AppListA.RemoveAt(0)";
mostCurrent._main._applista.RemoveAt((int) (0));
 };
 //BA.debugLine="Pacchettizza_e_spedisci_sendlist";
_pacchettizza_e_spedisci_sendlist();
 }else {
 //BA.debugLine="If  main.AppListA.Size <= 0 Then";
if (mostCurrent._main._applista.getSize()<=0) { 
 //BA.debugLine="If main.keepRunning == False Then";
if (mostCurrent._main._keeprunning==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="StopService(Service2)";
anywheresoftware.b4a.keywords.Common.StopService((anywheresoftware.b4a.BA)(processBA),(Object)(""));
 };
 };
 };
 //BA.debugLine="End Sub";
return "";
}
}
