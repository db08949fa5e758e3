/*
 * Sets up the main activity. It lazily builds a component manager, resolves a retained holder from
 * a ViewModel store during creation, and starts several lifecycle-scoped coroutines. onCreate must
 * call inject first, because inject is where super.onCreate runs and where the holder gets this
 * activity's creation extras. onDestroy later clears those extras, and lifecycleScope cancels the
 * coroutines when the activity is destroyed.
 */
package com.obvanex

import app.analytics.PostHogIntegration
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import components.ActivityComponentManager
import components.RetainedComponentViewModel
import conditions.KeepSplashCondition
import core.RetryPolicy
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import factories.RetainedComponentFactory
import io.sentry.android.core.internal.gestures.g_2
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.launch
import app.injection.ActivityCallback
import main.ActivityResumed
import main.InitialStateProvider
import main.MainActivity_ReflectiveParceler
import main.Refresh
import main.StateCollector
import app.injection.UserSessionViewModel
import androidx.compose.runtime.MutableState
import snapshot.SnapshotStates
import startup.VersionedDebugMetaLoader
import support.ViewModelResolver

class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var container: PostHogIntegration? = null

    @JvmField
    var gestureListener: g_2? = null

    var viewModel: RetryPolicy? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    /**
     * Resolved on first access from this activity's store, using the Hilt-wrapped factory returned
     * by the defaultViewModelProviderFactory override below rather than the plain one.
     */
    val viewModelDelegate: Lazy<UserSessionViewModel> = ViewModelLazy(
        UserSessionViewModel::class,
        { this.viewModelStore },
        { this.defaultViewModelProviderFactory },
        { this.defaultViewModelCreationExtras },
    )

    init {
        // Registered in init so it is in place before onCreate. ComponentActivity fires
        // context-available listeners inside super.onCreate, which here happens within inject.
        this.addOnContextAvailableListener(ActivityCallback(this, 0))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    fun componentManager(): ActivityComponentManager {
        // Double-checked lazy creation: the volatile field makes a manager written under
        // componentLock visible to other threads, and the second null check inside the lock keeps
        // two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this, 0)
                }
            }
        }
        return this.componentManager!!
    }

    fun inject(savedInstanceState: Bundle?) {
        // super.onCreate is called here rather than in onCreate, so onCreate must call inject once
        // and before anything that needs the activity created.
        super.onCreate(savedInstanceState)
        // With an application that is not a GeneratedComponentManager, the holder is never
        // resolved and viewModel stays null, which onDestroy tolerates.
        if (this.getApplication() !is GeneratedComponentManager<*>) {
            return
        }
        // Resolves the retained holder and seeds it with this activity's creation extras.
        val retainedManager = this.componentManager().delegate as ActivityComponentManager
        val storeOwner: ComponentActivity = retainedManager.owner
        val factory = RetainedComponentFactory(retainedManager.delegate as ComponentActivity, 1)
        val viewModelStore: ViewModelStore = storeOwner.viewModelStore
        val defaultViewModelCreationExtras: CreationExtras = storeOwner.defaultViewModelCreationExtras
        val provider = ViewModelResolver(viewModelStore, factory, defaultViewModelCreationExtras)
        val modelClass = RetainedComponentViewModel::class
        val qualifiedName: String = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches ViewModelProvider's default key format, so this returns the same
        // RetainedComponentViewModel instance a default lookup on that store would.
        val sessionState: RetryPolicy = (
            provider.resolve(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            ) as RetainedComponentViewModel
            ).savedStateHandleHolder
        this.viewModel = sessionState
        // Extras are only seeded when empty, so they stay until onDestroy sets them to null and
        // the next creation seeds its own.
        if (sessionState.extras == null) {
            sessionState.extras = this.defaultViewModelCreationExtras
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The object is built and its i call made before inject, that is, before super.onCreate.
        // SDK 31 and up uses a VersionedDebugMetaLoader instead.
        val dialog: c_2 =
            if (Build.VERSION.SDK_INT >= 31) VersionedDebugMetaLoader(this) else c_2(this)
        dialog.i()
        this.inject(savedInstanceState)
        // One MutableState is shared by the Refresh and MainActivity_ReflectiveParceler
        // coroutines.
        val state: MutableState<Any?> = SnapshotStates.create(InitialStateProvider)
        lifecycleScope.launch(block = Refresh(this, state, null))
        lifecycleScope.launch(block = ActivityResumed(this, null))
        lifecycleScope.launch(block = StateCollector(this, null))
        dialog.m(KeepSplashCondition(this, 3))
        lifecycleScope.launch(block = MainActivity_ReflectiveParceler(this, state, null))
    }

    override fun onDestroy() {
        super.onDestroy()
        val model: RetryPolicy? = this.viewModel
        if (model != null) {
            // Clearing the extras means the holder, kept in a ViewModel store, no longer holds
            // this instance's extras; inject's null check then lets the next creation seed fresh
            // ones.
            model.extras = null
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
