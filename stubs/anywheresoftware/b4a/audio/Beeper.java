// Stand-in for the audio library's Beeper: a small working replacement written from this project's callers.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/** A sine tone on a static AudioTrack. The track is the field "at": ctoast releases it by reflection. */
public class Beeper {
    private static final int RATE = 22050;
    private AudioTrack at;

    /** Builds a new track each call (the caller releases the previous one). */
    public void Initialize(int durationMs, int frequencyHz) {
        int n = (int) ((long) RATE * durationMs / 1000);
        int ramp = Math.min(n / 2, RATE / 200); // 5 ms fade in and out against clicks
        byte[] pcm = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double env = Math.min(1.0, Math.min(i, n - 1 - i) / (double) ramp);
            short v = (short) (Math.sin(2 * Math.PI * frequencyHz * i / RATE) * env * 0.8 * Short.MAX_VALUE);
            pcm[2 * i] = (byte) v; // 16-bit little endian
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        at = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        at.write(pcm, 0, pcm.length);
    }

    /** Plays the new track's tone. */
    public void Beep() {
        at.play();
    }
}
