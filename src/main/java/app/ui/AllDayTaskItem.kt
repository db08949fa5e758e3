/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: kind, fixed at
 * construction, selects the branch that invoke runs, and arg1 and arg2 hold the values that branch
 * captured. Each branch casts the incoming value and both captured arguments to the types it
 * expects, so a mismatched kind and argument pair fails with a ClassCastException when invoked,
 * not when built. Branches draw a vertical centre line, forward a Boolean or a click for a
 * timeline task, place measured children, update drag, scale and pivot transforms, and rebuild
 * state from a saved list. Most branches return Unit; a few return a built object, a list of pairs
 * or an empty string.
 */
package app.ui

import app.task.DragState
import app.time.TimeRange
import app.timeline3.TimelineTaskViewEntity
import java.util.Locale
import kotlin.jvm.internal.Ref
import L0.g
import N0.b
import V0.c
import Y0.a
import Y0.a_2
import Y0.b
import Y0.c
import Y0.d
import Y0.e
import Y0.f
import Y0.i
import Y0.j
import Y0.n
import d0.a
import d0.d
import d0.e
import d0.f
import d0.g
import d0.h
import d0.j
import d0.k
import d0.m
import d0.q
import e1.a
import e1.b
import m0.n
import m1.O
import m1.a
import m1.b
import m1.g
import m1.h
import m1.m
import m1.w
import w0.a
import w0.e
import w0.f
import w0.m
import y0.Q
import y0.a
import y0.q
import Qa.b
import F9.m
import F9.n
import w0.b
import L0.i
import L0.m
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import V.b
import V.d

