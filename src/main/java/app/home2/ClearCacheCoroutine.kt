/*
 * Suspends until the view model's syncer finishes its syncTasks call.
 */
package app.home2

suspend fun clearCacheCoroutine(viewModel: HomeViewModel) {
    viewModel.syncer.syncTasks()
}
