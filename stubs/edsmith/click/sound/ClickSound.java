// Stand-in for the click sound library: a small working replacement written from this project's callers.
package edsmith.click.sound;

import android.content.Context;
import android.media.AudioManager;

import anywheresoftware.b4a.BA;

/** Plays the system key-click sound. */
public class ClickSound {
    private AudioManager audio;

    public void Initialize(BA ba) {
        audio = (AudioManager) ba.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void keyclickFx(float volume) {
        audio.playSoundEffect(AudioManager.FX_KEY_CLICK, volume);
    }
}
