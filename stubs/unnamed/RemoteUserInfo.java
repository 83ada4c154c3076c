// Stands in for androidx.media's MediaSessionManager.RemoteUserInfo: a controller's package, pid and uid.
package unnamed;

public final class RemoteUserInfo {
    public final String a;
    public final int b;
    public final int c;

    public RemoteUserInfo(String packageName, int pid, int uid) {
        this.a = packageName;
        this.b = pid;
        this.c = uid;
    }
}
