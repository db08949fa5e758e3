/*
 * Builds an indented text trace in a StringBuilder. writeIndent starts a new line padded with two
 * spaces per level, and appendLine adds text to the current line. logSegmentEvaluation writes the
 * segment result and its condition, then steps back one level and closes with a parenthesis.
 */
package app.segment.debug

import evaluation.DeleteTask
import segments.ToggleEnabled
import segments.UserData

class IndentedLogWriter(mode: Int) {
    val buffer = StringBuilder()
    var indentLevel = 0

    init {
        // Mode 1 keeps the indent level at its initial value.
        when (mode) {
            1 -> {}
            else -> indentLevel = 0
        }
    }

    fun indent() {
        indentLevel++
}
    fun outdent() {
        // Stops at zero, so an outdent with no matching indent leaves the level at zero.
        if (indentLevel > 0) indentLevel--
    }

    fun appendLine(line: String) {
        buffer.append(line)
    }

    fun writeIndent() {
        buffer.append('\n')
        repeat(indentLevel) {
            buffer.append("  ")
        }
    }

    fun logSegmentEvaluation(condition: ToggleEnabled?, user: UserData?, result1: Boolean, result2: Boolean) {
        writeIndent()
        appendLine("Segment evaluation result: User " + (if (result2) "IS IN SEGMENT" else "IS NOT IN SEGMENT") + ".")
        writeIndent()
        appendLine("Condition (" + DeleteTask.formatCondition(condition, user) + ") evaluates to " + result1 + ".")
        outdent()
        writeIndent()
        appendLine(")")
    }
}
