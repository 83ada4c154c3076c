// Stand-in for Play services' RemoteMediaPlayer result (zzdb): the status that ended one media request.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzdb implements RemoteMediaPlayer.MediaChannelResult {
    private final Status zza;

    zzdb(zzdc request, Status status) {
        this.zza = status;
    }

    @Override
    public Status getStatus() {
        return zza;
    }
}
