// Stands in for OkHttp's CookieJar: keeps the Set-Cookie values received for each URL.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CookieJar {
    public final Map<String, List<String>> cookies = new HashMap<>();

    public void save(HttpUrl url, List<String> received) {
        cookies.computeIfAbsent(url.toString(), key -> new ArrayList<>()).addAll(received);
    }
}
