/*
 * Holds standalone helpers: a confirm dialog, a union-type builder, a media-type parser with a
 * null-returning wrapper, an input-type check and a cookie-style header splitter. `parseMediaType`
 * runs two regex matchers from `yb.q_2` in turn, resuming the parameter matcher at each previous
 * match end. `parseSetCookieList` walks the header once with nested loops. It shares lazily
 * created lists with `addHeaderParam`, and both cut names and values with `substringTrimmed`.
 */
package app.common

import android.text.InputType
import android.widget.EditText
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import java.util.Locale
import ub.b

/**
 * Confirm calls `onSelectedAnswer(true)` and then `onDismiss`; cancel and outside taps only
 * dismiss, so false is never reported.
 */
@Composable
fun AnswerSheet(onSelectedAnswer: (Boolean) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onSelectedAnswer(true)
                onDismiss()
            }) {
                Text(text = "OK")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "Cancel")
            }
        },
        title = { Text(text = "Answer") },
        text = { Text(text = "Choose an answer.") },
        shape = RoundedCornerShape(8),
    )
}

/**
 * The outcome depends on the count `m` of the list from `P4.a.B`: 0 gives `xa.m_2.b`, 1 gives that
 * sole element unwrapped, and 2 or more are combined by `xa.a` with the message and then wrapped
 * by `xa.j_2`.
 */
fun createUnionType(message: String, types: Collection<Ea.x_2>): xa.n_2 {
    val chosen = P4.a.B(types.map { it.p0() })
    val joined = when (chosen.m) {
        0 -> xa.m_2.b
        1 -> chosen[0]
        else -> xa.a(message, chosen.toTypedArray())
    }
    return if (chosen.m > 1) xa.j_2(joined) else joined
}

fun parseMediaType(s: String): yb.q_2 {
    val matcher = yb.q_2.c.matcher(s)
    // `lookingAt` only anchors at the start, so text after the type/subtype is left for the
    // parameter loop.
    if (!matcher.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$s\"")
    }

    // `Locale.US` keeps case folding independent of the device locale, for example the Turkish
    // dotless i.
    val type = matcher.group(1).lowercase(Locale.US)
    val subtype = matcher.group(2).lowercase(Locale.US)

    val parameterNamesAndValues = ArrayList<String>()
    val parameter = yb.q_2.d.matcher(s)

    var end = matcher.end()
    // Each pass must match a parameter exactly at `end`, so any trailing text the pattern cannot
    // match rejects the whole string.
    while (end < s.length) {
        parameter.region(end, s.length)
        if (!parameter.lookingAt()) {
            throw IllegalArgumentException("Parameter is not formatted correctly: \"${s.substring(end)}\" for: \"$s\"")
        }

        val name = parameter.group(1)
        // A match without a name group consumes its text and records nothing.
        if (name == null) {
            end = parameter.end()
            continue
        }

        val token = parameter.group(2)
        val value = when {
            token == null -> parameter.group(3)
            // `'abc'` becomes `abc`, while `''` has length 2 and is kept as is.
            token.startsWith("'") && token.endsWith("'") && token.length > 2 -> token.substring(1, token.length - 1)
            else -> token
        }

        // Names and values alternate in the list: index 2k holds a name and 2k+1 its value.
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)
        end = parameter.end()
    }

    return yb.q_2(s, type, subtype, parameterNamesAndValues.toTypedArray())
}

// The packed value keeps the vertical component in the low 32 bits and the horizontal one in the high 32 bits.
fun getMainAxisOffset(placeable: B.s_2) =
    placeable.g().let { if (placeable.p == v.v0_2.Vertical) (it and 0xFFFFFFFFL).toInt() else (it shr 32).toInt() }

/**
 * This is true for any input type other than `TYPE_NULL`.
 */
fun hasInputType(text: EditText) = text.inputType != InputType.TYPE_NULL
/**
 * Only `IllegalArgumentException` becomes null; any other exception still propagates.
 */
fun parseMediaTypeOrNull(s: String) = try {
    parseMediaType(s)
} catch (e: IllegalArgumentException) {
    null
}

