// Stands in for media3 Transformer's TransformerInternal: its progress, and 2 (available) while it runs.
package unnamed;

public class TransformerInternal {
    public int progress;

    public int getProgress(ProgressHolder holder) {
        holder.progress = progress;
        return 2;
    }
}
