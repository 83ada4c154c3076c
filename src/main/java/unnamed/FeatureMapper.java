/*
 * Adapts SidecarFeatureConverter.convert to Allocator; map throws ClassCastException unless it is
 * given a SidecarDisplayFeature.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FeatureMapper implements Allocator {
    @Override
    public final Object map(Object obj) {
        return SidecarFeatureConverter.convert((SidecarDisplayFeature) obj);
    }
}
