// Stands in for Media3's RTSP session listener: keeps the media period and the last session failure.
package unnamed;

public final class RtspListener {
    public Object r;
    public String failure;

    public void d(String message, Throwable cause) {
        failure = message;
    }
}
