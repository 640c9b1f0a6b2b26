// Stand-in for the JavaObject library of B4A: creates objects and calls their methods by name
// through reflection. A nested class may be named with a dot ("a.b.Outer.Inner").
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	/** A new instance, made by the public constructor that takes these arguments (null = none). */
	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : classForName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), a)) {
				setObject(c.newInstance(a));
				return this;
			}
		}
		throw new NoSuchMethodException(className + " constructor");
	}

	/** Wraps the class itself, for calls to its static methods. */
	public JavaObject InitializeStatic(String className) throws Exception {
		setObject(classForName(className));
		return this;
	}

	/** An array of the named element class holding the values. */
	public JavaObject InitializeArray(String className, Object[] values) throws Exception {
		Object array = Array.newInstance(classForName(className), values.length);
		for (int i = 0; i < values.length; i++)
			Array.set(array, i, values[i]);
		setObject(array);
		return this;
	}

	/** Calls the public method of that name that takes these arguments (null = none); static
	 * methods of the class after InitializeStatic. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		boolean isStatic = getObject() instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) getObject() : getObject().getClass();
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(method) && Modifier.isStatic(m.getModifiers()) == isStatic && fits(m.getParameterTypes(), a))
				return m.invoke(isStatic ? null : getObject(), a);
		}
		throw new NoSuchMethodException(cls.getName() + "." + method);
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.setObject(RunMethod(method, args));
		return result;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
			if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> classForName(String name) throws ClassNotFoundException {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			int dot = name.lastIndexOf('.');
			if (dot < 0)
				throw e;
			return classForName(name.substring(0, dot) + "$" + name.substring(dot + 1));
		}
	}
}
