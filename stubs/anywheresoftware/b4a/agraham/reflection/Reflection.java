// Stand-in for the Reflection library of B4A: calls methods and reads static fields by name on the
// object in Target. Parameter types are given as class names, primitives as "java.lang.int" and
// "java.lang.boolean".
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object GetStaticField(String className, String fieldName) throws Exception {
		return Class.forName(className).getField(fieldName).get(null);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** One parameter given as text, converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> cls = typeOf(type);
		Object value = cls == int.class ? Integer.valueOf(arg) : cls == boolean.class ? Boolean.valueOf(arg) : arg;
		return Target.getClass().getMethod(method, cls).invoke(Target, value);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = typeOf(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}

	/**
	 * Only "java.lang.int" and "java.lang.boolean" are mapped to primitives in this stub; other
	 * primitive names such as "java.lang.long" reach Class.forName and throw
	 * ClassNotFoundException, while the Reflection library accepts them.
	 */
	private static Class<?> typeOf(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.int":
				return int.class;
			case "java.lang.boolean":
				return boolean.class;
			default:
				return Class.forName(name);
		}
	}
}
