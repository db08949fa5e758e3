/*
 * Gathers helpers that share no state: one unpacks a rectangle from packed float bits, some build
 * Compose scroll modifiers and a titled detail section, two URL-encode and decode name-value
 * collections, one cancels WorkManager work recursively, one closes a resource without losing an
 * exception, one builds an empty timeline row, and one styles text in Glance RemoteViews.
 * horizontalScroll and verticalScroll both go through scrollModifier and differ only in
 * orientation. copyAllTo and buildHeaders mirror each other: spaces in values travel as + and are
 * read back as spaces, while spaces in names travel as %20. cancelWorkRecursively first updates
 * the database for the whole dependency tree and only then stops the running worker and notifies
 * the schedulers.
 */
package app.glance.util

import android.os.Build
import android.text.Layout
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.RemoteViews
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.TranslationContext
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.FixedColorProvider
import androidx.glance.unit.ResourceColorProvider
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.io.Closeable
import org.joda.time.DateTime
import org.joda.time.LocalTime
import app.task2.TaskNameValue
import app.energy.EnergyMonitorViewEntity
import app.energy.EnergyLevel as CardTone
import app.model.TaskType
import app.model.TaskSymbol
import app.duration.DurationSpec
import app.duration.DurationUnit
import app.timeline3.TimelineTaskViewEntity
import c1.a
import c1.b
import c1.u

/**
 * No member keeps data between calls, so the plain helpers can run in any order; only the
 * Composable ones need to run inside composition.
 */
object WidgetUtils {

    /**
     * Each Long packs two 32-bit float bit patterns, with x in the high half and y in the low
     * half. Example: top-left 0x3F800000_40000000 (1f, 2f) and size 0x40400000_40800000 (3f, 4f)
     * give left 1, top 2, right 4, bottom 6.
     */
    fun rectFromOffsetAndSize(_rectTopLeft: Long, _rectSize: Long): Rect {
        val left = fun(): Float {
            // shr on a signed Long sign-extends, but toInt keeps only the low 32 bits, so the high
            // float's bits come through intact.
            val value = _rectTopLeft shr 32
            val result = Float.fromBits(value.toInt())
            return result
        }()
        val top = fun(): Float {
            // After masking, toInt turns values above Int.MAX_VALUE into negative Ints, which
            // carries the float's sign bit through unchanged.
            val value = _rectTopLeft.and(0xFFFFFFFFL)
            val result = Float.fromBits(value.toInt())
            return result
        }()
        // Right is left plus width, so a negative width gives a right edge smaller than left;
        // nothing normalizes the rectangle.
        val right = fun(): Float {
            val value = _rectTopLeft shr 32
            val result = Float.fromBits(value.toInt())
            return result + fun(): Float {
                val value = _rectSize shr 32
                val result = Float.fromBits(value.toInt())
                return result
            }()
        }()
        // Bottom is top plus the height taken from the low half of the size.
        val bottom = fun(): Float {
            val value = _rectTopLeft.and(0xFFFFFFFFL)
            val result = Float.fromBits(value.toInt())
            return result + fun(): Float {
                val value = _rectSize.and(0xFFFFFFFFL)
                val result = Float.fromBits(value.toInt())
                return result
            }()
        }()
        val result = Rect(
            left,
            top,
            right,
            bottom
        )
        return result
    }

