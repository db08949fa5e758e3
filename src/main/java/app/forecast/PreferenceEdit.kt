package app.forecast

import forecast.ValueEdit
import kotlin.coroutines.Continuation

/** Stores whether the onboarding is hidden. */
class PreferenceEdit(store: PreferenceStore, value: Boolean, completion: Continuation<*>?) :
    ValueEdit<Boolean>(store.hideOnboarding, value)
