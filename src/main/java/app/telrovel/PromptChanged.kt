/*
 * PromptAction carrying the new prompt text as a plain string value.
 */
package app.telrovel

data class PromptChanged(val prompt: String) : PromptAction
