// Shim: sqlutil.Placeholders is Room's androidx.room.util.StringUtil (appendPlaceholders).
package sqlutil

object Placeholders {
    fun append(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
}
