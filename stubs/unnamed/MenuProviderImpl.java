// Stands in for a renamed AndroidX menu provider: host prepares the menu.
package unnamed;

public final class MenuProviderImpl extends MenuProviderEntry {
    public final MenuHost host;

    public MenuProviderImpl(MenuHost host) {
        this.host = host;
    }
}
