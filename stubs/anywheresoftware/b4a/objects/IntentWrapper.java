// Stand-in for the B4A runtime's IntentWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

/** An android Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** An intent for action with uri as its data. */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		i.setData(Uri.parse(uri));
		setObject(i);
	}

	/** Sets the MIME type, keeping the data. */
	public void SetType(String type) {
		Intent i = getObject();
		if (i.getData() != null)
			i.setDataAndType(i.getData(), type);
		else
			i.setType(type);
	}

	/** The extras as "Bundle[{key=value, ...}]". */
	public String ExtrasToString() {
		Bundle b = getObject().getExtras();
		StringBuilder sb = new StringBuilder("Bundle[{");
		boolean first = true;
		for (String k : b.keySet()) {
			if (!first)
				sb.append(", ");
			first = false;
			sb.append(k).append('=').append(b.get(k));
		}
		return sb.append("}]").toString();
	}
}
