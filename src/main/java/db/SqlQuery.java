/*
 * A SQL string plus a callback that binds its arguments to a program.
 */
package db;

public interface SqlQuery {

    void bindTo(SqlProgram program);

    String getSql();
}
