// Stand-in for the translation library's LocaleInfo: a small working replacement written from this project's callers.
package anywheresoftware.b4a.translation;

import java.util.Locale;

import anywheresoftware.b4a.BA;

/** The device locale. */
public class LocaleInfo {

    public void Initialize() {
    }

    /** Language and country as "en_US". */
    public String getISOCode() {
        Locale l = BA.applicationContext.getResources().getConfiguration().getLocales().get(0);
        return l.getLanguage() + "_" + l.getCountry();
    }
}
