// Shim: scheduling.WorkData is androidx.work.Data.
package scheduling

typealias WorkData = androidx.work.Data
