// Shim: common.NoMatchingBranchException is kotlin.NoWhenBranchMatchedException.
package common

typealias NoMatchingBranchException = kotlin.NoWhenBranchMatchedException
