// Stand-in for Play services' cast request tracker callback (zzat): told the status code that ends one request.
package com.google.android.gms.cast.internal;

public interface zzat {
    void zza(int statusCode);
}
