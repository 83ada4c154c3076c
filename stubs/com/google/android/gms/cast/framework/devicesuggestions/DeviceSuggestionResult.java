// Stands in for Play services cast's DeviceSuggestionResult: the suggested devices' ids.
package com.google.android.gms.cast.framework.devicesuggestions;

import java.util.List;

public final class DeviceSuggestionResult {
    public final List<String> deviceIds;

    public DeviceSuggestionResult(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }
}
