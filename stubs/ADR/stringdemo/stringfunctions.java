// Stand-in for the string functions library: a small working replacement written from this project's callers.
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {

    public String _initialize(BA ba) {
        return "";
    }

    /** The first count characters (count clipped to 0..length). */
    public String _left(String text, long count) {
        return text.substring(0, (int) Math.max(0, Math.min(count, text.length())));
    }

    /** The last count characters (count clipped to 0..length). */
    public String _right(String text, long count) {
        return text.substring(text.length() - (int) Math.max(0, Math.min(count, text.length())));
    }
}
