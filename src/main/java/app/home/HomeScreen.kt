package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.data.TaskDataStore
import app.navigation.NavigationHandler
import app.task.DragAndDropCoordinator
import app.task.DragState
import app.ui.HomeAddButton
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import planner.InboxContent
import screens.TrackHomeScreens
import screens.settingsGraph
import timeline.TimelineContent

/**
 * The home screen: the timeline and inbox tabs under a navigation bar. Both tabs share the drag
 * state and the drag bounds; a task's editor opens on the app's navigation, and so do the home actions
 * of [PlannerViewModel].
 */
@Composable
fun HomeScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val homeController = rememberNavController()
    val navigator = remember(homeController) { PlannerNavigator(homeController) }
    val appState = remember { W.f_2(false) }
    val dragState = remember { mutableStateOf<Any?>(DragState()) }
    val dataStore = remember { TaskDataStore() }
    val coordinator = remember(dataStore) { DragAndDropCoordinator(dataStore.stateFlow) }
    val openEditor = remember(navController) { NavigationHandler(navController, 5) }
    val current by homeController.currentBackStackEntryAsState()
    TrackHomeScreens(navigator)
    // The home action of a link, a widget or a notification runs once, then the view model idles.
    val planner = hiltViewModel<PlannerViewModel>()
    val action by planner.navigationState.collectAsState()
    val pending = remember { mutableStateOf<HomeUiEvent>(Idle) }
    val pendingDate = remember { mutableStateOf(false) }
    pending.value = action
    LaunchedEffect(action) {
        UiEventCoroutine(openEditor, planner, navigator, { navController.navigate("premium?placementId=$it") }, pendingDate, pending, planner.selectedDayStore.selectedDay).run()
    }
    Scaffold(
        floatingActionButton = { HomeTab.entries.find { it.name.lowercase() == current?.destination?.route }?.let { HomeAddButton(it, openEditor, planner.selectedDayStore.selectedDay) } },
        bottomBar = {
            NavigationBar {
                HomeTab.entries.forEach { tab ->
                    val route = tab.name.lowercase()
                    val selected = current?.destination?.route == route
                    NavigationBarItem(
                        selected = selected,
                        onClick = { navigator.openTab(route) },
                        icon = { HomeScreenLambda(tab, if (selected) 1 else 0).invoke(currentComposer, 0) },
                        label = { HomeScreenLambda(tab, 2).invoke(currentComposer, 0) },
                        modifier = Modifier.onGloballyPositioned {
                            coordinator.navBounds[tab] = it.boundsInWindow()
                            // A task dragged from the inbox onto the timeline tab goes to the selected day.
                            if (tab == HomeTab.TIMELINE) dataStore.slotOffset.value = it.boundsInWindow()
                        },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(homeController, "timeline", Modifier.padding(padding)) {
            composable("timeline", content = l0.c_2(4892686, TimelineContent(appState, dragState, dataStore, coordinator, openEditor, navigator), true))
            composable("inbox", content = l0.c_2(1766524667, InboxContent(appState, dragState, dataStore, openEditor, { navigator.openTab("timeline") }, 0), true))
            settingsGraph(navigator, navController, appState)
        }
    }
}
