// Stand-in for Play services' ApiException.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(Status status) {
        // Leaves out the status message that Play services' ApiException appends.
        super(status.q + ": ");
        this.status = status;
    }
}
