package app.injection

/** The app's destinations that other parts look for by route. */
object AppDestinations {
    val settings: NavRoute = object : NavRoute("settings", "/settings") {}
}
