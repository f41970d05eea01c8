// Stand-in for the translation library's Translator: a small working replacement written from this project's callers.
package anywheresoftware.b4a.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import anywheresoftware.b4a.BA;

/** Texts by key from a key=value asset file (# comments; "\n" in a value is a new line); the file has every key asked for. */
public class Translator {
    private final HashMap<String, String> texts = new HashMap<>();

    public void Initialize(String assetFileName) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                BA.applicationContext.getAssets().open(assetFileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                int eq = line.indexOf('=');
                if (line.trim().startsWith("#") || eq < 0) continue;
                texts.put(line.substring(0, eq).trim(), line.substring(eq + 1).replace("\\n", "\n"));
            }
        }
    }

    public String GetText(String key) {
        return texts.get(key);
    }
}
