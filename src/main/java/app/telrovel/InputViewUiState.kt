/*
 * Holds the prompt input view's display state as an immutable value whose defaults describe a
 * fresh start view: empty prompt, isStart true, network assumed present and no image. Java callers
 * cannot use Kotlin's named-argument copy, so they go through the companion's static copy instead.
 * They pass every field plus a bit mask that picks which fields to keep from the existing state.
 */
package app.telrovel

import android.net.Uri

data class InputViewUiState(
    @JvmField val prompt: String = "",
    val isFocused: Boolean = false,
    val isFooterVisible: Boolean = false,
    val isHeaderVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isStart: Boolean = true,
    val isResult: Boolean = false,
    @JvmField val isCollapsed: Boolean = false,
    val isFirstSubmission: Boolean = false,
    val hasNetworkConnection: Boolean = true,
    @JvmField val selectedImageUri: Uri? = null
) {
    /**
     * Mask bits follow declaration order, from bit 0 up to bit 10 for selectedImageUri. For
     * example, mask 1025 keeps prompt and selectedImageUri and takes every other field from the
     * arguments. A null prompt with bit 0 cleared becomes an empty string.
     */
    companion object {
        /** copy for the Java callers: a set bit of [mask] keeps that field (bit 0 is prompt). */
        @JvmStatic
        fun copy(
            state: InputViewUiState, prompt: String?, isFocused: Boolean, isFooterVisible: Boolean,
            isHeaderVisible: Boolean, isLoading: Boolean, isStart: Boolean, isResult: Boolean, isCollapsed: Boolean,
            isFirstSubmission: Boolean, hasNetworkConnection: Boolean, selectedImageUri: Uri?, mask: Int,
        ): InputViewUiState = InputViewUiState(
            if (mask and 1 != 0) state.prompt else prompt ?: "",
            if (mask and 2 != 0) state.isFocused else isFocused,
            if (mask and 4 != 0) state.isFooterVisible else isFooterVisible,
            if (mask and 8 != 0) state.isHeaderVisible else isHeaderVisible,
            if (mask and 16 != 0) state.isLoading else isLoading,
            if (mask and 32 != 0) state.isStart else isStart,
            if (mask and 64 != 0) state.isResult else isResult,
            if (mask and 128 != 0) state.isCollapsed else isCollapsed,
            if (mask and 256 != 0) state.isFirstSubmission else isFirstSubmission,
            if (mask and 512 != 0) state.hasNetworkConnection else hasNetworkConnection,
            if (mask and 1024 != 0) state.selectedImageUri else selectedImageUri,
        )
    }
}
