/*
 * Runs an Android screen where the user either picks a machine from an image list or types a TEPA
 * value with a unit, then opens the summary activity. onCreate builds the process-wide BA once and
 * polls through WaitForLayout until the root layout has a size. afterFirstLayout then creates the
 * per-instance BA and raises "globals", "activity_create" and "activity_resume", which are
 * dispatched by name to the underscore-prefixed static handlers below. Those handlers share state
 * through static fields, the mostCurrent instance and fields of other modules (main, welding,
 * functions, summary, statemanager). Selections are classified by resumable state machines that
 * suspend on WaitFor before navigation continues.
 */
package it.ritmo.setandgo;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Both the Android lifecycle entry points and the event handlers live in this class; the handlers
 * are static and reach the live instance only through mostCurrent.
 */
public class machines extends Activity implements B4AActivity{
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE before setting the content view.
	 */
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive and is not the new instance, so at most one such instance lingers; onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
	
    /**
     * The instance every static handler works on. It is set in onCreate and onResume and cleared
     * in onPause unless dontPause is set. Handlers dereference it without null checks, so they
     * rely on being called while an instance is current.
     */
    public static machines mostCurrent;
	/**
	 * Created only on the first onCreate in the process and kept across later instances, so
	 * handler lookups and process state survive activity recreation.
	 */
	public static BA processBA;
    /**
     * Per-instance BA. It stays null until afterFirstLayout runs, which onResume uses to tell the
     * first start apart from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once the layout has a size, so the
	 * polling runnable stops and afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; its value is passed to
	 * that handler as the first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
	
    /**
     * Uses reflection to find the class named by the application package plus ".main" and invokes
     * its static initializeProcessGlobals. Any failure, such as a missing class or method or an
     * exception thrown inside it, is rethrown unchecked and aborts the activity start.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    /**
     * Sets up the process and instance state, installs an empty BALayout as content, then defers
     * real initialisation until that layout has been measured.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Assigned first so that WaitForLayout, which reads only the static field, sees this
		// instance.
		mostCurrent = this;
		// On the first creation in the process, builds the process BA, loads this class's handler
		// subs and records the display density for BALayout scaling. On a later creation, finishes
		// a still-alive earlier instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "it.ritmo.setandgo", "it.ritmo.setandgo.machines");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (machines).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and clears the flag
        // again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
            // Android only accepts window features requested before content is added, so this must
            // precede setContentView.
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		// Drops the shared reference to an older instance's BA; afterFirstLayout publishes the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same runnable is handed to the starter helper. Only when the helper returns true is
        // it also posted here with a 5 ms delay.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width. It then pins the layout
	 * params to the measured pixel size and hands off to afterFirstLayout on the current instance.
	 * It quits early if the work is already done or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means no layout pass has run yet. Handlers such as activity_create
			// compute positions from the activity width and height, so they must not run before
			// this point.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the measured size into the params so later reads of the activity size return
			// these pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout has a size. It builds the instance BA, resets view state, runs the
	 * process and instance globals, raises activity_create and then, if this is still the current
	 * instance, activity_resume. The order matters: the create handler calls methods on view
	 * wrappers that are null until _globals has run.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "it.ritmo.setandgo", "it.ritmo.setandgo.machines");
        
        // Publishes the new BA through a weak reference so the process BA does not keep this
        // instance alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, raises SHELL on the first creation only, then CREATE with the context
        // objects, and rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);		    
			processBA.raiseEvent2(null, true, "CREATE", true, "it.ritmo.setandgo.machines", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        // Must run before activity_create: _globals replaces the null view fields of mostCurrent
        // with new wrappers that the create handler initialises.
        initializeGlobals();
        
        BA.LogInfo("** Activity (machines) Create " + (isFirst ? "(first time)" : "") + " **");
        // Dispatched by name to _activity_create; isFirst is cleared right after, so later
        // instances receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Re-checked because another instance may have become current while the create handler
		// ran; resume is then left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (machines) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt. The method is reached through reflection and
        // guarded by the API level; failures are printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Lazily creates the list and appends items in call order, duplicates included.
	 * onCreateOptionsMenu reads the list to build the menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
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
			// Event names are lowercased with the BA locale and suffixed with "_click" by the
			// listener; for example an event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; stored menu items are handled by their own click
    // listeners.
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
    // The hook result is ignored and true is returned, so the menu is shown whenever it has items.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if its handler exists, and the lookup runs on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and reports the click as consumed.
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
    /**
     * Returns this class so other modules can pass it to StartActivity, as this screen does with
     * the summary module's getObject.
     */
    public static Class<?> getObject() {
		return machines.class;
	}
	/**
	 * Cached handler-existence lookups: null means not yet checked. Each is resolved once per
	 * instance, on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk); 
                return true;
            }
            else {
			    boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			    if (res)
				    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    
	/**
	 * Raises activity_keypress for one key code. A null or true result counts as consumed. A false
	 * result for the back key finishes the activity; for other keys it returns false so the caller
	 * applies default handling. With the handler below, back runs _btnback_click, returns true and
	 * so never reaches the finish branch.
	 */
	private class HandleKeyDelayed implements Runnable {
       int kc;
	   public void run() {
		  runDirectly(kc);
	   }
	   public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
       
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (machines) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (machines) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Claims current status at once, so that stale ResumeMessage posts and handlers target
        // this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume handling is posted rather than run inline, and ResumeMessage re-checks that
        	// this instance is still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so a pending post does not keep it alive. It does nothing if no
     * instance or a different instance is current when it runs. Otherwise it unpauses processBA
     * and raises activity_resume with that instance's wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            machines current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (machines) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Dispatches to _globals by event name.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per requested permission, with its name and whether
 * it was granted. For example, two permissions with only the first granted produce (first, true)
 * and then (second, false). grantResults must be at least as long as permissions.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
      for (int i = 0;i < permissions.length;i++) {
          Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
          processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
      }
            
}



public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Number of machines, taken from the length of _machinenames. Every list loop runs from 0 to this
 * count minus 1 and indexes all the parallel arrays, so each array needs at least this many
 * entries.
 */
public static int _numero_macchine = 0;
/**
 * Parallel arrays indexed by the same machine index: name, size, asset image file, mode-A flag and
 * mode-B flag. A list row stores that index as its value.
 */
public static String[] _machinenames = null;
/**
 * Sizes are shown either as stored or divided by 6.4516 and rounded to two decimals, depending on
 * the chosen unit.
 */
public static double[] _machinesizes = null;
public static String[] _machineimages = null;
/**
 * An entry of "1" lists the machine in double-tube mode (A) or single-tube mode (B); any other
 * value hides it in that mode.
 */
public static String[] _machineflagsa = null;
public static String[] _machineflagsb = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfirstline = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsfondo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstriscia = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcopyright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblwww = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtvalue = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spntepaunit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnright = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnback = null;
/**
 * Index of the picked machine, or 1000 when the user typed a TEPA value instead of choosing a row.
 */
public static int _selectedindex = 0;
/**
 * Either a machine name or the text "TEPA = <value> <unit>". _checkmachine classifies it by
 * prefix.
 */
public static String _selectedmachine = "";
public static boolean _confirmed = false;
/**
 * Classification result from _checkmachine; the value "sconosciuto" keeps the user on this screen.
 */
public static String _machinetype = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnleft = null;
public anywheresoftware.b4a.objects.IME _ime = null;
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
 * Builds the whole screen in code from top to bottom. Several views are placed from an earlier
 * view's top plus height, so the order of the AddView calls matters. It then fills the list for
 * the stored unit and, at the end, moves the lower views so they stack above the bottom strip. The
 * firsttime argument is not read.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _d1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _d2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _d3 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _st = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _d11 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _d22 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _d33 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _st1 = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(66,(int) (66),(int) (66)));
