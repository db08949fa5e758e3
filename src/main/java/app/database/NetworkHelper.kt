/*
 * Packs several unrelated roles into one class whose four untyped slots are filled differently by
 * each constructor, and each method casts those slots back to the types its role expects. Calling
 * a method on an instance built for another role fails with a ClassCastException or a null error.
 * In the call-dispatch role, promoteAndExecute moves calls from the ready deque into the running
 * deque under the instance lock and then runs them on a lazily built executor. finished and
 * removeFinished take a call out of the running deque and promote again. The connection-status
 * role keeps a map from observer to registered network callback so that each observer can later be
 * unregistered.
 */
package app.database

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.util.SparseArray
import android.view.autofill.AutofillManager
import androidx.compose.ui.platform.AndroidComposeView
import annotations.AnnotationDescriptor
import app.editor.TaskRepository
import autofill.Autofill
import autofill.AutofillTree
import binary.AnnotationArgumentVisitor
import binary.AnnotationArrayArgumentVisitor
import calls.AsyncCall
import collection.ArrayMap
import collection.LazyHolder
import com.obvanex.database.StructuredDatabase_Impl
import common.LazyFactory
import common.Permissions
import constants.AnnotationValue
import constants.ClassLiteralValue
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialization.ClassSource
import deserialization.NameResolver
import descriptors.ClassDescriptor
import descriptors.Defaults
import descriptors.PackageScope
import errors.ExceptionFactory
import http.NamedThreadFactory
import http.Util
import io.sentry.IConnectionStatusProvider
import io.sentry.IConnectionStatusProvider.ConnectionStatus
import io.sentry.IConnectionStatusProvider.IConnectionStatusObserver
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.internal.util.ConnectionStatusCallback
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import metadata.ClassProto
import metadata.PackageFragmentProto
import names.ClassId
import names.Name
import providers.HelperInitializer
import resolvers.NameResolverUtil
import settings.AppSettings
import androidx.room.EntityUpsertionAdapter
import versions.BinaryVersion

/**
 * Holds four values whose meaning depends on the constructor used. Depending on that, it acts as
 * a network connection status provider, a class data finder, an annotation argument visitor,
 * an asynchronous call dispatcher or an autofill host.
 */
class NetworkHelper : ClassDataFinder, AnnotationArgumentVisitor, IConnectionStatusProvider, Autofill {
    /**
     * Mutable because executorService fills a null slot with the thread pool on first use; every
     * other role sets it only in a constructor.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    /** As the alert DAO: its database, insertion adapter and delete-by-id statement. */
    val database: Any? get() = first

    /**
     * The cast throws unless second holds an EntityInsertAdapter, which is true for instances
     * built from a StructuredDatabase_Impl.
     */
    val insertionAdapter: EntityInsertAdapter get() = second as EntityInsertAdapter

    /**
     * Builds a new statement on every read, and requires first to be a StructuredDatabase_Impl.
     */
    val deleteByIdStatement: QueryStatement get() = QueryStatement(first as StructuredDatabase_Impl, 0)

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The two lazy values are created here but initialized only when first read, and each
     * initializer is handed this instance.
     */
    constructor(context: Context, settings: AppSettings) {
        first = context
        second = settings
        third = LazyFactory.create(HelperInitializer(this, 0))
        fourth = LazyFactory.create(HelperInitializer(this, 1))
    }

    /**
     * Kind 9 sets up the dispatcher: second holds ready calls and third holds running async calls.
     * first stays null until executorService creates the pool.
     */
    constructor(kind: Int) {
        when (kind) {
            9 -> {
                second = ArrayDeque<Any?>()
                third = ArrayDeque<Any?>()
                fourth = ArrayDeque<Any?>()
            }
            else -> {
                first = ArrayMap<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = LazyHolder<Any?>(null)
                fourth = ArrayMap<Any?, Any?>(0)
            }
        }
    }

    /**
     * Resolves every class in the fragment to a ClassId up front so findClassData is a single map
     * lookup. If two classes resolve to the same id, the later one wins.
     */
    constructor(
        packageFragment: PackageFragmentProto,
        nameResolver: NameResolver,
        metadataVersion: BinaryVersion,
        classSource: ClassSource,
    ) {
        first = nameResolver
        second = metadataVersion
        third = classSource
        val classList: Iterable<ClassProto> = packageFragment.classList
        // associateBy yields a LinkedHashMap, which is the type findClassData casts fourth to.
        fourth = classList.associateBy { NameResolverUtil.getClassId(first as NameResolver, it.fqName) }
    }

