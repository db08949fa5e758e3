// Shim: support.WorkSpecification is androidx.work.impl.model.WorkSpec (the fields the callers set, and its TAG).
package support

import androidx.work.Data
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec

class WorkSpecification(@JvmField val workSpec: WorkSpec) {
    var intervalDuration: Long
        get() = workSpec.intervalDuration
        set(value) {
            workSpec.intervalDuration = value
        }

    var flexDuration: Long
        get() = workSpec.flexDuration
        set(value) {
            workSpec.flexDuration = value
        }

    var input: Data
        get() = workSpec.input
        set(value) {
            workSpec.input = value
        }

    companion object {
        /** WorkSpec's log tag. */
        val TAG: String = Logger.tagWithPrefix("WorkSpec")
    }
}
