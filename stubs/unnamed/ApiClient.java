// Stand-in for Play services' GoogleApiClient (renamed), connected to one cast device through its cast client.
package unnamed;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.zzx;

public class ApiClient {
    public final zzx castClient;

    public ApiClient(CastDevice device) {
        this.castClient = new zzx(device);
    }

    public void disconnect() {
        castClient.disconnect();
    }
}