    /**
     * Stores the application context, falling back to the given context only when that is null.
     * fourth starts as an empty observer-to-callback map.
     */
    constructor(context: Context, logger: ILogger, buildInfoProvider: BuildInfoProvider) {
        val applicationContext = context.applicationContext
        first = applicationContext ?: context
        second = logger
        third = buildInfoProvider
        fourth = HashMap<Any?, Any?>()
    }

    constructor(view: AndroidComposeView, autofillTree: AutofillTree) {
        first = view
        second = autofillTree
        // Throws during construction if the system has no AutofillManager, so a built instance
        // always holds a non-null manager.
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
            ?: throw IllegalStateException("Autofill service could not be located.")
        third = autofillManager
        // The value 1 is View.IMPORTANT_FOR_AUTOFILL_YES, which marks the Compose view for
        // autofill before its id is read.
        view.importantForAutofill = 1
        val autofillId = view.autofillId ?: throw ExceptionFactory.create("Required value was null.")
        fourth = autofillId
    }

    /**
     * second and third are two insert adapters, and fourth combines an insert adapter with an
     * update adapter for upserts.
     */
    constructor(database: StructuredDatabase_Impl) {
        first = database
        second = EntityInsertAdapter(database, 0)
        third = EntityInsertAdapter(database, 1)
        fourth = EntityUpsertionAdapter(UpsertInsertAdapter(database, 0), UpsertUpdateAdapter(database, 0))
    }

    /**
     * The delegate fills both first and second: the visit methods forward through first, while
     * visitEnd reaches it through second.
     */
    constructor(delegate: TaskRepository, collector: ArrayElementCollector, elements: ArrayList<*>) {
        second = delegate
        third = collector
        fourth = elements
        first = delegate
    }

    /**
     * Returns null for ids not present in the fragment's class list, before the class source is
     * asked for anything.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = (fourth as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        val source: PackageScope = (third as ClassSource).invoke(classId)
        val nameResolver = first as NameResolver
        val metadataVersion = second as BinaryVersion
        return ClassData(nameResolver, classProto, metadataVersion, source)
    }

    /**
     * Checks in a fixed order: a missing ConnectivityManager gives UNKNOWN, and a missing
     * ACCESS_NETWORK_STATE permission gives NO_PERMISSION. Otherwise the active network decides
     * between CONNECTED and DISCONNECTED, and any exception while querying gives UNKNOWN.
     */
    override fun getConnectionStatus(): ConnectionStatus {
        val context = first as Context
        val logger = second as ILogger
        val manager = getConnectivityManager(context, logger) ?: return ConnectionStatus.UNKNOWN
        return if (Permissions.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            try {
                val networkInfo = manager.activeNetworkInfo
                if (networkInfo == null) {
                    logger.log(SentryLevel.INFO, "NetworkInfo is null, there's no active network.")
                    ConnectionStatus.DISCONNECTED
                } else if (networkInfo.isConnected) {
                    ConnectionStatus.CONNECTED
                } else {
                    ConnectionStatus.DISCONNECTED
                }
            } catch (e: Throwable) {
                logger.log(SentryLevel.WARNING, "Could not retrieve Connection Status", e)
                ConnectionStatus.UNKNOWN
            }
        } else {
            logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
            ConnectionStatus.NO_PERMISSION
        }
    }

    /**
     * The delegate finishes first, and then one annotation value is appended to the collector's
     * list. single() throws unless fourth holds exactly one element.
     */
    override fun visitEnd() {
        (second as TaskRepository).visitEnd()
        @Suppress("UNCHECKED_CAST")
        ((third as ArrayElementCollector).elements as ArrayList<Any?>)
            .add(AnnotationValue((fourth as ArrayList<*>).single() as AnnotationDescriptor))
    }

    /**
     * The callback is stored in the map before registration is tried, so it stays there even when
     * registerNetworkCallback returns false.
     */
    override fun addConnectionStatusObserver(observer: IConnectionStatusObserver): Boolean {
        val networkCallback = ConnectionStatusCallback(this, observer)
        @Suppress("UNCHECKED_CAST")
        (fourth as HashMap<Any?, Any?>)[observer] = networkCallback
        val buildInfoProvider = third as BuildInfoProvider
        return registerNetworkCallback(first as Context, second as ILogger, buildInfoProvider, networkCallback)
    }

