package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.data.TaskDataStore
import app.navigation.NavigationHandler
import app.task.DragState
import planner.InboxContent
import timeline.TimelineContent

/**
 * The home screen: the timeline and inbox tabs under a navigation bar. Both tabs share the drag
 * state and the drag bounds; a task's editor opens on the app's navigation.
 */
@Composable
fun HomeScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val homeController = rememberNavController()
    val navigator = remember(homeController) { PlannerNavigator(homeController) }
    val appState = remember { W.f_2(false) }
    val dragState = remember { mutableStateOf<Any?>(DragState()) }
    val dataStore = remember { TaskDataStore() }
    val openEditor = remember(navController) { NavigationHandler(navController, 5) }
    val current by homeController.currentBackStackEntryAsState()
    Scaffold(
        bottomBar = {
            NavigationBar {
                HomeTab.entries.forEach { tab ->
                    val route = tab.name.lowercase()
                    val selected = current?.destination?.route == route
                    NavigationBarItem(
                        selected = selected,
                        onClick = { navigator.openTab(route) },
                        icon = { Icon(painterResource(if (selected) tab.selectedIcon else tab.icon), null) },
                        label = { Text(stringResource(tab.label)) },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(homeController, "timeline", Modifier.padding(padding)) {
            composable("timeline", content = l0.c_2(4892686, TimelineContent(appState, dragState, dataStore, null, openEditor, navigator), true))
            composable("inbox", content = l0.c_2(1766524667, InboxContent(appState, dragState, dataStore, openEditor, { navigator.openTab("timeline") }, 0), true))
        }
    }
}
