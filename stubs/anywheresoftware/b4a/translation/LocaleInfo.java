// Stand-in for the translation library's LocaleInfo: a small working replacement written from this project's callers.
package anywheresoftware.b4a.translation;

import java.util.Locale;

import anywheresoftware.b4a.BA;

/** The device locale. */
public class LocaleInfo {

    public void Initialize() {
    }

    /** Language and country as "en_US" (just "en" when the locale has no country). */
    public String getISOCode() {
        Locale l = BA.applicationContext != null
                ? BA.applicationContext.getResources().getConfiguration().getLocales().get(0)
                : Locale.getDefault();
        return l.getCountry().isEmpty() ? l.getLanguage() : l.getLanguage() + "_" + l.getCountry();
    }
}