// The IME object is used only later, to hide the keyboard when a typed value is confirmed.
mostCurrent._ime.Initialize("");
mostCurrent._lblfirstline.Initialize(mostCurrent.activityBA,"LblFirstLine");
mostCurrent._lblfirstline.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblfirstline.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblfirstline.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblfirstline.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lblfirstline.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fascia-sopra.png").getObject()));
// Full-width header, 40 dip tall, at the top; the logo and title rows hang below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblfirstline.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lblfirstline.setTextSize((float) (mostCurrent._main._textsizetitle));
mostCurrent._btnback.Initialize(mostCurrent.activityBA,"BtnBack");
mostCurrent._btnback.setText(BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("back"))));
mostCurrent._btnback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnback.setTextSize((float) (mostCurrent._main._textsizebutton));
mostCurrent._btnback.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._btnback.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The module1 helper assigns state background images to the back button.
mostCurrent._module1.setButtonBackground(mostCurrent.activityBA,mostCurrent._btnback,"a_grigio_scuro","a_grigio_chiaro","","","");
mostCurrent._btnback.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnback.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
mostCurrent._lbllogo.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbllogo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (140),(int) (0)));
mostCurrent._lbllogo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbllogo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbllogo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbllogo.setText(BA.ObjectToCharSequence(""));
mostCurrent._lbllogo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"RITMO-PICCOLO.png").getObject()));
// Logo and title share the row directly under the header: the logo is 92 dip wide and the title
// starts at 92 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbllogo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._lblfirstline.getTop()+mostCurrent._lblfirstline.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"LblTitle");
mostCurrent._lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (120),(int) (41)));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence("   "+BA.ObjectToString(mostCurrent._main._translations.Get((Object)("choose_machine")))));
// The title width is the activity width minus 92 dip, so it depends on the size pinned by
// WaitForLayout.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),(int) (mostCurrent._lblfirstline.getTop()+mostCurrent._lblfirstline.getHeight()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lbltitle.setTextSize((float) (mostCurrent._main._textsizetitle));
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
mostCurrent._listview1.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (66),(int) (66),(int) (66)));
mostCurrent._listview1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (66),(int) (66),(int) (66)));
// One bitmap wrapper is reinitialised for each row instead of being allocated per machine.
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._listview1.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
// Rows are 65 dip tall, with a 91×65 dip image at the left; both text lines start at 100 dip so
// they sit to the right of the image.
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (91)));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize((float) (mostCurrent._main._textsizelist));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._listview1.getTwoLinesAndBitmap().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The stored "tepa_unit" setting, read with an empty default, decides whether the sizes are listed
// as stored or converted.
if ((mostCurrent._statemanager._getvalue(mostCurrent.activityBA,"tepa_unit","")).equals("")) { 
mostCurrent._listview1.Clear();
{
final int step15 = 1;
final int limit15 = (int) (_numero_macchine-1);
_i = (int) (0) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
// Decodes a downsampled copy of the asset sized for about 75×57 dip instead of the full-resolution
// image.
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_machineimages[_i],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)));
// single-tube mode lists machines flagged in B, double-tube mode those flagged in A
if (mostCurrent._welding._double_tube || (_machineflagsb[_i]).equals("1") == false) { 
if (mostCurrent._welding._double_tube == false || (_machineflagsa[_i]).equals("1") == false) { 
continue;
 }
 }
