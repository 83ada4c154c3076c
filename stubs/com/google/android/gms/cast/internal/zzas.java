// Stand-in for Play services' cast message sender interface (zzas): sends one channel message and hands out request ids.
package com.google.android.gms.cast.internal;

public interface zzas {
    void zzb(String namespace, String message, long requestId, String destinationId);

    long zzc();
}
