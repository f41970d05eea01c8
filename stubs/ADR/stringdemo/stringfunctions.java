// Stand-in for the string functions library: a small working replacement written from this project's callers.
package ADR.stringdemo;

import anywheresoftware.b4a.BA;

public class stringfunctions {

    public String _initialize(BA ba) {
        return "";
    }

    /** The first count characters (all of a shorter text). */
    public String _left(String text, long count) {
        return text.substring(0, (int) Math.min(count, text.length()));
    }

    /** The last count characters (all of a shorter text). */
    public String _right(String text, long count) {
        return text.substring(text.length() - (int) Math.min(count, text.length()));
    }
}
