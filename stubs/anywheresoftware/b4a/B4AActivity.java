// Stand-in for the B4A runtime: marker of the activities that B4A generates.
package anywheresoftware.b4a;

public interface B4AActivity {
}
