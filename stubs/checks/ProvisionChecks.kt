// Shim: checks.ProvisionChecks is Dagger's Preconditions.
package checks

import dagger.internal.Preconditions

object ProvisionChecks {
    /** Preconditions.checkNotNullFromProvides(value). */
    fun <T> checkNotNull(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
