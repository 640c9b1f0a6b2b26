// Stand-in for the B4A runtime's RuntimePermissions (only the app-specific external folder is used).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** The app's own external files folder (or subfolder), which needs no permission; the cache
	 * folder when no external storage is mounted (never the files folder, whose SETandGO the starter
	 * would take for old external data and delete). */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
		// When no external folder is available, this stub falls back to the cache folder, whereas
		// B4A's GetSafeDirDefaultExternal falls back to File.DirInternal.
		if (dir == null)
			dir = BA.applicationContext.getCacheDir();
		dir = new java.io.File(dir, subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
