// Stands in for Play services' Api (renamed): names an API.
package unnamed;

public final class wg {
    public final String name;

    public wg(String name) {
        this.name = name;
    }
}
