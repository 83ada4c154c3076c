// Stands in for media3 Transformer's ProgressHolder: the progress in percent.
package unnamed;

public final class ProgressHolder {
    public int progress;

    public ProgressHolder(int progress) {
        this.progress = progress;
    }
}