// First line is the machine name, second is "<label> = <size> <unit>", and the row value is the
// array index i. Skipped machines leave gaps, so list position and array index can differ; the
// item-click handler therefore uses the value, not the position.
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_machinenames[_i]),BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))+" = "+BA.NumberToString(_machinesizes[_i])+" "+BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))),(android.graphics.Bitmap)(_bmp.getObject()),(Object)(_i));
}
};
 }else {
if ((mostCurrent._statemanager._getvalue(mostCurrent.activityBA,"tepa_unit","")).equals("")) { 
mostCurrent._listview1.Clear();
{
final int step22 = 1;
final int limit22 = (int) (_numero_macchine-1);
_i = (int) (0) ;
// Same filter as above, but each size is divided by 6.4516 and rounded to two decimals. For
// example 3.77 / 6.4516 = 0.58435, times 100 = 58.435, rounded to 58, divided by 100 gives 0.58.
for (;_i <= limit22 ;_i = _i + step22 ) {
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_machineimages[_i],anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (57)));
if (mostCurrent._welding._double_tube || (_machineflagsb[_i]).equals("1") == false) { 
if (mostCurrent._welding._double_tube == false || (_machineflagsa[_i]).equals("1") == false) { 
continue;
 }
 }
// 6.4516 = square centimetres per square inch
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_machinenames[_i]),BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))+" = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_machinesizes[_i]/6.4516*100.0)/(double)100)+" "+BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))),(android.graphics.Bitmap)(_bmp.getObject()),(Object)(_i));
}
};
 };
 };
