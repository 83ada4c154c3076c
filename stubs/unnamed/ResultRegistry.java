// Stands in for AndroidX Activity's ActivityResultRegistry: the key of each request code, the callback of each
// key, the keys launched and waiting, and the results parked for keys without a callback.
package unnamed;

import android.content.Intent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ResultRegistry {
    public final Map<Integer, String> keysByRequestCode = new HashMap<>();
    public final Map<String, CallbackRecord> callbacksByKey = new HashMap<>();
    public final Map<String, Object> deliveredResults = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();

    // Delivers a launched request's result to its callback, or parks it until a callback is registered.
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = keysByRequestCode.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackRecord record = callbacksByKey.get(key);
        ActivityResult result = new ActivityResult(resultCode, data);
        if (record != null && launchedKeys.remove(key)) {
            record.callback.onResult(result);
        } else {
            deliveredResults.remove(key);
            pendingResults.put(key, result);
        }
        return true;
    }
}
