/*
 * Audio attributes of the player's output, handed to the platform as android.media.AudioAttributes.
 */
package unnamed;

import android.media.AudioAttributes;

public class AudioAttrs {
    public AudioAttributes getPlatformAttributes() {
        return new AudioAttributes.Builder().build();
    }
}
