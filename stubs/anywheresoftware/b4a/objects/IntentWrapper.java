// Stand-in for the B4A runtime's IntentWrapper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** An android Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** An intent for action with uri as its data ("" = no data). */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0)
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

	public void PutExtra(String name, Object value) {
		Intent i = getObject();
		if (value instanceof String) i.putExtra(name, (String) value);
		else if (value instanceof Integer) i.putExtra(name, (Integer) value);
		else if (value instanceof Long) i.putExtra(name, (Long) value);
		else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
		else if (value instanceof Double) i.putExtra(name, (Double) value);
		else if (value instanceof Float) i.putExtra(name, (Float) value);
		else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
		else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
		else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
		else i.putExtra(name, String.valueOf(value));
	}

	/** The extras as "Bundle[{key=value, ...}]", or "no extras". */
	public String ExtrasToString() {
		Bundle b = getObject().getExtras();
		if (b == null)
			return "no extras";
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
