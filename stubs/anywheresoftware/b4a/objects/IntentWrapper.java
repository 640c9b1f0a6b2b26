// Stand-in for the B4A runtime's IntentWrapper: an Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An empty uri leaves the intent without data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action));
		if (uri.length() > 0)
			getObject().setData(Uri.parse(uri));
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof Parcelable)
			getObject().putExtra(name, (Parcelable) value);
		else
			getObject().putExtra(name, String.valueOf(value));
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}

	/** Sets the MIME type and keeps the data uri. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}
}
