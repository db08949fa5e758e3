/*
 * Packs many Compose content functions into one three-argument function object. kind is fixed at
 * construction and selects a branch of invoke, which reads an optional receiver, the composer and
 * the change bits from its arguments. Every branch first tests the change bits for a skip. It then
 * does one of three things: it remembers a click action keyed on state and passes it with an icon
 * to s4_2.h, it hands state to a settings, chip or list composable, or it emits a layout node and
 * fills it with a list or a text-field decoration. state is only read here, and every path returns
 * Unit.
 */
package app.ui

import V.C4_2
import V.I5_2
import V.h2_2
import V.i6_2
import V.j6_2
import V.s4_2
import components.ComponentIcons
import components.PlatformAction
import d0.a1_2
import d0.c0_2
import lists.EntryLists
import model.ChipOption
import screens.ScreenIcons
import settings.SettingsItems
import N0.b
import O0.a
import O0.c
import d0.B
import d0.E
import d0.P
import d0.S
import d0.T
import d0.X
import d0.a
import d0.d
import d0.e
import d0.e0
import d0.f
import d0.g
import d0.h
import d0.i0
import d0.j
import d0.k
import d0.l
import d0.m
import d0.p0
import d0.q
import d0.r
import d0.s0
import d0.u
import w0.a
import w0.e
import w0.f
import w0.l
import w0.m
import V.b0
import V.o
import w0.b
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import V.a
import V.k
import V.r

/**
 * kind values 0 to 11 each have their own branch, and any other value, negatives included, falls
 * to the last branch. state is the only data shared across branches and is either read through
 * state.value or passed along as it is.
 */
public class ComposableSlot(public val state: c0_2, public val kind: Int) : (Any?, Any?, Any?) -> Any {
  public override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
    // empty is compared by identity with the value read back from impl.P() in the branches that
    // remember click actions. modifierCompanion is the base modifier for kinds 4, 8, 9 and 10 and
    // for the last branch.
    val empty = d0.m_2.a
    val modifierCompanion = p0.r_2.b
    val state = this.state
    when (this.kind) {
      0 -> {
        // A composerArg of another type, or a changedArg that is not a Number, throws
        // ClassCastException here, and the same casts appear in every branch.
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        val impl = composer as d0.s_2
        // impl.e0 with this key is matched by impl.q(false) after the remember step. Each
        // remembering branch uses its own integer key.
        impl.e0(861335169)
        val stateChanged = impl.f(state)
        var remembered = impl.P()
        // A new StateAction(state, 1) is built only when impl.f(state) returns true or impl.P()
        // hands back the empty sentinel. Otherwise the earlier object is reused, so onClick keeps
        // its identity while these checks report nothing.
        if (stateChanged || remembered === empty) {
          remembered = StateAction(state, 1)
          impl.p0(remembered)
        }
        val onClick = remembered as () -> Any?
        impl.q(false)
        // Only onClick, the icon and impl vary between the s4_2.h calls of kinds 0, 1, 7 and 11.
        // The other arguments, including 1572864 and 62, are the same in all four calls.
        s4_2.h(onClick, null, false, null, null, null, AppBarIcons.topBarIcon, impl, 1572864, 62)
        return Unit
      }

      // This branch is the same as kind 0 except for the key 861371137, StateAction kind 3 and the
      // centered icon.
      1 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        val impl = composer as d0.s_2
        impl.e0(861371137)
        val stateChanged = impl.f(state)
        var remembered = impl.P()
        if (stateChanged || remembered === empty) {
          remembered = StateAction(state, 3)
          impl.p0(remembered)
        }
        val onClick = remembered as () -> Any?
        impl.q(false)
        s4_2.h(onClick, null, false, null, null, null, AppBarIcons.centeredTopBarIcon, impl, 1572864, 62)
        return Unit
      }