    /**
     * Returns null when the manager, permission, active network or capabilities are unavailable,
     * or when querying throws.
     */
    override fun getConnectionType(): String? {
        val context = first as Context
        val logger = second as ILogger
        val manager = getConnectivityManager(context, logger) ?: return null
        if (!Permissions.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
            return null
        }
        return try {
            val network = manager.activeNetwork
            if (network == null) {
                logger.log(SentryLevel.INFO, "Network is null and cannot check network status")
                return null
            }
            val networkCapabilities = manager.getNetworkCapabilities(network)
            if (networkCapabilities == null) {
                logger
                    .log(SentryLevel.INFO, "NetworkCapabilities is null and cannot check network type")
                return null
            }

            val hasEthernet = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            val hasWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            val hasCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            // Ethernet takes priority over Wi-Fi, and Wi-Fi over cellular. For example, a network
            // reporting both Wi-Fi and cellular transports yields "wifi", and one with only
            // Bluetooth yields null.
            when {
                hasEthernet -> "ethernet"
                hasWifi -> "wifi"
                hasCellular -> "cellular"
                else -> null
            }
        } catch (e: Throwable) {
            logger.log(SentryLevel.ERROR, "Failed to retrieve network info", e)
            null
        }
    }

    /**
     * Unregisters only an observer that addConnectionStatusObserver stored, so removing an unknown
     * observer twice does nothing. A failed unregister is logged and not rethrown.
     */
    override fun removeConnectionStatusObserver(observer: IConnectionStatusObserver) {
        @Suppress("UNCHECKED_CAST")
        val networkCallback =
            (fourth as HashMap<Any?, Any?>).remove(observer) as ConnectivityManager.NetworkCallback?
        if (networkCallback != null) {
            val context = first as Context
            val logger = second as ILogger
            val manager = getConnectivityManager(context, logger)
            if (manager != null) {
                try {
                    manager.unregisterNetworkCallback(networkCallback)
                } catch (e: Throwable) {
                    logger.log(SentryLevel.WARNING, "unregisterNetworkCallback failed", e)
                }
            }
        }
    }