// Splits the header into comma-separated items, each followed by semicolon-separated name=value parameters.
fun parseSetCookieList(cookieHeader: String?): List<y8.i> {
    // A null header, or one yielding no items such as an empty string, returns `emptyList()`.
    var result: List<y8.i> = emptyList()
    if (cookieHeader != null) {
        // The list is allocated only on the first item; `NONE` skips locking because it is used on
        // one thread.
        val out = lazy(LazyThreadSafetyMode.NONE) { ArrayList<y8.i>() }

        var start = 0
        // Each outer pass parses one comma-separated item. For "a=1; Path=/, b" this gives item
        // "a=1" with Path="/", then item "b".
        while (start <= cookieHeader.lastIndex) {
            val seen = lazy(LazyThreadSafetyMode.NONE) { ArrayList<y8.j_2>() }
            // `skipUntil` marks where the item text ends and its parameters begin.
            var skipUntil: Int? = null
            var end = start

            parsing@ while (true) {
                if (end > cookieHeader.lastIndex) {
                    out.value.add(
                        y8.i(
                            substringTrimmed(start, cookieHeader, skipUntil ?: end),
                            if (seen.isInitialized()) seen.value else emptyList()
                        )
                    )
                    break@parsing
                }

                when (cookieHeader[end]) {
                    ',' -> {
                        out.value.add(
                            y8.i(
                                substringTrimmed(start, cookieHeader, skipUntil ?: end),
                                if (seen.isInitialized()) seen.value else emptyList()
                            )
                        )
                        end += 1
                        break@parsing
                    }

                    ';' -> {
                        // Only the first ';' of an item is recorded, so later parameters do not
                        // shorten the item text.
                        if (skipUntil == null) {
                            skipUntil = end
                        }

                        end += 1
                        val pairStart = end
                        var pairEnd = pairStart
                        while (true) {
                            if (pairEnd > cookieHeader.lastIndex) {
                                // A parameter without '=' gets an empty value; in "a;;b" the empty
                                // name between the semicolons is dropped and `b` is stored with
                                // "".
                                addHeaderParam(seen, cookieHeader, pairStart, pairEnd, "")
                                break
                            }

                            val current = cookieHeader[pairEnd]
                            if (current == ',' || current == ';') {
                                addHeaderParam(seen, cookieHeader, pairStart, pairEnd, "")
                                break
                            }

                            if (current != '=') {
                                pairEnd += 1
                                continue
                            }

                            val nextStart = pairEnd + 1
                            val valuePair: Pair<Int, String> = when {
                                // An '=' as the last character yields an empty value.
                                cookieHeader.length == nextStart -> nextStart to ""
                                cookieHeader[nextStart] != '"' -> {
                                    var newEnd = nextStart
                                    while (newEnd <= cookieHeader.lastIndex) {
                                        val ch = cookieHeader[newEnd]
                                        if (ch == ',' || ch == ';') {
                                            break
                                        }
                                        newEnd += 1
                                    }
                                    newEnd to substringTrimmed(nextStart, cookieHeader, newEnd)
                                }

                                else -> {
                                    // A closing quote counts only when it is followed by optional
                                    // spaces and then the end of text, ';' or ','; any other quote
                                    // stays in the value. A backslash is dropped and the next
                                    // character copied only when at least three characters follow
                                    // it.
                                    val quotedValue = StringBuilder()
                                    var scan = pairEnd + 2
                                    var closed: Pair<Int, String>? = null

                                    while (scan <= cookieHeader.lastIndex) {
                                        val ch = cookieHeader[scan]
                                        if (ch == '"') {
                                            val newEnd = scan + 1
                                            var next = newEnd
                                            while (next < cookieHeader.length && cookieHeader[next] == ' ') {
                                                next += 1
                                            }
                                            val atBoundary = next == cookieHeader.length || cookieHeader[next] == ';' || cookieHeader[next] == ','
                                            if (atBoundary) {
                                                closed = newEnd to quotedValue.toString()
                                                break
                                            }
                                        }

                                        if (ch == '\\' && scan < cookieHeader.lastIndex - 2) {
                                            quotedValue.append(cookieHeader[scan + 1])
                                            scan += 2
                                        } else {
                                            quotedValue.append(ch)
                                            scan += 1
                                        }
                                    }

                                    // Without a valid closing quote, the value runs to the end of
                                    // the text with its leading quote restored, so `a="xy` yields
                                    // `"xy`.
                                    closed ?: (scan to ("\"" + quotedValue.toString()))
                                }
                            }

                            val (nextEnd, pairValue) = valuePair
                            addHeaderParam(seen, cookieHeader, pairStart, pairEnd, pairValue)
                            // Resuming at the value end lets the outer `when` handle the ',' or
                            // ';' that ended the value.
                            end = nextEnd
                            continue@parsing
                        }

                        // This leaves `end` on the separator that stopped the name, so the outer
                        // loop processes it.
                        end = pairEnd
                    }

                    else -> end += 1
                }
            }

            // After a ',' `end` is already one past it; at the end of the text, this ends the
            // outer loop.
            start = end
        }

        if (out.isInitialized()) {
            result = out.value
        }
    }

    return result
}

/**
 * The name is trimmed and skipped when empty, so the lazy list is created only for a real
 * parameter.
 */
fun addHeaderParam(params: Lazy<ArrayList<y8.j_2>>, text: String, start: Int, end: Int, value: String) {
    val name = substringTrimmed(start, text, end)
    if (name.isEmpty()) {
        return
    }
    params.value.add(y8.j_2(name, value))
}

fun decodeJsonElement(builder: ub.w_2, s: String, c: String?) = builder.b(s, ub.k_2.c(c))
/**
 * The range is half-open [start, end), so start == end gives an empty string.
 */
fun substringTrimmed(start: Int, value: String, end: Int) = value.substring(start, end).trim()
