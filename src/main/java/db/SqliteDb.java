/*
 * Closeable database handle that compiles statements and runs SQL and queries, one query variant
 * taking a CancellationSignal. It also offers calls to begin a transaction, mark it successful and
 * end it.
 */
package db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDb extends Closeable {

    SqlStatement compileStatement(String str);

    void beginTransaction();

    void closeDatabase();

    void endTransaction();

    void execSql(String str);

    boolean inTransaction();

    boolean isOpen();

    Cursor query(SqlQuery query);

    Cursor querySignal(SqlQuery query, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
