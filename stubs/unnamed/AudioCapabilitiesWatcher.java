// Stands in for the media engine's audio capabilities receiver: the encodings the outputs take.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import java.util.HashSet;
import java.util.Set;

public final class AudioCapabilitiesWatcher {
    public final Context context;
    public Object routedDevice;
    public Set<Integer> encodings = new HashSet<>();

    public AudioCapabilitiesWatcher(Context context) {
        this.context = context;
    }

    /**
     * Polls all outputs on call; media3's receiver follows HDMI plug broadcasts and device
     * callbacks.
     */
    public void refresh() {
        Set<Integer> found = new HashSet<>();
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (audioManager != null) {
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                for (int encoding : device.getEncodings()) {
                    found.add(encoding);
                }
            }
        }
        encodings = found;
    }
}
