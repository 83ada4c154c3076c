// Stands in for the audio_session plugin's encoding of an audio device for Dart.
package unnamed;

import android.media.AudioDeviceInfo;
import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoMapper {
    public static Map toMap(AudioDeviceInfo device) {
        Map map = new HashMap();
        map.put("id", device.getId());
        map.put("productName", String.valueOf(device.getProductName()));
        map.put("address", device.getAddress());
        map.put("isSource", device.isSource());
        map.put("isSink", device.isSink());
        map.put("type", device.getType());
        return map;
    }
}
