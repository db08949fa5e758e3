/*
 * Bindable statement run as an insert, which returns a long, or as an update or delete, which
 * returns an int.
 */
package db;

public interface SqlStatement extends SqlProgram {
    long executeInsert();

    int executeUpdateDelete();
}
