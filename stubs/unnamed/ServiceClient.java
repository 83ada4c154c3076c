// Stands in for a Play services client bound to its remote service (no binder service here).
package unnamed;

public final class ServiceClient extends GmsClient {
    private final ServiceProxy service;

    public ServiceClient(ServiceProxy service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