    /**
     * Section with a title, an icon row and an optional clickable annotated text below it.
     */
    @Composable
    fun DetailSection(
        modifier: Modifier = Modifier,
        title: String,
        icon: Int,
        iconTint: Color = MaterialTheme.colorScheme.primary,
        text: String,
        fontWeight: c1.I_2 = c1.I_2.u,
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        maxLines: Int? = null,
        background: Color? = null,
        secondaryText: String? = null,
        secondaryTextColor: Color? = MaterialTheme.colorScheme.onSurfaceVariant,
        linkText: AnnotatedString? = null,
        onLinkClick: (() -> Unit)? = null,
        onClick: () -> Unit,
    ) {
        // The padding wraps the whole column, so the title, the row and the link text share the
        // same 16 dp inset.
        Column(modifier = modifier.padding(horizontal = 16.dp)) {
            SectionTitle(null, title)
            // onClick reaches only this row; the link text below has its own handler.
            IconTextRow(
                icon = icon,
                iconTint = iconTint,
                text = text,
                fontWeight = fontWeight,
                textColor = textColor,
                maxLines = maxLines,
                background = background,
                secondaryText = secondaryText,
                secondaryTextColor = secondaryTextColor,
                onClick = onClick,
            )
            // With no linkText nothing is drawn under the row, and onLinkClick is never used.
            if (linkText != null) {
                // Keyed on onLinkClick, so the wrapper lambda survives recompositions and is
                // rebuilt only when a different callback arrives; a null callback makes the click
                // do nothing.
                val onLinkTextClick = remember(onLinkClick) { { onLinkClick?.invoke() } }
                Text(
                    text = linkText,
                    modifier = androidx.compose.foundation.layout.a.n(Modifier.fillMaxWidth(), 16.dp, 8)
                        .clickable(onClick = onLinkTextClick),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /**
     * Appends every name of [source] with its values to [destination], URL-encoding names and values.
     */
    fun copyAllTo(destination: y8.n_2, source: y8.w_2) {
        // Each name is handled once with its whole value list, so several values for one name stay
        // together in a single call on destination.
        for (key in source.names()) {
            // A name whose lookup gives null is still passed on, with an empty list rather than
            // being skipped.
            val values = source.m(key).orEmpty()

            // Names use spaceToPlus = false, so a space becomes %20, while values turn a space
            // into +; buildHeaders undoes this by reading + as a space only in values.
            val encodedKey = key.encodeURLParameter(spaceToPlus = false)
            val encoded = values.map { value ->
                value.encodeURLParameter(spaceToPlus = true)
            }

            destination.R(encodedKey, encoded)
        }
    }

    /** Cancels the given work spec and all of its dependent work. */
    fun WorkManagerImpl.cancelWorkRecursively(id: String) {
        val workManager = this@cancelWorkRecursively
        val db = workManager.workDatabase
        val workSpecDao = db.workSpecDao()
        val dependencyDao = db.dependencyDao()

        // Ids still to be cancelled; dependent work ids are added as they are found.
        val idsToProcess = ArrayDeque<String>()
        // removeLast takes the most recently queued dependent first, so the walk is depth-first.
        // No visited set is kept, so an id reachable through two parents is processed once per
        // path.
        idsToProcess.add(id)
        while (idsToProcess.isNotEmpty()) {
            val currentId = idsToProcess.removeLast()
            // Any state other than SUCCEEDED or FAILED, including none at all for an unknown id,
            // goes through the cancel update.
            val state = workSpecDao.getState(currentId)
            if (state != WorkInfo.State.SUCCEEDED && state != WorkInfo.State.FAILED) {
                // Marks the work spec as cancelled, traced as a child of the current Sentry span.
                val span = Sentry.getSpan()?.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                val database = workSpecDao.__db
                // This is a blocking write, so it fails fast if called from inside a suspending
                // Room transaction.
                database.assertNotSuspendingTransaction()
                val statementHolder = workSpecDao.__preparedStmtOfSetCancelledState
                // The statement comes from a shared holder, so it is released in the outer finally
                // even when beginTransaction throws.
                val statement = statementHolder.acquire()
                var _stepIndex = 1
                statement.bindString(_stepIndex, currentId)
                try {
                    database.beginTransaction()
                    try {
                        // setTransactionSuccessful is reached only if the update returns, so a
                        // failing update is rolled back by endTransaction.
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                        // OK is set only on success; on failure the span is still finished in the
                        // finally block, with no status.
                        span?.setStatus(SpanStatus.OK)
                    } finally {
                        database.endTransaction()
                        span?.finish()
                    }
                } finally {
                    statementHolder.release(statement)
                }
            }

            // Dependents are queued whether or not the current spec was updated, so the
            // descendants of finished work are visited as well.
            val dependencies = dependencyDao.getDependentWorkIds(currentId)
            idsToProcess.addAll(dependencies)
        }

        val processor = workManager.processor
        // Marking the id cancelled and removing its worker happen together under the processor
        // lock; the interrupt below is sent after the lock is released.
        val workerWrapper = synchronized(processor.mLock) {
            Logger.get().debug(Processor.TAG, "Processor cancelling $id")
            processor.mCancelledIds.add(id)
            processor.cleanUpWorkerUnsafe(id)
        }
        // Only the root id goes to the processor and schedulers; its dependents get just the
        // database update above.
        Processor.interrupt(id, workerWrapper, WorkInfo.STOP_REASON_CANCELLED_BY_APP)

        for (scheduler in workManager.schedulers) {
            scheduler.cancel(id)
        }
    }

    /**
     * Keeps the block's exception as the one that surfaces while still closing the resource. A
     * null receiver does nothing.
     */
    fun Closeable?.closeWithSuppressed(primaryException: Throwable?) {
        if (this == null) return

        when (primaryException) {
            // With no primary exception, a failure in close propagates to the caller.
            null ->
                this.close()
            else -> try {
                this.close()
            } catch (closeException: Throwable) {
                // The close failure is attached to primaryException instead of replacing it; this
                // method does not rethrow primaryException, so the caller must.
                primaryException.addSuppressed(closeException)
            }
        }
    }

    /**
     * Builds parameters from [heads], URL-decoding names and values (`+` in values becomes a space).
     */
    fun buildHeaders(heads: y8.x_2): y8.w_2 {
        val headersBuilder = z8.h_2.b()

        for (header in heads.names()) {
            // A null lookup becomes an empty list, so the name is still passed to the builder.
            val values = heads.m(header).orEmpty()
            // Names are decoded without plusIsSpace, so a + in a name stays a +, matching
            // copyAllTo, which writes spaces in names as %20.
            val decodedHeader = header.decodeURLQueryComponent()

            val decodedValues = values.map { value -> value.decodeURLQueryComponent(plusIsSpace = true) }

            headersBuilder.R(decodedHeader, decodedValues)
        }

        return y8.y_2(headersBuilder.m)
    }

    /**
     * Scrolling is enabled and not reversed, and null is passed for flingBehavior; only isVertical
     * separates this from verticalScroll.
     */
    fun Modifier.horizontalScroll(state: ScrollState): Modifier = scrollModifier(
        state,
        reverseScrolling = false,
        flingBehavior = null,
        isScrollable = true,
        isVertical = false,
    )

    /**
     * Every result shares the id "placeholder" and index 0 and differs only in position. The
     * DateTime() and LocalTime() fields take the current time at the call, so their values change
     * from one call to the next.
     */
    fun createPlaceholder(index: Int): TimelineTaskViewEntity {
        return TimelineTaskViewEntity(
            id = "placeholder",
            name = TaskNameValue(""),
            type = TaskType.Normal,
            categorySymbol = TaskSymbol.Default,
            categoryAddedAt = DateTime(),
            categoryAddedZone = LocalTime(),
            categoryName = "",
            index = 0,
            lastCompletedDate = DateTime(),
            lastCompletedDateZone = LocalTime(),
            lastCompletedTimeOfDay = "",
            progress = 0,
            datetime = "",
            parentTaskId = "",
            offset = 0,
            description = "",
            position = index,
            completed = false,
            recurring = true,
            frequency = "",
            duration = DurationSpec(DurationUnit.Day),
            slots = emptyList(),
            starred = false,
            rating = 0.0F,
            stroked = false,
            faded = false,
            showTime = false,
            eventDatetime = DateTime(),
            eventTimeOfDay = "",
            pastFixedEvent = false,
            registration = null,
            unregistration = null,
            unregisterAt10AM = false,
            registerAt10PM = false,
            energy_mon = EnergyMonitorViewEntity(
                visible = false,
                tone = CardTone.Moderate,
                numbers = ""
            ),
            allDay = false,
            taskExcursion = null,
            now = null
        )
    }

    @Composable
    fun rememberScrollState(): ScrollState {
        // ScrollState.Saver lets the offset survive configuration changes and state restoration;
        // the initializer runs only when nothing was saved, starting at offset 0.
        return rememberSaveable(saver = ScrollState.Saver) {
            ScrollState(0)
        }
    }

    /** Makes the content scrollable and lays it out with the scroll offset applied. */
    fun Modifier.scrollModifier(
        state: ScrollState,
        reverseScrolling: Boolean,
        flingBehavior: FlingBehavior?,
        isScrollable: Boolean,
        isVertical: Boolean,
    ): Modifier = androidx.compose.foundation.a.m(
        this,
        state,
        if (isVertical) Orientation.Vertical else Orientation.Horizontal,
        isScrollable,
        reverseScrolling,
        flingBehavior,
        state.c,
        true,
        null,
        null,
    ).then(
        ScrollingLayoutElement(state, reverseScrolling, isVertical)
    )

    /**
     * Size and color are set as view properties, while decoration, weight and, below API 31,
     * alignment become spans over the whole string.
     */
    fun applyTextStyle(
        parent: RemoteViews,
        tr: TranslationContext,
        viewId: Int,
        text: String,
        style: TextStyle?,
        maxLines: Int,
        index: Int,
    ) {
        // Int.MAX_VALUE means no limit, so setMaxLines is not sent and the view keeps its own
        // setting; this happens even when style is null.
        if (maxLines != Int.MAX_VALUE) {
            parent.setInt(viewId, "setMaxLines", maxLines)
        }

        // With no style, only the plain string is set, and the view's size and color are left
        // unchanged.
        if (style == null) {
            parent.setTextViewText(viewId, text)
            return
        }

        val currentText = SpannableString(text)
        // Every span covers 0 to end; for empty text end is 0 and the spans have zero length.
        val end = currentText.length

        // A null fontSize leaves the size unchanged; any unit other than Sp, an unspecified one
        // included, throws before any span, text or color is applied.
        style.fontSize?.let { textUnit ->
            when (textUnit.type) {
                TextUnitType.Sp -> {
                    parent.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, textUnit.value)
                }
                else ->
                    throw IllegalArgumentException("Only Sp is currently supported for font sizes")
            }
        }

        val spans = mutableListOf<ParcelableSpan>()

        // Both decorations can be present at once, giving two spans over the same range.
        style.textDecoration?.let { decor ->
            if (TextDecoration.LineThrough in decor) {
                spans.add(StrikethroughSpan())
            }
            if (TextDecoration.Underline in decor) {
                spans.add(UnderlineSpan())
            }
        }

        // Medium and Bold each pick their own style, and every other weight, Normal included, gets
        // the third.
        style.fontWeight?.let { fontWeight ->
            // Text appearance style resources for bold, medium and other weights
            val int = when (fontWeight) {
                FontWeight.Bold -> 2131886407
                FontWeight.Medium -> 2131886409
                else -> 2131886410
            }
            // The appearance is resolved against tr.context at this point.
            val what = TextAppearanceSpan(
                tr.context,
                int,
            )
            spans.add(what)
        }

        style.textAlign?.let { align ->
            val alignment =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val textAlign = align
                    // On API 31 and above the alignment becomes a Gravity value passed to a
                    // separate call, and return@let skips adding an alignment span.
                    val alignMask = if (textAlign == TextAlign.Center) {
                        Gravity.CENTER_HORIZONTAL
                    } else if (textAlign == TextAlign.Left) {
                        Gravity.LEFT
                    } else if (textAlign == TextAlign.Right) {
                        Gravity.RIGHT
                    } else if (textAlign == TextAlign.Start) {
                        Gravity.START
                    } else if (textAlign == TextAlign.End) {
                        Gravity.END
                    } else {
                        io.sentry.android.core.r_2.s("GlanceAppWidget", "Unknown TextAlign: $textAlign")
                        // An unrecognized TextAlign falls back to START.
                        Gravity.START
                    }
                    x2.e_2.a.a(parent, viewId, alignMask or index)
                    return@let
                } else {
                    val textAlign = align
                    // ALIGN_NORMAL follows the text direction, so absolute Left and Right swap
                    // when tr.isRtl; for example, Left in RTL becomes ALIGN_OPPOSITE.
                    val alignment = if (textAlign == TextAlign.Center) {
                        Layout.Alignment.ALIGN_CENTER
                    } else if (textAlign == TextAlign.Left) {
                        if (tr.isRtl) Layout.Alignment.ALIGN_OPPOSITE else Layout.Alignment.ALIGN_NORMAL
                    } else if (textAlign == TextAlign.Right) {
                        if (tr.isRtl) Layout.Alignment.ALIGN_NORMAL else Layout.Alignment.ALIGN_OPPOSITE
                    } else if (textAlign == TextAlign.Start) {
                        Layout.Alignment.ALIGN_NORMAL
                    } else if (textAlign == TextAlign.End) {
                        Layout.Alignment.ALIGN_OPPOSITE
                    } else {
                        io.sentry.android.core.r_2.s("GlanceAppWidget", "Unknown TextAlign: $textAlign")
                        // An unrecognized TextAlign falls back to ALIGN_NORMAL, the start side.
                        Layout.Alignment.ALIGN_NORMAL
                    }
                    AlignmentSpan.Standard(alignment)
                }
            spans.add(alignment)
        }

        for (span in spans) {
            // SPAN_INCLUSIVE_EXCLUSIVE makes a span grow over text inserted at its start but not
            // at its end.
            currentText.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // All spans are attached before this call, so the view receives the styled text in one
        // step.
        parent.setTextViewText(viewId, currentText)

        // Color is applied last and only for the two known provider kinds; any other provider
        // leaves the view's current color.
        when (val color = style.color) {
            is FixedColorProvider -> {
                val argb = color.color.toArgb()
                parent.setTextColor(viewId, argb)
            }
            is ResourceColorProvider -> {
                // On API 31 and above the resource id itself is passed on instead of a resolved
                // ARGB value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    a2.i.g(parent, viewId, "setTextColor", color.resId)
                    return
                }

                // Below API 31 the resource is resolved once against tr.context and set as a fixed
                // ARGB color.
                val z = color.getColor(tr.context).toArgb()
                parent.setTextColor(viewId, z)
                return
            }
            else -> {
                io.sentry.android.core.r_2.s("GlanceAppWidget", "Unexpected text color: $color")
            }
        }
    }

    /**
     * Only isVertical differs from horizontalScroll.
     */
    fun Modifier.verticalScroll(state: ScrollState): Modifier = scrollModifier(
        state,
        reverseScrolling = false,
        flingBehavior = null,
        isScrollable = true,
        isVertical = true,
    )
}
