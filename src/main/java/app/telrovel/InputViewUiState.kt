package app.telrovel

import android.net.Uri

/**
 * Defaults give the initial screen: an empty prompt, start mode, assumed online and no selected
 * image.
 */
data class InputViewUiState(
    val prompt: String = "",
    val isFocused: Boolean = false,
    val isFooterVisible: Boolean = false,
    val isHeaderVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isStart: Boolean = true,
    val isResult: Boolean = false,
    val isCollapsed: Boolean = false,
    val isFirstSubmission: Boolean = false,
    val hasNetworkConnection: Boolean = true,
    val selectedImageUri: Uri? = null
)
