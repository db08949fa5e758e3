package app.home

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.data.TaskDataStore
import app.navigation.NavigationHandler
import app.task.DragState
import app.ui.HomeAddButton
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import com.obvanex.MainActivity
import store.product.Placement

/**
 * The home screen: the planner graph (timeline and inbox tabs, assistant, settings) under a navigation
 * bar. Both tabs share the drag state and the drag bounds; a task's editor opens on the app's
 * navigation, and so do the home actions of [PlannerViewModel].
 */
@Composable
fun HomeScreen(navController: NavHostController, entry: NavBackStackEntry) {
    val homeController = rememberNavController()
    val navigator = remember(homeController) { PlannerNavigator(homeController, navController) }
    // A wide window (the expanded width class) shows the inbox beside the timeline.
    val wide = LocalConfiguration.current.screenWidthDp >= 840
    val appState = remember(wide) { W.f_2(wide) }
    val dragState = remember { mutableStateOf<Any?>(DragState()) }
    val dragPosition = remember { mutableStateOf(Offset.Zero) }
    val dataStore = remember { TaskDataStore() }
    val coordinator = dataStore.coordinator
    val snackbarHostState = remember { SnackbarHostState() }
    val openEditor = remember(navController) { NavigationHandler(navController, 5) }
    val navigateToPremium = remember(navController) { { placement: Any? -> NavigationHandler(navController, 6)(placement ?: Placement.Settings.id) } }
    val navigateBack = remember(homeController) { { _: Any? -> homeController.popBackStack(); Unit } }
    val current by homeController.currentBackStackEntryAsState()
    // The home navigation's screens (its tabs, the assistant and the settings) are tracked while it is shown.
    val activity = LocalContext.current as MainActivity
    LaunchedEffect(navigator) { DebounceCoroutine(navigator, activity.container!!).run() }
    // The home action of a link, a widget or a notification runs once, then the view model idles.
    val planner = hiltViewModel<PlannerViewModel>()
    val action by planner.navigationState.collectAsState()
    val pending = remember { mutableStateOf<HomeUiEvent>(Idle) }
    val pendingDate = remember { mutableStateOf(false) }
    pending.value = action
    LaunchedEffect(action) {
        UiEventCoroutine(openEditor, planner, navigator, { navController.navigate("premium?placementId=$it") }, pendingDate, pending, planner.selectedDayStore.selectedDay).run()
    }
    // The home's drag layer: long-press drags go to the inbox's callbacks, in window positions.
    Scaffold(
        Modifier.pointerInput(dataStore) { with(GestureInputHandler(true, dataStore, dragPosition)) { invoke() } },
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
                            if (tab == HomeTab.TIMELINE) dataStore.dayTargetBounds.value = it.boundsInWindow()
                        },
                    )
                }
                // The assistant's graph, a top-level screen of the home beside the two tabs.
                NavigationBarItem(
                    selected = current?.destination?.parent?.route == "ai_planner_graph",
                    onClick = { navigator.openTab("ai_planner_graph") },
                    icon = { Icon(painterResource(R.drawable.flair_star), contentDescription = null) },
                    label = { Text(stringResource(R.string.assistant_title)) },
                )
            }
        },
    ) { padding ->
        // The planner graph (tabs, assistant, settings) on the home navigation, inside the bars' padding.
        HomeContent(navigator, appState, openEditor, pendingDate, navigateToPremium, navigateBack, dragState, dataStore, snackbarHostState)
            .invoke(padding, currentComposer, 0)
    }
}
