// Stands in for Play services' OnFailureListener (renamed).
package unnamed;

public interface rk3 {
    void onFailure(Exception e);
}
