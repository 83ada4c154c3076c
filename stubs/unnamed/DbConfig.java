// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration with the helper's options.
package unnamed;

import android.content.Context;

public final class DbConfig {
    public Context context;
    public String name;
    public DbCallback callback;
    public boolean noBackupDirectory;
    public boolean allowDataLoss;
    public boolean writeAheadLogging;
}
