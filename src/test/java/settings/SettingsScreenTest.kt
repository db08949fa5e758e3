/*
 * Robolectric UI tests that start the main activity, reach settings through a login-callback deep
 * link, and drive the Compose screens by their semantics nodes across every window, dialogs
 * included. Actions go through three helpers: click finds a clickable node by a label inside it,
 * toggle taps the control placed just before a text, and tap presses a tagged node. After each
 * action the test waits with awaitOnScreen until a stored preference, read once through value(),
 * or the texts on screen match. Only the reminders test fixes the clock, and systemClock resets it
 * after every test.
 */
package settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.alarms.FirstSelection
import app.alarms.OffsetSelection
import app.allNodes
import app.injection.AppComponent
import app.taggedNode
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Purchases
import dagger.hilt.internal.GeneratedComponentManager
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import app.forecast.DarkThemeConfig
import app.forecast.Permission
import app.forecast.map
import app.awaitOnScreen
import app.onScreen
import app.injection.AppearanceSuccess
import app.semanticsNodes
import app.startHome
import app.text
import app.windowViews
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen as the program opens it (the sign-in link's home action), with its terms dialogs, the appearance and the onboarding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class SettingsScreenTest {

    /**
     * A getter, so each access fetches the application currently running under Robolectric.
     */
    private val app get() = RuntimeEnvironment.getApplication() as StructuredApplication

    /**
     * Resets Joda's clock after every test, so a clock fixed in one test does not carry into the
     * next.
     */
    @After
    fun systemClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun switchesAndTheAiChoiceAreStored() {
        openSettings()
        // Turning this switch on should store hide-onboarding as true.
        toggle("hide_onboarding")
        awaitOnScreen { value(app.userPreferences.observeHideOnboarding()) == true }
        toggle("popups")
        // The popups switch is expected to turn showProgressBanner off.
        awaitOnScreen { !value(app.userPreferences.userPreferences.map { it.showProgressBanner }) }
        // The permission option's enum name serves as the radio row's label.
        toggle(Permission.Never.name)
        awaitOnScreen { value(app.userPreferences.observePermissionOption()) == Permission.Never }
    }

    @Test
    fun theNotificationSoundRowAndTheFixedLinksOpenTheirPages() {
        openSettings()
        // Clears earlier activity starts, so nextStartedActivity is the page opened by the tap
        // below.
        shadowOf(app).clearNextStartedActivities()
        // The row's label includes the current sound, none.
        click("notification_sound: none")
        assertEquals("https://go.planner.example/custom_notif_android", shadowOf(app).nextStartedActivity.dataString)
        click("tos")
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://go.planner.example/tos", page.dataString)
    }

    @Test
    fun theDisplayChosenInTheAppearanceIsStoredAndThemesTheApp() {
        val activity = openSettings()
        click("appearance")
        // Waits for the appearance page, which offers a DARK option.
        awaitOnScreen { "DARK" in texts() }
        toggle("DARK")
        awaitOnScreen { value(app.userPreferences.observeDarkThemeConfig()) == "DARK" }
        // The app's theme reads it through the session view model.
        awaitOnScreen { (activity.viewModelDelegate.value.settingsState.value as? AppearanceSuccess)?.userAppearance?.darkThemeConfig == DarkThemeConfig.DARK }
        click("back")
        // Back on the settings list, where the appearance options are gone.
        awaitOnScreen { "cloud_terms" in texts() && "DARK" !in texts() }
    }

    @Test
    fun cloudTermsAreAcceptedAndRevokedInTheirDialog() {
        openSettings()
        click("cloud_terms")
        // A dialog offering OK opens while the terms are not accepted.
        awaitOnScreen { "OK" in texts() }
        click("OK")
        awaitOnScreen { value(app.userPreferences.cloudTermsAccepted) }
        click("cloud_terms")
        // Once the terms are accepted, the dialog shows a button with this literal label instead
        // of OK, and tapping it revokes the acceptance.
        awaitOnScreen { "id_2131821138" in texts() }
        click("id_2131821138")
        awaitOnScreen { !value(app.userPreferences.cloudTermsAccepted) && "cloud_terms" in texts() }
    }

    @Test
    fun theOnboardingPicksTheDayStartShowsTheDemoDayAndGoesBack() {
        openSettings()
        click("onboarding")
        // The onboarding replaces the settings list.
        awaitOnScreen { "OK" in texts() && "cloud_terms" !in texts() }
        // The first row of slots sets the day's start, which the heading shows.
        val start = texts().first { " – " in it }.substringBefore(" – ")
        // Picks a clickable slot whose text differs from the current start, so the heading must
        // change to match it.
        val slot = nodes().first { SemanticsActions.OnClick in it.config && it.text() != null && it.text() != start }
        slot.config[SemanticsActions.OnClick].action!!.invoke()
        awaitOnScreen { texts().any { it.startsWith("${slot.text()} – ") } }
        // The demo timeline's first task is ticked off on screen.
        val checkbox = nodes().first { SemanticsProperties.ToggleableState in it.config }
        checkbox.config[SemanticsActions.OnClick].action!!.invoke()
        // The checkbox is ticked once its toggleable state reads On.
        awaitOnScreen { nodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState)?.name == "On" } }
        click("OK")
        awaitOnScreen { "cloud_terms" in texts() }
    }

    @Test
    fun theDebugMenuRowsOpenTheOnboarding() {
        openSettings()
        // The debug menu's rows follow the settings in the list.
        nodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        awaitOnScreen { "Paywall screen" in texts() && "Onboarding screen" in texts() }
        click("Onboarding screen")
        awaitOnScreen { "OK" in texts() && "cloud_terms" !in texts() }
    }

    @Test
    fun defaultRemindersAreChangedAndATaskCreatedThenGetsThem() {
        // Marks the pro entitlement active in the shared Purchases instance before the activity
        // starts.
        Purchases.sharedInstance.entitlements["pro"] = EntitlementInfo("pro", isActive = true)
        // Fixes the clock at 10:02 today; the @After method restores the system clock.
        DateTimeUtils.setCurrentMillisFixed(DateTime.now().withTime(10, 2, 0, 0).millis)
        val activity = openSettings()
        click("reminders")
        // Two offsets from the sheet (its first preset, 1 minute, then the quick choice 5), and the 1 minute one
        // removed. The sheet offers what is not stored yet, so each is stored before the sheet opens again.
        for (offsets in listOf(listOf(1), listOf(1, 5))) {
            // Waits until the sheet has closed and the add button is back.
            awaitOnScreen { taggedNode("sheet_button") == null && taggedNode("editor_add_alert") != null }
            tap(taggedNode("editor_add_alert"))
            awaitOnScreen { taggedNode("sheet_button") != null }
            if (offsets.size == 2) {
                // The stored minute disables the button; a quick choice enables it again.
                taggedNode("picker_minutes")!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
                awaitOnScreen { SemanticsProperties.Disabled in taggedNode("sheet_button")!!.config }
                click("5")
                awaitOnScreen { SemanticsProperties.Disabled !in taggedNode("sheet_button")!!.config }
            }
            tap(taggedNode("sheet_button"))
            // Each pass must store FirstSelection followed by the offsets added so far.
            awaitOnScreen { value(app.userPreferences.alarmSelections()) == listOf(FirstSelection) + offsets.map(::OffsetSelection) }
        }
        awaitOnScreen { toggles().size == 5 }
        // The third toggle is the 1-minute offset, leaving FirstSelection and 5 minutes.
        tap(toggles()[2])
        awaitOnScreen { value(app.userPreferences.alarmSelections()) == listOf(FirstSelection, OffsetSelection(5)) }
        // The all-day default (9:00) goes off.
        awaitOnScreen { toggles().size == 4 }
        tap(toggles().last())
        awaitOnScreen { value(app.userPreferences.alarmTimes()).isEmpty() }

        click("back")
        awaitOnScreen { "cloud_terms" in texts() }
        // The first back returns from reminders to settings; this second one leaves settings for
        // the home screen.
        click("back")
        awaitOnScreen { "cloud_terms" !in texts() }
        val add = activity.getString(com.obvanex.R.string.timeline_add_task)
        // The add-task icon is found by its content description, but its parent takes the tap.
        tap(nodes().first { add in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.parent)
        awaitOnScreen { taggedNode("editor_continue") != null }
        // Enters "Swim" as the title through the SetText action.
        taggedNode("editor_title")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Swim"))
        tap(taggedNode("editor_continue"))
        awaitOnScreen { taggedNode("editor_save") != null }
        tap(taggedNode("editor_save"))
        // The task follows the defaults: reminders at its start and 5 minutes before.
        val notifications = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).createNotificationsDao()
        // Sorting by type puts "offset" before "start", so the list must be the 5-minute offset
        // and then the start.
        awaitOnScreen { runBlocking { notifications.getNotifications() }.map { it.type to it.offset }.sortedBy { it.first } == listOf("offset" to 5, "start" to 0) }
    }

    /**
     * Alert switches in the reminders list, in list order.
     */
    private fun toggles() = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "editor_alert_toggle" }

    /**
     * Throws if the node is missing or has no click action.
     */
    private fun tap(node: SemanticsNode?) = node!!.config[SemanticsActions.OnClick].action!!.invoke()

    private fun openSettings(): MainActivity {
        val controller = startHome()
        // The login-callback deep link sent to the running activity is what brings up settings.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.obvanex://login-callback?code=123456")))
        // Settings counts as open once cloud_terms shows.
        awaitOnScreen { "cloud_terms" in texts() }
        return controller.get()
    }

    /**
     * Blocks until the flow's first value and returns it, so every check reads the current stored
     * value.
     */
    private fun <T> value(flow: Flow<T>): T = runBlocking { flow.first() }

    /** Taps the button that shows [label]. */
    private fun click(label: String) {
        // The first clickable node whose gathered labels include the label is the one tapped.
        val node = nodes().first { node -> SemanticsActions.OnClick in node.config && label in labelsIn(node) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the switch or radio button laid out just before the text [label]. */
    private fun toggle(label: String) {
        val text = nodes().first { it.text() == label }
        val siblings = text.parent!!.children
        // The control must come right before the text among its parent's children; if the text is
        // the first child, the index is -1 and this throws.
        siblings[siblings.indexOfFirst { it.id == text.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The semantics of every window: the activity's and a dialog's (the terms). */
    private fun nodes(): List<SemanticsNode> = windowViews().flatMap(::semanticsNodes)

    private fun texts(): List<String> = onScreen()

    /**
     * Texts of the nodes that allNodes gathers from the given node.
     */
    private fun labelsIn(node: SemanticsNode): List<String> = allNodes(node).mapNotNull { it.text() }
}
