// Stand-in for Play services' Status, under the R8 member names its callers use: q is the status code, a() is isSuccess.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import unnamed.ApiResult;

public final class Status implements ApiResult {
    public final int q;

    public final PendingIntent s;

    public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Object connectionResult) {
        this.q = statusCode;
        this.s = pendingIntent;
    }

    public boolean a() {
        return q <= 0;
    }

    public boolean isSuccess() {
        return a();
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
