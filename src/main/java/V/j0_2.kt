package V

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The editor route's argument builders (TaskRouteParams.routeParams), kinds 20..27 in its order:
 * each sets the argument's type and its default when the route leaves it out.
 */
class j0_2(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (kind) {
            20 -> { builder.type = NavType.StringType; builder.nullable = true }
            21 -> { builder.type = NavType.StringType; builder.defaultValue = "CREATE" }
            22 -> { builder.type = NavType.StringType; builder.defaultValue = "add_button" }
            23 -> { builder.type = NavType.StringType; builder.defaultValue = "" }
            24, 25 -> { builder.type = NavType.BoolType; builder.defaultValue = false }
            26 -> { builder.type = NavType.FloatType; builder.defaultValue = -1000f }
            else -> { builder.type = NavType.IntType; builder.defaultValue = 0 }
        }
    }
}
