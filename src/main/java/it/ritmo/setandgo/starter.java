/*
 * Runs as an Android service that sets up the app's process-wide runtime, then prepares storage:
 * it moves any SETandGO folder from external app storage into internal storage and opens the
 * reports SQLite database under SETandGO/Data, creating its table when the file is new. The static
 * fields hold state that other modules share, and _service_create depends on _process_globals
 * having already built _permissions, _database and the helper objects. onCreate builds the shared
 * BA only once per process. onStartCommand then either runs handleStart at once or queues a
 * runnable that raises service_create before handleStart. Start events only reach _service_start.
 */
package it.ritmo.setandgo;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class starter extends Service {
	/**
	 * Turns any broadcast into a start of this service. The original intent goes under an extra
	 * key, so the start handling can still get at it.
	 */
	public static class starter_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			Intent in = new Intent(context, starter.class);
			// A null broadcast intent just starts the service with no wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    public static fileprovider _fileprovider;
    public static SQL _database;
    public static RuntimePermissions _permissions;
    /**
     * Begins empty. _service_create first points it at the external app folder to look for old
     * data, then at File.DirInternal, so code that runs after creation sees the internal path.
     */
    public static String _storageroot = "";
    public static crashlytics _crashreporter;
    public static sntp _timeclient;
    /**
     * Set in onCreate before service_create is raised, because _service_create reads the column
     * type constants through mostCurrent._dbutils.
     */
    static starter mostCurrent;
	/**
	 * Shared by the whole process. A non-null value means the global setup below has already been
	 * done.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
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
    public statemanager _statemanager = null;
    public httputils2service _httputils2service = null;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs the global initializers and
        // loads the sub table. Later recreations of the service reuse all of these.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls main.initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods. handleStart later looks up
            // "service_start" in that table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Runs on every creation, so processBA always refers to the live service instance, even
        // when processBA itself was kept.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "it.ritmo.setandgo.starter", processBA, _service, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // The raised service_create event is what runs the storage migration and database setup.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
		// Releases any start requests that were queued while creation waited for layouts.
		ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy start callback. It forwards to onStartCommand with zero flags and startId, so
		// both paths share one code route.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// Starts right away when the helper allows it, otherwise waits for the layouts
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
            handleStart(intent);
        }})) {
    		// When the helper refuses an immediate start, this runnable waits for the layouts. It
    		// unpauses, raises service_create and then handles the start. That order ensures
    		// storage and the database exist before service_start runs, and the runnable
    		// unregisters itself afterwards.
    		ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
    			public void run() {
    		        processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
        			ServiceHelper.StarterHelper.removeWaitForLayout();
    			}
    		});
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the process is killed, the system does not restart the service on its
		// own.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// A missing "service_start" entry means the start is only logged.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The handler's parameter count decides whether it gets an IntentWrapper for the
    		// starting intent. _service_start declares one parameter, so it takes this branch.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        // Only logs. No service_destroy event is raised here, so _service_destroy is not reached
        // from this path.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    // Deletes the files of each subfolder, the subfolders and then the folder itself
    public static String  _deletefolderrecursive(String _rootdir,String _folder) throws Exception{
List _filelist = null;
List _dirlist = null;
_dirlist = new List();
_filelist = new List();
_dirlist = File.ListFiles(_rootdir+"/"+_folder);
// If the folder listing is not initialized, nothing is deleted, including the folder itself at the
// end.
if (_dirlist.IsInitialized()) { 
if (_dirlist.getSize()>0) { 
{
final int step14 = 1;
final int limit14 = (int) ((_dirlist.getSize()-1));
int i = (int) (0) ;
for (;(step14 > 0 && i <= limit14) || (step14 < 0 && i >= limit14) ;i = ((int)(0 + i + step14)) ) {
Common.LogImpl("046661639",BA.ObjectToString(_dirlist.Get((int) (i))),0);
// This Initialize is replaced straight away by the list returned from ListFiles.
_filelist.Initialize();
_filelist = File.ListFiles(_rootdir+"/"+_folder+"/"+BA.ObjectToString(_dirlist.Get((int) (i))));
if (_filelist.IsInitialized()) { 
if (_filelist.getSize()>0) { 
{
final int step24 = 1;
final int limit24 = (int) ((_filelist.getSize()-1));
int i2 = (int) (0) ;
for (;(step24 > 0 && i2 <= limit24) || (step24 < 0 && i2 >= limit24) ;i2 = ((int)(0 + i2 + step24)) ) {
// Deletes each listed file inside the current entry, and the Boolean result picks which log line
// is written.
if (File.Delete(_rootdir+"/"+_folder+"/"+BA.ObjectToString(_dirlist.Get((int) (i))),BA.ObjectToString(_filelist.Get((int) (i2))))) { 
Common.LogImpl("046661647"," - "+BA.ObjectToString(_filelist.Get((int) (i2)))+" Deleted",0);
 }else {
Common.LogImpl("046661649"," - "+BA.ObjectToString(_filelist.Get((int) (i2)))+" Not deleted",0);
 };
 }
};
 };
// Runs after the inner loop, so each subfolder is deleted only once its own files have been tried.
// Anything nested deeper stays in it, and the delete then reports "Not deleted".
if (File.Delete(_rootdir+"/"+_folder,BA.ObjectToString(_dirlist.Get((int) (i))))) { 
Common.LogImpl("046661656",BA.ObjectToString(_dirlist.Get((int) (i)))+" Deleted",0);
 }else {
Common.LogImpl("046661658",BA.ObjectToString(_dirlist.Get((int) (i)))+" Not deleted",0);
 };
 }
};
 };
 };
// Reached only when the listing succeeded, even if the list was empty.
if (File.Delete(_rootdir,_folder)) { 
Common.LogImpl("046661666",_folder+" Deleted",0);
 }else {
Common.LogImpl("046661668",_folder+" Not deleted",0);
 };
 };
return "";
}
// Copies the subfolders of storageRoot/SETandGO and their files into the internal folder
public static String  _copydatatointernal() throws Exception{
List _dirlist = null;
List _filelist = null;
_dirlist = new List();
_filelist = new List();
_dirlist = File.ListFiles(_storageroot+"/SETandGO");
if (_dirlist.IsInitialized()) { 
// The internal root is created whenever the source can be listed, even when the source is empty.
File.MakeDir(File.getDirInternal(),"/SETandGO");
Common.LogImpl("046596104","/SETandGO Created",0);
if (_dirlist.getSize()>0) { 
{
final int step13 = 1;
final int limit13 = (int) ((_dirlist.getSize()-1));
int i = (int) (0) ;
for (;(step13 > 0 && i <= limit13) || (step13 < 0 && i >= limit13) ;i = ((int)(0 + i + step13)) ) {
Common.LogImpl("046596107",BA.ObjectToString(_dirlist.Get((int) (i))),0);
// The folder is made before any of its files are copied, because File.Copy needs the target folder
// to exist.
File.MakeDir(File.getDirInternal()+"/SETandGO","/"+BA.ObjectToString(_dirlist.Get((int) (i))));
Common.LogImpl("046596110",BA.ObjectToString(_dirlist.Get((int) (i)))+" Created",0);
_filelist.Initialize();
_filelist = File.ListFiles(_storageroot+"/SETandGO/"+BA.ObjectToString(_dirlist.Get((int) (i))));
if (_filelist.IsInitialized()) { 
if (_filelist.getSize()>0) { 
{
final int step22 = 1;
final int limit22 = (int) ((_filelist.getSize()-1));
int i2 = (int) (0) ;
for (;(step22 > 0 && i2 <= limit22) || (step22 < 0 && i2 >= limit22) ;i2 = ((int)(0 + i2 + step22)) ) {
File.Copy(_storageroot+"/SETandGO/"+BA.ObjectToString(_dirlist.Get((int) (i))),BA.ObjectToString(_filelist.Get((int) (i2))),File.getDirInternal()+"/SETandGO/"+BA.ObjectToString(_dirlist.Get((int) (i))),BA.ObjectToString(_filelist.Get((int) (i2))));
// Success is judged by the target file existing after the copy.
if (File.Exists(File.getDirInternal()+"/SETandGO/"+BA.ObjectToString(_dirlist.Get((int) (i))),BA.ObjectToString(_filelist.Get((int) (i2))))) { 
Common.LogImpl("046596125"," - "+BA.ObjectToString(_filelist.Get((int) (i2)))+" Copied",0);
 }else {
Common.LogImpl("046596127"," - "+BA.ObjectToString(_filelist.Get((int) (i2)))+" Not Copied",0);
 };
 }
};
 };
 };
 }
};
 };
 };
return "";
}
/**
 * Builds the shared objects that _service_create relies on, and resets _storageroot to empty until
 * service creation sets it.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_permissions = new RuntimePermissions();
_storageroot = "";
_fileprovider = new it.ritmo.setandgo.fileprovider();
_crashreporter = new it.ritmo.setandgo.crashlytics();
_timeclient = new it.ritmo.setandgo.sntp();
return "";
}
public static String  _service_create() throws Exception{
// The external app-specific folder is used only for the migration check just below.
_storageroot = _permissions.GetSafeDirDefaultExternal("");
// Moves data left in the external folder to the internal one
if (File.Exists(_storageroot,"/SETandGO")) { 
if (File.Exists(File.getDirInternal(),"/SETandGO")==false) { 
_copydatatointernal();
_deletefolderrecursive(_storageroot,"/SETandGO");
 }else {
_deletefolderrecursive(_storageroot,"/SETandGO");
 };
 };
// From here on, every path, including the database location, is in internal storage.
_storageroot = File.getDirInternal();
// Logs the literal text "File.DirInternal", not the resolved path.
Common.LogImpl("046530608","SafeDirDefExt = "+"File.DirInternal",0);
// Creates the Data folder, together with SETandGO if missing, so the database can be opened there.
if (File.Exists(_storageroot,"/SETandGO/Data")==Common.False) { 
File.MakeDir(_storageroot,"/SETandGO/Data");
 };
// Existence is checked before Initialize because Initialize with create set to true makes the
// file. Both branches open the database the same way, and only a new file gets the table created.
if (File.Exists(_storageroot+"/SETandGO/Data","ReportsButtWeld_v1.db")) { 
_database.Initialize(_storageroot+"/SETandGO/Data","ReportsButtWeld_v1.db",Common.True);
 }else {
_database.Initialize(_storageroot+"/SETandGO/Data","ReportsButtWeld_v1.db",Common.True);
// New database: creates the reports table
dbutils._createtable(processBA,_database,"reports",Common.createMap(new Object[] {
(Object)("id"),(Object)(mostCurrent._dbutils._db_integer),
(Object)("mo_modello_macchina"),(Object)(mostCurrent._dbutils._db_text),
(Object)("pa_tepa"),(Object)(mostCurrent._dbutils._db_text),
(Object)("di_diametro"),(Object)(mostCurrent._dbutils._db_text),
(Object)("sd_sdr"),(Object)(mostCurrent._dbutils._db_text),
(Object)("en_spessore"),(Object)(mostCurrent._dbutils._db_text),
(Object)("ma_materiale"),(Object)(mostCurrent._dbutils._db_text),
(Object)("st_norma"),(Object)(mostCurrent._dbutils._db_text),
(Object)("pi_press_interf"),(Object)(mostCurrent._dbutils._db_text),
(Object)("pt_drag"),(Object)(mostCurrent._dbutils._db_text),
(Object)("CL_tpmin"),(Object)(mostCurrent._dbutils._db_text),
(Object)("CN_tpnom"),(Object)(mostCurrent._dbutils._db_text),
(Object)("CH_tpmax"),(Object)(mostCurrent._dbutils._db_text),
(Object)("Ab_dim_bord"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p1_pbord"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p2_prisc"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p3_psald"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p4_pdual"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t1_tbord"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t2_trisc"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t3_tscambio"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t4_trampa"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t5_tsald"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t6_tdual"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t7_traffr"),(Object)(mostCurrent._dbutils._db_text),
(Object)("bo_badge"),(Object)(mostCurrent._dbutils._db_text),
(Object)("tp_traccia1"),(Object)(mostCurrent._dbutils._db_text),
(Object)("ts_traccia2"),(Object)(mostCurrent._dbutils._db_text),
(Object)("la_gpslat"),(Object)(mostCurrent._dbutils._db_text),
(Object)("lo_gpslon"),(Object)(mostCurrent._dbutils._db_text),
(Object)("sn_matricola"),(Object)(mostCurrent._dbutils._db_text),
(Object)("ns_numsald"),(Object)(mostCurrent._dbutils._db_text),
(Object)("dd_day_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("mm_month_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("yy_year_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("hh_hour_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("mi_minute_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("CP_temptp_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("CA_tempamb_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("mr_proxrevmese_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("ar_proxrevanno_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("vf_versfirm_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("sn_matricola_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("di_diametro_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("ma_materiale_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("sd_sdr_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("op_operatore_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("lu_luogosald_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("no_note_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("ns_numsald_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("pt_drag_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p1_pbord_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p2_prisc_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p3_psald_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("p4_pdual_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t1_tbord_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t2_trisc_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t3_tscambio_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t4_trampa_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t5_tsald_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t6_tdual_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("t7_traffr_teo_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("TT_tempo_tot_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("P1_pbord_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("P2_prisc_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("P3_psald_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("P4_pdual_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T1_tbord_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T2_trisc_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T3_tscambio_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T4_trampa_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T5_tsald_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T6_tdual_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("T7_traffr_real_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("es_esito_rx"),(Object)(mostCurrent._dbutils._db_text),
(Object)("note_app"),(Object)(mostCurrent._dbutils._db_text),
(Object)("picture_dir"),(Object)(mostCurrent._dbutils._db_text),
(Object)("picture1"),(Object)(mostCurrent._dbutils._db_text),
(Object)("picture2"),(Object)(mostCurrent._dbutils._db_text),
(Object)("punti_fase"),(Object)(mostCurrent._dbutils._db_text),
(Object)("punti_tempo"),(Object)(mostCurrent._dbutils._db_text),
(Object)("punti_temperatura"),(Object)(mostCurrent._dbutils._db_text),
(Object)("punti_pressione"),(Object)(mostCurrent._dbutils._db_text)}),"id");
 };
// Runs after the database is ready, on every service creation, whether or not a migration
// happened.
_fileprovider._initialize(processBA);
JavaObject _context = new JavaObject();
// The crash reporter receives the service context wrapped in a JavaObject.
_context.InitializeContext(processBA);
_crashreporter._initialize(processBA,_context);
return "";
}
/**
 * Empty handler.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Empty handler. Its one IntentWrapper parameter is what makes handleStart build a wrapper for the
 * starting intent.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
}
