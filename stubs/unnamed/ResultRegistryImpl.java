// Stands in for AndroidX ComponentActivity's result registry.
package unnamed;

public class ResultRegistryImpl extends ResultRegistry {
}
