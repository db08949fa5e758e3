/*
 * Draws Jetpack Compose content for many screens through one three-argument function object, with
 * the integer kind choosing the routine. Each call receives a slot value (a lazy item scope,
 * padding, column scope or back stack entry), the composer and an integer of changed flags. The
 * three captured values are cast to whatever that kind expects, so a caller must pair each kind
 * with matching values or the casts throw ClassCastException. Every nested layout repeats one call
 * order on the composer: i0(), then k(factory) or s0(), then D for policy and locals, t only on a
 * hash change, D for the modifier, and q(true) to close.
 */
package app.telrovel

import V.I5_2
import V.f5_2
import V.i6_2
import V.j6_2
import V.s4_2
import V.y2_2
import account.Account
import app.ui.compose.ActionLambda
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.SelectLambda
import cloud.AuthFailedState
import cloud.CloudSyncState
import cloud.ConnectingState
import cloud.DisabledState
import cloud.DownloadingState
import cloud.MergingState
import cloud.NetworkFailedState
import cloud.OfflineState
import cloud.PausedState
import cloud.ServerFailedState
import cloud.SyncedState
import cloud.UploadingState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import components.DetailsPanel
import components.PaywallContent
import composeutil.ComposerOutlines
import connection.ConnectedState
import connection.ConnectionState
import d0.Z0_2
import d0.a1_2
import details.DetailsState
import dialog.NavigationLambda
import dialog.WindowSetupLambda
import energymonitor.EnergyMonitorPointsAnswer
import energymonitor.EnergyMonitorSettingsUiState
import energymonitor.EnergyMonitorSettingsViewModel
import features.FeatureItem
import fields.SharedComposables
import forms.FormComposables
import handlers.ButtonContentLambda
import handlers.ForwardingLambda
import offers.OfferAvailable
import offers.OfferLoaded
import offers.OfferState
import options.Option
import options.OptionLambda
import options.OptionsState
import premium.OfferClickLambda
import premium.PaywallHost
import premium.PremiumComposables
import premium.PremiumUiState
import app.paywall.PremiumViewModel
import screens.DialogScreen
import settings.EnergyMonitorSettingsScreen
import sync.SyncStatus
import theme.ThemeColors
import toggles.ToggleLambda
import N0.b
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
import c1.a
import c1.b
import c1.u
import d0.E
import d0.P
import d0.S
import d0.T
import d0.U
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
import d0.s0
import d0.u
import k1.b
import k1.d
import u0.a
import w0.a
import w0.e
import w0.f
import w0.l
import w0.m
import V.a
import V.s
import V.w
import w0.b
import w0.D
import w0.d
import w0.k
import w0.o
import w0.t
import V.h
import V.i
import V.k
import V.q
import V.l

/**
 * Composable content lambda with three captured values; [kind] selects which content is drawn.
 */
class ComposeLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    // Takes the callback second but stores it as the third captured value.
    constructor(primary: Any?, tertiary: (Any?) -> Any?, secondary: Any?, kind: Int) :
        this(primary, secondary, tertiary, kind)

    /**
     * Handles kind 8. Unless the skip test passes, it emits z.f_2.d with a 24f modifier and then
     * hands the holder in primary, the DetailsState in secondary and the callback in tertiary to
     * DetailsPanel.show. The final argument 6 is passed as a fixed value, so this routine never
     * forwards its own changed flags.
     */
    private fun buildItemsSection(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        val composer = params as d0.n_2
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as d0.s_2
        // The mask 0x11 keeps bits 0 and 4, and the test equals 16 only when bit 4 is set and bit
        // 0 is clear. For changed = 16 the mask gives 16 and E() then decides whether X() replaces
        // the body. For changed = 17 it gives 17, so the content is always drawn. Kinds 2, 5, 6,
        // 8, 9, 10, 12, 13 and the default branch open with this same test.
        if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
            composerImpl.X()
        } else {
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(p0.r_2.b, 24f))
            val details = this.secondary as DetailsState
            DetailsPanel.show(primary as d0.c0_2, details, tertiary as (Any?) -> Unit, composer, 6)
        }
        return Unit
    }

    /**
     * Handles kind 9. The feature list comes from primary, the title from secondary and the
     * subtitle from tertiary. It nests three levels of groups: an outer column padded by 16f, a
     * full-width header holding the two texts, and, after a 16f gap, a t0_2 group whose children
     * are columns of feature rows.
     */
    private fun buildEnergyMonitorCard(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        val composer = params as d0.n_2
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as d0.s_2
        if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
            composerImpl.X()
        } else {
            val modifierCompanion = p0.r_2.b
            val largeSpacing = 16f
            val cardModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, largeSpacing)
            val cardAlignment = p0.d_2.z
            val cardPolicy = z.w_2.a(z.l_2.c, cardAlignment, composer, 48)
            // The hash of T is taken before the group opens and compared with P() once the node is
            // set up, so t runs only on a first pass, when S is true, or when the stored value
            // differs.
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = p0.a.d(composer, cardModifier)
            val nodeFactory = N0.j_2.b
            // The node is created with k(nodeFactory) only when S is true, and s0() is called
            // otherwise. The D calls that follow must come after this choice because they write
            // into whichever node is current.
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.s0()
            }
            val setPolicy = N0.j_2.g
            d0.b_2.D(composer, cardPolicy, setPolicy)
            val setLocals = N0.j_2.f
            d0.b_2.D(composer, localMap, setLocals)
            val setHash = N0.j_2.j
            if (composerImpl.S || composerImpl.P() != keyHash) {
                d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
            }
            val setModifier = N0.j_2.d
            d0.b_2.D(composer, materialized, setModifier)
            // The header uses c_2.e with 1.0f, z.l_2.g(6f) as its arrangement and p0.d_2.y as its
            // alignment. It is a second group nested inside the card, opened with the same
            // i0/k-or-s0 sequence, and closed later by the q(true) that follows the subtitle.
            val headerModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            val headerArrangement = z.l_2.g(6f)
            val startAlignment = p0.d_2.y
            val headerPolicy = z.w_2.a(headerArrangement, startAlignment, composer, 6)
            val headerHash = composerImpl.T.hashCode()
            val headerLocals = composerImpl.l()
            val headerMaterialized = p0.a.d(composer, headerModifier)
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.s0()
            }
            d0.b_2.D(composer, headerPolicy, setPolicy)
            d0.b_2.D(composer, headerLocals, setLocals)
            if (composerImpl.S || composerImpl.P() != headerHash) {
                d0.j0_2.t(headerHash, composerImpl, headerHash, setHash)
            }
            d0.b_2.D(composer, headerMaterialized, setModifier)
            val titleModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            // Typography and colours are read through composerImpl.j from the j6_2.a and V.A0_2.a
            // locals. The title uses field h of the typography and field q of the colour scheme,
            // while the subtitle uses fields k and s.
            val typography: a1_2 = j6_2.a
            val titleStyle = (composerImpl.j(typography) as i6_2).h
            val colorScheme: a1_2 = V.A0_2.a
            val titleColor = (composerImpl.j(colorScheme) as V.y0_2).q
            // The title and subtitle both pass the same k1.k_2(3) value in the alignment slot, and
            // both pass 48 and 130040 as the trailing flag arguments.
            val titleAlign = k1.k_2(3)
            I5_2.d(this.secondary as String, titleModifier, titleColor, 0L, null, null, null, 0L, null, titleAlign, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 48, 0, 130040)
            val subtitleModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            val subtitleStyle = (composerImpl.j(typography) as i6_2).k
            val subtitleColor = (composerImpl.j(colorScheme) as V.y0_2).s
            val subtitleAlign = k1.k_2(3)
            I5_2.d(tertiary as String, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, subtitleAlign, 0L,
                0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 130040)
            // This q(true) closes the header group opened just above. The card group is still
            // open, so the gap and the feature grid that follow are drawn as siblings of the
            // header inside the card.
            composerImpl.q(true)
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, largeSpacing))
            val features = this.primary as List<*>
            // Rounds up so there are at most two columns: 6 features give 3, and 7 features give 4.
            val half = (features.size + 1) / 2
            // The grid group uses z.t0_2 with z.l_2.a and p0.d_2.v and the bare modifier
            // companion. Because of this, its columns are laid out as children of one t0_2 group
            // and not stacked in the card's w_2 layout.
            val gridPolicy = z.t0_2.a(z.l_2.a, p0.d_2.v, composer, 0)
            val gridHash = composerImpl.T.hashCode()
            val gridLocals = composerImpl.l()
            val gridMaterialized = p0.a.d(composer, modifierCompanion)
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.s0()
            }
            d0.b_2.D(composer, gridPolicy, setPolicy)
            d0.b_2.D(composer, gridLocals, setLocals)
            if (composerImpl.S || composerImpl.P() != gridHash) {
                d0.j0_2.t(gridHash, composerImpl, gridHash, setHash)
            }
            d0.b_2.D(composer, gridMaterialized, setModifier)
            // Brackets the column loop with the key 126674078. This group stays open until the
            // closing call after the loop, and it wraps every column group the loop emits.
            composerImpl.e0(126674078)
            // The features are split into columns of half the list each.
            val columns = l9.n_2.R0(features, half).iterator()
            // Each element yielded by R0 is cast to a List and gets its own column group, with
            // z.l_2.g(8f) between its rows and the same start alignment the header uses. A feature
            // list of size zero gives half = 0 and an empty grid group.
            while (columns.hasNext()) {
                val column = columns.next() as List<*>
                val itemSpacing = 8f
                val columnPolicy = z.w_2.a(z.l_2.g(itemSpacing), startAlignment, composer, 54)
                val columnHash = composerImpl.T.hashCode()
                val columnLocals = composerImpl.l()
                val columnMaterialized = p0.a.d(composer, modifierCompanion)
                val columnFactory = N0.j_2.b
                composerImpl.i0()
                if (composerImpl.S) {
                    composerImpl.k(columnFactory)
                } else {
                    composerImpl.s0()
                }
                d0.b_2.D(composer, columnPolicy, N0.j_2.g)
                d0.b_2.D(composer, columnLocals, N0.j_2.f)
                val columnSetHash = N0.j_2.j
                if (composerImpl.S || composerImpl.P() != columnHash) {
                    d0.j0_2.t(columnHash, composerImpl, columnHash, columnSetHash)
                }
                d0.b_2.D(composer, columnMaterialized, N0.j_2.d)
                composerImpl.e0(-1687314149)
                // Every FeatureItem becomes one row group holding an icon 12f in size, with 8f of
                // end padding, and a label with 20f of end padding. The colour and decoration of
                // both depend on isIncluded.
                for (feature in column as Iterable<FeatureItem>) {
                    val rowAlignment = p0.d_2.w
                    val rowPolicy = z.t0_2.a(z.l_2.a, rowAlignment, composer, 48)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = p0.a.d(composer, modifierCompanion)
                    val rowFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(rowFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, rowPolicy, N0.j_2.g)
                    d0.b_2.D(composer, rowLocals, N0.j_2.f)
                    val rowSetHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != rowHash) {
                        d0.j0_2.t(rowHash, composerImpl, rowHash, rowSetHash)
                    }
                    d0.b_2.D(composer, rowMaterialized, N0.j_2.d)
                    val iconModifier = androidx.compose.foundation.layout.c_2.o(
                        androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 0.0f, itemSpacing, 0.0f, 11), 12f
                    )
                    val featureIcon = Gb.k_2.O(feature.iconRes, composer, 0)
                    val included = feature.isIncluded
                    val iconTint: Long
                    // Included features tint the icon with colour field s and excluded ones with
                    // field a. The two branches open groups with different keys, 1855613969 and
                    // 1855615496, so a change of isIncluded swaps groups. Each branch is closed by
                    // the shared q(false) below.
                    if (included) {
                        composerImpl.e0(1855613969)
                        iconTint = (composerImpl.j(V.A0_2.a) as V.y0_2).s
                    } else {
                        composerImpl.e0(1855615496)
                        iconTint = (composerImpl.j(V.A0_2.a) as V.y0_2).a
                    }
                    composerImpl.q(false)
                    y2_2.a(featureIcon, null, iconModifier, iconTint, composer, 432, 0)
                    val labelModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 0.0f, 20f, 0.0f, 11)
                    val label = P4.a.I(composer, feature.titleRes)
                    val labelStyle = (composerImpl.j(j6_2.a) as i6_2).l
                    val labelColor: Long
                    // The label colour follows the same split, field s when included and field q
                    // when not, under its own pair of keys. The decoration slot further down gets
                    // k1.l_2.d for included features and k1.l_2.b otherwise.
                    if (included) {
                        composerImpl.e0(1855628497)
                        labelColor = (composerImpl.j(V.A0_2.a) as V.y0_2).s
                    } else {
                        composerImpl.e0(1855630026)
                        labelColor = (composerImpl.j(V.A0_2.a) as V.y0_2).q
                    }
                    composerImpl.q(false)
                    I5_2.d(label, labelModifier, labelColor, 0L, null, null, null, 0L,
                        if (included) k1.l_2.d else k1.l_2.b, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0,
                        130552)
                    // Closes the row group of this feature. After the inner loop, q(false) closes
                    // the -1687314149 bracket and q(true) closes the column, which keeps every i0
                    // and e0 in the nested loops matched by a close.
                    composerImpl.q(true)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            // At this point three groups are still open, from innermost: the 126674078 bracket,
            // the grid and the outer card. endGroups is handed false, true and true for them.
            ComposerOutlines.endGroups(composerImpl, false, true, true)
        }
        return Unit
    }

    /**
     * Handles kind 10. It reads an OfferState from primary, a title string from secondary and a
     * click callback from tertiary. Inside an outer column, a full-width row holds a logo image, a
     * weighted text column and a trailing icon. Below that row, an offer button and an optional
     * disclaimer appear only when the offer is loaded and available.
     */
    private fun buildPremiumCard(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        val composer = params as d0.n_2
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as d0.s_2
        if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
            composerImpl.X()
        } else {
            val cardAlignment = p0.d_2.z
            val modifierCompanion = p0.r_2.b
            val cardPolicy = z.w_2.a(z.l_2.c, cardAlignment, composer, 48)
            val keyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = p0.a.d(composer, modifierCompanion)
            val nodeFactory = N0.j_2.b
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.s0()
            }
            val setPolicy = N0.j_2.g
            d0.b_2.D(composer, cardPolicy, setPolicy)
            val setLocals = N0.j_2.f
            d0.b_2.D(composer, localMap, setLocals)
            val setHash = N0.j_2.j
            if (composerImpl.S || composerImpl.P() != keyHash) {
                d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
            }
            val setModifier = N0.j_2.d
            d0.b_2.D(composer, materialized, setModifier)
            val rowModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
            val rowAlignment = p0.d_2.w
            val rowPolicy = z.t0_2.a(z.l_2.g, rowAlignment, composer, 54)
            val rowHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowMaterialized = p0.a.d(composer, rowModifier)
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.s0()
            }
            d0.b_2.D(composer, rowPolicy, setPolicy)
            d0.b_2.D(composer, rowLocals, setLocals)
            if (composerImpl.S || composerImpl.P() != rowHash) {
                d0.j0_2.t(rowHash, composerImpl, rowHash, setHash)
            }
            d0.b_2.D(composer, rowMaterialized, setModifier)
            val largeSpacing = 16f
            val smallSpacing = 8f
            val logoModifier = androidx.compose.foundation.layout.c_2.o(
                androidx.compose.foundation.layout.a.q(modifierCompanion, largeSpacing, 0.0f, smallSpacing, 0.0f, 10), 62f
            )
            // The image and the subtitle further down both read resource 2131821208, so the same
            // string serves as the image's text argument and as the visible subtitle.
            t.i0_2.b(Gb.k_2.O(2131233633, composer, 0), P4.a.I(composer, 2131821208), logoModifier, null, null, 0.0f,
                null, composer, 384, 120)
            val textPadding = androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, largeSpacing, 1)
            if (!(1.0f > 0.0)) {
                A.a.a("invalid weight; must be greater than zero")
            }
            // The padded modifier is chained with LayoutWeightElement. Its weight is the 1.0f
            // passed through r0_2.w together with Float.MAX_VALUE, and its second argument is
            // true. This lets the text column take the width left over between the logo and the
            // trailing icon.
            val weightedModifier = textPadding.then(
                LayoutWeightElement(com.google.android.gms.internal.play_billing.r0_2.w(1.0f, Float.MAX_VALUE), true)
            )
            val textPolicy = z.w_2.a(z.l_2.e, p0.d_2.y, composer, 6)
            val textHash = composerImpl.T.hashCode()
            val textLocals = composerImpl.l()
            val textMaterialized = p0.a.d(composer, weightedModifier)
            composerImpl.i0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.s0()
            }
            d0.b_2.D(composer, textPolicy, setPolicy)
            d0.b_2.D(composer, textLocals, setLocals)
            if (composerImpl.S || composerImpl.P() != textHash) {
                d0.j0_2.t(textHash, composerImpl, textHash, setHash)
            }
            d0.b_2.D(composer, textMaterialized, setModifier)
            val typography: a1_2 = j6_2.a
            val titleStyle = (composerImpl.j(typography) as i6_2).k
            // All texts and icons in this card take their colour from ThemeColors.contentColor,
            // not from the colour-scheme local used by the other cards. The button and the
            // disclaimer use it too.
            val titleColor = ThemeColors.contentColor(composer)
            val title = this.secondary as String
            I5_2.d(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 0, 0, 131066)
            z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, smallSpacing))
            val subtitle = P4.a.I(composer, 2131821208)
            val subtitleStyle = (composerImpl.j(typography) as i6_2).h
            I5_2.d(subtitle, null, ThemeColors.contentColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, subtitleStyle, composer, 0, 0, 131066)
            // The first q(true) closes the text column so that the arrow icon becomes the row's
            // last child. The q(true) after the icon then closes the row itself.
            composerImpl.q(true)
            val arrowModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, 0.0f, 0.0f, largeSpacing, 0.0f, 11)
            y2_2.a(Gb.k_2.O(2131232727, composer, 0), null, arrowModifier, ThemeColors.contentColor(composer), composer,
                432, 0)
            composerImpl.q(true)
            // The -963886969 bracket is opened whatever the offer state is and closed by q(false)
            // after the conditionals. Because of this the group structure stays the same when
            // nothing is drawn inside it.
            composerImpl.e0(-963886969)
            val offerState = this.primary as OfferState
            // The offer button is only shown once an offer is available.
            if (offerState is OfferLoaded) {
                // Both checks must hold: for OfferLoaded whose result is not OfferAvailable, and
                // for any other OfferState, the bracket stays empty and neither button nor
                // disclaimer appears.
                if (offerState.result is OfferAvailable) {
                    val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                    val offer = (offerState.result as OfferAvailable).offer
                    val buttonModifier = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), largeSpacing
                    )
                    val buttonShape = H.g_2.b(smallSpacing)
                    val contentPadding = V.I_2.a_2
                    val buttonColors = V.I_2.a(ThemeColors.contentColor(composer), 0L, 0L, composer, 14)
                    val buttonElevation = V.I_2.b(4f, 30)
                    composerImpl.e0(-963870002)
                    val onOfferClick = tertiary as (Any?) -> Unit
                    // Kotlin's or on booleans evaluates both sides, so f(onOfferClick) and
                    // h(context) both run on every pass. A new OfferClickLambda is stored through
                    // p0 when either reports a change or when P() returns the marker d0.m_2.a.
                    val clickChanged = composerImpl.f(onOfferClick) or composerImpl.h(context)
                    var clickHandler = composerImpl.P()
                    if (clickChanged || clickHandler === d0.m_2.a) {
                        clickHandler = OfferClickLambda(onOfferClick, context)
                        composerImpl.p0(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    composerImpl.q(false)
                    // The button's content is made with l0.d_2.e from the key -1430077903 and a
                    // ButtonContentLambda holding the whole offerState with code 17. The button
                    // shape is H.g_2.b(8f), and its colours start from the content colour.
                    s4_2.b(onClick, buttonModifier, false, buttonShape, buttonColors, buttonElevation, null, null, null,
                        l0.d_2.e(-1430077903, ButtonContentLambda(offerState, 17), composer), composer, 805306416, 452)
                    val disclaimer = offer.disclaimer
                    // A null disclaimer skips the text entirely. A non-null one is drawn with 16f
                    // padding on three sides, typography field l, the k1.k_2(3) alignment and a
                    // colour built by w0.r_2.b(0.88f, ...) from the content colour.
                    if (disclaimer != null) {
                        val disclaimerModifier = androidx.compose.foundation.layout.a.q(
                            modifierCompanion, largeSpacing, 0.0f, largeSpacing, largeSpacing, 2
                        )
                        val disclaimerStyle = (composerImpl.j(typography) as i6_2).l
                        I5_2.d(disclaimer, disclaimerModifier, w0.r_2.b(0.88f, ThemeColors.contentColor(composer)), 0L,
                            null, null, null, 0L, null, k1.k_2(3), 0L, 0, false, 0, 0, null, disclaimerStyle, composer, 48,
                            0, 130040)
                    }
                }
            }
            // q(false) closes the offer bracket and q(true) closes the outer card column, which
            // balances the two groups opened at the start of the card.
            composerImpl.q(false)
            composerImpl.q(true)
        }
        return Unit
    }

    /**
     * Handles kind 11. The slot value is a lazy item scope whose modifier is built with lazy.b,
     * and the OfferState in primary, the zero-argument callback in secondary and the one-argument
     * callback in tertiary go to FormComposables.offerSection.
     */
    private fun buildSubmitButton(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        val itemScope = slotCursor as androidx.compose.foundation.lazy.a
        val composer = params as d0.n_2
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as d0.s_2
        // When bits 1 and 2 of changed are both clear, 4 is added if f(itemScope) is true and 2
        // otherwise, and then the mask 0x13 is compared with 18. For changed = 16 with f true,
        // this gives 20, and 20 and 0x13 is 16, so the item is drawn. With f false it gives 18,
        // and the mask yields 18, so E() decides.
        if (((if ((changedFlags and 6) == 0) changedFlags or (if (composerImpl.f(itemScope)) 4 else 2) else changedFlags)
                and 0x13) == 18 && composerImpl.E()
        ) {
            composerImpl.X()
        } else {
            val itemModifier = androidx.compose.foundation.lazy.b(itemScope, p0.r_2.b)
            val onDismiss = this.secondary as () -> Unit
            val onSelect = tertiary as (Any?) -> Unit
            FormComposables.offerSection(itemModifier, primary as OfferState, onDismiss, onSelect, composer, 0, 0)
        }
        return Unit
    }

    /**
     * Handles kind 13. It looks for the first Option with isSelected in the OptionsState in
     * primary. It draws one full-width box holding a selection row and a dropdown menu, and the
     * open or closed state of the menu lives in the holder passed as secondary.
     */
    private fun showCheckedItem(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        val composer = params as d0.n_2
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as d0.s_2
        if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
            composerImpl.X()
        } else {
            val options = (primary as OptionsState).options
            val iterator = options.iterator()
            // The loop ends either at the first selected option, via the break after drawing, or
            // by throwing NoSuchElementException. An empty option list or one with no selected
            // entry therefore throws, and nothing is drawn.
            while (true) {
                if (!iterator.hasNext()) {
                    throw NoSuchElementException("Collection contains no element matching the predicate.")
                }
                val option = iterator.next() as Option
                if (option.isSelected) {
                    val boxModifier = androidx.compose.foundation.layout.c_2.e(p0.r_2.b, 1.0f)
                    val boxPolicy = z.p_2.d(p0.d_2.m, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = p0.a.d(composer, boxModifier)
                    val nodeFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, boxPolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
                    }
                    d0.b_2.D(composer, materialized, N0.j_2.d)
                    // The selection row shows the label of the selected option between the icons
                    // 2131231338 and 2131232126. Its title comes from string 2131821225, and the
                    // field style is c1.I_2.u.
                    val leadingIcon = Gb.k_2.O(2131231338, composer, 0)
                    val colorScheme: a1_2 = V.A0_2.a
                    val iconColor = (composerImpl.j(colorScheme) as V.y0_2).a
                    val title = P4.a.I(composer, 2131821225)
                    val titleColor = (composerImpl.j(colorScheme) as V.y0_2).q
                    val fieldStyle = c1.I_2.u
                    val valueColor = (composerImpl.j(colorScheme) as V.y0_2).a
                    val trailingIcon = Gb.k_2.O(2131232126, composer, 0)
                    val trailingColor = (composerImpl.j(colorScheme) as V.y0_2).a
                    val trailingTint = w0.r_2(trailingColor)
                    val valueTint = w0.r_2(valueColor)
                    composerImpl.e0(380882406)
                    // The open handler is built only when P() returns the marker d0.m_2.a, since
                    // no input change is checked. The ToggleLambda first stored, holding the first
                    // expandedState with code 20, is reused on later passes.
                    var openHandler = composerImpl.P()
                    val emptyMarker = d0.m_2.a
                    val expandedState = this.secondary as d0.c0_2
                    if (openHandler === emptyMarker) {
                        openHandler = ToggleLambda(expandedState, 20)
                        composerImpl.p0(openHandler)
                    }
                    val onOpen = openHandler as () -> Unit
                    composerImpl.q(false)
                    SharedComposables.selectionRow(null, leadingIcon, iconColor, trailingIcon, trailingTint, option.label,
                        fieldStyle, valueTint, title, titleColor, null, null, onOpen, composer, 1572864, 384, 3073)
                    // The menu is offset horizontally by two thirds of the screen width.
                    val menuWidth =
                        (composerImpl.j(AndroidCompositionLocals_androidKt.a_2) as Configuration).screenWidthDp.toFloat() / 3 * 2
                    val expanded = expandedState.value as Boolean
                    // The two floats are packed into one Long, with the width's raw bits in the
                    // high half and 0f in the low half. On a 360 dp screen, the width is 240f,
                    // whose bits are 0x43700000, so the offset is 0x4370000000000000. Masking with
                    // 0xffffffffL keeps a negative low float from spreading sign bits into the
                    // high half.
                    val menuOffset = (menuWidth.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
                    composerImpl.e0(380895047)
                    var dismissHandler = composerImpl.P()
                    if (dismissHandler === emptyMarker) {
                        // Dismissal uses the same holder as opening, but with code 21. Like the
                        // open handler, it is created once when P() returns the marker and kept
                        // after that.
                        dismissHandler = ToggleLambda(expandedState, 21)
                        composerImpl.p0(dismissHandler)
                    }
                    val onDismiss = dismissHandler as () -> Unit
                    composerImpl.q(false)
                    // The menu content is a new ComposeLambda of kind 12, built through the
                    // secondary constructor. It therefore receives the options list as primary,
                    // expandedState as secondary and the selection callback as tertiary, which
                    // matches the casts in the dropdown routine.
                    V.o_2.a(expanded, onDismiss, null, menuOffset, null, null, null, 0L, 0.0f, 0.0f, null,
                        l0.d_2.e(-305992521, ComposeLambda(options, tertiary as (Any?) -> Any?, expandedState, 12), composer),
                        composer, 48, 48, 2036)
                    composerImpl.q(true)
                    break
                }
            }
        }
        return Unit
    }

    /**
     * Handles kind 12. It draws exactly one dropdown entry for each index from 0 through 6. It
     * therefore needs primary to be an ArrayList of at least seven Options: fewer raise
     * IndexOutOfBoundsException, and entries beyond the seventh are never drawn.
     */
    private fun buildDropdownItems(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        val composer = params as d0.n_2
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as d0.s_2
        if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
            composerImpl.X()
        } else {
            for (index in 0..6) {
                val option = (primary as ArrayList<*>)[index] as Option
                composerImpl.e0(-1759977584)
                // Only a selected option gets a leading content lambda, built with OptionLambda
                // code 0. For the others null is passed, so those entries have no check icon. The
                // text is always built with OptionLambda code 1.
                val checkIcon = if (option.isSelected) l0.d_2.e(-249834809, OptionLambda(option, 0), composerImpl) else null
                composerImpl.q(false)
                val optionText = l0.d_2.e(-1953722673, OptionLambda(option, 1), composerImpl)
                composerImpl.e0(-1438802361)
                val onSelect = tertiary as (Any?) -> Unit
                // The click handler is rebuilt when the callback or the option reports a change,
                // or when P() returns the marker. It becomes a SelectLambda holding the callback,
                // the option and the menu state holder in secondary, with code 23.
                val selectChanged = composerImpl.f(onSelect) or composerImpl.f(option)
                var selectHandler = composerImpl.P()
                if (selectChanged || selectHandler === d0.m_2.a) {
                    selectHandler = SelectLambda(onSelect, option, this.secondary as d0.c0_2, 23)
                    composerImpl.p0(selectHandler)
                }
                val onClick = selectHandler as () -> Unit
                composerImpl.q(false)
                V.o_2.b(optionText, onClick, null, checkIcon, null, false, null, null, null, composerImpl, 6, 500)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 0 to 7 are handled inline, kinds 8 to 13 are handed to the private
     * routines, and every other value, including negative ones, falls to the default branch. Each
     * branch returns Unit.
     */
    override fun invoke(slotCursor: Any?, params: Any?, changed: Any?): Any? {
        when (kind) {
            // Kind 0 has no skip test and ignores changed. It pads the lazy item scope in primary
            // by 16f and takes the items of the SectionContent in secondary. It then builds three
            // callbacks around the action function in tertiary, each cached under its own e0 key
            // and rebuilt whenever f(onAction) reports a change.
            0 -> {
                val composer = params as d0.n_2
                val paddedModifier = androidx.compose.foundation.layout.a.m(p0.r_2.b, 16f)
                val itemModifier = androidx.compose.foundation.lazy.b(
                    this.primary as androidx.compose.foundation.lazy.a, paddedModifier
                )
                val items = (this.secondary as SectionContent).items
                val composerImpl = composer as d0.s_2
                composerImpl.e0(-1877672883)
                val onAction = tertiary as (Any?) -> Unit
                val itemChanged = composerImpl.f(onAction)
                var itemCallback = composerImpl.P()
                val emptyMarker = d0.m_2.a
                if (itemChanged || itemCallback === emptyMarker) {
                    // The per-item callback wraps onAction in ActionLambda with code 6, and the
                    // two further callbacks wrap it in SectionCallback with codes 1 and 2. All
                    // three then go, with the modifier and items, to a single call.
                    itemCallback = ActionLambda(6, onAction)
                    composerImpl.p0(itemCallback)
                }
                val onItem = itemCallback as (Any?) -> Unit
                composerImpl.q(false)
                composerImpl.e0(-1877678531)
                val firstChanged = composerImpl.f(onAction)
                var firstCallback = composerImpl.P()
                if (firstChanged || firstCallback === emptyMarker) {
                    firstCallback = SectionCallback(1, onAction)
                    composerImpl.p0(firstCallback)
                }
                val onFirst = firstCallback as () -> Unit
                composerImpl.q(false)
                composerImpl.e0(-1877675693)
                val secondChanged = composerImpl.f(onAction)
                var secondCallback = composerImpl.P()
                if (secondChanged || secondCallback === emptyMarker) {
                    secondCallback = SectionCallback(2, onAction)
                    composerImpl.p0(secondCallback)
                }
                val onSecond = secondCallback as () -> Unit
                composerImpl.q(false)
                io.sentry.config.a.a(itemModifier, items, onItem, onFirst, onSecond, composerImpl, 0, 0)
                return Unit
            }
            // Kind 1 draws a dialog screen for a navigation back stack entry given as the slot
            // value. It runs a window setup effect, caches a navigation handler and a forwarding
            // handler, and passes them to DialogScreen.content along with the NavigationLambda in
            // tertiary and the value from the entry's w field.
            1 -> {
                val backStackEntry = slotCursor as N2.l_2
                val composer = params as d0.n_2
                val localView: a1_2 = AndroidCompositionLocals_androidKt.f
                val composerImpl = composer as d0.s_2
                val parent: ViewParent? = (composerImpl.j(localView) as View).parent
                val windowProvider: q1.t_2?
                if (parent is q1.t_2) {
                    windowProvider = parent
                } else {
                    windowProvider = null
                }
                composerImpl.e0(-1672642441)
                val providerChanged = composerImpl.h(windowProvider)
                var windowSetup = composerImpl.P()
                val emptyMarker = d0.m_2.a
                if (providerChanged || windowSetup === emptyMarker) {
                    windowSetup = WindowSetupLambda(windowProvider, 0)
                    composerImpl.p0(windowSetup)
                }
                val onWindowSetup = windowSetup as () -> Unit
                composerImpl.q(false)
                d0.b_2.j(onWindowSetup, composerImpl)
                composerImpl.e0(-1672635373)
                val navController = this.primary as N2.H_2
                // The navigation handler is a NavigationLambda over the N2.H_2 in primary with
                // code 0, and it is rebuilt when h reports that the controller changed. The
                // forwarding handler wraps the NavigationLambda in secondary as ForwardingLambda
                // with code 20, and it is rebuilt when f reports a change.
                val navChanged = composerImpl.h(navController)
                var navigate = composerImpl.P()
                if (navChanged || navigate === emptyMarker) {
                    navigate = NavigationLambda(navController, 0)
                    composerImpl.p0(navigate)
                }
                val onNavigate = navigate as (Any?) -> Unit
                composerImpl.q(false)
                composerImpl.e0(-1672621497)
                val forwardTarget = this.secondary as NavigationLambda
                val forwardChanged = composerImpl.f(forwardTarget)
                var forward = composerImpl.P()
                if (forwardChanged || forward === emptyMarker) {
                    forward = ForwardingLambda(forwardTarget, 20)
                    composerImpl.p0(forward)
                }
                val onForward = forward as (Any?) -> Unit
                composerImpl.q(false)
                val lifecycleValue = backStackEntry.w.value as androidx.lifecycle.O_2
                DialogScreen.content(null, onNavigate, onForward, tertiary as NavigationLambda, lifecycleValue,
                    composerImpl, 0)
                return Unit
            }
            // Kind 2 draws one padded, full-width row of a 16f icon and a label for the SyncStatus
            // in primary. The Account in secondary supplies the paused and shared flags, and the
            // nullable Account in tertiary decides between the linked and unlinked cases of the
            // first status.
            2 -> {
                val composer = params as d0.n_2
                val changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
                    composerImpl.X()
                } else {
                    val modifierCompanion = p0.r_2.b
                    val spacing = 8f
                    val rowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.a.m(modifierCompanion, spacing), 1.0f
                    )
                    val rowPolicy = z.t0_2.a(z.l_2.e, p0.d_2.w, composer, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = p0.a.d(composer, rowModifier)
                    val nodeFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, rowPolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
                    }
                    d0.b_2.D(composer, materialized, N0.j_2.d)
                    val iconModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 16f)
                    val status = this.primary as SyncStatus
                    val account = this.secondary as Account
                    val ordinal = status.ordinal
                    val linkedAccount = tertiary as Account?
                    val isShared = account.isShared
                    val isPaused = account.isPaused
                    // Icon and label depend on the status; the first status also on the account flags.
                    val iconRes: Int
                    // Ordinals 1, 2 and 3 each map straight to one icon, and any ordinal above 3
                    // throws NoWhenBranchMatchedException. For ordinal 0, a null linked account
                    // picks 2131230870. Otherwise paused wins over shared: an account with both
                    // flags set gets 2131231872, and one that is only shared gets 2131234516.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                iconRes = 2131234515
                            } else {
                                iconRes = 2131231367
                            }
                        } else {
                            iconRes = 2131232046
                        }
                    } else {
                        iconRes = if (linkedAccount != null) {
                            if (isPaused) 2131231872 else if (isShared) 2131234516 else 2131233724
                        } else {
                            2131230870
                        }
                    }
                    y2_2.a(Gb.k_2.O(iconRes, composer, 0), null, iconModifier, 0L, composer, 432, 8)
                    val labelModifier = androidx.compose.foundation.layout.a.q(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14)
                    val labelOrdinal = status.ordinal
                    val labelRes: Int
                    // Labels repeat the icon's branch order exactly, so icon and text always come
                    // from the same case. For example, ordinal 0 with a linked, unpaused and
                    // shared account gives icon 2131234516 with label 2131820731, and ordinal 2
                    // gives icon 2131231367 with label 2131820578.
                    if (labelOrdinal != 0) {
                        if (labelOrdinal != 1) {
                            if (labelOrdinal != 2) {
                                if (labelOrdinal != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                labelRes = 2131820583
                            } else {
                                labelRes = 2131820578
                            }
                        } else {
                            labelRes = 2131820579
                        }
                    } else {
                        labelRes = if (linkedAccount != null) {
                            if (isPaused) 2131820577 else if (isShared) 2131820731 else 2131820581
                        } else {
                            2131820572
                        }
                    }
                    val label = P4.a.I(composer, labelRes)
                    val typography: a1_2 = j6_2.a
                    // The label uses typography field i. It also passes 2 and 1 in the integer
                    // slots and 24960 as its second flag argument, which differ from the other
                    // text calls in this class.
                    I5_2.d(label, labelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        (composerImpl.j(typography) as i6_2).i, composer, 48, 24960, 110588)
                    composerImpl.q(true)
                }
                return Unit
            }
            // Kind 3 fills the padding slot value with a column. It reads the
            // EnergyMonitorSettingsUiState in the holder given as tertiary. Loading leaves the
            // column empty, Data draws EnergyMonitorSettingsScreen, and any other subtype throws
            // NoWhenBranchMatchedException.
            3 -> {
                val padding = slotCursor as z.k0_2
                val composer = params as d0.n_2
                val changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composerImpl.f(padding)) 4 else 2) else changedFlags)
                        and 0x13) == 18 && composerImpl.E()
                ) {
                    composerImpl.X()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.c_2.c, padding)
                    val columnPolicy = z.w_2.a(z.l_2.c, p0.d_2.y, composer, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = p0.a.d(composer, columnModifier)
                    val nodeFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, columnPolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
                    }
                    d0.b_2.D(composer, materialized, N0.j_2.d)
                    val uiStateHolder: Z0_2 = tertiary as d0.c0_2
                    val uiState = uiStateHolder.value as EnergyMonitorSettingsUiState
                    composerImpl.e0(494351518)
                    // Settings are only shown once their data is loaded.
                    if (uiState !is EnergyMonitorSettingsUiState.Loading) {
                        if (uiState !is EnergyMonitorSettingsUiState.Data) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The holder is read a second time here for the Data cast. The test above
                        // used the earlier read, so both reads must yield a Data for the cast to
                        // hold.
                        val data = uiStateHolder.value as EnergyMonitorSettingsUiState.Data
                        composerImpl.e0(494363020)
                        val viewModel = this.primary as EnergyMonitorSettingsViewModel
                        // Both method references on the view model in primary are stored through
                        // p0 and reused until h(viewModel) reports a change. They therefore stay
                        // bound to the same view model instance across passes. The screen also
                        // receives secondary as an f5_2.
                        val toggleChanged = composerImpl.h(viewModel)
                        var toggleRef = composerImpl.P()
                        val emptyMarker = d0.m_2.a
                        if (toggleChanged || toggleRef === emptyMarker) {
                            toggleRef = viewModel::updateEnergyMonitorPreference
                            composerImpl.p0(toggleRef)
                        }
                        composerImpl.q(false)
                        val onToggle = toggleRef as (Boolean) -> Unit
                        composerImpl.e0(494365991)
                        val saveChanged = composerImpl.h(viewModel)
                        var saveRef = composerImpl.P()
                        if (saveChanged || saveRef === emptyMarker) {
                            saveRef = viewModel::onSaveEnergyMonitorLimit
                            composerImpl.p0(saveRef)
                        }
                        composerImpl.q(false)
                        val onSaveLimit = saveRef as (Int, EnergyMonitorPointsAnswer) -> Unit
                        EnergyMonitorSettingsScreen.content(data, onToggle, onSaveLimit, this.secondary as f5_2, composer, 3072)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                }
                return Unit
            }
            // Kind 4 lays out two slot lambdas, primary and tertiary, inside a column scope. Each
            // is called with the composer and 0. The arrangement in secondary decides where
            // weighted spacers built with z.a(columnScope, ..., 1.0f) go.
            4 -> {
                val columnScope = slotCursor as z.y_2
                val composer = params as d0.n_2
                var changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (composerImpl.f(columnScope)) 4 else 2)
                }
                // Unlike the other kinds, the skip decision goes through U with bit 0 and whether
                // the masked flags differ from 18. For changed = 16 with f(columnScope) false, the
                // flags become 18, so shouldRender is false and forceFlag is 0, and U receives (0,
                // false).
                val shouldRender = (changedFlags and 0x13) != 18
                val forceFlag = changedFlags and 1
                if (composerImpl.U(forceFlag, shouldRender)) {
                    (this.primary as (Any?, Any?) -> Unit).invoke(composerImpl, 0)
                    val spacedArrangement = z.l_2.e
                    val arrangement = this.secondary as z.k_2
                    val isSpaced = arrangement == spacedArrangement
                    val modifierCompanion = p0.r_2.b
                    // A weighted spacer goes between the two slots for these arrangements.
                    if (!isSpaced && arrangement != z.l_2.d) {
                        composerImpl.e0(-1782334633)
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-1782399020)
                        z.f_2.d(composerImpl, z.a(columnScope, modifierCompanion, 1.0f))
                        composerImpl.q(false)
                    }
                    (tertiary as (Any?, Any?) -> Unit).invoke(composerImpl, 0)
                    // A second weighted spacer follows tertiary only for z.l_2.e. That arrangement
                    // therefore gets spacers both between and after the slots, while z.l_2.d gets
                    // one only between them, and any other arrangement gets none. Each of the four
                    // branches still opens and closes its own keyed group.
                    if (arrangement == spacedArrangement) {
                        composerImpl.e0(-1782236332)
                        z.f_2.d(composerImpl, z.a(columnScope, modifierCompanion, 1.0f))
                        composerImpl.q(false)
                    } else {
                        composerImpl.e0(-1782171945)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            // Kind 5 draws a padded column with a picture chosen by the ConnectionState in
            // primary, followed by the text in secondary, which is cast to Y0.g_2 and drawn with
            // I5_2.e. Only ConnectedState leads to the sync-state icon chosen from the
            // CloudSyncState in tertiary.
            5 -> {
                val composer = params as d0.n_2
                val changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
                    composerImpl.X()
                } else {
                    val modifierCompanion = p0.r_2.b
                    val largeSpacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, largeSpacing)
                    val columnPolicy = z.w_2.a(z.l_2.e, p0.d_2.z, composer, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = p0.a.d(composer, columnModifier)
                    val nodeFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    val setPolicy = N0.j_2.g
                    d0.b_2.D(composer, columnPolicy, setPolicy)
                    val setLocals = N0.j_2.f
                    d0.b_2.D(composer, localMap, setLocals)
                    val setHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
                    }
                    val setModifier = N0.j_2.d
                    d0.b_2.D(composer, materialized, setModifier)
                    if ((this.primary as ConnectionState) is ConnectedState) {
                        composerImpl.e0(-2015167729)
                        val boxPolicy = z.p_2.d(p0.d_2.q, false)
                        val boxHash = composerImpl.T.hashCode()
                        val boxLocals = composerImpl.l()
                        val boxMaterialized = p0.a.d(composer, modifierCompanion)
                        composerImpl.i0()
                        if (composerImpl.S) {
                            composerImpl.k(nodeFactory)
                        } else {
                            composerImpl.s0()
                        }
                        d0.b_2.D(composer, boxPolicy, setPolicy)
                        d0.b_2.D(composer, boxLocals, setLocals)
                        if (composerImpl.S || composerImpl.P() != boxHash) {
                            d0.j0_2.t(boxHash, composerImpl, boxHash, setHash)
                        }
                        d0.b_2.D(composer, boxMaterialized, setModifier)
                        val backgroundModifier = androidx.compose.foundation.layout.a.q(
                            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, largeSpacing, 7
                        )
                        t.i0_2.b(Gb.k_2.O(2131231507, composer, 0), null, backgroundModifier, null, null, 0.0f, null,
                            composer, 432, 120)
                        val syncState = tertiary as CloudSyncState
                        val stateIcon: Int
                        // The icon mapping is: SyncedState gives 2131231511, Offline and Paused
                        // give 2131231510, auth, server and network failures give 2131231512,
                        // Disabled gives 2131231500, and Merging, Uploading, Downloading and
                        // Connecting give 2131231513. Any other CloudSyncState throws
                        // NoWhenBranchMatchedException.
                        if (syncState is SyncedState) {
                            stateIcon = 2131231511
                        } else if (syncState !is OfflineState && syncState !is PausedState) {
                            if (syncState !is AuthFailedState && syncState !is ServerFailedState
                                && syncState !is NetworkFailedState
                            ) {
                                if (syncState is DisabledState) {
                                    stateIcon = 2131231500
                                } else {
                                    if (syncState !is MergingState && syncState !is UploadingState
                                        && syncState !is DownloadingState && syncState !is ConnectingState
                                    ) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    stateIcon = 2131231513
                                }
                            } else {
                                stateIcon = 2131231512
                            }
                        } else {
                            stateIcon = 2131231510
                        }
                        // While a transfer is running the icon spins endlessly.
                        val isBusy = syncState is UploadingState || syncState is DownloadingState
                            || syncState is ConnectingState || syncState is MergingState
                        // The animated value's target is 360f while a transfer state is active,
                        // using the spec r.e_2.o(r.e_2.s(1000, ...), Restart). Otherwise the
                        // target is 0f, using r.e_2.s(500, ...), so after a transfer the icon
                        // turns back to 0 and does not stop at whatever angle it had reached.
                        val rotation: Z0_2 = r.h_2.b(
                            if (isBusy) 360.0f else 0.0f,
                            if (isBusy) r.e_2.o(r.e_2.s(1000, 0, r.y_2.d, 2), app.tasks2.U_2.Restart, 4)
                            else r.e_2.s(500, 0, null, 6),
                            "rotate", composer, 3072, 20
                        )
                        // The current animated value, read as a Number, is applied through
                        // t0.l_2.h to a 220f icon modifier. Each new value that the holder returns
                        // is drawn as that angle.
                        val spinModifier = t0.l_2.h(
                            androidx.compose.foundation.layout.c_2.o(modifierCompanion, 220f),
                            (rotation.value as Number).toFloat()
                        )
                        t.i0_2.b(Gb.k_2.O(stateIcon, composer, 0), "Example Cloud", spinModifier, null, null, 0.0f, null,
                            composer, 48, 120)
                        // q(true) closes the box holding the background image and the icon, and
                        // q(false) closes the -2015167729 bracket, so both branches leave the
                        // outer column as the only open group.
                        composerImpl.q(true)
                        composerImpl.q(false)
                    } else {
                        // When not connected, a single full-width image 2131231504 is drawn with
                        // 16f bottom padding under the key -2012932474, and no CloudSyncState is
                        // read from tertiary.
                        composerImpl.e0(-2012932474)
                        val imageModifier = androidx.compose.foundation.layout.a.q(
                            androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f), 0.0f, 0.0f, 0.0f, largeSpacing, 7
                        )
                        t.i0_2.b(Gb.k_2.O(2131231504, composer, 0), "Sync state", imageModifier, null, null, 0.0f, null,
                            composer, 432, 120)
                        composerImpl.q(false)
                    }
                    val textModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0f)
                    val typography: a1_2 = j6_2.a
                    val bodyStyle = (composerImpl.j(typography) as i6_2).k
                    val textColor = (composerImpl.j(V.A0_2.a) as V.y0_2).s
                    I5_2.e(this.secondary as Y0.g_2, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, bodyStyle, composer, 48, 0, 262136)
                    composerImpl.q(true)
                }
                return Unit
            }
            // Kind 6 draws a horizontally padded row holding an 18f icon, a 16f spacer and
            // FormComposables.codeInput. That input receives the state holder in primary, the
            // u0.s_2 in secondary and the submit callback in tertiary.
            6 -> {
                val composer = params as d0.n_2
                val changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
                    composerImpl.X()
                } else {
                    val modifierCompanion = p0.r_2.b
                    val largeSpacing = 16f
                    val rowModifier = androidx.compose.foundation.layout.a.o(modifierCompanion, largeSpacing, 0.0f, 2)
                        .then(androidx.compose.foundation.layout.c_2.c)
                    val rowAlignment = p0.d_2.w
                    val rowPolicy = z.t0_2.a(z.l_2.a, rowAlignment, composer, 54)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = p0.a.d(composer, rowModifier)
                    val nodeFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    d0.b_2.D(composer, rowPolicy, N0.j_2.g)
                    d0.b_2.D(composer, localMap, N0.j_2.f)
                    val setHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
                    }
                    d0.b_2.D(composer, materialized, N0.j_2.d)
                    val iconModifier = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 18f)
                    val codeIcon = Gb.k_2.O(2131232810, composer, 0)
                    val colorScheme: a1_2 = V.A0_2.a
                    y2_2.a(codeIcon, "login code", iconModifier, (composerImpl.j(colorScheme) as V.y0_2).a, composer, 432, 0)
                    z.f_2.d(composer, androidx.compose.foundation.layout.c_2.s(modifierCompanion, largeSpacing))
                    val onSubmit = tertiary as () -> Unit
                    FormComposables.codeInput(this.primary as d0.c0_2, this.secondary as u0.s_2, onSubmit, composer, 0)
                    composerImpl.q(true)
                }
                return Unit
            }
            // Kind 7 draws the premium screen inside a box that fills the padding slot value. It
            // switches on the PremiumUiState held by tertiary, with the close callback in primary
            // and the PremiumViewModel in secondary. Every view model method reference is cached
            // under its own e0 key and rebuilt when h(viewModel) reports a change.
            7 -> {
                val padding = slotCursor as z.k0_2
                val composer = params as d0.n_2
                val changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composerImpl.f(padding)) 4 else 2) else changedFlags)
                        and 0x13) == 18 && composerImpl.E()
                ) {
                    composerImpl.X()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val boxModifier = androidx.compose.foundation.layout.a.l(fillMaxSize, padding)
                    val boxAlignment = p0.d_2.m
                    val boxPolicy = z.p_2.d(boxAlignment, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = p0.a.d(composer, boxModifier)
                    val nodeFactory = N0.j_2.b
                    composerImpl.i0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    val setPolicy = N0.j_2.g
                    d0.b_2.D(composer, boxPolicy, setPolicy)
                    val setLocals = N0.j_2.f
                    d0.b_2.D(composer, localMap, setLocals)
                    val setHash = N0.j_2.j
                    if (composerImpl.S || composerImpl.P() != keyHash) {
                        d0.j0_2.t(keyHash, composerImpl, keyHash, setHash)
                    }
                    val setModifier = N0.j_2.d
                    d0.b_2.D(composer, materialized, setModifier)
                    val uiStateHolder: Z0_2 = tertiary as d0.c0_2
                    val uiState = uiStateHolder.value as PremiumUiState
                    val isPremium = uiState is PremiumUiState.Premium
                    val onClose = this.primary as () -> Unit
                    // A Premium state shows only the details panel with the close callback, so no
                    // view model callbacks are built, and the view model is not read on this
                    // branch.
                    if (isPremium) {
                        composerImpl.e0(-61997579)
                        val contentModifier = z.f_2.n()
                        val premiumState = uiStateHolder.value as PremiumUiState.Premium
                        SharedComposables.premiumDetails(contentModifier, premiumState.details, onClose, composer, 0, 0)
                        composerImpl.q(false)
                    } else {
                        val isNotPremium = uiState is PremiumUiState.NotPremium
                        val emptyMarker = d0.m_2.a
                        val viewModel = this.secondary as PremiumViewModel
                        // NotPremium passes its state to PaywallContent.show together with three
                        // method references: selectPackage, restoreFromPlayStore and
                        // purchasePackage. The Loading branch reuses the same three under
                        // different keys.
                        if (isNotPremium) {
                            composerImpl.e0(-61701467)
                            val notPremium = uiStateHolder.value as PremiumUiState.NotPremium
                            composerImpl.e0(-1110362926)
                            val selectChanged = composerImpl.h(viewModel)
                            var selectRef = composerImpl.P()
                            if (selectChanged || selectRef === emptyMarker) {
                                selectRef = viewModel::selectPackage
                                composerImpl.p0(selectRef)
                            }
                            composerImpl.q(false)
                            val onSelect = selectRef as (String) -> Unit
                            composerImpl.e0(-1110360583)
                            val restoreChanged = composerImpl.h(viewModel)
                            var restoreRef = composerImpl.P()
                            if (restoreChanged || restoreRef === emptyMarker) {
                                restoreRef = viewModel::restoreFromPlayStore
                                composerImpl.p0(restoreRef)
                            }
                            composerImpl.q(false)
                            val onRestore = restoreRef as () -> Unit
                            composerImpl.e0(-1110358124)
                            val purchaseChanged = composerImpl.h(viewModel)
                            var purchaseRef = composerImpl.P()
                            if (purchaseChanged || purchaseRef === emptyMarker) {
                                purchaseRef = viewModel::purchasePackage
                                composerImpl.p0(purchaseRef)
                            }
                            composerImpl.q(false)
                            val onPurchase = purchaseRef as (Activity) -> Unit
                            PaywallContent.show(null, notPremium, onClose, onSelect, onRestore, onPurchase, composer, 0)
                            composerImpl.q(false)
                        } else if (uiState is PremiumUiState.RevenueCatPaywall) {
                            composerImpl.e0(-61216689)
                            val paywall = uiStateHolder.value as PremiumUiState.RevenueCatPaywall
                            composerImpl.e0(-1110346753)
                            val initiatedChanged = composerImpl.h(viewModel)
                            var initiatedRef = composerImpl.P()
                            if (initiatedChanged || initiatedRef === emptyMarker) {
                                initiatedRef = viewModel::onPurchasePackageInitiated
                                composerImpl.p0(initiatedRef)
                            }
                            composerImpl.q(false)
                            val onInitiated = initiatedRef as (Package) -> Unit
                            composerImpl.e0(-1110344106)
                            val startedChanged = composerImpl.h(viewModel)
                            var startedRef = composerImpl.P()
                            if (startedChanged || startedRef === emptyMarker) {
                                startedRef = viewModel::onPurchaseStarted
                                composerImpl.p0(startedRef)
                            }
                            composerImpl.q(false)
                            val onStarted = startedRef as (Package) -> Unit
                            composerImpl.e0(-1110341672)
                            val completedChanged = composerImpl.h(viewModel)
                            var completedRef = composerImpl.P()
                            if (completedChanged || completedRef === emptyMarker) {
                                completedRef = viewModel::onPurchaseCompleted
                                composerImpl.p0(completedRef)
                            }
                            composerImpl.q(false)
                            val onCompleted = completedRef as (CustomerInfo, StoreTransaction) -> Unit
                            composerImpl.e0(-1110339176)
                            val cancelledChanged = composerImpl.h(viewModel)
                            var cancelledRef = composerImpl.P()
                            if (cancelledChanged || cancelledRef === emptyMarker) {
                                cancelledRef = viewModel::onPurchaseCancelled
                                composerImpl.p0(cancelledRef)
                            }
                            composerImpl.q(false)
                            val onCancelled = cancelledRef as () -> Unit
                            composerImpl.e0(-1110336812)
                            val errorChanged = composerImpl.h(viewModel)
                            var errorRef = composerImpl.P()
                            if (errorChanged || errorRef === emptyMarker) {
                                errorRef = viewModel::onPurchaseError
                                composerImpl.p0(errorRef)
                            }
                            composerImpl.q(false)
                            val onError = errorRef as (PurchasesError) -> Unit
                            composerImpl.e0(-1110334539)
                            val restoreStartedChanged = composerImpl.h(viewModel)
                            var restoreStartedRef = composerImpl.P()
                            if (restoreStartedChanged || restoreStartedRef === emptyMarker) {
                                restoreStartedRef = viewModel::onRestoreStarted
                                composerImpl.p0(restoreStartedRef)
                            }
                            composerImpl.q(false)
                            val onRestoreStarted = restoreStartedRef as () -> Unit
                            composerImpl.e0(-1110332169)
                            val restoreCompletedChanged = composerImpl.h(viewModel)
                            var restoreCompletedRef = composerImpl.P()
                            if (restoreCompletedChanged || restoreCompletedRef === emptyMarker) {
                                restoreCompletedRef = viewModel::onRestoreCompleted
                                composerImpl.p0(restoreCompletedRef)
                            }
                            composerImpl.q(false)
                            val onRestoreCompleted = restoreCompletedRef as (CustomerInfo) -> Unit
                            composerImpl.e0(-1110329869)
                            val restoreErrorChanged = composerImpl.h(viewModel)
                            var restoreErrorRef = composerImpl.P()
                            if (restoreErrorChanged || restoreErrorRef === emptyMarker) {
                                restoreErrorRef = viewModel::onRestoreError
                                composerImpl.p0(restoreErrorRef)
                            }
                            composerImpl.q(false)
                            val onRestoreError = restoreErrorRef as (PurchasesError) -> Unit
                            PaywallHost.show(paywall.offering, onClose, onInitiated, onStarted, onCompleted, onCancelled,
                                onError, onRestoreStarted, onRestoreCompleted, onRestoreError, composer, 0)
                            composerImpl.q(false)
                        } else if (uiState is PremiumUiState.Loading) {
                            composerImpl.e0(-60362577)
                            // Without loaded packages the regular paywall is shown empty.
                            val emptyState = PremiumUiState.NotPremium(emptyList(), null)
                            composerImpl.e0(-1110316078)
                            val selectChanged = composerImpl.h(viewModel)
                            var selectRef = composerImpl.P()
                            if (selectChanged || selectRef === emptyMarker) {
                                selectRef = viewModel::selectPackage
                                composerImpl.p0(selectRef)
                            }
                            composerImpl.q(false)
                            val onSelect = selectRef as (String) -> Unit
                            composerImpl.e0(-1110313735)
                            val restoreChanged = composerImpl.h(viewModel)
                            var restoreRef = composerImpl.P()
                            if (restoreChanged || restoreRef === emptyMarker) {
                                restoreRef = viewModel::restoreFromPlayStore
                                composerImpl.p0(restoreRef)
                            }
                            composerImpl.q(false)
                            val onRestore = restoreRef as () -> Unit
                            composerImpl.e0(-1110311276)
                            val purchaseChanged = composerImpl.h(viewModel)
                            var purchaseRef = composerImpl.P()
                            if (purchaseChanged || purchaseRef === emptyMarker) {
                                purchaseRef = viewModel::purchasePackage
                                composerImpl.p0(purchaseRef)
                            }
                            composerImpl.q(false)
                            val onPurchase = purchaseRef as (Activity) -> Unit
                            // The three method references for this call are cached under keys
                            // other than the NotPremium branch's. Switching between Loading and
                            // NotPremium therefore builds them again.
                            PaywallContent.show(null, emptyState, onClose, onSelect, onRestore, onPurchase, composer, 0)
                            composerImpl.q(false)
                        } else {
                            // Error is the last accepted state. Any other PremiumUiState subtype
                            // makes the branch throw what ComposerOutlines.unexpectedState
                            // returns.
                            if (uiState !is PremiumUiState.Error) {
                                throw ComposerOutlines.unexpectedState(-1110376998, composerImpl, false)
                            }
                            // The error view is an inner box that fills the outer one. It holds
                            // only a close button padded by 16f and aligned with p0.d_2.o, with
                            // colours from s4_2.C using colour field a and the content colour, and
                            // content from PremiumComposables.closeButtonContent.
                            composerImpl.e0(-59781947)
                            val innerPolicy = z.p_2.d(boxAlignment, false)
                            val innerHash = composerImpl.T.hashCode()
                            val innerLocals = composerImpl.l()
                            val innerMaterialized = p0.a.d(composer, fillMaxSize)
                            composerImpl.i0()
                            if (composerImpl.S) {
                                composerImpl.k(nodeFactory)
                            } else {
                                composerImpl.s0()
                            }
                            d0.b_2.D(composer, innerPolicy, setPolicy)
                            d0.b_2.D(composer, innerLocals, setLocals)
                            if (composerImpl.S || composerImpl.P() != innerHash) {
                                d0.j0_2.t(innerHash, composerImpl, innerHash, setHash)
                            }
                            d0.b_2.D(composer, innerMaterialized, setModifier)
                            val buttonModifier = androidx.compose.foundation.layout.b_2.a.a(
                                androidx.compose.foundation.layout.a.m(z.f_2.n(), 16f), p0.d_2.o
                            )
                            val buttonShape = H.g_2.a_2
                            val colorScheme: a1_2 = V.A0_2.a
                            s4_2.h(onClose, buttonModifier, false,
                                s4_2.C((composerImpl.j(colorScheme) as V.y0_2).a, ThemeColors.contentColor(composer), composer),
                                null, buttonShape, PremiumComposables.closeButtonContent, composer, 1572864, 20)
                            // q(true) closes the inner box, q(false) closes the -59781947 bracket,
                            // and the q(true) after the whole switch closes the outer box. The
                            // branches emit different groups, but each one closes every group it
                            // opens.
                            composerImpl.q(true)
                            composerImpl.q(false)
                        }
                    }
                    composerImpl.q(true)
                }
                return Unit
            }
            // These kinds are handed to the private routines with the same three arguments
            // unchanged, so each routine performs its own skip test.
            8 -> return buildItemsSection(slotCursor, params, changed)
            9 -> return buildEnergyMonitorCard(slotCursor, params, changed)
            10 -> return buildPremiumCard(slotCursor, params, changed)
            11 -> return buildSubmitButton(slotCursor, params, changed)
            12 -> return buildDropdownItems(slotCursor, params, changed)
            13 -> return showCheckedItem(slotCursor, params, changed)
            else -> {
                // Every kind not listed above draws an empty-state row. After a 36f spacer, a
                // selection row shows icon 2131231873 and strings 2131821276 and 2131821279, with
                // both icon and title coloured by field w of the colour scheme.
                val composer = params as d0.n_2
                val changedFlags = (changed as Number).toInt()
                val composerImpl = composer as d0.s_2
                if ((changedFlags and 0x11) == 16 && composerImpl.E()) {
                    composerImpl.X()
                } else {
                    z.f_2.d(composer, androidx.compose.foundation.layout.c_2.g(p0.r_2.b, 36f))
                    val emptyIcon = Gb.k_2.O(2131231873, composer, 0)
                    val colorScheme: a1_2 = V.A0_2.a
                    val iconColor = (composerImpl.j(colorScheme) as V.y0_2).w
                    val title = P4.a.I(composer, 2131821276)
                    val titleColor = (composerImpl.j(colorScheme) as V.y0_2).w
                    val message = P4.a.I(composer, 2131821279)
                    composerImpl.e0(1270529342)
                    val optionsState = this.primary as OptionsState
                    val optionsChanged = composerImpl.h(optionsState)
                    val firstState = this.secondary as d0.c0_2
                    val firstChanged = optionsChanged or composerImpl.f(firstState)
                    val secondState = tertiary as d0.c0_2
                    // Both or chains evaluate every check, so h(optionsState), f(firstState) and
                    // f(secondState) all run on each pass. The SelectLambda holding the options
                    // and the two holders, with code 24, is rebuilt when any of them reports a
                    // change or when P() returns the marker.
                    val anyChanged = firstChanged or composerImpl.f(secondState)
                    var clickHandler = composerImpl.P()
                    if (anyChanged || clickHandler === d0.m_2.a) {
                        clickHandler = SelectLambda(optionsState, firstState, secondState, 24)
                        composerImpl.p0(clickHandler)
                    }
                    val onClick = clickHandler as () -> Unit
                    composerImpl.q(false)
                    SharedComposables.selectionRow(null, emptyIcon, iconColor, null, null, null, null, null, title, titleColor,
                        message, null, onClick, composer, 0, 0, 2297)
                }
                return Unit
            }
        }
    }
}
