// Stands in for androidx.tvprovider's WatchNextProgram: one Watch Next row read from or written to the provider.
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * fromCursor keeps only integer and string columns and drops blob columns, which androidx's
 * fromCursor reads into the program's values.
 */
public final class WatchNextProgram extends BaseProgram {
    public static final String[] PROJECTION = {"_id", "internal_provider_id", "browsable", "watch_next_type", "type", "title",
            "episode_title", "season_display_number", "episode_display_number", "short_description", "poster_art_uri",
            "poster_art_aspect_ratio", "intent_uri", "duration_millis", "last_engagement_time_utc_millis",
            "last_playback_position_millis"};

    public static WatchNextProgram fromCursor(Cursor cursor) {
        WatchNextProgram program = new WatchNextProgram();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    program.a.put(column, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    program.a.put(column, cursor.getString(i));
                    break;
                default:
                    break;
            }
        }
        return program;
    }

    public ContentValues c() {
        return new ContentValues(a);
    }
}