// The list starts under the title at 98% width with a provisional height of 50% of the screen; the
// final layout pass at the end resets its height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listview1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._lbltitle2.Initialize(mostCurrent.activityBA,"LblTitle2");
mostCurrent._lbltitle2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (120),(int) (41)));
mostCurrent._lbltitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lbltitle2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbltitle2.setText(BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)(""))));
// Provisional position under the list; it is moved again once the bottom strip is placed.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._listview1.getTop()+mostCurrent._listview1.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._lbltitle2.setTextSize((float) (mostCurrent._main._textsizetitle));
mostCurrent._lblsfondo.Initialize(mostCurrent.activityBA,"LblSfondo");
mostCurrent._lblsfondo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (229),(int) (204)));
mostCurrent._lblsfondo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsfondo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT);
mostCurrent._lblsfondo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblsfondo.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblsfondo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblsfondo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondino_fascia.png").getObject()));
// Initially spans from 5 dip under the second title to the bottom of the screen; the final layout
// pass moves it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblsfondo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+(mostCurrent._lbltitle2.getTop()+mostCurrent._lbltitle2.getHeight())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()-(mostCurrent._lbltitle2.getTop()+mostCurrent._lbltitle2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._lblsfondo.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._lblstriscia.Initialize(mostCurrent.activityBA,"LblStriscia");
mostCurrent._lblstriscia.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (120),(int) (41)));
mostCurrent._lblstriscia.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblstriscia.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblstriscia.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblstriscia.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblstriscia.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Bottom strip at 93% of the height, 6% tall. The input field, spinner and right button are placed
// 50 dip above its top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblstriscia.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._lblstriscia.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._lblcopyright.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcopyright.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (120),(int) (41)));
mostCurrent._lblcopyright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblcopyright.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblcopyright.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblcopyright.setText(BA.ObjectToCharSequence("\u00a9 - All rights reserved"));
mostCurrent._lblcopyright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblcopyright.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblcopyright.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._lblwww.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblwww.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (140),(int) (0)));
mostCurrent._lblwww.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblwww.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._lblwww.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._lblwww.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblwww.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblwww.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"www-nero.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblwww.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (94),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblwww.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._txtvalue.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtvalue.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"edttxt_bianco_chiaro.png").getObject()));
mostCurrent._txtvalue.setHint(BA.ObjectToString(mostCurrent._main._translations.Get((Object)(""))));
mostCurrent._txtvalue.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Accepts signed decimal numbers; the right-button handler still rejects empty, non-numeric and
// non-positive text.
mostCurrent._txtvalue.setInputType((int) (android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_FLAG_SIGNED|android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL));
mostCurrent._txtvalue.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Input field and spinner sit side by side at 5% and 34% of the width, sized from the pixel width
// of the activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtvalue.getObject()),(int) (mostCurrent._activity.getWidth()*0.05),(int) (mostCurrent._lblstriscia.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (mostCurrent._activity.getWidth()*0.28),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._txtvalue.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._spntepaunit.Initialize(mostCurrent.activityBA,"");
mostCurrent._spntepaunit.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"grigio_chiaro_spinner_corto.png").getObject()));
mostCurrent._spntepaunit.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spntepaunit.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The two spinner entries are the translated unit names, in the same order as the index cases of
// the switch below.
mostCurrent._spntepaunit.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(mostCurrent._main._translations.Get((Object)(""))),BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))}));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._spntepaunit.getObject()),(int) (mostCurrent._activity.getWidth()*0.34),(int) (mostCurrent._lblstriscia.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (mostCurrent._activity.getWidth()*0.35),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._spntepaunit.setTextSize((float) (mostCurrent._main._textsizesmall));
mostCurrent._spntepaunit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Matches the stored unit against two candidates in order. A match at index 0 or 1 selects that
// spinner entry and sets main._tepa_unit; no match falls back to entry 0.
switch (BA.switchObjectToInt(mostCurrent._statemanager._getvalue(mostCurrent.activityBA,"tepa_unit",""),(Object)(""),(Object)(""))) {
case 0: {
mostCurrent._spntepaunit.setSelectedIndex((int) (0));
mostCurrent._main._tepa_unit /*String*/  = BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")));
 break; }
case 1: {
mostCurrent._spntepaunit.setSelectedIndex((int) (1));
mostCurrent._main._tepa_unit /*String*/  = BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")));
 break; }
default: {
mostCurrent._spntepaunit.setSelectedIndex((int) (0));
mostCurrent._main._tepa_unit /*String*/  = BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")));
 break; }
}
;
// Three colour states for the left button: dark red when enabled and not pressed, green when
// pressed, light grey when disabled.
_d1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_d1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34))});
_d1.setCornerRadius((float) (2));
_d2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_d2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.Colors.Green});
_d2.setCornerRadius((float) (2));
_d3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_d3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,""),new int[]{anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_d3.setCornerRadius((float) (2));
_st = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_st.Initialize();
// The first entry explicitly excludes the pressed state, so a pressed, enabled button falls
// through to the green entry; a disabled button matches only the last entry.
_st.AddState2(new int[]{android.R.attr.state_enabled,(int) (-android.R.attr.state_pressed)},(android.graphics.drawable.Drawable)(_d1.getObject()));
_st.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_d2.getObject()));
_st.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d3.getObject()));
mostCurrent._btnleft.Initialize(mostCurrent.activityBA,"BtnLeft");
mostCurrent._btnleft.setBackground((android.graphics.drawable.Drawable)(_st.getObject()));
mostCurrent._btnleft.setText(BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("arrow_left"))));
mostCurrent._btnleft.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnleft.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The left button is added hidden and finishes the activity when clicked.
mostCurrent._btnleft.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnleft.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (87),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._btnleft.setTextSize((float) (mostCurrent._main._textsizetitle));
_d11 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_d11.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34))});
_d11.setCornerRadius((float) (2));
_d22 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_d22.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.Colors.Green,anywheresoftware.b4a.keywords.Common.Colors.Green});
_d22.setCornerRadius((float) (2));
_d33 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_d33.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,""),new int[]{anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_d33.setCornerRadius((float) (2));
_st1 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_st1.Initialize();
_st1.AddState2(new int[]{android.R.attr.state_enabled,(int) (-android.R.attr.state_pressed)},(android.graphics.drawable.Drawable)(_d11.getObject()));
_st1.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_d22.getObject()));
_st1.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d33.getObject()));
mostCurrent._btnright.Initialize(mostCurrent.activityBA,"BtnRight");
// The right button gets its pressed and unpressed images from the module1 helper; its right edge
// is at 95% of the width.
mostCurrent._module1.setButtonBackground(mostCurrent.activityBA,mostCurrent._btnright,"bottone_dx","bottone_dx_premuto","","","");
mostCurrent._btnright.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnright.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._btnright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnright.getObject()),(int) (mostCurrent._activity.getWidth()*0.95-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),(int) (mostCurrent._lblstriscia.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Final layout pass that stacks views upward from the strip. For example, with a 1000 px tall
// activity and 1 px per dip, the strip top is 930, the background panel runs from 870 to the
// bottom (130 px), the second title top is 820 and the list height becomes 750.
mostCurrent._lblsfondo.setTop((int) (mostCurrent._lblstriscia.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._lblsfondo.setHeight((int) (mostCurrent._activity.getHeight()-mostCurrent._lblsfondo.getTop()));
mostCurrent._lbltitle2.setTop((int) (mostCurrent._lblsfondo.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._listview1.setHeight((int) (mostCurrent._lbltitle2.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
return "";
}
/**
 * Back presses go through the same path as the back button. Returning true tells HandleKeyDelayed
 * the key is consumed, so it does not call finish a second time; other keys return false and get
 * default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_btnback_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Saves state on every pause, whether or not the user closed the screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._statemanager._save(mostCurrent.activityBA);
return "";
}
/**
 * Clears the typed value and hides any progress dialog. If functions._flagtwo is set it is cleared
 * before the screen finishes, so the flag acts only once.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._functions._flagtwo /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._functions._flagtwo /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * In double-tube mode it also sets functions._flagfour and zeroes main._appcounter before
 * finishing; in single-tube mode it only finishes.
 */
public static String  _btnback_click() throws Exception{
// leaving double-tube mode resets its state
if (mostCurrent._welding._double_tube==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._welding._double_tube /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._functions._flagfour /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._main._appcounter  = (int) (0);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _btnleft_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the confirm flow. The call returns as soon as the sub first suspends; the rest runs when
 * the machine classification completes.
 */
public static void  _btnright_click() throws Exception{
ResumableSub_BtnRight_click rsub = new ResumableSub_BtnRight_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the confirm button: each case sets the next state and loops, a return suspends
 * it, and state -1 ends it. Valid text (non-empty, numeric, greater than 0) sets a TEPA selection,
 * fills the summary values, classifies and possibly opens the summary. Invalid text shows a toast:
 * empty text asks the user to type a value or choose a machine, anything else reports a wrong
 * value and clears the field.
 */
public static class ResumableSub_BtnRight_click extends BA.ResumableSub {
public ResumableSub_BtnRight_click(it.ritmo.setandgo.machines parent) {
this.parent = parent;
}
it.ritmo.setandgo.machines parent;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
// Short-circuit order means parseDouble runs only on non-empty text that passed IsNumber. Text
// such as "-2" passes both checks but fails the greater-than-zero test and lands in the
// wrong-value branch.
if ((mostCurrent._txtvalue.getText()).equals("") == false && anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtvalue.getText()) && (double)(Double.parseDouble(mostCurrent._txtvalue.getText()))>0) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
_selectedindex = (int) (1000);
// Because the text starts with "TEPA", _checkmachine sends it to the TEPA case, which returns
// "tubi" in both tube modes.
_selectedmachine = "TEPA = "+mostCurrent._txtvalue.getText()+" "+mostCurrent._main._tepa_unit /*String*/ ;
 if (true) break;

case 4:
this.state = 9;
if ((mostCurrent._main._tepa_unit).equals("")) { 
this.state = 6;
}else if ((mostCurrent._main._tepa_unit).equals("")) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The typed value is taken as the metric value and the inch value is derived: 10 becomes 10 /
// 6.4516 = 1.55003, times 100 rounds to 155, giving 1.55.
mostCurrent._summary._tepa /*double*/  = Double.parseDouble(mostCurrent._txtvalue.getText());
mostCurrent._summary._tepa_inch /*double*/  = anywheresoftware.b4a.keywords.Common.Round(mostCurrent._summary._tepa /*double*/ /6.4516*100)/(double)100;
 if (true) break;

case 8:
this.state = 9;
// The typed value is taken as inches and the metric value is derived: 1 becomes 6.4516, with 1
// kept as the inch value.
mostCurrent._summary._tepa /*double*/  = Double.parseDouble(mostCurrent._txtvalue.getText())*6.4516;
mostCurrent._summary._tepa_inch /*double*/  = (double)(Double.parseDouble(mostCurrent._txtvalue.getText()));
 if (true) break;

case 9:
this.state = 10;
_confirmed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Suspends until the classifier signals completion; resume continues at state 23 with the returned
// string in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete",processBA,this,_checkmachine(_selectedmachine));
this.state = 23;
return;
case 23:
this.state = 10;
_result = (String) result[0];
_machinetype = _result;
 if (true) break;

case 10:
this.state = 13;
// Any classification other than "sconosciuto" opens the summary activity.
if ((_machinetype).equals("sconosciuto") == false) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._summary.getObject()));
 if (true) break;

case 13:
this.state = 22;
 if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 21;
if ((mostCurrent._txtvalue.getText()).equals("")) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("tepa_or_choose_machine"))),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 20:
this.state = 21;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("wrong_value"))),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = -1;
;
if (true) break;
}
        }
    }
}
/**
 * Starts the classifier and wraps it so the caller can WaitFor its "complete" result.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _checkmachine(String _m) throws Exception{
ResumableSub_CheCosaSaldoCon rsub = new ResumableSub_CheCosaSaldoCon(null,_m);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Classifies a selection by the first matching prefix, checked in the order DELTA, BASIC, REMEDY,
 * POLYFUSION, TEPA, ALFA. DELTA, BASIC, REMEDY and TEPA return "tubi" (TEPA in either tube mode),
 * ALFA returns "raccordi", POLYFUSION asks the user and returns the answer, and anything else
 * returns "sconosciuto".
 */
