// Stands in for Media3's RTSP DESCRIBE response: its headers and session description.
package unnamed;

public final class RtspResponse {
    public final gb4 r;
    public final SessionDescription s;

    public RtspResponse(gb4 headers, SessionDescription description) {
        this.r = headers;
        this.s = description;
    }
}
