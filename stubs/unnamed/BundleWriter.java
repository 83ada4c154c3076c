// Stands in for AndroidX savedstate's SavedStateProvider: writes its state into a bundle.
package unnamed;

import android.os.Bundle;

public interface BundleWriter {
    void write(Bundle bundle);
}
