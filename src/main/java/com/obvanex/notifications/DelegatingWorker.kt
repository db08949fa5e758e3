package com.obvanex.notifications

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.injection.AddTimeAlert
import app.injection.AppComponent
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The worker that WorkManager runs: it runs the worker whose class its input names under
 * "RouterWorkerDelegateClassName", made by the application component's factory of that worker.
 */
class DelegatingWorker(context: Context, private val params: WorkerParameters) : ListenableWorker(context, params) {

    private val delegate: ListenableWorker by lazy {
        val className = inputData.getString(DELEGATE_CLASS_NAME)!!
        if (className == NotificationsWorker::class.java.name) {
            val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            (component.lazyProvider.get() as AddTimeAlert).create(applicationContext, params)
        } else {
            NoFactory.createWorkerWithDefaultFallback(applicationContext, className, params)
        }
    }

    override fun startWork(): ListenableFuture<Result> = delegate.startWork()

    /** No worker of its own: the fallback makes the named worker with its (context, params) constructor. */
    private object NoFactory : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    companion object {
        const val DELEGATE_CLASS_NAME = "RouterWorkerDelegateClassName"
    }
}
