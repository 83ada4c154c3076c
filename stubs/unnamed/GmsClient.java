// Stands in for Play services' BaseGmsClient: the connected service interface.
package unnamed;

public abstract class GmsClient {
    public abstract Object getService();
}
