// Stands in for AndroidX core's MenuHostHelper: b holds the menu providers.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProviderEntry> b = new CopyOnWriteArrayList<>();
}
