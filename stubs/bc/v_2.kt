// Shim: bc.v_2 is Joda's ISODateTimeFormat.Constants (R8 names its formatters in declaration order;
// y is dateHourMinuteSecondMillis).
package bc

import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

object v_2 {
    @JvmField
    val y: DateTimeFormatter = ISODateTimeFormat.dateHourMinuteSecondMillis()
}
