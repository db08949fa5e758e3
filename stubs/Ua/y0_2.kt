// Shim: Ua.y0_2 is kotlinx.coroutines.Job.
package Ua

typealias y0_2 = kotlinx.coroutines.Job
