// Stand-in for Firebase's Component: what a component provides, needs and how it is built.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class ComponentSpec {
    public final String name;
    public final Set provided;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final InstanceFactory factory;
    public final Set publishedEvents;

    public ComponentSpec(String name, Set provided, Set dependencies, int instantiation, int type, InstanceFactory factory, Set publishedEvents) {
        this.name = name;
        this.provided = Collections.unmodifiableSet(provided);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }
}
