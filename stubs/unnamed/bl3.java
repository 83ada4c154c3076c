// Stands in for Play services' OnSuccessListener (renamed).
package unnamed;

public interface bl3 {
    void onSuccess(Object result);
}
