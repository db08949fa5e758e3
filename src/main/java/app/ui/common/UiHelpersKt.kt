/*
 * Holds small helpers that share no state and can be called in any order: sorting a device into
 * TV, tablet or mobile from system features, UI mode and screen size; parsing an HTTP/1.x or ICY
 * status line into protocol, code and reason; trimming indentation or a "|" margin from multi-line
 * text; and wrapping lists and maps in read-only views.
 */
package app.ui.common

import android.content.Context
import android.content.res.Configuration
import android.app.UiModeManager
import android.view.WindowManager
import java.net.ProtocolException
import kotlin.math.pow
import kotlin.math.sqrt

val String.regex: Regex
  get() = Regex(this)

/**
 * Checks run in order and the first match wins: TV feature or TV UI mode, then smallest width in
 * dp, then physical diagonal; null means no check decided.
 */
fun getDeviceType(context: Context): String? {
  // 1. Check for Fire TV
  if (context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
      return "TV"
  }

  // 2. Check for standard Android TV / Google TV
  val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
  if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
      return "TV"
  }

  // Check smallest width
  val smallestWidthDp = context.resources.configuration.smallestScreenWidthDp
  // A width of 0 is the only case that reaches the diagonal fallback; 600 dp or more is a tablet,
  // so 411 dp gives "Mobile".
  val type = when {
    smallestWidthDp == 0 -> null
    smallestWidthDp >= 600 -> "Tablet"
    else -> "Mobile"
  }
  // The lambda is invoked at once by the trailing (), so the value of its if/when becomes the
  // result.
  return type ?: {

    // Check Physical Diagonal Size
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val windowMetrics = windowManager?.currentWindowMetrics
    fun getPhysicalDiagonalSize(): Double? {
      windowMetrics ?: return null
      val bounds = windowMetrics.bounds
      val dpi = context.resources.configuration.densityDpi
      // Physical inches
      val widthInches = bounds.width() / dpi.toDouble()
      val heightInches = bounds.height() / dpi.toDouble()
      return sqrt(widthInches.pow(2) + heightInches.pow(2))
    }
    val diagonalSize = getPhysicalDiagonalSize()
    if (diagonalSize != null) {
      when {
        // Both ranges include 6.9 and the first branch wins, so exactly 6.9 is "Mobile"; below 3.0
        // or above 18.0 gives null.
        diagonalSize in (3.0..6.9) -> "Mobile"
        diagonalSize in (6.9..18.0) -> "Tablet"
        else -> null
      }
    } else {
      null
    }
  }()
}

@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): Triple<String, Int, String> {
  val codeStart: Int
  val protocol: String
  if (statusLine.startsWith("HTTP/1.")) {
    // In "HTTP/1.x" index 7 holds the minor version and index 8 must be a space, so the code
    // starts at 9.
    if (statusLine.length < 9 || statusLine[8] != ' ') {
      throw ProtocolException("Unexpected status line: $statusLine")
    }
    val httpMinorVersion = statusLine[7] - '0'
    codeStart = 9
    protocol =
      when (httpMinorVersion) {
        0 -> "HTTP/1.0"
        1 -> "HTTP/1.1"
        else -> throw ProtocolException("Unexpected status line: $statusLine")
      }
  } else if (statusLine.startsWith("ICY ")) {
    // ICY is treated as HTTP/1.0.
    protocol = "HTTP/1.0"
    // "ICY " is four characters long, so the code starts at index 4.
    codeStart = 4
  } else {
    throw ProtocolException("Unexpected status line: $statusLine")
  }

  if (statusLine.length < codeStart + 3) {
    throw ProtocolException("Unexpected status line: $statusLine")
  }

  val code: Int
  try {
    // The three characters after the protocol must parse as an integer, e.g. "HTTP/1.1 404 Not
    // Found" gives 404.
    code = statusLine.substring(codeStart, codeStart + 3).toInt()
  } catch (e: NumberFormatException) {
    throw ProtocolException("Unexpected status line: $statusLine")
  }

  // With nothing after the code the reason is empty; otherwise one space must follow and the rest
  // is the reason.
  return if (statusLine.length <= codeStart + 3) {
    Triple(protocol, code, "")
  } else if (statusLine[codeStart + 3] != ' ') {
    throw ProtocolException("Unexpected status line: $statusLine")
  } else {
    Triple(protocol, code, statusLine.substring(codeStart + 4))
  }
}

/**
 * The first pass finds the smallest leading-whitespace count among non-blank lines, and the second
 * drops that many characters from each kept line, e.g. "\n  a\n    b\n" becomes "a\n  b".
 */
fun String.trimIndentLines() = buildList {
  var minIndent = Int.MAX_VALUE
  for (line in lines()) {
    if (line.isNotBlank()) {
      val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
      if (firstNonWhitespace != -1) {
        minIndent = minOf(minIndent, firstNonWhitespace)
      } else {
        minIndent = minOf(minIndent, line.length)
      }
    }
  }

  // If every line is blank the count stays at MAX_VALUE; resetting it to 0 makes drop remove
  // nothing.
  if (minIndent == Int.MAX_VALUE) {
    minIndent = 0
  }

  for ((index, line) in lines().withIndex()) {
    if (index == 0 || index == lines().lastIndex) {
      // Include first and last lines only if they are not blank.
      if (!line.isBlank()) {
        this += line.drop(minIndent)
      }
    } else {
      this += line.drop(minIndent)
    }
  }
}.joinToString("\n")

fun String.trimMarginText(): String {
  require("|".isNotBlank()) { "marginPrefix must be non-blank string." }

  // A line whose first non-whitespace character is "|" keeps only the text after the bar, so "
  // |x" becomes "x"; other lines stay unchanged.
  return buildList {
    for ((index, line) in lines().withIndex()) {
      if ((index == 0 || index == lines().lastIndex) && line.isBlank()) {
        // Skip the first and last lines only if they are blank.
        continue
      }
      var firstNonWhitespaceIndex = -1
      for (i in line.indices) {
        if (!line[i].isWhitespace()) {
          firstNonWhitespaceIndex = i
          break
        }
      }
      if (firstNonWhitespaceIndex != -1 &&
        line.startsWith("|", firstNonWhitespaceIndex)
      ) {
        this += line.substring(firstNonWhitespaceIndex + "|".length)
      } else {
        this += line
      }
    }
  }.joinToString("\n")
}

/**
 * Size 0 gives the shared empty list and size 1 a singleton; larger lists are copied first, so
 * later changes to the source don't show through.
 */
fun <T> List<T>.toUnmodifiableList(): List<T> {
  return when (size) {
    0 -> emptyList()
    1 -> java.util.Collections.singletonList(first())
    else -> java.util.Collections.unmodifiableList(toMutableList())
  }
}

fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
  return when (size) {
    0 -> emptyMap()
    // toMap(mutableMapOf()) copies into a LinkedHashMap, so the read-only view keeps insertion
    // order.
    1 -> java.util.Collections.singletonMap(entries.first().key, entries.first().value)
    else -> java.util.Collections.unmodifiableMap(toMap(mutableMapOf()))
  }
}

// Appends the transformed value, a char sequence or null as is, a char, or else its string form.
fun Appendable.appendValue(value: Any?, transform: ((Any?) -> CharSequence)?) {
  when {
    transform != null -> append(transform(value))
    value == null || value is CharSequence -> append(value as CharSequence?)
    value is Char -> append(value)
    else -> append(value.toString())
  }
}
