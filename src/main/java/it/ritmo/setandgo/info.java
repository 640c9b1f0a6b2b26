/*
 * Shows a scrollable Android reference screen: a title bar, then a stacked column of pictures,
 * labeled text rows and thin separators that explain the symbols of a welding parameter chart.
 * Texts come from main._translations, and which diagrams and rows appear depends on
 * summary._selectedstandard. onCreate builds the process-wide BA and a BALayout, WaitForLayout
 * polls until Android has measured that layout, and afterFirstLayout then runs the globals setup
 * and raises activity_create, which lays the views out. The static mostCurrent tracks the live
 * instance and is read by the delayed runnables, while pause, resume, menu and key input are
 * forwarded to processBA as named events.
 */
package it.ritmo.setandgo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

public class info extends Activity implements B4AActivity{
	/**
	 * Instance currently in front: set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set. WaitForLayout, ResumeMessage and _activity_create all act on whatever
	 * instance this points to.
	 */
	public static info mostCurrent;
	/**
	 * Reset to false by each onCreate and set true once WaitForLayout has seen a measured layout;
	 * while true, any queued poll returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process completes; it is passed to
	 * activity_create as the first-time flag and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances, so it outlives
	 * any single activity.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, still null until afterFirstLayout runs; onResume uses that null to tell
	 * that creation is still pending.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is a different object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup: null means not yet checked, so the lookup
     * happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; later
		// creations reuse it and instead finish a stale earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.info");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the resume event, so nothing treats the
        // activity as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, which comes a
        // few lines below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the link to the previous instance's BA; afterFirstLayout publishes the new one
		// once the layout is measured.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout created next polls again for this new instance instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling is only scheduled here when startFromActivity returns true; the same runnable is
        // also handed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0, meaning Android has not
	 * measured it yet. If measuring completes at about 12 ms, the runs at 5 and 10 ms repost and
	 * the one at 15 ms proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the LayoutParams so the root layout keeps
			// exactly that size from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so any repost still queued returns without calling
			// afterFirstLayout a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the root layout has a size: it builds the activity's BA,
	 * initializes globals, then raises activity_create and the first resume.
	 */
	private void afterFirstLayout() {
        // A newer instance took over while this one was waiting for layout, so this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.ritmo.setandgo", "it.ritmo.setandgo.info");
        
        // Held through a WeakReference so the shared process BA does not keep this activity alive
        // after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Extra events for shell mode; SHELL is raised only on the very first creation in the
        // process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "it.ritmo.setandgo.info", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then activity globals, then activity_create, so the
        // create handler sees initialized variables.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (info) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has been raised, so exactly the first creation in the
		// process receives true.
		isFirst = false;
		// Checked again because mostCurrent can change while activity_create runs; the resume step
		// is then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection; a failure is
        // only printed and creation carries on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Lazily creates the list; items keep insertion order, duplicates are kept, and they only
	 * become real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// When activity_actionbarhomeclick exists, the action bar home button is enabled by
		// reflection; a returning true hook then replaces the default menu building.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false with no items tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul and clicks raise it with "_click" appended,
			// so an item with event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick and is reported handled;
        // every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
	    super.onPrepareOptionsMenu(menu);
        // The hook result is ignored; true is returned regardless, so the menu is still shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
	    return true;
	} 
    @Override
	protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when the handler exists, with the new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Click listener bound to one menu item's event name; the item's title is passed as the event
     * sender.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
    }
    public static Class<?> getObject() {
		return info.class;
	}
    /**
     * Key-down path: a hook that returns true consumes the key first; otherwise, when
     * activity_keypress exists, back on API 18 and up is deferred, and any other key is handled at
     * once.
     */
    private Boolean onKeyDown(Object[] args) {
    	if (processBA.runHook("onkeydown", this, args))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if ((Integer)args[0] == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// Posting lets onKeyDown return true right away; activity_keypress runs afterwards
				// on the handler, and a false result for back still finishes the activity.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.args = args;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(args);
				if (res)
					return true;
			}
		}
		return false;
	
	}
/**
 * Raises activity_keypress either later via run or at once via runDirectly; both take args as the
 * key code followed by the KeyEvent.
 */
