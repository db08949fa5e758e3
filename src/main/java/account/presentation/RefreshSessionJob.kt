/*
 * Runs a suspending refresh through the account view model's sync manager.
 */
package account.presentation

class RefreshSessionJob(val viewModel: AccountViewModel) {
    suspend fun run() {
        viewModel.run { syncManager.refresh() }
    }
}
