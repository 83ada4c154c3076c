// Stands in for a renamed library error that a service host reports.
package unnamed;

public class Failure {
}
