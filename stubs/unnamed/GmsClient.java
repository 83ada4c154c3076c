// Stands in for Play services' GmsClient: the connected service's binder proxy.
package unnamed;

public abstract class GmsClient {
    public abstract Object getService();
}
