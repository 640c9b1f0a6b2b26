/*
 * Runs a countdown as an Android foreground service and reports it through an ongoing notification
 * and beeps. The nested receiver and onStartCommand pass start requests through the starter helper
 * to handleStart, which calls the service_start sub through reflection. That sub puts the service
 * in the foreground and enables a 1000 ms timer. Each tick works out the seconds left until
 * _targettime, rewrites the notification with id 3, limits how often it is posted, and beeps at
 * maximum music volume in the last 10 seconds. The statics shared across these calls are
 * processBA, mostCurrent, the notification, the timer and the counters, and each tick reads the
 * _stop_service1 flag of the timer module.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class service1bis extends  android.app.Service {
	/**
	 * Forwards any broadcast to this service, wrapping the received intent in the
	 * "b4a_internal_intent" extra so the start logic can still reach it.
	 */
	public static class service1bis_BR extends android.content.BroadcastReceiver {

		@Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (service1bis) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, service1bis.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs below dereference it, so they must
     * run only while the service exists.
     */
    static service1bis mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return service1bis.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is built once per process, so a later re-creation of the service skips global
        // initialisation and reuses the existing event tables.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.service1bis");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Uses reflection to call initializeProcessGlobals on the package's main class;
                // any failure is rethrown unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, the map handleStart uses to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "it.ritmo.setandgo.service1bis", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter allows it, service_create is raised here; otherwise onStartCommand
        // raises it later from its deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service1bis) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback forwards with zero flags and startId so both entry points
		// share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper call returns false, the queued runnable raises service_create before
    	// handleStart, because service_start needs the notification and timer that service_create
    	// initialises.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// the starter service is not ready yet: create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service1bis) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service on its own after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Passes an IntentWrapper only when the service_start method declares a parameter;
     * _service_start below declares one, so that branch is taken.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (service1bis) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (service1bis) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        // Cleared only after service_destroy has run, because _service_destroy reaches the helper
        // through mostCurrent._service.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
public static anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
/**
 * Deadline in milliseconds, compared with DateTime.getNow on every tick.
 */
public static long _targettime = 0L;
public static int _pann_corrente = 0;
/**
 * Throttle counter for notification posts outside the final 20 seconds; see the tick logic.
 */
public static int _notifycounter = 0;
public static anywheresoftware.b4a.objects.Timer _timer1000ms = null;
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
public it.ritmo.setandgo.service2 _service2 = null;
public it.ritmo.setandgo.showpicture _showpicture = null;
public it.ritmo.setandgo.showreport _showreport = null;
public it.ritmo.setandgo.slidingpanels _slidingpanels = null;
public it.ritmo.setandgo.starter _starter = null;
public it.ritmo.setandgo.statemanager _statemanager = null;
public it.ritmo.setandgo.httputils2service _httputils2service = null;

/**
 * Handler for the screen-off event of the "PE" PhoneEvents object; it only writes a log line.
 */
public static String  _pe_screenoff(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("042205185","evento screen off",0);
return "";
}
/**
 * Plays the sound through the player owned by the timer module, so that module must already be set
 * up.
 */
public static String  _playsound(String _dir,String _filename) throws Exception{
mostCurrent._timer._beepplayer.Load(_dir,_filename);
mostCurrent._timer._beepplayer.Play();
return "";
}
public static String  _process_globals() throws Exception{
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_targettime = 0L;
_pann_corrente = 0;
_notifycounter = 0;
_timer1000ms = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Builds a blank notification first so that StartForeground in _service_start has a valid
 * Notification to show.
 */
public static String  _service_create() throws Exception{
_notification.Initialize();
_notification.setIcon("");
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),(Object)(""));
_pe.Initialize(processBA,"PE");
// The "Timer1000ms" event prefix connects this timer to _timer1000ms_tick, which fires once per
// second.
_timer1000ms.Initialize(processBA,"Timer1000ms",(long) (1000));
return "";
}
public static String  _service_destroy() throws Exception{
// Uses the same id 3 as StartForeground and Notify, so the countdown notification is the one
// removed.
mostCurrent._service.StopForeground((int) (3));
mostCurrent._service.StopAutomaticForeground();
_timer1000ms.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StartForeground((int) (3),(android.app.Notification)(_notification.getObject()));
_timer1000ms.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Runs one tick at once so the notification shows the count without waiting a second.
_timer1000ms_tick();
return "";
}
public static String  _timer1000ms_tick() throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
int _secondsleft = 0;
_phone1 = new anywheresoftware.b4a.phone.Phone();
_secondsleft = 0;
// Milliseconds left are converted to rounded seconds; for example, a deadline 42,400 ms ahead
// gives 42.4, which rounds to 42. Once the deadline passes, the result is negative.
_secondsleft = (int) (anywheresoftware.b4a.keywords.Common.Round((_targettime-anywheresoftware.b4a.keywords.Common.DateTime.getNow())/(double)1000));
if ((_secondsleft>=0 && mostCurrent._timer._stop_service1==anywheresoftware.b4a.keywords.Common.False)) { 
_notification.Initialize();
_notification.setSound(anywheresoftware.b4a.keywords.Common.False);
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_notification.setLight(anywheresoftware.b4a.keywords.Common.False);
_notification.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.False);
_notification.setIcon("icon");
// Above 5, the time text comes from module1._minuti_e_secondi; otherwise it is the raw count, so
// 42 seconds left with _pann_corrente at 3 shows "Timer: 42s".
if (_pann_corrente>5) { 
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Timer: "+mostCurrent._module1._minuti_e_secondi(processBA,_secondsleft)),BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("tap_to_open"))),mostCurrent._timer.getObject());
 }else {
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Timer: "+BA.NumberToString(_secondsleft)+"s"),BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("tap_to_open"))),mostCurrent._timer.getObject());
 };
// in the last 20 seconds the notification is refreshed every tick, otherwise once every 60 ticks
if (_secondsleft>=0 && _secondsleft<21) { 
_notification.Notify((int) (3));
 }else if(_notifycounter==0) { 
_notifycounter = (int) (_notifycounter+1);
_notification.Notify((int) (3));
 }else if(_notifycounter>0 && _notifycounter<60) { 
_notifycounter = (int) (_notifycounter+1);
 }else {
_notifycounter = (int) (1);
_notification.Notify((int) (3));
 };
 }else if(_secondsleft<0 && mostCurrent._timer._stop_service1==anywheresoftware.b4a.keywords.Common.True) { 
 };
// beep at maximum volume during the last 10 seconds
if ((_secondsleft>=0 && _secondsleft<11)) { 
_phone1.SetVolume(android.media.AudioManager.STREAM_MUSIC,_phone1.GetMaxVolume(android.media.AudioManager.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.False);
_playsound(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._timer._beep_sound);
 };
// Cleared at the end of every tick, so a stop request counts only for the tick that reads it.
mostCurrent._timer._stop_service1 = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
