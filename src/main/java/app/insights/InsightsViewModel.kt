package app.insights

import androidx.lifecycle.ViewModel
import app.forecast.PreferenceStore

/** The insights screen's preferences. */
class InsightsViewModel(val preferences: PreferenceStore) : ViewModel()
