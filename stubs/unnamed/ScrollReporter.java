// Stands in for AndroidX Browser's EngagementSignalsCallback.
package unnamed;

import android.os.Bundle;

public interface ScrollReporter {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}
