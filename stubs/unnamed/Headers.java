// Stands in for OkHttp's Headers: a header block's names and values, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    public final List<String> namesAndValues = new ArrayList<>();

    public void addLine(String line) {
        // Unlike OkHttp, a lone leading colon stays in the value here.
        int colon = line.indexOf(':', 1);
        namesAndValues.add(colon == -1 ? "" : line.substring(0, colon).trim());
        namesAndValues.add(line.substring(colon + 1).trim());
    }

    public List<String> values(String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                values.add(namesAndValues.get(i + 1));
            }
        }
        return values;
    }
}
