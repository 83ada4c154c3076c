// Stands in for Tink's registry failure: a GeneralSecurityException naming the key.
package unnamed;

import java.security.GeneralSecurityException;

public final class SecurityErrors {
    public static void failRegistration(Object key, String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message + key);
    }
}