@Suppress("UNCHECKED_CAST")
class AllDayTaskItem(val kind: Int, val arg1: Any?, val arg2: Any?) :
    Function1<Any?, Any?> {

  /**
   * Fixes kind at 3, so this constructor always builds the branch that walks the measure scope's
   * entries and then runs the optional callback; the Int parameter is ignored.
   */
  constructor(arg1: Function1<Any?, Any?>?, unused: Int, arg2: B.s_2) : this(3, arg1, arg2)

  override operator fun invoke(value: Any?): Any? {
    // Any kind not matched below, including negative values and values above 28, falls through to
    // the else branch.
    when (this.kind) {
      0 -> {
        val drawScope = value as y0.e_2

        // The size is one Long holding the width's raw float bits in the high 32 bits and the
        // height's in the low 32 bits; shifting right by 32 and reading those bits back as a float
        // recovers the width.
        val canvasWidth = Float.fromBits((drawScope.a() shr 32).toInt())
        val half = 2F
        // Packs the point (width / 2, 0) the same way: x's bits shifted into the high half, y's
        // bits masked into the low half. On a 200 by 80 canvas this is the top-centre point (100,
        // 0).
        val line1Start = ((canvasWidth / half).toRawBits().toLong() shl 32) or
            (0F.toRawBits().toLong() and 0xffffffffL)

        val x0 = Float.fromBits((drawScope.a() shr 32).toInt()) / half
        val canvasHeight = Float.fromBits((drawScope.a() and 0xffffffffL).toInt())
        // Bottom-centre point (width / 2, height), (100, 80) in the same example, so the line runs
        // vertically through the middle of the canvas.
        val line2Start = (x0.toRawBits().toLong() shl 32) or
            (canvasHeight.toRawBits().toLong() and 0xffffffffL)

        val strokeWidth = drawScope.O(3F)
        y0.e_2.Q(drawScope, arg1 as w0.C_2, line1Start, line2Start, strokeWidth, arg2 as w0.g_2, 0F, 464)
        return Unit
      }
      1 -> {
        // Passes the Boolean together with the captured task entity to the two-argument callback
        // held in arg1.
        val checked = value as Boolean
        (arg1 as Function2<Any?, Any?, Any?>).invoke(arg2 as TimelineTaskViewEntity, checked)
        return Unit
      }
      2 -> {
        (arg1 as Function1<Any?, Any?>).invoke(arg2 as TimelineTaskViewEntity)
        return Unit
      }
      3 -> {
        val measureScope = value as D.u0_2
        val callback = arg1 as Function1<Any?, Any?>?
        if (callback != null) {
          // A null entry source counts as zero entries.
          val entryCount = measureScope.e?.c() ?: 0
          for (index in 0 until entryCount) {
            if ((arg2 as B.s_2).p == v.v0_2.Vertical) {
              measureScope.e?.a(index)
            } else {
              measureScope.e?.a(index)
            }
          }
          callback.invoke(B.u_2())
        }
        return Unit
      }
      4 -> {
        val lineIndex = value as Int
        val line = (arg1 as C.A_2).c(lineIndex)
        val itemList = line.o as List<C.d_2>
        // Builds one (item index, constraints) pair per item on the requested line. Indices start
        // at line.n and rise by one, while the offset grows by each item's span. For a line with n
        // = 6 and spans 1, 2, 1, the offsets are 0, 1, 3 and the pairs are indexed 6, 7, 8.
        val result = ArrayList<Pair<Int, m1.a>>(itemList.size)
        var itemIndex = line.n
        var totalWidth = 0
        for (index in 0 until itemList.size) {
          val columnSpan = itemList[index].a.toInt()
          val constraints = (arg2 as C.r_2).a(totalWidth, columnSpan)
          result.add(Pair(itemIndex, m1.a(constraints)))
          itemIndex++
          totalWidth += columnSpan
        }
        return result
      }
      5 -> {
        val lineIndex = value as Int
        val lineProvider = arg1 as C.r_2
        val spanProvider = lineProvider.e
        spanProvider.f
        val span = spanProvider.g(lineIndex)
        // Constraints for a whole line always start at offset 0 and cover the span computed for
        // that line index.
        val constraints = lineProvider.a(0, span)
        val measuredLine = arg2 as C.q_2
        return measuredLine.R0(lineIndex, 0, span, measuredLine.p, constraints)
      }
      6 -> {
        val holder = arg1 as D.p0_2
        // Registers arg2 with the holder before the wrapper of kind 1 is built over the same
        // holder and value.
        holder.o_3.i(arg2)
        return DataStoreOwnerLike(1, holder, arg2)
      }
      7 -> {
        val map = value as Map<*, *>
        val config = arg1 as m0.f_2
        val key = arg2 as m0.d_2
        // Restores a holder from the given map, paired with the two captured values.
        return D.p0_2(config, map, key)
      }
      8 -> {
        val placementScope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        val placer = E.w_2(0, arg2 as ArrayList<*>)
        // The m flag is true only while placer runs and is reset right after, so placements inside
        // that call see it set and later ones do not.
        placementScope.m = true
        placer.invoke(placementScope)
        placementScope.m = false
        (arg1 as d0.c0_2).value
        return Unit
      }
      9 -> {
        val newValue = value as e1.x_2
        // Calls back only when the new value differs from the captured one by equals, so passing
        // the same value again triggers nothing.
        if ((arg1 as e1.x_2) != newValue) {
          (arg2 as Function1<Any?, Any?>).invoke(newValue)
        }
        return Unit
      }
      10 -> {
        val placementScope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        val offsetProvider = (arg2 as I.e0_2).a_2
        val placeables = I.X_2.k(arg1 as List<*>, offsetProvider)
        // A null lookup result means nothing is placed.
        if (placeables != null) {
          for (index in 0 until placeables.size) {
            val entry = placeables[index] as Pair<*, *>
            val placeable = entry.first as L0.s0_2
            val offset = entry.second as Function0<*>?
            L0.r0_2.k(placementScope, placeable, if (offset != null) (offset.invoke() as m1.j_2).a else 0L)
          }
        }
        return Unit
      }
      11 -> {
        return DataStoreOwnerLike(2, arg1 as d0.c0_2, arg2 as x.n_2)
      }
      12 -> {
        val layerScope = value as w0.N_2
        val selection = arg1 as I.M0_2
        val lastText = selection.b
        val layoutState = selection.a_2
        val currentValue = layoutState.value as Y0.K_2?
        val currentText = currentValue?.a_2?.a_2

        var highlightPath: w0.f_2? = null
        // A clip shape is built only when the stored text still equals the current layout's text;
        // a stale text, a missing layout or a null range leaves the layer untouched.
        if (lastText == currentText) {
          val textLayout = layoutState.value as Y0.K_2?
          if (textLayout != null) {
            val range = I.M0_2.c(arg2 as Y0.e_2, textLayout)
            if (range != null) {
              val start = range.b
              val end = range.c
              val path = textLayout.i(start, end)
              val startBox = textLayout.b(start)
              // The end is exclusive, so the last highlighted character is end - 1; for range 4..9
              // the boxes of characters 4 and 8 are compared.
              val lastIndex = end - 1
              val endBox = textLayout.b(lastIndex)
              val paragraphs = textLayout.b
              // When start and the last character give the same paragraphs.d result, left is the
              // smaller of the two boxes' a values; otherwise left is 0.
              val left = if (paragraphs.d(start) == paragraphs.d(lastIndex)) Math.min(endBox.a, startBox.a) else 0F
              // moves the path by the negated (left, top) offset
              path.j(((left.toRawBits().toLong() shl 32) or
                  (startBox.b.toRawBits().toLong() and 0xffffffffL)) xor 0x8000000080000000uL.toLong())
              highlightPath = path
            }
          }
        }

        val shape = if (highlightPath != null) I.L0_2(highlightPath) else null
        // The shape is set and the Boolean flag turned on only when a path exists.
        if (shape != null) {
          layerScope.o(shape)
          layerScope.d(true)
        }
        return Unit
      }
      13 -> {
        val placementScope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        // Entries here carry a ready offset, while entries in the second list carry an optional
        // provider evaluated at placement time; either list may be null and is then skipped, and
        // the first list is always placed first.
        val fixedPlaceables = arg1 as ArrayList<*>?
        if (fixedPlaceables != null) {
          for (index in 0 until fixedPlaceables.size) {
            val entry = fixedPlaceables[index] as Pair<*, *>
            L0.r0_2.k(placementScope, entry.first as L0.s0_2, (entry.second as m1.j_2).a)
          }
        }
        val lazyPlaceables = arg2 as ArrayList<*>?
        if (lazyPlaceables != null) {
          for (index in 0 until lazyPlaceables.size) {
            val entry = lazyPlaceables[index] as Pair<*, *>
            val placeable = entry.first as L0.s0_2
            val offset = entry.second as Function0<*>?
            L0.r0_2.k(placementScope, placeable, if (offset != null) (offset.invoke() as m1.j_2).a else 0L)
          }
        }
        return Unit
      }
      14 -> {
        val animation = value as r.d_2
        val current = (animation.e() as Number).toFloat()
        val previous = arg2 as Ref.FloatRef
        // Passes the change since the previous call, not the absolute value, then stores the
        // current value for the next call. Starting from 0 with values 10 and 25, the deltas
        // passed are 10 and then 15.
        val delta = current - previous.element
        (arg1 as v.V_2).a(delta)
        previous.element = (animation.e() as Number).toFloat()
        return Unit
      }
      15 -> {
        val index = value as Int
        // Selects the TimeRange at the given position and writes it into the state; an index
        // outside the list throws.
        val timeRef = (arg1 as List<*>)[index] as TimeRange
        (arg2 as d0.c0_2).value = timeRef
        return Unit
      }
      16 -> {
        val selected = arg2 as d0.c0_2
        // Start and duration both come from the currently selected TimeRange; the cast fails if
        // the state holds anything else.
        val start = (selected.value as TimeRange).time
        val duration = (selected.value as TimeRange).duration
        (arg1 as Function2<Any?, Any?, Any?>).invoke(start, duration)
        return Unit
      }
      17 -> {
        return (arg1 as V7.c_2).b(value as M7.b_2, arg2)
      }
      18 -> {
        val match = value as Qa.j_2
        val firstStart = arg1 as Ref.IntRef
        // -1 marks that no match has been seen yet, so m is recorded only for the first match,
        // while the second ref is overwritten by every match. Matches with (m, n) = (3, 5) and
        // (10, 12) leave the refs at 3 and 13.
        if (firstStart.element == -1) {
          firstStart.element = (match as Qa.m_2).b().m
        }
        (arg2 as Ref.IntRef).element = (match as Qa.m_2).b().n + 1
        // Every match is replaced by an empty string.
        return ""
      }
      19 -> {
        val scope = value as w0.N_2
        val state = arg1 as DragState

        // Position is the resting offset plus the drag in progress; offsetX 40 with dragOffsetX
        // -15 puts the layer at x = 25.
        scope.x(state.offsetX + state.dragOffsetX)
        scope.y(state.offsetY + state.dragOffsetY)

        val scale = arg2 as d0.Z0_2
        // The same scale value is passed to both k and m.
        scope.k((scale.value as Number).toFloat())
        scope.m((scale.value as Number).toFloat())

        scope.d(false)
        return Unit
      }
      20 -> {
        val captured = value as L.g_2
        (arg1 as Function0<*>).invoke()
        val closeCheck = arg2 as Function0<*>?

        val shouldClose = if (closeCheck != null) {
          // Runs the captured action first, then closes the value unless a check is supplied and
          // returns false; with no check it always closes.
          closeCheck.invoke() as Boolean
        } else {true}
        if (shouldClose) captured.close()

        return Unit
      }
      21 -> {
        val placementScope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        // Places children left to right from the captured start, advancing by each placeable's m;
        // starting at 10 with m values 30 and 20, they land at x = 10 and x = 40, always at y = 0.
        var position = (arg1 as Ref.IntRef).element
        val placeables = arg2 as ArrayList<*>
        for (index in 0 until placeables.size) {
          val placeable = placeables[index] as L0.s0_2
          L0.r0_2.m(placementScope, placeable, position, 0)
          position += placeable.m
        }
        return Unit
      }
      22 -> {
        val receiver = value as V0.x_2
        val s1 = arg1 as String
        val s2 = arg2 as String
        // Joins the two captured strings with a comma and a space, so "A" and "B" become "A, B".
        V0.u_2.c(receiver, "$s1, $s2")
        return Unit
      }
      23 -> {
        val saved = value as List<*>
        // Reads the saved list in fixed order: two nullable Longs, the two ends of an IntRange,
        // then an Int; a list with fewer than five elements throws.
        return V.E1_2(
            saved[0] as Long?,
            saved[1] as Long?,
            IntRange(saved[2] as Int, saved[3] as Int),
            saved[4] as Int,
            arg1 as V.U0_2,
            arg2 as Locale,
        )
      }
      24 -> {
        val drawer = value as N0.M_2
        drawer.b()
        // The !! throws when w is null.
        val animatable = (arg2 as V.D2_2).w!!
        val color = (animatable.e() as w0.r_2).a
        y0.e_2.q(drawer, arg1 as w0.f_2, w0.T_2(color), 0F, null, 60)
        return Unit
      }
      25 -> {
        val receiver = value as V0.x_2
        receiver.c(V0.s_2.s, 1.0F)
        V0.u_2.c(receiver, arg1 as String)
        V0.u_2.b(receiver, null, ChildInit(7, arg2 as Function0<*>))
        return Unit
      }
      26 -> {
        val scope = value as w0.N_2
        val offset = ((arg1 as V.Q4_2).e.j as d0.g0_2).h()
        val height = Float.fromBits((scope.D and 0xFFFFFFFFL).toInt())
        // Skips every transform when offset or height is NaN or height is zero, which also keeps
        // the pivot division below from dividing by zero.
        if (!offset.isNaN() && !height.isNaN() && height != 0.0F) {
          val progress = ((arg2 as r.d_2).e() as Number).toFloat()
          scope.k(V.l3_2.d(scope, progress))
          scope.m(V.l3_2.e(scope, progress))
          // The pivot's second coordinate is (offset + height) / height; offset -20 with height
          // 100 gives 0.8.
          scope.t(w0.M_2.j(0.5F, (offset + height) / height))
        }
        return Unit
      }
      27 -> {
        val style = z.F_2(arg2 as z.D0_2, value as z.D0_2)
        (arg1 as b0.k0_2).a.value = style
        return Unit
      }
      28 -> {
        (arg1 as Va.b_2).o.removeCallbacks(arg2 as M1.j_2)
        return Unit
      }
      else -> {
        val placementScope = value as androidx.compose.ui.layout.Placeable.PlacementScope
        // Nothing is placed when the scope reports no coordinates.
        if (placementScope.d() != null) {
          val node = arg1 as X.b_2
          val animation = node.q
          val lookahead = node.o
          X.c_2.c
          val coordinates = lookahead.b(placementScope)
          val parentCoordinates = placementScope.d()!!
          val target = a2.d_2.Y(lookahead.d(coordinates, parentCoordinates, 0L, true))
          val targetHolder = animation.p as Nb.d_2
          // When the target has changed, the start is reset to the value from animation.q, or to
          // the target itself when animation.q equals X.c_2.c, and the stored target is updated.
          if (!m1.j_2.b(targetHolder.a, target)) {
            val start = if ((animation.q as m1.k_2) != X.c_2.c) (animation.q as m1.k_2).e() else target
            (animation.o as Nb.d_2).a = start
            targetHolder.a = target
          }
          if (!node.p) {
            node.q.M(1.0F)
          }
          // The child is always placed at (0, 0).
          placementScope.g(arg2 as L0.s0_2, 0, 0, 0.0F)
        }
        return Unit
      }
    }
  }
}
