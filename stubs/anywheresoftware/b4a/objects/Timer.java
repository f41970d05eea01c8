// Stand-in for the B4A runtime's Timer: a small working replacement written from this project's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises <event>_tick on its BA every Interval ms while enabled (posted on BA.handler). */
public class Timer {
	private BA ba;
	private String tickSub;
	private long interval;
	private Runnable current;

	/** The caller disables the timer first. */
	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.tickSub = eventName + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (current != null))
			return;
		if (!enabled) {
			BA.handler.removeCallbacks(current);
			current = null;
			return;
		}
		current = new Runnable() {
			public void run() {
				ba.raiseEvent(Timer.this, tickSub);
				if (current == this)
					BA.handler.postDelayed(this, interval);
			}
		};
		BA.handler.postDelayed(current, interval);
	}
}
