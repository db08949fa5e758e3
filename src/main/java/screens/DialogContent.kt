package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.terms.TermsScreen
import app.terms.TermsViewModel

/**
 * The content of a terms dialog of the settings graph, chosen by kind: 1 the analytics terms
 * ("analytics"), 2 the cloud terms ("cloud_terms"), 3 the AI terms ("ai_terms").
 */
class DialogContent(val navController: NavHostController, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val terms = when (kind) {
            1 -> TermsViewModel.DATA_STORE_NAME
            2 -> TermsViewModel.CLOUD_DATA_STORE_NAME
            3 -> TermsViewModel.AI_DATA_STORE_NAME
            else -> throw IllegalArgumentException("No terms dialog of kind $kind")
        }
        val body: @Composable () -> Unit = { TermsScreen(terms, null) { navController.popBackStack() } }
        (body as (Composer, Int) -> Unit)(p2 as Composer, 0)
        return Unit
    }
}
