// Stands in for Compose UI's view-holder callbacks given to the snapshot observer.
package unnamed;

public enum HostCallbacks {
    RUN_UPDATE
}
