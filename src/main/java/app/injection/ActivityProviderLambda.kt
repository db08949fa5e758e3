/*
 * Returns an activity view-model input chosen by kind: 0 gives the default factory, 1 the store,
 * and any other value the creation extras.
 */
package app.injection

import com.obvanex.MainActivity

class ActivityProviderLambda(private val activity: MainActivity, private val kind: Int) :
    () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
