/*
 * Opens readable or writable database handles by name and has a write-ahead logging switch.
 */
package db;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
    String getDatabaseName();

    SqliteDb getReadableDatabase();

    SqliteDb getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
