/*
 * Names the account navigation event holder within the UI navigation package.
 */
package app.ui.navigation

typealias AccountNavigationEventHolder = account.AccountNavigationEventHolder
