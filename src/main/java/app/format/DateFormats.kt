package app.format

import org.joda.time.LocalDate

/**
 * The form local dates are written in where one is set; while none is set, writers use Joda's
 * ISO form.
 */
object DateFormats {

    @JvmStatic
    var localDateFormatter: LocalDateFormat? = null
}

fun interface LocalDateFormat {
    fun format(date: LocalDate): String
}
