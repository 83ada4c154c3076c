// Stand-in for Play services' Result (renamed): what a pending API call completes with.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ApiResult {
    Status getStatus();
}
