/*
 * Declares a view model with no members beyond its lifecycle base class.
 */
package app.onboarding

import androidx.lifecycle.Y_2

class OnboardingViewModel : Y_2()
