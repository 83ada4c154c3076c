/*
 * Checks two database builders reached through ActionTask: kind 7 turns a DbConfig into a
 * SQLiteOpenHelper, and kind 6 with a DatabaseFactory opens an in-memory SQLiteDatabase. run()
 * returns Object, so each test casts to the type its kind yields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionTaskTest {
    @Test
    public void openerCreatesTheSchemaInTheNoBackupDirectoryWithWriteAheadLogging() {
        Context context = RuntimeEnvironment.getApplication();
        DbConfig config = new DbConfig();
        config.context = context;
        config.name = "watch_next.db";
        config.noBackupDirectory = true;
        config.writeAheadLogging = true;
        // Version 1; onCreate builds the table on first open, and onUpgrade has nothing to
        // migrate.
        config.callback = new DbCallback(1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE programs (id INTEGER PRIMARY KEY, title TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };

        SQLiteOpenHelper helper = (SQLiteOpenHelper) new ActionTask(7, config).run();
        // The file and schema appear only here, because getWritableDatabase opens the database and
        // runs onCreate.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO programs (title) VALUES (?)", new Object[] {"Pilot"});

        // noBackupDirectory places the file under getNoBackupFilesDir.
        assertTrue(new File(context.getNoBackupFilesDir(), "watch_next.db").exists());
        assertTrue(db.isWriteAheadLoggingEnabled());
        try (Cursor cursor = db.rawQuery("SELECT title FROM programs", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Pilot", cursor.getString(0));
        }
        helper.close();
    }

    @Test
    public void memoryDatabaseLeavesNoFile() {
        SQLiteDatabase db = (SQLiteDatabase) new ActionTask(6, new DatabaseFactory()).run();
        db.execSQL("CREATE TABLE t (x INTEGER)");
        // An in-memory database reports :memory: as its path, and no file by that name is written.
        assertEquals(":memory:", db.getPath());
        assertTrue(!new File(":memory:").exists());
        db.close();
    }
}
