// Stands in for androidx.tvprovider's WatchNextProgram.Builder: the values the new row gets.
package unnamed;

import android.content.ContentValues;

public final class WatchNextProgramBuilder {
    public final ContentValues a = new ContentValues();
}