public static class ResumableSub_CheCosaSaldoCon extends BA.ResumableSub {
public ResumableSub_CheCosaSaldoCon(it.ritmo.setandgo.machines parent,String _m) {
this.parent = parent;
this._m = _m;
}
it.ritmo.setandgo.machines parent;
String _m;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
// switchObjectToInt returns the index of the first argument equal to true. For example,
// "POLYFUSION 90" gives index 3 and moves to state 9, which opens the dialog.
switch (BA.switchObjectToInt(true,_m.startsWith("DELTA"),_m.startsWith("BASIC"),_m.startsWith("REMEDY"),_m.startsWith("POLYFUSION"),_m.startsWith("TEPA"),_m.startsWith("ALFA"))) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
case 4: {
this.state = 11;
if (true) break;
}
case 5: {
this.state = 19;
if (true) break;
}
default: {
this.state = 21;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 22;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"tubi");return;}
 if (true) break;

case 5:
this.state = 22;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"tubi");return;}
 if (true) break;

case 7:
this.state = 22;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"tubi");return;}
 if (true) break;

case 9:
this.state = 22;
// Waits for the plate-type dialog and passes its answer straight back as this classifier's result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete",processBA,this,_lastre_compatte_o_alveolari());
this.state = 23;
return;
case 23:
this.state = 22;
_result = (String) result[0];
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_result);return;}
 if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = 17;
