// Stands in for media3 session's SessionResult: a result code, as a bundle.
package unnamed;

import android.os.Bundle;

public final class SessionOutcome {
    public final int resultCode;

    public SessionOutcome(int resultCode) {
        this.resultCode = resultCode;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("resultCode", resultCode);
        return bundle;
    }
}
