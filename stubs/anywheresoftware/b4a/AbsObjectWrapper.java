// Stand-in for the B4A runtime: base of the wrappers that hold one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	/** Puts the object into the wrapper and gives the wrapper back. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Object ConvertToWrapper(ObjectWrapper wrapper, Object object) {
		wrapper.setObject(object);
		return wrapper;
	}
}
