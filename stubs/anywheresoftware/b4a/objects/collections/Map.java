// Stand-in for the B4A runtime's Map: wraps a java.util.Map that keeps the order of insertion.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends AbsObjectWrapper<java.util.Map> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	/** Returns the previous value of the key, or null. */
	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	/** null when the key is missing. */
	public Object Get(Object key) {
		return getObject().get(key);
	}

	public int getSize() {
		return getObject().size();
	}

	public Object GetKeyAt(int index) {
		return entryAt(index).getKey();
	}

	public Object GetValueAt(int index) {
		return entryAt(index).getValue();
	}

	private java.util.Map.Entry entryAt(int index) {
		Iterator<java.util.Map.Entry> entries = getObject().entrySet().iterator();
		for (int i = 0; i < index; i++)
			entries.next();
		return entries.next();
	}
}
