// Stand-in for the B4A runtime's LayoutValues (GetDeviceLayoutValues): a small working replacement written from this project's callers.
package anywheresoftware.b4a.keywords;

/** The screen size in pixels and its scale (density). */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
