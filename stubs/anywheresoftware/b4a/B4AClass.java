// Stand-in for the B4A runtime: the base of the class modules.
package anywheresoftware.b4a;

public interface B4AClass {
	public static class ImplB4AClass {
		public BA ba;
	}
}
