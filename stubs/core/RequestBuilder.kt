@file:Suppress("INVISIBLE_REFERENCE")
// Shim: core.RequestBuilder is androidx.work.WorkRequest.Builder.
package core

import androidx.work.WorkRequest
import support.WorkSpecification

typealias RequestBuilder = WorkRequest.Builder<*, *>

/** The builder's WorkSpec (WorkRequest.Builder.workSpec). */
val WorkRequest.Builder<*, *>.spec: WorkSpecification
    get() = WorkSpecification(workSpec)
