// Stands in for Play services' RemoteCall: runs a call on a connected client and completes a task.
package unnamed;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
