/*
 * Success state for settings loading, carrying the parsed user appearance.
 */
package app.injection

data class AppearanceSuccess(val userAppearance: UserAppearance) : DeleteTask {
    override fun toString(): String = "Success(userAppearance=$userAppearance)"
}
