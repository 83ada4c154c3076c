// Stands in for Play services' pending result (renamed): keeps the status it was set to.
package unnamed;

import com.google.android.gms.common.api.Status;

public class qu4 {
    public Status status;

    public void setResult(Status status) {
        this.status = status;
    }
}
