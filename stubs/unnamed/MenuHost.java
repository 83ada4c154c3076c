// Stands in for AndroidX's menu host: prepares a menu before it shows.
package unnamed;

public interface MenuHost {
    void prepareMenu(MenuBuilder menu);
}
