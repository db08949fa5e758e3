/*
 * Turns values from UI events into calls on one stored callback, with the mode choosing the cast,
 * any conversion and the wrapper type. Most modes wrap the argument in an event object or pass it
 * straight through. Modes 0, 3 and 8 filter first and call nothing when the value is rejected.
 * Mode 12 creates a snapshot and records it under a lock, and the last branch writes inspector
 * info instead of calling the callback. Modes 12 and 14 return a result; every other mode returns
 * Unit.
 */
package app.ui.compose3

import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.InspectorInfo
import app.telrovel.ImageFromGallery
import app.telrovel.PermissionChanged
import app.telrovel.PrefillExample
import app.telrovel.PromptChanged
import app.telrovel.PromptFocus
import app.telrovel.SubmitFeedback
import app.assistant.AiFeedback
import app.assistant.Example
import app.navigation.EditorScreenBundle

/**
 * The callback is stored untyped and cast for each mode, so it must match the function type that
 * mode expects or invoke throws.
 */
internal class ForwardingCallback(
    private val mode: Int,
    private val callback: Function1<*, *>,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? =
        when (mode) {
            // Only a set envelope reaches the callback. An eight-character code such as AABBCCDD
            // becomes #BBCCDD, while a code of any other length is passed on unchanged, without a
            // hash.
            0 ->
                (callback as (String) -> Unit).let { cb ->
                    (p0 as ColorEnvelope)
                        .takeIf { it.isSet }
                        ?.hexCode
                        ?.run {
                            // An eight-digit code carries an alpha byte in front; drop it.
                            if (length == 8) "#" + substring(2) else this
                        }
                        ?.let { cb(it) }.let { Unit }
                }
            // Modes 1 and 2 behave the same way: the Int argument is passed straight through.
            1 ->
                (callback as (Int) -> Unit).let { cb ->
                    cb(p0 as Int)
                }
            2 ->
                (callback as (Int) -> Unit).let { cb ->
                    cb(p0 as Int)
                }
            // A null Uri is dropped without calling the callback; otherwise the Uri is wrapped as
            // ImageFromGallery.
            3 ->
                (callback as (ImageContent) -> Unit).let { cb ->
                    (p0 as Uri?)?.let { cb(ImageFromGallery(it)) }.let { Unit }
                }
            4 ->
                (callback as (PermissionChanged) -> Unit).let { cb ->
                    cb(PermissionChanged(p0 as PermissionState))
                }
            5 ->
                (callback as (PrefillExample) -> Unit).let { cb ->
                    cb(PrefillExample(example = p0 as Example))
                }
            6 ->
                (callback as (SubmitFeedback) -> Unit).let { cb ->
                    cb(SubmitFeedback(feedback = p0 as AiFeedback))
                }
            7 ->
                (callback as (PromptFocus) -> Unit).let { cb ->
                    cb(PromptFocus(hasFocus = (p0 as FocusState).isFocused))
                }
            // Text longer than 2,000 characters is not forwarded; a string of exactly 2,000
            // characters still passes.
            8 ->
                (callback as (PromptChanged) -> Unit).let { cb ->
                    (p0 as String).takeIf { it.length <= 2_000 }?.let { cb(PromptChanged(value = it)) }.let { Unit }
                }
            9 ->
                (callback as (EditorScreenBundle) -> Unit).let { cb ->
                    cb(p0 as EditorScreenBundle)
                }
            // The argument is ignored, and the callback receives NOT_DETERMINED.
            10 ->
                (callback as (AuthorizationStatus) -> Unit).let { cb ->
                    cb(AuthorizationStatus.NOT_DETERMINED)
                }
            // true maps to AUTHORIZED and false maps to DENIED.
            11 ->
                (callback as (AuthorizationStatus) -> Unit).let { cb ->
                    cb(if (p0 as Boolean) AuthorizationStatus.AUTHORIZED else AuthorizationStatus.DENIED)
                }
            // The callback must return a Snapshot, which is also the result. Its id is added while
            // holding lock, so two threads updating openSnapshots at once cannot overwrite each
            // other's change.
            12 ->
                (callback as (Any?) -> Any?)(p0 as SnapshotIdSet)
                    .let { (it as Snapshot) }
                    .also {
                        // Registers the new snapshot as open.
                        synchronized(lock) {
                            openSnapshots = openSnapshots.set(it.id)
                        }
                    }
            13 ->
                (callback as (Boolean) -> Unit).let { cb ->
                    cb(p0 as Boolean)
                }
            // Mode 14 returns the callback's own result. Any other mode treats the argument as
            // InspectorInfo and records the callback as its offset property.
            14 -> (callback as (Long) -> Any?)(p0 as Long)
            else -> (p0 as InspectorInfo).run { name = "offset"; properties["offset"] = callback }
        }
}