    /**
     * Forwarded unchanged to the delegate in first, and the same holds for the other visit methods
     * below.
     */
    override fun visit(name: Name?, value: Any?) {
        (first as TaskRepository).visit(name, value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (first as TaskRepository).visitEnum(name, enumClassId, enumEntryName)
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        return (first as TaskRepository).visitArray(name)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) {
        (first as TaskRepository).visitClassLiteral(name, value)
    }

    /**
     * Synchronized so that concurrent first calls build a single pool.
     */
    @Synchronized
    fun executorService(): ExecutorService {
        if ((first as ThreadPoolExecutor?) == null) {
            val name = Util.okHttpName + " Dispatcher"
            val threadFactory = NamedThreadFactory(name, false)
            // With zero core threads and a SynchronousQueue, every submitted task is handed
            // straight to an idle thread or to a new one. Idle threads end after 60 seconds, so an
            // unused pool shrinks to nothing.
            first = ThreadPoolExecutor(
                0,
                Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue<Runnable>(),
                threadFactory,
            )
        }
        return first as ThreadPoolExecutor
    }

    /**
     * Removal happens under the lock, but promoteAndExecute runs after the lock is released so
     * that a freed slot can start a waiting call. A call not found in the deque raises
     * AssertionError.
     */
    fun removeFinished(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    /**
     * The per-host counter is decremented before removal, so the promotion triggered by
     * removeFinished already sees the freed host slot.
     */
    fun finished(call: AsyncCall) {
        call.callsPerHost.decrementAndGet()
        @Suppress("UNCHECKED_CAST")
        removeFinished(third as ArrayDeque<Any?>, call)
    }

    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor? {
        return (first as TaskRepository).visitAnnotation(classId, name)
    }

    /**
     * Collects locale, user agent, time zone, the transports of the active network
     * (Wi-Fi, Bluetooth, cellular) and the network carrier name.
     *
     * @return A LinkedHashMap with the collected device information.
     */
    fun collectDeviceInfo(): LinkedHashMap<String, Any?> {
        // A LinkedHashMap keeps the keys in the order they are added here.
        val data = LinkedHashMap<String, Any?>()

        // Joins language and country, for example "en-US". When the default locale has no country,
        // the result ends with a bare dash.
        val locale = Locale.getDefault().language + "-" + Locale.getDefault().country
        data.put("\$locale", locale)

        // The key is added only when the system property is set.
        val userAgent = System.getProperty("http.agent")
        if (userAgent != null) {
            data.put("\$user_agent", userAgent)
        }

        val timezone = TimeZone.getDefault().id
        data.put("\$timezone", timezone)

        val ctx = first as Context
        val connectivityManager = ctx.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as? ConnectivityManager
        // Checks the permission for this process's own pid and uid, and silently skips the three
        // transport flags when it is missing or no manager exists.
        if (connectivityManager != null && ctx.checkPermission(
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.os.Process.myPid(),
                android.os.Process.myUid()
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    data.put("\$network_wifi", capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    data.put("\$network_bluetooth", capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                    data.put("\$network_cellular", capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                }
            }
        }

        // The carrier key is added only for a non-empty operator name, so devices without
        // telephony omit it.
        val telephonyManager = ctx.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val carrier = telephonyManager?.networkOperatorName
        if (!carrier.isNullOrEmpty()) {
            data.put("\$network_carrier", carrier)
        }

        return data
    }

    /** Returns true if [descriptor] is this helper's descriptor or one of its parents'. */
    fun hasDescriptor(descriptor: ClassDescriptor): Boolean {
        // Walks the chain of parents held in first, recursively. For example, if A's parent is B
        // and the descriptor is B's, A fails the equality check and B matches, so the result is
        // true. With no match anywhere, the null parent at the end yields false.
        if ((second as ClassDescriptor?) != descriptor) {
            val parent = first as NetworkHelper?
            if (parent == null || !parent.hasDescriptor(descriptor)) {
                return false
            }
        }
        return true
    }

    /**
     * Moves ready calls into the running queue (at most 64 running, at most 5 per host)
     * and hands them to the executor.
     */
    fun promoteAndExecute() {
        Util.EMPTY_BYTE_ARRAY
        val executableCalls = ArrayList<AsyncCall>()
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val readyAsyncCalls = second as ArrayDeque<AsyncCall>
            @Suppress("UNCHECKED_CAST")
            val runningAsyncCalls = third as ArrayDeque<AsyncCall>
            // Scans the ready calls in queue order. A call whose host already has 5 running calls
            // stays queued while scanning continues, and the scan stops as soon as 64 calls are
            // running.
            val iterator = readyAsyncCalls.iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                if (runningAsyncCalls.size >= 64) {
                    break
                }
                // For example, with 3 running calls for its host, a call is moved and that host's
                // counter becomes 4.
                if (asyncCall.callsPerHost.get() < 5) {
                    iterator.remove()
                    asyncCall.callsPerHost.incrementAndGet()
                    executableCalls.add(asyncCall)
                    runningAsyncCalls.add(asyncCall)
                }
            }
            synchronized(this) {
                // running call counts are read without being used
                (third as ArrayDeque<*>).size
                (fourth as ArrayDeque<*>).size
            }
        }
        // Calls are handed to the executor outside the lock, so no task starts while the
        // dispatcher is locked.
        val size = executableCalls.size
        for (i in 0 until size) {
            val asyncCall = executableCalls[i]
            val executorService = executorService()
            val call = asyncCall.call
            Util.EMPTY_BYTE_ARRAY
            try {
                try {
                    (executorService as ThreadPoolExecutor).execute(asyncCall)
                    // On success the loop skips the finished call below; the call itself is
                    // expected to report completion later.
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected call is failed with an InterruptedIOException caused by the
                    // rejection, reported to its callback, and then finished. Finishing releases
                    // its slot and triggers another promotion.
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    call.noMoreExchanges(ioException)
                    asyncCall.responseCallback.onFailure(call, ioException)
                }
            } catch (e: Throwable) {
                // Any other throwable still finishes the call before it propagates, so the call
                // does not stay in the running deque.
                call.client.dispatcher.finished(asyncCall)
                throw e
            }
            call.client.dispatcher.finished(asyncCall)
        }
    }

    companion object {
        @JvmStatic
        fun getConnectivityManager(context: Context, logger: ILogger): ConnectivityManager? {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (manager == null) {
                logger.log(SentryLevel.INFO, "ConnectivityManager is null and cannot check network status")
            }
            return manager
        }

        @JvmStatic
        fun registerNetworkCallback(
            context: Context,
            logger: ILogger,
            buildInfoProvider: BuildInfoProvider,
            callback: ConnectivityManager.NetworkCallback,
        ): Boolean {
            // Returns false without registering when the manager or permission is missing, and
            // also when registration throws, which it logs as a warning.
            val manager = getConnectivityManager(context, logger) ?: return false
            if (!Permissions.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                logger.log(SentryLevel.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
                return false
            }
            return try {
                manager.registerDefaultNetworkCallback(callback)
                true
            } catch (e: Throwable) {
                logger.log(SentryLevel.WARNING, "registerDefaultNetworkCallback failed", e)
                false
            }
        }
    }
}
