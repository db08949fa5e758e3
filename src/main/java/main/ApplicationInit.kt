package main

import app.injection.SymbolsLoader
import com.obvanex.StructuredApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The background start job: loads the task symbols into the application's symbols store. The
 * second parameter is the continuation slot of the compiled form and is not kept.
 */
class ApplicationInit(
    private val application: StructuredApplication,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = SymbolsLoader(application).run()
}
