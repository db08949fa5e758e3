// Shim: modules.ModuleConfig is Hilt's ApplicationContextModule.
package modules

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

typealias ModuleConfig = ApplicationContextModule

/** The application context (ApplicationContextModule.provideContext). */
val ApplicationContextModule.context: android.content.Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
