package app.intro

import androidx.lifecycle.ViewModel
import app.forecast.PreferenceStore

/** The intro screens' preferences. */
class IntroViewModel(val preferences: PreferenceStore) : ViewModel()
