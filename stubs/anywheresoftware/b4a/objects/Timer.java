// Stand-in for the B4A runtime's Timer: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;

/** Raises <event>_tick on its BA every Interval ms while enabled (posted on BA.handler). */
public class Timer {
	private BA ba;
	private String tickSub;
	private long interval;
	private Runnable current;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tickSub = eventName.toLowerCase(Locale.ROOT) + "_tick";
		this.interval = interval;
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public boolean getEnabled() {
		return current != null;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == getEnabled())
			return;
		if (!enabled) {
			BA.handler.removeCallbacks(current);
			current = null;
			return;
		}
		current = new Runnable() {
			public void run() {
				if (current != this)
					return;
				ba.raiseEvent(Timer.this, tickSub);
				if (current == this)
					BA.handler.postDelayed(this, interval);
			}
		};
		BA.handler.postDelayed(current, interval);
	}

	public long getInterval() {
		return interval;
	}

	/** A running timer restarts with the new interval. */
	public void setInterval(long interval) {
		this.interval = interval;
		if (getEnabled()) {
			setEnabled(false);
			setEnabled(true);
		}
	}
}
