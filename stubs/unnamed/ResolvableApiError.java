// Stand-in for Play services' ResolvableApiException.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResolvableApiError extends ApiError {
    public ResolvableApiError(Status status) {
        super(status);
    }
}
