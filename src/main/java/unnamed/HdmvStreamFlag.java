package unnamed;

/** Set by TsSniffer when the stream's program map table carries an "HDMV" or "HDPR" registration. */
public final class HdmvStreamFlag {
    public boolean hdmv;
}
