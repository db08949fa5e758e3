package app.home

import app.awaitOnScreen
import app.clickNearest
import app.onScreen
import app.semanticsNodes
import app.subscription.SubscriptionManager
import app.text
import app.textsIn
import app.windowViews
import app.awaitTexts
import app.startMain
import android.content.Intent
import android.net.Uri
import android.view.View
import app.injection.AppComponent
import com.obvanex.MainActivity
import com.obvanex.StructuredApplication
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Links from a widget or a notification open the app on the home action they name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StructuredApplication::class)
class DeepLinkTest {

    @Test
    fun aTaskLinkSelectsTheTasksDayAndOffersPremiumToAnUnpaidUser() {
        val root = open("https://planner.example?source=TimelineWidget&action=OpenTimeline&id=t1&day=2027-01-20")
        val app = RuntimeEnvironment.getApplication() as StructuredApplication
        val days = ((app.component() as AppComponent).batchProvider.get())
        // The timeline is a premium place here: the unpaid user gets the paywall, the day is selected behind it.
        val texts = awaitTexts(root) { "Pro (yearly)" in it && days.current().toLocalDate() == LocalDate(2027, 1, 20) }
        assertTrue(texts.toString(), "Pro (yearly)" in texts)
        assertEquals(LocalDate(2027, 1, 20), days.current().toLocalDate())

        // Buying ends unpaid (the billing stand-in's store error): the paywall stays open and tells why.
        click("Pro (monthly)")
        click(app.getString(com.obvanex.R.string.title_premium_default))
        awaitOnScreen { onScreen().any { it.startsWith(app.getString(com.obvanex.R.string.purchases_went_wrong_title) + ": ") } }
        assertTrue("Pro (yearly)" in onScreen())
        assertFalse(SubscriptionManager().proState.value.isPro)
    }

    /** Taps the node that shows [label], or its nearest parent that takes a click. */
    private fun click(label: String) {
        awaitOnScreen { label in onScreen() }
        clickNearest(windowViews().flatMap(::semanticsNodes).first { it.text() == label })
    }

    @Test
    fun anInboxLinkOpensTheInboxTab() {
        val root = open("https://planner.example?source=TaskNotification&action=OpenInbox")
        val addTask = root.context.getString(app.R.string.inbox_add_task)
        assertTrue(awaitTexts(root) { addTask in it }.toString(), addTask in textsIn(root))
    }

    private fun open(link: String): View {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        return startMain(intent).get().window.decorView
    }
}