if (mostCurrent._welding._double_tube==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"tubi");return;}
 if (true) break;

case 16:
this.state = 17;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"tubi");return;}
 if (true) break;

case 17:
this.state = 22;
;
 if (true) break;

case 19:
this.state = 22;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"raccordi");return;}
 if (true) break;

case 21:
this.state = 22;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"sconosciuto");return;}
 if (true) break;

case 22:
this.state = -1;
;
 if (true) break;
}
        }
    }
}
/**
 * Gives the current instance fresh view and IME wrappers. It runs just before activity_create on
 * every creation, so each new instance works with its own objects.
 */
public static String  _globals() throws Exception{
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lblfirstline = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbllogo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsfondo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstriscia = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcopyright = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblwww = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtvalue = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spntepaunit = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnright = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnleft = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Starts the plate-type question and wraps it so the caller can wait for the answer.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _lastre_compatte_o_alveolari() throws Exception{
ResumableSub_Lastre_Compatte_o_Alveolari rsub = new ResumableSub_Lastre_Compatte_o_Alveolari(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Shows an asynchronous message box with a positive and a negative button and suspends. On resume
 * the button code arrives in result[0]: positive returns "lastre_compatte", negative returns
 * "lastre_alveolari", and any other code returns "sconosciuto".
 */
public static class ResumableSub_Lastre_Compatte_o_Alveolari extends BA.ResumableSub {
public ResumableSub_Lastre_Compatte_o_Alveolari(it.ritmo.setandgo.machines parent) {
this.parent = parent;
}
it.ritmo.setandgo.machines parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("lastre_compatte_o_alveolari"))),BA.ObjectToCharSequence(mostCurrent._main._translations.Get((Object)("scegli_tipo_lastre"))),BA.ObjectToString(mostCurrent._main._translations.Get((Object)("compatte"))),"",BA.ObjectToString(mostCurrent._main._translations.Get((Object)("alveolari"))),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("",processBA,this,null);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 8;
switch (BA.switchObjectToInt(_result,android.content.DialogInterface.BUTTON_POSITIVE,android.content.DialogInterface.BUTTON_NEGATIVE)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
default: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 8;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"lastre_compatte");return;}
 if (true) break;

case 5:
this.state = 8;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"lastre_alveolari");return;}
 if (true) break;

