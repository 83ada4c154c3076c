// Stands in for Play services cast's DeviceSuggestionsCallback.
package com.google.android.gms.cast.framework.devicesuggestions;

public interface DeviceSuggestionsCallback {
    void onDeviceSuggestionReceived(DeviceSuggestionResult result);

    void onDeviceSuggestionExpired(DeviceSuggestionResult result);
}
