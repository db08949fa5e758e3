/*
 * PromptAction that carries one assistant Example as its only payload.
 */
package app.telrovel

import app.assistant.Example

data class PrefillExample(val example: Example) : PromptAction
