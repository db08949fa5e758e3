package app.home

import app.R

/** The tabs of the home screen, with their icons and label. */
enum class HomeTab(@JvmField val icon: Int, @JvmField val selectedIcon: Int, @JvmField val label: Int) {
    INBOX(R.drawable.flair_index, R.drawable.flair_index, R.string.tab_inbox),
    TIMELINE(R.drawable.flair_schedule, R.drawable.flair_schedule, R.string.tab_timeline),
}
