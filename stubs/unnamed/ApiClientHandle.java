// Stands in for the Play services API client that a remote call's result callback reports to.
package unnamed;

public final class ApiClientHandle {}
