// Stands in for Media3's SDP rtpmap attribute: the RTP encoding name.
package unnamed;

public final class RtpMapAttribute {
    public final String b;

    public RtpMapAttribute(String encoding) {
        this.b = encoding;
    }
}
