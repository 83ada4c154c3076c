// Stands in for Play services' GmsClient (renamed): the connected service's binder proxy.
package unnamed;

public abstract class mx {
    public abstract Object getService();
}
