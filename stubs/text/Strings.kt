// Shim: text.Strings is Room's androidx.room.util.StringUtil (newStringBuilder, then the SQL head).
package text

object Strings {
    fun builderOf(head: String): StringBuilder = androidx.room.util.newStringBuilder().append(head)
}
