package settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.alerts.AlertsScreen
import app.forecast.Permission
import app.home2.AdvancedScreen
import app.forecast.map
import app.onboarding.ScreenLambdas
import app.screens.display.DisplayScreen
import app.settings.LinkOpener
import app.settings.PreferenceUpdateContinuation
import app.settings.SettingsLoaded
import app.settings.SettingsViewModel
import app.terms.TermsViewModel
import kotlinx.coroutines.launch

/**
 * The settings route of the settings graph: rows that open the analytics, cloud and AI terms, the
 * paywall, the account, the acknowledgements, the troubleshooting and the onboarding again; the
 * popup, survey and hide-onboarding switches, the notification sound, the AI data-sharing choice,
 * the fixed links and the debug menu's rows; the appearance (theme colour, display), the default
 * reminders and the advanced settings open in place of the list. The callbacks come in the order
 * PlannerNavGraph passes them.
 */
class SettingsContent(
    val appState: W.f_2,
    val snackbarHostState: SnackbarHostState,
    val onAnalytics: Function<*>,
    val onCloudTerms: Function<*>,
    val onPremium: Function<*>,
    val onAiTerms: Function<*>,
    val onAccount: Function<*>,
    val onAcknowledgements: Function<*>,
    val onTroubleshooting: Function<*>,
    val onBack: Function<*>,
    val onOnboarding: Function<*>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable () -> Unit = { Settings() }
        (body as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }

    @Composable
    private fun Settings() {
        // The appearance, the default reminders and the advanced settings open in place of the
        // list, as destinations of the settings screen.
        var page by rememberSaveable { mutableStateOf("") }
        if (page != "") {
            val back = { page = "" }
            BackHandler(onBack = back)
            when (page) {
                "appearance" -> DisplayScreen(null, back)
                "reminders" -> AlertsScreen({ onPremium.call() }, back)
                else -> AdvancedScreen(back)
            }
            return
        }
        val settings: SettingsViewModel = hiltViewModel()
        val terms: TermsViewModel = hiltViewModel()
        val state by settings.state.collectAsState()
        val popups by settings.preferences.userPreferences.map { it.showProgressBanner }.collectAsState(true)
        val surveys by settings.preferences.userPreferences.map { it.showTodayNewsBanner }.collectAsState(true)
        val permission by settings.preferences.observePermissionOption().collectAsState(Permission.Ask)
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        LazyColumn(Modifier.padding(16.dp)) {
            item {
                Column {
                    listOf(
                        "analytics" to onAnalytics, "cloud_terms" to onCloudTerms, "premium" to onPremium,
                        "ai_terms" to onAiTerms, "account" to onAccount, "acknowledgements" to onAcknowledgements,
                        "troubleshooting" to onTroubleshooting, "onboarding" to onOnboarding, "appearance" to { page = "appearance" },
                        "reminders" to { page = "reminders" }, "advanced" to { page = "advanced" },
                    ).forEach { (label, action) -> TextButton(onClick = { action.call() }) { Text(label) } }
                    val loaded = state as? SettingsLoaded
                    // The row opens the page on custom notification sounds.
                    TextButton(onClick = { LinkOpener(context, "notification_sound", scope, snackbarHostState, 3).invoke() }) {
                        Text("notification_sound: ${loaded?.notificationSound ?: "none"}")
                    }
                    SwitchRow("hide_onboarding", loaded?.hideOnboarding == true) { checked ->
                        settings.viewModelScope.launch(block = PreferenceUpdateContinuation(settings, checked, null))
                    }
                    SwitchRow("popups", popups) { terms.onPopupChecked(it) }
                    SwitchRow("surveys", surveys) { terms.onSurveyChecked(it) }
                    Permission.entries.forEach { option ->
                        Row {
                            RadioButton(selected = permission == option, onClick = { terms.onShareAiDataPermissionChanged(option) })
                            Text(option.name, modifier = Modifier.padding(top = 12.dp))
                        }
                    }
                    LINKS.forEach { (label, kind) ->
                        TextButton(onClick = { LinkOpener(context, label, scope, snackbarHostState, kind).invoke() }) { Text(label) }
                    }
                    TextButton(onClick = { onBack.call() }) { Text("back") }
                }
            }
            // The debug menu's rows (the onboarding and the paywall screens), run by the same action.
            ScreenLambdas(0) { onOnboarding.call() }(this)
        }
    }

    @Composable
    private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row {
            Switch(checked = checked, onCheckedChange = onChange)
            Text(label, modifier = Modifier.padding(12.dp))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Function<*>.call() {
        when (this) {
            is Function0<*> -> invoke()
            else -> (this as (Any?) -> Any?)(null)
        }
    }

    private companion object {
        /** The LinkOpener kinds of the fixed pages, by the page's name. */
        val LINKS = listOf(
            "help" to 14, "imprint" to 5, "privacy_policy" to 6, "tos" to 7, "dpa" to 8, "blog" to 21,
            "everywhere" to 22, "indieapps" to 23, "change_language" to 26, "studio" to 1,
            "pinterest" to 19, "linkedin" to 20, "instagram" to 24, "x" to 25,
        )
    }
}
