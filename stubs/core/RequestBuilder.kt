@file:Suppress("INVISIBLE_REFERENCE")
// Shim: core.spec is androidx.work.WorkRequest.Builder's workSpec.
package core

import androidx.work.WorkRequest
import support.WorkSpecification

/** The builder's WorkSpec (WorkRequest.Builder.workSpec). */
val WorkRequest.Builder<*, *>.spec: WorkSpecification
    get() = WorkSpecification(workSpec)
