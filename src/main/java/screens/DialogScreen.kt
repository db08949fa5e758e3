package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.editor.EditorViewModel
import app.editor.TaskRouteParams
import app.navigation.NavigationHandler
import app.ui.compose4.EditorRoute

/**
 * The editor route's screen: the editor of the back stack entry's view model. [onFinish] hands the
 * editor's result ({"fromEditor": day}) to the screen below and closes the route, [onOpenSymbols]
 * opens the symbols screen, [navigationHandler] the paywall for a placement.
 */
object DialogScreen {
    @JvmStatic
    fun content(
        viewModel: EditorViewModel?,
        onFinish: (Any?) -> Unit,
        onOpenSymbols: (Any?) -> Unit,
        navigationHandler: NavigationHandler,
        savedStateHandle: SavedStateHandle,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            EditorRoute(viewModel ?: hiltViewModel<EditorViewModel>(), onFinish, onOpenSymbols, navigationHandler, savedStateHandle)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

private const val EDITOR_ARGUMENTS = "{taskId}?status={editorStatusParam}&analyticsSource={analyticsSourceParam}" +
    "&selectedDay={selectedDayParam}&loadAiTask={loadPendingAiTask}&openTaskDetailsDirectly={openTaskDetailsDirectly}" +
    "&startTime={startTimeParam}&orderIndex={orderIndexParam}"

/**
 * The editor's graph, opened by NavigationHandler kind 5 ("editor_graph/…"): its start is the
 * editor route "editor/…" with the same arguments.
 */
fun NavGraphBuilder.editorGraph(navController: NavHostController) {
    @Suppress("UNCHECKED_CAST")
    val arguments = TaskRouteParams.routeParams as List<NamedNavArgument>
    navigation("editor/$EDITOR_ARGUMENTS", "editor_graph/$EDITOR_ARGUMENTS", arguments) {
        composable("editor/$EDITOR_ARGUMENTS", arguments) { entry ->
            DialogScreen.content(
                null, NavigationHandler(navController, 0), NavigationHandler(navController, 2),
                NavigationHandler(navController, 3), entry.savedStateHandle, currentComposer, 0,
            )
        }
    }
}