      2 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        // ToggleItem receives state as its third argument, with true on either side. This branch
        // remembers nothing, so it has no e0/q pair.
        SettingsItems.ToggleItem(null, true, this.state, true, composer, 3504, 1)
        return Unit
      }

      3 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        // Kinds 3 and 5 are identical: both pass state straight to SettingsItems.StateItem with 6.
        SettingsItems.StateItem(state, composer, 6)
        return Unit
      }

      4 -> {
        // Only kinds 4, 8, 9 and 10 and the last branch use receiver. Here it must be the lazy
        // item scope, or the cast throws.
        val itemScope = receiver as androidx.compose.foundation.lazy.a
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        // A bit is added only when bits 0x2 and 0x4 of changed are both clear: 4 if
        // impl.f(itemScope) returns true, 2 otherwise. With changed = 16, a false result gives
        // dirty = 18, which passes the 0x13 test. A true result gives 20, and 20 and 0x13 = 16, so
        // the skip path is not taken.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as d0.s_2).f(itemScope)) 4 else 2) else changed
        if ((dirty and 0x13) == 18) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        SettingsItems.AnimatedItem(androidx.compose.foundation.lazy.b(itemScope, modifierCompanion), state, composer, 48)
        return Unit
      }

      5 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        SettingsItems.StateItem(state, composer, 6)
        return Unit
      }

      6 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        // One selectable chip per option, selected when the option is in the state's list
        for (option in ChipOption.entries) {
          val selected = (state.value as List<*>).contains(option)
          val impl = composer as d0.s_2
          impl.e0(-932525375)
          // or is used instead of ||, so impl.f runs on both state and option on every pass, even
          // when the first check returns true.
          val keysChanged = impl.f(state) or impl.f(option)
          var remembered = impl.P()
          if (keysChanged || remembered === empty) {
            // PairAction(17, state, option) captures both keys, so each chip gets its own click
            // object. That object is rebuilt when either key check returns true.
            remembered = PairAction(17, state, option)
            impl.p0(remembered)
          }
          val onClick = remembered as () -> Any?
          impl.q(false)
          val label = l0.d_2.e(-1749817607, OptionLabel(option, 6), impl)
          val chipDefault = h2_2.a
          val colorSchemeLocal: a1_2 = V.A0_2.a
          // Three overrides come from the current theme: the scheme's a field for the selected
          // container, y3.e_2.a0 for the selected label and the scheme's r field for the
          // unselected container. Every other override is the unspecified value.
          val selectedContainerColor = (impl.j(colorSchemeLocal) as V.y0_2).a
          val selectedLabelColor = y3.e_2.a0(impl)
          val containerColor = (impl.j(colorSchemeLocal) as V.y0_2).r
          val unspecified = w0.r_2.m
          val colorScheme = impl.j(colorSchemeLocal) as V.y0_2
          // defaultColors is cached on colorScheme.b0. The first pass builds a C4_2 from the
          // scheme and the c0.D_2 tokens and stores it, and later passes reuse the stored object
          // without rebuilding it.
          var defaultColors: C4_2? = colorScheme.b0
          if (defaultColors == null) {
            val transparent = w0.r_2.l
            val labelColor = V.A0_2.e(colorScheme, c0.D_2.t)
            val leadingIconColor = V.A0_2.e(colorScheme, c0.D_2.x)
            val trailingIconColor = V.A0_2.e(colorScheme, c0.D_2.B)
            val disabledLabelBase = V.A0_2.e(colorScheme, c0.D_2.c)
            // Each disabled color combines a second token with a scheme color through w0.r_2.b.
            // The label, the leading icon, the trailing icon and the selected container all follow
            // this pattern.
            val disabledLabelColor = w0.r_2.b(c0.D_2.d, disabledLabelBase)
            val disabledLeadingBase = V.A0_2.e(colorScheme, c0.D_2.u)
            val disabledLeadingIconColor = w0.r_2.b(c0.D_2.v, disabledLeadingBase)
            val disabledTrailingBase = V.A0_2.e(colorScheme, c0.D_2.y)
            val disabledTrailingIconColor = w0.r_2.b(c0.D_2.z, disabledTrailingBase)
            val selectedContainerDefault = V.A0_2.e(colorScheme, c0.D_2.k)
            val disabledSelectedBase = V.A0_2.e(colorScheme, c0.D_2.g)
            val disabledSelectedContainerColor = w0.r_2.b(c0.D_2.h, disabledSelectedBase)
            val selectedLabelDefault = V.A0_2.e(colorScheme, c0.D_2.s)
            val selectedLeadingIconColor = V.A0_2.e(colorScheme, c0.D_2.w)
            val selectedTrailingIconColor = V.A0_2.e(colorScheme, c0.D_2.A)
            // The thirteen arguments are positional, with transparent in the first and fifth
            // slots, so reordering them changes which color fills which slot.
            defaultColors = C4_2(
              transparent,
              labelColor,
              leadingIconColor,
              trailingIconColor,
              transparent,
              disabledLabelColor,
              disabledLeadingIconColor,
              disabledTrailingIconColor,
              selectedContainerDefault,
              disabledSelectedContainerColor,
              selectedLabelDefault,
              selectedLeadingIconColor,
              selectedTrailingIconColor,
            )
            colorScheme.b0 = defaultColors
          }
          // defaultColors.a takes thirteen overrides in the same slot order, and its result goes
          // to V.v0_2.d. selected, onClick and label are the per-option values built above.
          V.v0_2.d(
            selected, onClick, label, null, false, null, null, null,
            defaultColors.a(
              containerColor, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
              selectedContainerColor, unspecified, selectedLabelColor, unspecified, unspecified,
            ),
            null, null, null, impl, 384, 0,
          )
        }
        // If ChipOption.entries were empty, no chips would be emitted and the branch would still
        // return Unit.
        return Unit
      }

      7 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        // service is read through impl.j and must be an O0.l0_2. It and state both key the
        // remembered PlatformAction, and both checks run because of or, so a true result from
        // either builds a new action.
        val serviceLocal: a1_2 = O0.p0_2.e
        val impl = composer as d0.s_2
        val service = impl.j(serviceLocal) as O0.l0_2
        impl.e0(-1524813251)
        val keysChanged = impl.h(service) or impl.f(state)
        var remembered = impl.P()
        if (keysChanged || remembered === empty) {
          remembered = PlatformAction(service, state, 0)
          impl.p0(remembered)
        }
        val onClick = remembered as () -> Any?
        impl.q(false)
        s4_2.h(onClick, null, false, null, null, null, ComponentIcons.actionIcon, impl, 1572864, 62)
        return Unit
      }

      8 -> {
        // The padding receiver is folded into the base modifier before the node is emitted, and it
        // also feeds the dirty bit.
        val padding = receiver as z.k0_2
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as d0.s_2).f(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        val paddedModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, padding)
        val measurePolicy = z.w_2.a(z.l_2.c, p0.d_2.y, composer, 0)
        val impl = composer as d0.s_2
        val keyHash = impl.T.hashCode()
        val localMap = impl.l()
        val materializedModifier = p0.a.d(composer, paddedModifier)
        val factory = N0.j_2.b
        // Emit the layout node and set its policy, locals, key hash and modifier
        impl.i0()
        // When impl.S is true, the factory goes to impl.k; otherwise impl.s0 runs. One of the two
        // runs before any property is set.
        if (impl.S) {
          impl.k(factory)
        } else {
          impl.s0()
        }
        d0.b_2.D(composer, measurePolicy, N0.j_2.g)
        d0.b_2.D(composer, localMap, N0.j_2.f)
        val setKeyHash = N0.j_2.j
        // The key hash is written when impl.S is true or when the value from impl.P() differs from
        // keyHash. An unchanged hash on a later pass therefore skips d0.j0_2.t.
        if (impl.S || impl.P() != keyHash) {
          d0.j0_2.t(keyHash, impl, keyHash, setKeyHash)
        }
        d0.b_2.D(composer, materializedModifier, N0.j_2.d)
        // state.value must be a List, or the cast throws. It is passed with 50 to l9.n_2.C1, and
        // the result goes to the entry list.
        SettingsItems.EntryList(l9.n_2.C1(50, state.value as List<*>), composer, 0)
        // impl.q(true) pairs with impl.i0() above, and the list content sits between them, after
        // the modifier has been set.
        impl.q(true)
        return Unit
      }

      9 -> {
        // The receiver is the inner field function. Its change bit comes from impl.h rather than
        // impl.f: 4 is added on true and 2 on false, but only when bits 0x2 and 0x4 are clear.
        val innerTextField = receiver as (Any?, Any?) -> Any?
        val composer = composerArg as d0.n_2
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
          changed = changed or (if ((composer as d0.s_2).h(innerTextField)) 4 else 2)
        }
        if ((changed and 0x13) == 18) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        // Unlike kind 8, this node uses the plain base modifier and a policy from z.p_2.d rather
        // than z.w_2.a.
        val measurePolicy = z.p_2.d(p0.d_2.p, false)
        val impl = composer as d0.s_2
        val keyHash = impl.T.hashCode()
        val localMap = impl.l()
        val materializedModifier = p0.a.d(composer, modifierCompanion)
        val factory = N0.j_2.b
        impl.i0()
        if (impl.S) {
          impl.k(factory)
        } else {
          impl.s0()
        }
        d0.b_2.D(composer, measurePolicy, N0.j_2.g)
        d0.b_2.D(composer, localMap, N0.j_2.f)
        val setKeyHash = N0.j_2.j
        if (impl.S || impl.P() != keyHash) {
          d0.j0_2.t(keyHash, impl, keyHash, setKeyHash)
        }
        d0.b_2.D(composer, materializedModifier, N0.j_2.d)
        // This e0 is closed by impl.q(false) outside the if, so the pair stays matched whether or
        // not the placeholder is drawn.
        impl.e0(-129592720)
        // Placeholder text while the field is empty
        if ((state.value as CharSequence).length == 0) {
          val placeholder = P4.a.I(composer, 2131821103)
          val colorSchemeLocal: a1_2 = V.A0_2.a
          val textComposer = composer as d0.s_2
          I5_2.d(
            placeholder, null, (textComposer.j(colorSchemeLocal) as V.y0_2).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, (textComposer.j(j6_2.a) as i6_2).k, composer, 0, 0, 131066,
          )
        }
        impl.q(false)
        // Only bits 0xe of changed are forwarded. For example, with changed = 22 the inner field
        // receives 22 and 0xe = 6. It runs after the placeholder, inside the same node.
        innerTextField.invoke(composer, changed and 0xe)
        impl.q(true)
        return Unit
      }

      // This branch is the same as kind 9 apart from the e0 key -1697832945 and the placeholder
      // resource id.
      10 -> {
        val innerTextField = receiver as (Any?, Any?) -> Any?
        val composer = composerArg as d0.n_2
        var changed = (changedArg as Number).toInt()
        if ((changed and 6) == 0) {
          changed = changed or (if ((composer as d0.s_2).h(innerTextField)) 4 else 2)
        }
        if ((changed and 0x13) == 18) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        val measurePolicy = z.p_2.d(p0.d_2.p, false)
        val impl = composer as d0.s_2
        val keyHash = impl.T.hashCode()
        val localMap = impl.l()
        val materializedModifier = p0.a.d(composer, modifierCompanion)
        val factory = N0.j_2.b
        impl.i0()
        if (impl.S) {
          impl.k(factory)
        } else {
          impl.s0()
        }
        d0.b_2.D(composer, measurePolicy, N0.j_2.g)
        d0.b_2.D(composer, localMap, N0.j_2.f)
        val setKeyHash = N0.j_2.j
        if (impl.S || impl.P() != keyHash) {
          d0.j0_2.t(keyHash, impl, keyHash, setKeyHash)
        }
        d0.b_2.D(composer, materializedModifier, N0.j_2.d)
        impl.e0(-1697832945)
        if ((state.value as CharSequence).length == 0) {
          val placeholder = P4.a.I(composer, 2131821321)
          val colorSchemeLocal: a1_2 = V.A0_2.a
          val textComposer = composer as d0.s_2
          I5_2.d(
            placeholder, null, (textComposer.j(colorSchemeLocal) as V.y0_2).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, (textComposer.j(j6_2.a) as i6_2).k, composer, 0, 0, 131066,
          )
        }
        impl.q(false)
        innerTextField.invoke(composer, changed and 0xe)
        impl.q(true)
        return Unit
      }

      // This branch is the same as kind 7 except for the e0 key 1167717689, PlatformAction kind 1
      // and ScreenIcons.actionIcon.
      11 -> {
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        val serviceLocal: a1_2 = O0.p0_2.e
        val impl = composer as d0.s_2
        val service = impl.j(serviceLocal) as O0.l0_2
        impl.e0(1167717689)
        val keysChanged = impl.h(service) or impl.f(state)
        var remembered = impl.P()
        if (keysChanged || remembered === empty) {
          remembered = PlatformAction(service, state, 1)
          impl.p0(remembered)
        }
        val onClick = remembered as () -> Any?
        impl.q(false)
        s4_2.h(onClick, null, false, null, null, null, ScreenIcons.actionIcon, impl, 1572864, 62)
        return Unit
      }

      else -> {
        // This branch is reached for kind 12 and above and for any negative kind. It is identical
        // to kind 8 except that the list goes to EntryLists.EntryList instead of
        // SettingsItems.EntryList.
        val padding = receiver as z.k0_2
        val composer = composerArg as d0.n_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as d0.s_2).f(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18) {
          val impl = composer as d0.s_2
          if (impl.E()) {
            impl.X()
            return Unit
          }
        }
        val paddedModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, padding)
        val measurePolicy = z.w_2.a(z.l_2.c, p0.d_2.y, composer, 0)
        val impl = composer as d0.s_2
        val keyHash = impl.T.hashCode()
        val localMap = impl.l()
        val materializedModifier = p0.a.d(composer, paddedModifier)
        val factory = N0.j_2.b
        impl.i0()
        if (impl.S) {
          impl.k(factory)
        } else {
          impl.s0()
        }
        d0.b_2.D(composer, measurePolicy, N0.j_2.g)
        d0.b_2.D(composer, localMap, N0.j_2.f)
        val setKeyHash = N0.j_2.j
        if (impl.S || impl.P() != keyHash) {
          d0.j0_2.t(keyHash, impl, keyHash, setKeyHash)
        }
        d0.b_2.D(composer, materializedModifier, N0.j_2.d)
        EntryLists.EntryList(l9.n_2.C1(50, state.value as List<*>), composer, 0)
        impl.q(true)
        return Unit
      }
    }
  }
}
