// Stands in for Play services cast's CastSession: zza is the class tag its callers read.
package com.google.android.gms.cast.framework;

public class CastSession {
    public static int zza;
}
