// Stands in for a renamed holder of a request's state.
package unnamed;

public final class ViewModelHolder {
    public final RequestState state;

    public ViewModelHolder(RequestState state) {
        this.state = state;
    }
}
