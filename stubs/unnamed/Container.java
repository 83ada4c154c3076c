// Stand-in for Firebase's ComponentContainer.
package unnamed;

public interface Container {
    Object get(Class type);
}
