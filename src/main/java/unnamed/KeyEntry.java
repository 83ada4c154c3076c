/*
 * A private key with its X.509 certificate chain; the array is stored as given, not copied.
 */
package unnamed;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public final class KeyEntry {
    public final PrivateKey privateKey;
    public final X509Certificate[] certificates;

    public KeyEntry(PrivateKey privateKey, X509Certificate[] certificates) {
        this.privateKey = privateKey;
        this.certificates = certificates;
    }
}
