// Stands in for Media3's RTSP DESCRIBE response: its headers and session description.
package unnamed;

public final class RtspResponse {
    public final RtspHeaders headers;
    public final SessionDescription s;

    public RtspResponse(RtspHeaders headers, SessionDescription description) {
        this.headers = headers;
        this.s = description;
    }
}
