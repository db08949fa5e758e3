/*
 * Binds values to numbered statement parameters; bindDouble takes the value first, then the index.
 */
package db;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindBlob(int i, byte[] bArr);

    void bindDouble(double d, int i);

    void bindLong(int i, long j);

    void bindNull(int i);

    void bindString(int i, String str);
}