private class HandleKeyDelayed implements Runnable {
		private Object[] args;
		public void run() {
			
			runDirectly(args);
		}
		public boolean runDirectly(Object[] args) {
		// A null or true result means the key is consumed; false for back finishes the activity
		// and still counts as consumed; false for any other key is passed to the system.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, args[0]);
		if (res == null || res == true) {
			return true;
		}
		else if ((Integer)args[0] == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
		}
		
    }
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Packs the key code and event into one array so the hook and keypress handling share one
        // argument list.
        if (onKeyDown(new Object[] {keyCode, event}))
            return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as key-down but without deferral: hook first, then activity_keyup when it
		// exists, with a null result also counting as consumed.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, (Object)keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Creation has not finished yet (no _activity), so there is no pause to report.
        if (_activity == null)
            return;
		// This instance has already been replaced as current, so its pause is not forwarded.
		if (this != mostCurrent)
			return;
        // Any open message box is dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (info) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes queued WaitForLayout and ResumeMessage runs return
            // without acting.
            mostCurrent = null;
        }

        // A backgrounded but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the reference, even when it pointed to a different
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Marks this instance current again; onPause may have cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume and
        	// the hook below have returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs the deferred resume only if the activity it was built for is still mostCurrent; the
     * weak reference does not keep that activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			info current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (info) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// The result goes to processBA first; the hook afterwards receives only the request and
		// result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which resets per-activity variables before activity_create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission. The flag is true when the result is
        // PackageManager.PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            // permissions and grantResults are read at the same index, so each name is paired with
            // its own result.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * References to the app's other modules; each starts null and nothing in this class assigns them.
 */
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
/**
 * Looks up the main class under the app's package name and invokes its initializeProcessGlobals by
 * reflection; any failure is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Builds the whole screen in code and ignores the first-time flag. The title takes the top 8% of
 * the height, and the scroll view runs from 9% down for 91%, reaching the bottom. Inside the
 * scroll panel each view is placed at the running offset _parteextrawt, which then grows by that
 * view's height, so views sit one below the other with no gaps.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// mostCurrent is read here, so this relies on being raised while the instance that created the
// layout is still current.
mostCurrent._activity.setColor(Colors.White);
LabelWrapper _label1 = new LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"label1");
_label1.setColor(Colors.RGB(255,140,0));
_label1.setTextColor(Colors.White);
_label1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_label1.setGravity(Gravity.CENTER_HORIZONTAL);
_label1.setText(BA.ObjectToCharSequence(main._translations.Get("info")));
mostCurrent._activity.AddView(_label1.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The title text size comes from main._textsizetitle, not the fixed 20 used by the rows.
_label1.setTextSize((float) (main._textsizetitle));
ScrollViewWrapper _scrollinfo = new ScrollViewWrapper();
// The panel starts 1000dip tall; the last lines replace that with the real total height of the
// content.
_scrollinfo.Initialize2(mostCurrent.activityBA,Common.DipToCurrent(1000),"ScrollInfo");
_scrollinfo.setColor(Colors.White);
mostCurrent._activity.AddView(_scrollinfo.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (91),mostCurrent.activityBA));
// Text rows are 30dip tall, indented by a 5dip margin; separators are 5dip tall; _parteextrawt is
// the running y offset and starts at 0.
int _perifondoscroll_y = Common.DipToCurrent(30);
int _margin = Common.DipToCurrent(5);
int _separatorheight = Common.DipToCurrent(5);
int _parteextrawt = Common.DipToCurrent(0);
ImageViewWrapper _fondo1 = new ImageViewWrapper();
_fondo1.Initialize(mostCurrent.activityBA,"");
_fondo1.setGravity(Gravity.FILL);
// The pipe picture is shown a quarter of the scroll width wide and 1.19 times that tall: with a
// 800 px wide scroll view the box is 200 by 238 px.
_fondo1.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"pipe.jpg",(int) (Common.Round(_scrollinfo.getWidth()/2.0)),_scrollinfo.getHeight()).getObject());
_scrollinfo.getPanel().AddView(_fondo1.getObject(),Common.DipToCurrent(0),_parteextrawt,(int) (_scrollinfo.getWidth()/4.0),(int) (Common.Round(_scrollinfo.getWidth()/4.0*1.19)));
// Advances the offset by the height just given, so the next row starts right below the picture.
_parteextrawt = _parteextrawt+_fondo1.getHeight();
LabelWrapper _t1 = new LabelWrapper();
_t1.Initialize(mostCurrent.activityBA,"");
_t1.setTextColor(Colors.Black);
// Text is " " + translation of "d" + "= " + translation of "pipe_od"; the symbol itself is
// translated here, unlike rows such as SDR whose symbol is fixed.
_t1.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(main._translations.Get("d"))+"= "+BA.ObjectToString(main._translations.Get("pipe_od"))));
_t1.setTextSize((float) (20));
// Text rows span the scroll width minus 20dip; separators instead use the full width.
_scrollinfo.getPanel().AddView(_t1.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t1.getHeight();
LabelWrapper _t2 = new LabelWrapper();
_t2.Initialize(mostCurrent.activityBA,"");
_t2.setTextColor(Colors.Black);
_t2.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(main._translations.Get("en"))+"= "+BA.ObjectToString(main._translations.Get("nom_wall"))));
_t2.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t2.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t2.getHeight();
LabelWrapper _t3 = new LabelWrapper();
_t3.Initialize(mostCurrent.activityBA,"");
_t3.setTextColor(Colors.Black);
_t3.setText(BA.ObjectToCharSequence(" SDR= "+BA.ObjectToString(main._translations.Get("s_d_r"))));
_t3.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t3.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t3.getHeight();
LabelWrapper _tred1 = new LabelWrapper();
_tred1.Initialize(mostCurrent.activityBA,"");
_tred1.setTextColor(Colors.Black);
_tred1.setText(BA.ObjectToCharSequence(""));
_tred1.setColor(Colors.DarkGray);
// Dark gray strip with no text, 5dip tall, dividing groups of rows.
_scrollinfo.getPanel().AddView(_tred1.getObject(),Common.DipToCurrent(0),_parteextrawt,_scrollinfo.getWidth(),_separatorheight);
_parteextrawt = _parteextrawt+_tred1.getHeight();
LabelWrapper _t4 = new LabelWrapper();
_t4.Initialize(mostCurrent.activityBA,"");
_t4.setTextColor(Colors.Black);
_t4.setText(BA.ObjectToCharSequence(" TEPA= "+BA.ObjectToString(main._translations.Get("tepa"))));
_t4.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t4.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t4.getHeight();
LabelWrapper _tred2 = new LabelWrapper();
_tred2.Initialize(mostCurrent.activityBA,"");
_tred2.setTextColor(Colors.Black);
_tred2.setText(BA.ObjectToCharSequence(""));
_tred2.setColor(Colors.DarkGray);
_scrollinfo.getPanel().AddView(_tred2.getObject(),Common.DipToCurrent(0),_parteextrawt,_scrollinfo.getWidth(),_separatorheight);
_parteextrawt = _parteextrawt+_tred2.getHeight();
LabelWrapper _t5 = new LabelWrapper();
_t5.Initialize(mostCurrent.activityBA,"");
_t5.setTextColor(Colors.Black);
_t5.setText(BA.ObjectToCharSequence(" PE= "+BA.ObjectToString(main._translations.Get("pe"))));
_t5.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t5.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t5.getHeight();
LabelWrapper _t6 = new LabelWrapper();
_t6.Initialize(mostCurrent.activityBA,"");
_t6.setTextColor(Colors.Black);
_t6.setText(BA.ObjectToCharSequence(" PEHD= "+BA.ObjectToString(main._translations.Get("pehd"))));
_t6.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t6.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t6.getHeight();
LabelWrapper _t7 = new LabelWrapper();
_t7.Initialize(mostCurrent.activityBA,"");
_t7.setTextColor(Colors.Black);
_t7.setText(BA.ObjectToCharSequence(" PP= "+BA.ObjectToString(main._translations.Get("pp"))));
_t7.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t7.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t7.getHeight();
LabelWrapper _t8 = new LabelWrapper();
_t8.Initialize(mostCurrent.activityBA,"");
_t8.setTextColor(Colors.Black);
_t8.setText(BA.ObjectToCharSequence(" PVDF= "+BA.ObjectToString(main._translations.Get("pvdf"))));
_t8.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t8.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t8.getHeight();
LabelWrapper _tred3 = new LabelWrapper();
_tred3.Initialize(mostCurrent.activityBA,"");
_tred3.setTextColor(Colors.Black);
_tred3.setText(BA.ObjectToCharSequence(""));
_tred3.setColor(Colors.DarkGray);
_scrollinfo.getPanel().AddView(_tred3.getObject(),Common.DipToCurrent(0),_parteextrawt,_scrollinfo.getWidth(),_separatorheight);
_parteextrawt = _parteextrawt+_tred3.getHeight();
LabelWrapper _t9 = new LabelWrapper();
_t9.Initialize(mostCurrent.activityBA,"");
_t9.setTextColor(Colors.Black);
_t9.setText(BA.ObjectToCharSequence(" T= "+BA.ObjectToString(main._translations.Get("heater_plate_temp"))));
_t9.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t9.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t9.getHeight();
LabelWrapper _tred4 = new LabelWrapper();
_tred4.Initialize(mostCurrent.activityBA,"");
_tred4.setTextColor(Colors.Black);
_tred4.setText(BA.ObjectToCharSequence(""));
_tred4.setColor(Colors.DarkGray);
_scrollinfo.getPanel().AddView(_tred4.getObject(),Common.DipToCurrent(0),_parteextrawt,_scrollinfo.getWidth(),_separatorheight);
_parteextrawt = _parteextrawt+_tred4.getHeight();
ImageViewWrapper _fondo2 = new ImageViewWrapper();
_fondo2.Initialize(mostCurrent.activityBA,"");
_fondo2.setGravity(Gravity.FILL);
// the selected standard decides which bead diagram and bead value are shown
if (summary._selectedstandard.equals(summary._dvs2207_1) || summary._selectedstandard.equals(summary._dvs2207_11) || summary._selectedstandard.equals(summary._dvs2207_12) || summary._selectedstandard.equals(summary._dvs2207_13) || summary._selectedstandard.equals(summary._dvs2207_15)) {
// The five DVS 2207 variants get the bead height diagram; every other standard gets the bead size
// one. The same test picks the A row text below, so both must change together.
_fondo2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"bead_height.png",(int) (Common.Round(_scrollinfo.getWidth()/2.0)),_scrollinfo.getHeight()).getObject());
} else {
_fondo2.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"bead_size.png",(int) (Common.Round(_scrollinfo.getWidth()/2.0)),_scrollinfo.getHeight()).getObject());
}
// Quarter-width box with a 1.35 height ratio: at 800 px wide that is 200 by 270 px.
_scrollinfo.getPanel().AddView(_fondo2.getObject(),Common.DipToCurrent(0),_parteextrawt,(int) (Common.Round(_scrollinfo.getWidth()/4.0)),(int) (Common.Round(_scrollinfo.getWidth()/4.0*1.35)));
_parteextrawt = _parteextrawt+_fondo2.getHeight();
LabelWrapper _t10 = new LabelWrapper();
_t10.Initialize(mostCurrent.activityBA,"");
_t10.setTextColor(Colors.Black);
if (summary._selectedstandard.equals(summary._dvs2207_1) || summary._selectedstandard.equals(summary._dvs2207_11) || summary._selectedstandard.equals(summary._dvs2207_12) || summary._selectedstandard.equals(summary._dvs2207_13) || summary._selectedstandard.equals(summary._dvs2207_15)) {
_t10.setText(BA.ObjectToCharSequence(" A= "+BA.ObjectToString(main._translations.Get("bead_h"))));
} else {
_t10.setText(BA.ObjectToCharSequence(" A= "+BA.ObjectToString(main._translations.Get("bead_s"))));
}
_t10.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t10.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t10.getHeight();
LabelWrapper _tred5 = new LabelWrapper();
_tred5.Initialize(mostCurrent.activityBA,"");
_tred5.setTextColor(Colors.Black);
_tred5.setText(BA.ObjectToCharSequence(""));
_tred5.setColor(Colors.DarkGray);
_scrollinfo.getPanel().AddView(_tred5.getObject(),Common.DipToCurrent(0),_parteextrawt,_scrollinfo.getWidth(),_separatorheight);
_parteextrawt = _parteextrawt+_tred5.getHeight();
ImageViewWrapper _fondo3 = new ImageViewWrapper();
_fondo3.Initialize(mostCurrent.activityBA,"");
_fondo3.setGravity(Gravity.FILL);
// the dlp standards get their own diagram and the extra t7 and P4 rows
if (summary._selectedstandard.equals(summary._dlpstandard1) || summary._selectedstandard.equals(summary._dlpstandard2)) {
_fondo3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"dlp.png",_scrollinfo.getWidth(),_scrollinfo.getHeight()).getObject());
} else {
_fondo3.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"slp.png",_scrollinfo.getWidth(),_scrollinfo.getHeight()).getObject());
}
// Full-width diagram whose height is the width divided by 2.45: 800 px wide gives Round(326.53) =
// 327 px.
_scrollinfo.getPanel().AddView(_fondo3.getObject(),Common.DipToCurrent(0),_parteextrawt,_scrollinfo.getWidth(),(int) (Common.Round(_scrollinfo.getWidth()/2.45)));
_parteextrawt = _parteextrawt+_fondo3.getHeight();
LabelWrapper _t11 = new LabelWrapper();
_t11.Initialize(mostCurrent.activityBA,"");
_t11.setTextColor(Colors.Black);
// From here on the rows name the chart's axes, then its time and pressure phases.
_t11.setText(BA.ObjectToCharSequence(" X= "+BA.ObjectToString(main._translations.Get("time"))));
_t11.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t11.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t11.getHeight();
LabelWrapper _t12 = new LabelWrapper();
_t12.Initialize(mostCurrent.activityBA,"");
_t12.setTextColor(Colors.Black);
_t12.setText(BA.ObjectToCharSequence(" Y= "+BA.ObjectToString(main._translations.Get("pressure"))));
_t12.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t12.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t12.getHeight();
LabelWrapper _t13 = new LabelWrapper();
_t13.Initialize(mostCurrent.activityBA,"");
_t13.setTextColor(Colors.Black);
_t13.setText(BA.ObjectToCharSequence(" t1= "+BA.ObjectToString(main._translations.Get("init_time"))));
_t13.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t13.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t13.getHeight();
LabelWrapper _t14 = new LabelWrapper();
_t14.Initialize(mostCurrent.activityBA,"");
_t14.setTextColor(Colors.Black);
_t14.setText(BA.ObjectToCharSequence(" t2= "+BA.ObjectToString(main._translations.Get("heat_time"))));
_t14.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t14.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t14.getHeight();
LabelWrapper _t15 = new LabelWrapper();
_t15.Initialize(mostCurrent.activityBA,"");
_t15.setTextColor(Colors.Black);
_t15.setText(BA.ObjectToCharSequence(" t3= "+BA.ObjectToString(main._translations.Get("remove_time"))));
_t15.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t15.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t15.getHeight();
LabelWrapper _t16 = new LabelWrapper();
_t16.Initialize(mostCurrent.activityBA,"");
_t16.setTextColor(Colors.Black);
_t16.setText(BA.ObjectToCharSequence(" t4= "+BA.ObjectToString(main._translations.Get("build_time"))));
_t16.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t16.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t16.getHeight();
LabelWrapper _t17 = new LabelWrapper();
_t17.Initialize(mostCurrent.activityBA,"");
_t17.setTextColor(Colors.Black);
if (summary._selectedstandard.equals(summary._dlpstandard1) || summary._selectedstandard.equals(summary._dlpstandard2)) {
// For the dlp standards t5 is the fusion time; otherwise it is the cooling time.
_t17.setText(BA.ObjectToCharSequence(" t5 = "+BA.ObjectToString(main._translations.Get("fusion_time"))));
} else {
_t17.setText(BA.ObjectToCharSequence(" t5= "+BA.ObjectToString(main._translations.Get("cool_time"))));
}
_t17.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t17.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t17.getHeight();
LabelWrapper _t18 = new LabelWrapper();
_t18.Initialize(mostCurrent.activityBA,"");
_t18.setTextColor(Colors.Black);
if (summary._selectedstandard.equals(summary._dlpstandard1) || summary._selectedstandard.equals(summary._dlpstandard2)) {
// The t6 text also depends on the standard: cooling at reduced pressure for dlp, the cooling time
// out for the others.
_t18.setText(BA.ObjectToCharSequence(" t6= "+BA.ObjectToString(main._translations.Get("cool_time_red"))));
} else {
_t18.setText(BA.ObjectToCharSequence(" t6= "+BA.ObjectToString(main._translations.Get("cool_time_out"))));
}
_t18.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t18.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t18.getHeight();
// Only the dlp standards get a t7 row; for the others the rows go from t6 straight to P1 without
// leaving a gap.
if (summary._selectedstandard.equals(summary._dlpstandard1) || summary._selectedstandard.equals(summary._dlpstandard2)) {
LabelWrapper _t19 = new LabelWrapper();
_t19.Initialize(mostCurrent.activityBA,"");
_t19.setTextColor(Colors.Black);
_t19.setText(BA.ObjectToCharSequence(" t7= "+BA.ObjectToString(main._translations.Get("cool_time_out"))));
_t19.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t19.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t19.getHeight();
}
LabelWrapper _t20 = new LabelWrapper();
_t20.Initialize(mostCurrent.activityBA,"");
_t20.setTextColor(Colors.Black);
_t20.setText(BA.ObjectToCharSequence(" P1= "+BA.ObjectToString(main._translations.Get("init_pres"))));
_t20.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t20.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t20.getHeight();
LabelWrapper _t21 = new LabelWrapper();
_t21.Initialize(mostCurrent.activityBA,"");
_t21.setTextColor(Colors.Black);
_t21.setText(BA.ObjectToCharSequence(" P2= "+BA.ObjectToString(main._translations.Get("heat_pres"))));
_t21.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t21.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t21.getHeight();
LabelWrapper _t22 = new LabelWrapper();
_t22.Initialize(mostCurrent.activityBA,"");
_t22.setTextColor(Colors.Black);
_t22.setText(BA.ObjectToCharSequence(" P3= "+BA.ObjectToString(main._translations.Get("fusion_pres"))));
_t22.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t22.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t22.getHeight();
// P4 is likewise shown only for the dlp standards.
if (summary._selectedstandard.equals(summary._dlpstandard1) || summary._selectedstandard.equals(summary._dlpstandard2)) {
LabelWrapper _t23 = new LabelWrapper();
_t23.Initialize(mostCurrent.activityBA,"");
_t23.setTextColor(Colors.Black);
_t23.setText(BA.ObjectToCharSequence(" P4= "+BA.ObjectToString(main._translations.Get("cool_red_pres"))));
_t23.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t23.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t23.getHeight();
}
LabelWrapper _t24 = new LabelWrapper();
_t24.Initialize(mostCurrent.activityBA,"");
_t24.setTextColor(Colors.Black);
// The last row translates both its symbol key "pt" and its meaning key "drag".
_t24.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(main._translations.Get("pt"))+"= "+BA.ObjectToString(main._translations.Get("drag"))));
_t24.setTextSize((float) (20));
_scrollinfo.getPanel().AddView(_t24.getObject(),_margin,_parteextrawt,_scrollinfo.getWidth()-Common.DipToCurrent(20),_perifondoscroll_y);
_parteextrawt = _parteextrawt+_t24.getHeight();
// The panel height becomes the summed offset, so the scroll range ends exactly at the last row;
// with one more row or picture the value grows by that view's height.
_scrollinfo.getPanel().setHeight(_parteextrawt);
return "";
}
/**
 * Nothing is saved on pause; the next activity_create rebuilds every view from scratch.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * No per-activity variables to reset for this screen.
 */
public static String  _globals() throws Exception{
return "";
}
/**
 * No process-level variables belong to this screen.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
