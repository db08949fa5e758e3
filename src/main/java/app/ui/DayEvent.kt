/*
 * Packs many zero-argument factories into one Function0 class, with index selecting the value
 * invoke produces. Several branches build enum serializers by pairing an enum's values() with the
 * serial names they are written as, so those name arrays are positional and must follow
 * declaration order. Other branches return fixed instances or defaults, return null after reading
 * a field, or throw to report a missing CompositionLocal.
 */
package app.ui

import app.profile.ProfileFlag
import app.profile.ProfileSettings
import app.serialization.ElementSerializer
import app.serialization.ItemSerializer
import app.timeline3.DurationSpec
import app.timeline3.DurationUnit
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import io.unorderly.structured.ai_planner.data.AiMessageContent
import io.unorderly.structured.ai_planner.data.ApiResponse
import io.unorderly.structured.ai_planner.data.ChatGptResultTask
import io.unorderly.structured.ai_planner.data.FeedbackResponse
import d0.a
import d0.e
import d0.f
import m1.a
import m1.b

class DayEvent(val index: Int) : Function0<Any?> {

  override operator fun invoke(): Any? {
    when (this.index) {
      0 -> {
        return d0.b_2.y(false) }
      1 -> {
        I.r_2.a
        return null }
      2 -> {
        return m1.j_2(0L) }
      3 -> {
        return m1.j_2(0L) }
      4 -> {
        // Throws IllegalStateException every time it is invoked, so this factory only fits a
        // default that must never actually be read.
        error("CompositionLocal LocalLifecycleOwner not present") }
      5 -> {
        return tb.b0_2.f("io.ktor.util.date.WeekDay", WeekDay.values()) }
      6 -> {
        return tb.b0_2.f("io.ktor.util.date.Month", Month.values()) }
      7 -> {
        return app.tasks2.C0_2(100, null, 6) }
      8 -> {
        L2.a.a
        return null }
      9 -> {
        return tb.d_2(tb.q0_2.a, 0)
      }
      10 -> {
        // Default flag value is false.
        return ProfileFlag(false) }
      11 -> {
        // Default settings use a duration measured in days.
        return ProfileSettings(DurationSpec(DurationUnit.Day))
      }
      12 -> {
        P.h_2.a
        return null }
      13 -> {
        // Names are positional: values()[0] is written as "info", [1] as "error", [2] as
        // "reasoning"; the annotation array holds one null slot per constant.
        return tb.b0_2.e("io.unorderly.structured.ai_planner.data.AiMessageContent.MessageType",
            AiMessageContent.MessageType.values(),
            arrayOf("info", "error", "reasoning"),
            arrayOf<Array<Annotation>?>(null, null, null)) }
      14 -> {
        // Serializer for the single EndOfStream object, with no annotations.
        return tb.y_2("io.unorderly.structured.ai_planner.data.ApiResponse.EndOfStream",
            ApiResponse.EndOfStream,
            arrayOf<Annotation>()) }
      15 -> {
        // Four constants, four names and four null annotation slots; a new constant needs a name
        // and a slot at the same position.
        return tb.b0_2.e("io.unorderly.structured.ai_planner.data.ChatGptResultTask.RecurrenceRule.RecurringType",
            ChatGptResultTask.RecurrenceRule.RecurringType.values(),
            arrayOf("once", "daily", "weekly", "monthly"),
            arrayOf<Array<Annotation>?>(null, null, null, null)) }
      16 -> {
        // values()[0] maps to "mon" through values()[6] to "sun".
        return tb.b0_2.e("io.unorderly.structured.ai_planner.data.ChatGptResultTask.RecurrenceRule.RecurringWeekday",
            ChatGptResultTask.RecurrenceRule.RecurringWeekday.values(),
            arrayOf("mon", "tue", "wed", "thu", "fri", "sat", "sun"),
            arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null)) }
      17 -> {
        // The serial name "all-day" contains a hyphen, so it is written differently from how the
        // constant would read.
        return tb.b0_2.e("io.unorderly.structured.ai_planner.data.ChatGptResultTask.TaskType",
            ChatGptResultTask.TaskType.values(),
            arrayOf("timed", "all-day", "inbox"),
            arrayOf<Array<Annotation>?>(null, null, null)) }
      18 -> {
        return tb.b0_2.e("io.unorderly.structured.ai_planner.data.ChatGptResultTask.UpdateAction",
            ChatGptResultTask.UpdateAction.values(),
            arrayOf("only_this", "all_future", "all"),
            arrayOf<Array<Annotation>?>(null, null, null)) }
      19 -> {
        // Polymorphic serializer with two subclasses; the class and serializer arrays are
        // parallel, so FirstKind pairs with FirstKind.serializer() and SecondKind with its own.
        return pb.f_2("io.unorderly.structured.ai_planner.data.FeedbackResponse",
            FeedbackResponse::class,
            arrayOf(FeedbackResponse.FirstKind::class, FeedbackResponse.SecondKind::class),
            arrayOf<pb.a<*>>(FeedbackResponse.FirstKind.serializer(),
                FeedbackResponse.SecondKind.serializer()),
            arrayOf<Annotation>()) }
      20 -> {
        return tb.d_2(ElementSerializer, 0)
      }
      21 -> {
        return tb.d_2(ItemSerializer, 0)
      }
      22 -> {
        Ua.N_2.a
        return bb.d_2.o }
      23 -> {
        T.P_2.a
        return null }
      24 -> {
        return T.p0_2.b }
      25 -> {
        U3.l_2.a
        return U3.b_2.a }
      26 -> {
        return U3.i.a_2 }
      27 -> {
        V.j_2.a_2
        return V.F1_2.a }
      28 -> {
        V.y_2.a_2
        return V.O1_2.a_2 }
      else -> {
        V.y_2.a_2
        return V.Q1.a_2 }
    }
  }
}
