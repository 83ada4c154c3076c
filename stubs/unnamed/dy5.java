// Stands in for Play services cast's device suggestions client (renamed): passed to the listener wrapper only.
package unnamed;

public class dy5 {
}
