// Shim: scheduling.WorkLog is androidx.work.Logger.
package scheduling

typealias WorkLog = androidx.work.Logger