case 7:
this.state = 8;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,"sconosciuto");return;}
 if (true) break;

case 8:
this.state = -1;
;
 if (true) break;
}
        }
    }
}
/**
 * Opens the browser at a fixed address through a PhoneIntents view intent.
 */
public static String  _lblwww_click() throws Exception{
new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.company.example")));
return "";
}
/**
 * Starts the row-selection flow; the click returns once the flow first suspends.
 */
public static void  _listview1_itemclick(int _position,Object _value) throws Exception{
ResumableSub_ListView1_ItemClick rsub = new ResumableSub_ListView1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Uses the row's stored value, not its list position, as the array index. It copies the size into
 * summary._tepa, derives the inch value (index 0 with size 3.77 gives 0.58), clears the typed
 * value, classifies the name and opens the summary unless the result is "sconosciuto".
 */
public static class ResumableSub_ListView1_ItemClick extends BA.ResumableSub {
public ResumableSub_ListView1_ItemClick(it.ritmo.setandgo.machines parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
it.ritmo.setandgo.machines parent;
int _position;
Object _value;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_selectedindex = (int) (BA.ObjectToNumber(_value));
_selectedmachine = _machinenames[_selectedindex];
mostCurrent._summary._tepa /*double*/  = _machinesizes[_selectedindex];
mostCurrent._summary._tepa_inch /*double*/  = anywheresoftware.b4a.keywords.Common.Round(mostCurrent._summary._tepa /*double*/ /6.4516*100)/(double)100;
_confirmed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.WaitFor("complete",processBA,this,_checkmachine(_selectedmachine));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (String) result[0];
_machinetype = _result;
if (true) break;

case 1:
this.state = 4;
if ((_machinetype).equals("sconosciuto") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._summary.getObject()));
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
        }
    }
}
/**
 * Sets up the machine tables and resets the selection state. The flag entries come from
 * main._decryptstring calls. The machine count is taken from the names array, so the list loops
 * cover only as many entries as there are names.
 */
