/*
 * Runs a one-second countdown as a foreground service. It shows and refreshes a notification with
 * the seconds left and beeps during the last ten seconds. The nested receiver forwards broadcasts
 * into the service. onCreate builds the static processBA once per process, then raises
 * service_create. onStartCommand routes each start through handleStart to _service_start. That
 * method compares the static _endtime with the clock, updates notification id 1 and reschedules
 * itself one second later through StartServiceAt. The chain ends once the time has run out or the
 * timer's _stop_service1 flag is true. The static handlers reach instance fields through
 * mostCurrent, which is valid only between onCreate and onDestroy.
 */
package it.ritmo.setandgo;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class service1 extends  android.app.Service{
	/**
	 * Wraps any broadcast it receives under the "b4a_internal_intent" extra and starts service1
	 * through StarterHelper; a null intent starts the service without that extra.
	 */
	public static class service1_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (service1) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, service1.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _playsound, _service_start and _service_destroy
     * dereference it, so they need a live instance.
     */
    static service1 mostCurrent;
	/**
	 * Static, so it outlives single service instances; the null check in onCreate creates it only
	 * on the first creation in the process.
	 */
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service = null ;
    public static Class<?> getObject() {
		return service1.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		processBA = new BA(this, null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.service1");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
		    // Calls the static initializeProcessGlobals of the package's main class by reflection;
		    // any failure becomes a RuntimeException and aborts creation.
		    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Fills htSubs, the map that handleStart searches for "service_start".
        processBA.loadHtSubs(this.getClass());
        anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "it.ritmo.setandgo.service1", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand raises it before the first start instead.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service1) Create ***");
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
    	// If StarterHelper accepts the runnable, handleStart runs through it. Otherwise a
    	// wait-for-layout runnable raises service_create, handles the start and then unregisters
    	// itself.
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
			;
		else {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service1) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The service is not restarted with a null intent after being killed; the countdown
        // continues only through the alarms set by StartServiceAt.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Does nothing if no service_start sub is registered. If that sub takes parameters, as
     * _service_start does, the intent is first wrapped by handleStartIntent.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (service1) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	/**
	 * service_destroy is raised before mostCurrent is cleared, because _service_destroy reads
	 * mostCurrent._service.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service1) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported.
		return null;
	}
/**
 * Above 5 the notification shows minutes and seconds; otherwise it shows plain seconds.
 */
public static int _pann_corrente;
public static anywheresoftware.b4a.phone.PhoneEvents _pe;
/**
 * End of the countdown in milliseconds, compared with DateTime.getNow; it is never assigned in
 * this class beyond the reset to 0.
 */
public static long _endtime;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public it.ritmo.setandgo.service1bis _service1bis = null;
public it.ritmo.setandgo.service2 _service2 = null;
public it.ritmo.setandgo.showpicture _showpicture = null;
public it.ritmo.setandgo.showreport _showreport = null;
public it.ritmo.setandgo.slidingpanels _slidingpanels = null;
public it.ritmo.setandgo.starter _starter = null;
public it.ritmo.setandgo.statemanager _statemanager = null;
public it.ritmo.setandgo.httputils2service _httputils2service = null;

 /**
  * PhoneEvents is initialized with the prefix "PE", so the screen-off event arrives here and
  * schedules the service again in one second.
  */
 public static String _pe_screenoff(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
 // restart this service in one second
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (1000),anywheresoftware.b4a.keywords.Common.True);
return "";
}

 /**
  * Plays through the timer's beep player, reached via mostCurrent.
  */
 public static String  _playsound(String _foldernameassets,String _filename) throws Exception{
mostCurrent._timer._beepplayer.Load(_foldernameassets,_filename);
mostCurrent._timer._beepplayer.Play();
return "";
}

/**
 * With _endtime at 0, the delta in _service_start is far negative, so it neither refreshes nor
 * beeps.
 */
public static String _process_globals() throws Exception{
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_endtime = 0L;
_pann_corrente = 0;
return "";
}
/**
 * Builds an ongoing placeholder notification with empty texts, so StartForeground has a
 * notification before the first countdown refresh.
 */
public static String  _service_create() throws Exception{
_notification.Initialize();
_notification.setIcon("");
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
_pe.Initialize(processBA,"PE");
return "";
}
public static String  _service_destroy() throws Exception{
// Id 1 matches the id used by StartForeground and Notify.
mostCurrent._service.StopForeground((int) (1));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
int _delta = 0;
_phone = new anywheresoftware.b4a.phone.Phone();
// Rebuilt on every start, so the service stays in the foreground with the latest notification.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification.getObject()));
 // seconds left until the end time
_delta = (int) (anywheresoftware.b4a.keywords.Common.Round(((double)(_endtime-anywheresoftware.b4a.keywords.Common.DateTime.getNow()))/(double)1000));
// A countdown with time left and no stop request.
if (_delta>=0 && mostCurrent._timer._stop_service1==anywheresoftware.b4a.keywords.Common.False) { 
 // refresh the countdown notification and run again in one second
_notification.Initialize();
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_notification.setIcon("icon");
// For example, a delta of 42 with _pann_corrente at 5 or less shows "Timer: 42s".
if (_pann_corrente>5) { 
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Timer: "+mostCurrent._module1._minuti_e_secondi(processBA,_delta)),BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("tap_to_open"))),(Object)(mostCurrent._timer.getObject()));
 }else {
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Timer: "+BA.NumberToString(_delta)+"s"),BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("tap_to_open"))),(Object)(mostCurrent._timer.getObject()));
 };
// Same id as the foreground notification, so it replaces that notification instead of adding a new
// one.
_notification.Notify((int) (1));
// Wakes the device if needed and restarts the service one second later, which calls _service_start
// again.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) (1000),anywheresoftware.b4a.keywords.Common.True);
 };
 // beep at full volume during the last ten seconds
if (_delta>=0 && _delta<11) { 
_phone.SetVolume(android.media.AudioManager.STREAM_MUSIC,_phone.GetMaxVolume(android.media.AudioManager.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.False);
_playsound(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._timer._beep_sound);
 };
// Cleared after every run, so a true value blocks only the next refresh and reschedule.
mostCurrent._timer._stop_service1 = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
