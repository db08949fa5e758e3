// Shim: modules.context is Hilt's ApplicationContextModule.provideContext.
package modules

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/** The application context (ApplicationContextModule.provideContext). */
val ApplicationContextModule.context: android.content.Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
