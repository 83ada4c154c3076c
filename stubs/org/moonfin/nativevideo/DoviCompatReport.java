// Stands in for the native Dolby Vision converter's report of the compatibility mode it applied.
package org.moonfin.nativevideo;

import unnamed.DoviCompatMode;

public final class DoviCompatReport {
    public final DoviCompatMode mode;

    public DoviCompatReport(DoviCompatMode mode) {
        this.mode = mode;
    }
}
