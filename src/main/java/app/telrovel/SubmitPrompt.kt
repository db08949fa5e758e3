/*
 * PromptAction pairing the submitted prompt text with a c0_2 dialog state.
 */
package app.telrovel

import d0.c0_2

data class SubmitPrompt(
    val prompt: String,
    val permissionDialogState: c0_2
) : PromptAction
