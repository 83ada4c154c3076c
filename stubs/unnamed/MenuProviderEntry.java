// Stands in for AndroidX core's MenuProvider as MenuHostHelper keeps it.
package unnamed;

public class MenuProviderEntry {
}
