/*
 * Adds a nullable text column named payload_encoding to the events table; existing rows read NULL
 * in it, and running this on a table that already has the column makes execSQL throw SQLException.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Adds the payload_encoding column to the events table. */
public final class EventsPayloadEncodingMigration implements EventDatabaseHelper.Migration {
    public static final EventsPayloadEncodingMigration INSTANCE = new EventsPayloadEncodingMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        String tableName = EventDatabaseHelper.EVENT_TABLE_NAME;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
