// Stands in for a Play services client of one service.
package unnamed;

public abstract class RemoteClient extends GmsClient {
}
