// Stands in for Media3's SDP MediaDescription: its rtpmap attribute.
package unnamed;

public final class MediaDescription {
    public final RtpMapAttribute j;

    public MediaDescription(RtpMapAttribute rtpMap) {
        this.j = rtpMap;
    }
}
