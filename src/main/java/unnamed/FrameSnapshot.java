package unnamed;

import java.util.HashMap;
import java.util.Map;

// A captured video frame as JPEG bytes, with the size of the image and of the video it shows.
public final class FrameSnapshot {
    public final byte[] jpeg;
    public final int width;
    public final int height;

    public FrameSnapshot(byte[] jpeg, int width, int height) {
        this.jpeg = jpeg;
        this.width = width;
        this.height = height;
    }

    public Map toMap(int videoWidth, int videoHeight) {
        Map map = new HashMap();
        map.put("bytes", jpeg);
        map.put("width", width);
        map.put("height", height);
        map.put("videoWidth", videoWidth);
        map.put("videoHeight", videoHeight);
        return map;
    }
}
