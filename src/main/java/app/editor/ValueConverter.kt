/*
 * Acts as one function object whose behaviour is fixed by the index given at construction, each
 * index mapping one input to one output. Many cases rebuild a value from a saved list of fields.
 * Others convert between IntRect and AnimationVector4D, run a type test, set a flag on the
 * argument, draw a gradient circle or build a content transform. Inputs are cast without checks,
 * so a wrong type or a short list throws.
 */
package app.editor

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.saving.SaverLambdas
import app.tasks.TaskItem
import kotlinx.serialization.json.JsonBuilder
import Y0.a
import Y0.b
import Y0.c
import Y0.d
import Y0.i
import Y0.j
import Y0.n
import m0.n
import u0.a
import ub.c
import q.a

/**
 * The index picks one branch of the when below; any value not matched by 0 to 28 falls into the
 * last branch, which restores a TextUnit.
 */
class ValueConverter(private val caseIndex: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when(caseIndex){
            0 ->{
                // The entering side joins a default fade-in with the result of q.L_2.o, called
                // with a 400 ms tween and case 1's identity Int function; the exiting side fades
                // out over 200 ms.
                return (fadeIn() + q.L_2.o(tween(400), ValueConverter(1) as (Int) -> Int)) togetherWith
                        fadeOut(tween(200))
            }
            1 ->{
                return (p1 as Int)
            }
            2 ->{
                return (p1 as TaskItem).id.toString()
            }
            3 ->{
                (p1 as JsonBuilder).c = true
                return Unit
            }
            4 ->{
                return (p1 as Float)
            }
            5 ->{
                val list = p1 as List<*>
                // Index 3 decides how list[4] is read: 1, 2 and 3 each build a placement from it,
                // and any other value leaves placement null. For example, [a, b, c, 2, 4f] passes
                // the check and gives X.E_2(4f, 2, 1).
                val type = list[3] as Int
                var placement: X.G_2? = null
                if (type == 1) {
                    placement = X.F_2(list[4] as Float)
                } else if (type == 2) {
                    val offset = list[4] as Float
                    // A negative offset fails with IllegalArgumentException, while 0 is accepted.
                    require(offset.compareTo(0f) >= 0) {
                        "Offset must larger than or equal to 0 dp."
                    }
                    placement = X.E_2(offset, 2, 1)
                } else if (type == 3) {
                    val offset = list[4] as Float
                    require(offset.compareTo(0f) >= 0) {
                        "Offset must larger than or equal to 0 dp."
                    }
                    placement = X.E_2(offset, 3, 0)
                }
                // Indices 0 to 2 are passed through unchanged, with the placement last.
                return X.U_2(list[0] as Int, list[1] as Float, list[2] as Int, placement)
            }
            6 ->{
                val list = p1 as List<*>
                // A zero at index 0 or a null at index 1 yields X.z_2.d. Otherwise the value at
                // index 1 goes through the n function of the saver built from SaverLambdas(26) and
                // case 13, and the result is cast to X.O0_2.
                return if ((list[0] as Int) != 0 && list[1] != null) {
                    val saver = m0.k_2.b(SaverLambdas(26), ValueConverter(13))
                    val saved = list[1]!!
                    (saver.n as (Any) -> Any?).invoke(saved) as X.O0_2
                } else X.z_2.d
            }
            7 ->{
                return Unit
            }
            8 ->{
                (p1 as u0.a).b = true
                return Unit
            }
            9 ->{
                return (p1 as IntRect).run {
                    // Each edge becomes one float component in left, top, right, bottom order,
                    // which case 10 reads back in the same order.
                    AnimationVector4D(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
                }
            }
            10 ->{
                return (p1 as AnimationVector4D).run {
                    // Math.round rounds half up, so 2.5f gives 3 and -2.5f gives -2, snapping
                    // animated values to the nearest integer.
                    IntRect(Math.round(v1), Math.round(v2), Math.round(v3), Math.round(v4))
                }
            }
            11 ->{
                // Cases 11, 12 and 18 answer with a Boolean from a type test, and 18 negates it.
                return (p1 is X.B_2)
            }
            12 ->{
                return p1 is X.A_2
            }
            13 ->{
                val list = p1 as List<*>
                return X.O0_2(list[0] as X.J0_2, list[1] as X.J0_2)
            }
            14 ->{
                val drawScope = p1 as DrawScope
                drawScope.drawCircle(
                    brush = Brush.radialGradient(listOf(Color.i, Color.j)),
                    radius = drawScope.size.minDimension / 2.0f
                )
                return Unit
            }
            // These cases, like case 7, ignore the argument and return Unit.
            15, 16, 17 ->{
                return Unit
            }
            18 ->{
                return p1 !is
                        Y0.t_2
            }
            19 ->{
                val range = p1 as Y0.q_2
                // Fields b = 2 and c = 5 give the text "[2, 5)".
                return "[" + range.b + ", " + range.c + ')'
            }
            20 ->{
                val list = p1 as List<Any?>
                val styleValue = list[0]
                // Each of the four styles treats false or null as absent and restores anything
                // else with SpanStyleSaver, read in style, focused, hovered, pressed order.
                val style = if (styleValue == false || styleValue == null) null else SpanStyleSaver.restore(styleValue)
                val focusedValue = list[1]
                val focusedStyle = if (focusedValue == false || focusedValue == null) null else SpanStyleSaver.restore(focusedValue)
                val hoveredValue = list[2]
                val hoveredStyle = if (hoveredValue == false || hoveredValue == null) null else SpanStyleSaver.restore(hoveredValue)
                val pressedValue = list[3]
                val pressedStyle = if (pressedValue == false || pressedValue == null) null else SpanStyleSaver.restore(pressedValue)
                return TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            21 ->{
                val list = p1 as List<Any?>
                val annotationsValue = list[1]
                // False or null annotations stay null.
                val annotations = if (annotationsValue == false || annotationsValue == null) null
                else AnnotationRangeListSaver.restore(annotationsValue)
                // The text at index 0 must be non-null, or the !! below throws.
                val text = list[0] as String?
                return AnnotatedString(annotations, text!!)
            }
            22 ->{
                return TextDecoration(p1 as Int)
            }
            23 ->{
                return (p1 as List<Float>).let { TextGeometricTransform(it[0], it[1]) }
            }
            24 ->{
                val list = p1 as List<Any?>
                val firstLineValue = list[0]
                // A null slot is tolerated while restoring, but the !! in the constructor call
                // makes either null throw NullPointerException.
                val firstLine = if (firstLineValue != null) TextUnit.Saver.restore(firstLineValue) else null
                val restLineValue = list[1]
                val restLine = if (restLineValue != null) TextUnit.Saver.restore(restLineValue) else null
                return TextIndent(firstLine!!, restLine!!)
            }
            25 ->{
                return FontWeight(p1 as Int)
            }
            26 ->{
                return BaselineShift(p1 as Float)
            }
            27 ->{
                val list = p1 as List<Any?>
                // A list such as [3, null] throws NullPointerException here.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                return TextRange(start, end)
            }
            28 ->{
                val list = p1 as List<Any?>
                val colorValue = list[0]
                // Colour, offset and blur radius are all required; a null in any slot throws.
                val color = (if (colorValue != null) Color.Saver.restore(colorValue) else null)!!
                val offsetValue = list[1]
                val offset = (if (offsetValue != null) Offset.Saver.restore(offsetValue) else null)!!
                val blurRadius = (list[2] as Float?)!!
                return Shadow(color, offset, blurRadius)
            }
            else ->{
                // The saved value false stands for TextUnit.Unspecified. Anything else must be a
                // list of value and unit type, so [12f, TextUnitType.Sp] gives 12 sp.
                return if (p1 == false) {
                    TextUnit.Unspecified
                } else {
                    val list = p1 as List<Any?>
                    val value = (list[0] as Float?)!!
                    val type = (list[1] as TextUnitType?)!!
                    TextUnit(value, type)
                }
            }
        }
    }
}
