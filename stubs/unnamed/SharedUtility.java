// Stands in for the marker supertype of the merged static-utility class.
package unnamed;

public interface SharedUtility {}
