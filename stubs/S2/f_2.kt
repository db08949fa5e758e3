// Shim: S2.f_2 is androidx.room.Room's database builder (Room.databaseBuilder, RoomDatabase.Builder).
package S2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

class f_2<T : RoomDatabase>(private val builder: RoomDatabase.Builder<T>) {
    /** requireMigration: false (with [m]) is fallbackToDestructiveMigration(). */
    var l_3: Boolean = true

    /** allowDestructiveMigrationOnDowngrade. */
    var m: Boolean = false

    /** addMigrations(migration). */
    fun a(vararg migrations: Migration) {
        builder.addMigrations(*migrations)
    }

    /** build(). */
    fun b(): T {
        if (!l_3 && m) builder.fallbackToDestructiveMigration()
        return builder.build()
    }

    companion object {
        /** Room.databaseBuilder(context, klass, name). */
        fun <T : RoomDatabase> b(context: Context, klass: Class<T>, name: String): f_2<T> =
            f_2(Room.databaseBuilder(context, klass, name))
    }
}