public static String  _process_globals() throws Exception{
_machinenames = new String[]{};
_machinesizes = new double[]{3.77,2.498,1.947,2.498,1.947,3.156,10.996,5.105,5.89,9.04,5.89,12.57,5.89,6.68,6.68,14.13,14.13,22.38,22.38,14.13,31.42,22.38,22.38,49.09,49.09,43.98,20.42,20.42,56.91,50.27,23.55,26.7,72.65,72.6,29.85,41.233,41.233,69.11};
_machineimages = new String[]{};
_machineflagsa = new String[]{main._decryptstring(new byte[]{},753366),main._decryptstring(new byte[]{},707954),main._decryptstring(new byte[]{},42305),main._decryptstring(new byte[]{},276647),main._decryptstring(new byte[]{},282720),main._decryptstring(new byte[]{},622181),main._decryptstring(new byte[]{},134585),main._decryptstring(new byte[]{},457813),main._decryptstring(new byte[]{},116263),main._decryptstring(new byte[]{},534910),main._decryptstring(new byte[]{},841128),main._decryptstring(new byte[]{},782530),main._decryptstring(new byte[]{},271479),main._decryptstring(new byte[]{},627100),main._decryptstring(new byte[]{},792387),main._decryptstring(new byte[]{},453190),main._decryptstring(new byte[]{},539101),main._decryptstring(new byte[]{},560041),main._decryptstring(new byte[]{},392174),main._decryptstring(new byte[]{},327401),main._decryptstring(new byte[]{},280570),main._decryptstring(new byte[]{},7661),main._decryptstring(new byte[]{},411673),main._decryptstring(new byte[]{},98860),main._decryptstring(new byte[]{},273204),main._decryptstring(new byte[]{},382859),main._decryptstring(new byte[]{},972378),main._decryptstring(new byte[]{},541564),main._decryptstring(new byte[]{},384792),main._decryptstring(new byte[]{},789946),main._decryptstring(new byte[]{},49410),main._decryptstring(new byte[]{},618549),main._decryptstring(new byte[]{},277008),main._decryptstring(new byte[]{},436364),main._decryptstring(new byte[]{},635040),main._decryptstring(new byte[]{},19300),main._decryptstring(new byte[]{},4092),main._decryptstring(new byte[]{},741995)};
_machineflagsb = new String[]{main._decryptstring(new byte[]{},72589),main._decryptstring(new byte[]{},330015),main._decryptstring(new byte[]{},64344),main._decryptstring(new byte[]{},128420),main._decryptstring(new byte[]{},886434),main._decryptstring(new byte[]{},28631),main._decryptstring(new byte[]{},50357),main._decryptstring(new byte[]{},704558),main._decryptstring(new byte[]{},8910),main._decryptstring(new byte[]{},253914),main._decryptstring(new byte[]{},445705),main._decryptstring(new byte[]{},557624),main._decryptstring(new byte[]{},800235),main._decryptstring(new byte[]{},832361),main._decryptstring(new byte[]{},841962),main._decryptstring(new byte[]{},8482),main._decryptstring(new byte[]{},864751),main._decryptstring(new byte[]{},745705),main._decryptstring(new byte[]{},296280),main._decryptstring(new byte[]{},943443),main._decryptstring(new byte[]{},3443),main._decryptstring(new byte[]{},899859),main._decryptstring(new byte[]{},649801),main._decryptstring(new byte[]{},593019),main._decryptstring(new byte[]{},73021),main._decryptstring(new byte[]{},326315),main._decryptstring(new byte[]{},485500),main._decryptstring(new byte[]{},222579),main._decryptstring(new byte[]{},505521),main._decryptstring(new byte[]{},835113),main._decryptstring(new byte[]{},992058),main._decryptstring(new byte[]{},773086),main._decryptstring(new byte[]{},449097),main._decryptstring(new byte[]{},797104),main._decryptstring(new byte[]{},487452),main._decryptstring(new byte[]{},62159),main._decryptstring(new byte[]{},263057),main._decryptstring(new byte[]{},152150)};
_numero_macchine = (int) (_machinenames.length);
_selectedindex = (int) (0);
_selectedmachine = "";
_confirmed = anywheresoftware.b4a.keywords.Common.False;
_machinetype = "";
return "";
}
/**
 * Stores the chosen unit text in main._tepa_unit. If the text matches one of the two unit entries,
 * it rebuilds the list with raw or converted sizes, using the same mode filter as the create
 * handler, and persists the setting. In every case it clears the typed value and zeroes
 * summary._tepa, so a value typed earlier is not reused under the new unit.
 */
public static String  _spntepaunit_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._main._tepa_unit /*String*/  = BA.ObjectToString(_value);
if (_value.equals(mostCurrent._main._translations.Get((Object)("")))) { 
mostCurrent._listview1.Clear();
{
final int step5 = 1;
final int limit5 = (int) (_numero_macchine-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Unlike the create handler, this loads each image at full size rather than downsampled.
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_machineimages[_i]);
if (mostCurrent._welding._double_tube || (_machineflagsb[_i]).equals("1") == false) { 
if (mostCurrent._welding._double_tube == false || (_machineflagsa[_i]).equals("1") == false) { 
continue;
 }
 }
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_machinenames[_i]),BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))+" = "+BA.NumberToString(_machinesizes[_i])+" "+BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))),(android.graphics.Bitmap)(_bmp.getObject()),(Object)(_i));
}
};
mostCurrent._statemanager._setvalue(mostCurrent.activityBA,"tepa_unit","");
 }else if (_value.equals(mostCurrent._main._translations.Get((Object)("")))) { 
mostCurrent._listview1.Clear();
{
final int step12 = 1;
final int limit12 = (int) (_numero_macchine-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_machineimages[_i]);
if (mostCurrent._welding._double_tube || (_machineflagsb[_i]).equals("1") == false) { 
if (mostCurrent._welding._double_tube == false || (_machineflagsa[_i]).equals("1") == false) { 
continue;
 }
 }
mostCurrent._listview1.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_machinenames[_i]),BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))+" = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_machinesizes[_i]/6.4516*100.0)/(double)100)+" "+BA.ObjectToString(mostCurrent._main._translations.Get((Object)("")))),(android.graphics.Bitmap)(_bmp.getObject()),(Object)(_i));
}
};
mostCurrent._statemanager._setvalue(mostCurrent.activityBA,"tepa_unit","");
 };
mostCurrent._txtvalue.setText(BA.ObjectToCharSequence(""));
mostCurrent._summary._tepa /*double*/  = 0;
return "";
}
/**
 * Handler bodies with no statements: raising these events here runs no code.
 */
public static void  _complete(String _result) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
}
