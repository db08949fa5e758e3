/*
 * Holds one value and one integer kind, and each interface method casts that value to the type it
 * expects, so callers must only use the methods that match the kind the instance was built with.
 * The constructors set both: some store their argument, some build the value from it, such as a
 * connectivity manager, a view controller or a clip-data builder, and the kind-only constructor
 * creates a default. The methods cover text offset mapping, content info reading and building,
 * Gson tree conversion and reflective construction, Json encoding, Blockstore service calls,
 * versioned state updates and a network status flow. A mismatched call fails at its cast with a
 * ClassCastException.
 */
package app.segment.debug

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import accessibility.ViewCommand
import android.content.ClipData
import app.injection.AppComponent
import blockstore.p
import blockstore.transact
import com.google.gson.internal.bind.c
import json.decode
import json.encode
import kotlin.reflect.KType
import dagger.hilt.android.internal.modules.ApplicationContextModule
import android.content.Context
import android.graphics.Region
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import android.os.Bundle
import android.os.Parcel
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.profile.DataState
import app.profile.DoneState
import app.profile.FailureState
import app.profile.InvalidState
import app.profile.StateHandler
import androidx.datastore.core.CorruptionException
import app.profile.VersionedState
import app.injection.DefaultConfigs as MultiFunction
import blockstore.BlockstoreCallback
import blockstore.BlockstoreClient
import blockstore.BlockstoreServiceClient
import blockstore.BlockstoreServiceProxy
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.bind.JsonTreeWriter
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import content.MessageContent
import contracts.HolderContract
import kotlinx.coroutines.flow.MutableStateFlow
import flow.StateFlows
import kotlinx.serialization.json.Json
import lookup.SerializerLookup
import reflection.ReflectionUtil
import remote.RemoteCall
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.StoreBytesData
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import runtime.StateFactory
import kotlinx.serialization.KSerializer
import state.ContentState
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.compose.ui.text.input.OffsetMapping
import viewcompat.ContentBuilder
import viewcompat.ContentCompat
import viewcompat.ContentInfoWrapper
import viewcompat.ViewController
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger

open class TaggedHolder : RemoteCall, OffsetMapping, ContentBuilder,
    ContentCompat, ViewCommand, ObjectConstructor<Any?>, com.google.gson.s_2, com.google.gson.l_2, HolderContract,
    StateHandler {
    // Selects which of the roles this instance plays.
    val kind: Int
    var value: Any? = null

    /**
     * Keeps only the request and ignores the client; the kind chosen here decides which branch
     * accept takes.
     */
    constructor(client: BlockstoreClient, request: AbstractSafeParcelable, kind: Int) {
        this.kind = kind
        value = request
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Caches the connectivity system service under kind 29 for statusUpdates.
     */
    constructor(context: Context) {
        kind = 29
        value = context.getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * Uses kind 9 and wraps the view in a controller that also records the view as its attached
     * view.
     */
    constructor(view: View) {
        kind = 9
        val controller = ViewController(view)
        controller.attachedView = view
        value = controller
    }

    /**
     * Kinds 6, 12, 25 and 26 get a new region, a node provider on this holder, a zero counter and
     * a state flow starting at the invalid state. Kind 17 keeps null, and any other kind gets a
     * mutable false state.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> value = Region()
            12 -> value = AccessibilityNodeProviderCompat(this)
            17 -> {}
            25 -> value = AtomicInteger(0)
            26 -> value = StateFlows.create(InvalidState.instance)
            else -> value = StateFactory.mutableOf(false)
        }
    }

    /**
     * Kind 8 holds the platform ContentInfo read by getClip, getSource, getFlags, getWrapped and
     * toString.
     */
    constructor(info: ContentInfo) {
        kind = 8
        value = info
    }

    /**
     * Kind 7 holds a builder made from the clip and source, which the setters change and build
     * finishes.
     */
    constructor(data: ClipData, source: Int) {
        kind = 7
        value = MessageContent.createBuilder(data, source)
    }

    /**
     * Maps a position in text that has two inserted characters back to the raw text. Positions up
     * to firstBreak stay the same, those up to secondBreak lose one, and later ones lose two,
     * capped at maxLength. With firstBreak 2, secondBreak 5 and maxLength 8, index 4 maps to 3,
     * index 7 to 5 and index 12 to 8.
     */
    override fun transformedToOriginal(index: Int): Int {
        val state = value as ContentState
        if (index > state.firstBreak) {
            return if (index <= state.secondBreak) index - 1
            else if (index <= state.maxLength + 1) index - 2
            else state.maxLength
        }
        return index
    }

    /**
     * Goes the other way: a raw index at or after firstBreak shifts by one, at or after
     * secondBreak by two, and past maxLength it clamps to maxLength + 2. With the same breaks,
     * index 2 maps to 3, index 5 to 7 and index 10 to 10, and 3 maps back to 2 above.
     */
    override fun originalToTransformed(index: Int): Int {
        val state = value as ContentState
        if (index >= state.firstBreak) return if (index < state.secondBreak) index + 1 else if (index <= state.maxLength) index + 2 else state.maxLength + 2
        return index
    }

    /**
     * Passes the corruption to the held function and returns whatever that function returns.
     */
    override fun handle(request: CorruptionException) = (value as MultiFunction).invoke(request)

    /** Kind 15: the application component of the application held. */
    override fun get(): Any = AppComponent(ApplicationContextModule(value as Context))

    /** Kind 24: the Json serializer of the Supabase client. */
    override fun <T> encode(type: KType, value: T): String = encodeValue(type, value as Any)

    /**
     * The cast to T is unchecked, so a wrong T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> decode(type: KType, value: String): T = decodeValue(type, value) as T

    /**
     * Returns false and leaves the view alone when behavior.r(view) is false. Otherwise it slides
     * the view one full width and makes it fully transparent. Direction 0 in a right-to-left
     * layout, or 1 in a left-to-right one, moves it left, so a 300-pixel view is offset by -300;
     * any other pairing moves it by +300.
     */
    override fun perform(view: View): Boolean {
        val behavior = value as SwipeDismissBehavior<*>
        if (!behavior.r(view)) return false
        val isRtl = view.layoutDirection == 1
        val direction = behavior.d
        val shouldMoveToLeft = direction == 0 && isRtl || direction == 1 && !isRtl

        val offset = if (shouldMoveToLeft) -view.width else view.width
        view.offsetLeftAndRight(offset)

        view.alpha = 0.0f
        return true
    }

    fun onCommandReceived(id: Int, info: AccessibilityNodeInfoCompat?, key: String?, arguments: Bundle?) {}

    fun performCommand(id: Int, action: Int, arguments: Bundle?): Boolean =
        false

    /**
     * Only kind 8 prints its held content info; every other kind uses the default object string.
     */
    override fun toString() =
        when (kind) {
            8 -> "ContentInfoCompat{$value}"
            else -> super.toString()
        }

    override fun getClip() = (value as ContentInfo).clip

    /**
     * Builds the platform ContentInfo and wraps it in a new kind-8 holder through the ContentInfo
     * constructor.
     */
    override fun build() = ContentInfoWrapper(TaggedHolder((value as ContentInfo.Builder).build()))

    override fun getSource() = (value as ContentInfo).source

    override fun getFlags() = (value as ContentInfo).flags

    override fun getWrapped() = value as ContentInfo

    /**
     * Null becomes JsonNull without using the adapter. Any other value is written through c into a
     * fresh JsonTreeWriter using the value's runtime class, and the finished tree is returned.
     */
    fun toJsonTree(value: Any?): JsonElement {
        val adapter = (this.value as TreeTypeAdapter<*>).c
        return if (value == null) JsonNull.INSTANCE
        else JsonTreeWriter().also { adapter.toJson(value, value.javaClass, it) }.get()
    }

    /**
     * Each branch makes a Parcel with the Blockstore service interface token and a callback tied
     * to the completion source, writes the request after a presence flag, and sends it through
     * transact with its own code. Kind 1 sends a retrieve request, kind 2 a store request, and
     * every other kind a delete request. Only kind 1 accepts a null request.
     */
    override fun accept(client: Any?, completion: Any?) {
        val kind = this.kind
        val serviceClient = client as BlockstoreServiceClient
        val taskCompletionSource = completion as TaskCompletionSource<*>
        when (kind) {
            1 -> {
                val callback = BlockstoreCallback(taskCompletionSource, 2)
                val stub = serviceClient.p() as BlockstoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                parcel.writeStrongBinder(callback)
                val localRequest = value as RetrieveBytesRequest?
                if (localRequest == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    localRequest.writeToParcel(parcel, 0)
                }
                stub.transact(
                    parcel, 13,
                )
            }

            2 -> {
                val callback = BlockstoreCallback(taskCompletionSource, 0)
                val stub = serviceClient.p() as BlockstoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                parcel.writeStrongBinder(callback)
                val localRequest = value as StoreBytesData
                parcel.writeInt(1)
                localRequest.writeToParcel(parcel, 0)
                stub.transact(
                    parcel, 10,
                )
            }

            else -> {
                val callback = BlockstoreCallback(taskCompletionSource, 1)
                val stub = serviceClient.p() as BlockstoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService")
                parcel.writeStrongBinder(callback)
                val localRequest = value as DeleteBytesRequest
                parcel.writeInt(1)
                localRequest.writeToParcel(parcel, 0)
                stub.transact(
                    parcel, 12,
                )
            }
        }
    }


    fun findCallbackFor(index:Int): AccessibilityNodeInfoCompat? {
        return null
    }

    fun findCallbackAt(index:Int): AccessibilityNodeInfoCompat? { return null }

    /**
     * Finds the serializer for the given type in the held Json's serializers module and decodes
     * the string with it. encodeValue below does the same lookup for encoding.
     */
    fun decodeValue(type:KType, value:String): Any {
        val format = this.value as Json
        return format.decode(value, SerializerLookup.serializer(format.serializersModule, type) as KSerializer<Any?>) as Any

        }

    fun encodeValue(type: KType, value:Any): String {
        val format = this.value as Json
        return format.encode(SerializerLookup.serializer(format.serializersModule, type) as KSerializer<Any?>, value)
    }


    companion object {
        @JvmStatic
        fun obtainCollectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): TaggedHolder {
            return TaggedHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 11)
        }
    }

    /**
     * Reads the tree back through the adapter's c as the given class.
     */
    fun fromJsonTree(tree: JsonElement, type: Class<*>): Any? =
        (value as TreeTypeAdapter<*>).c.fromJson(tree, type)

    // Replaces the state unless the current one is final or already has a newer version.
    fun updateState(newState: DataState) {
        // Retries until compareAndSet succeeds, so if another thread changes the state between the
        // read and the set, the merge runs again against the newer state. A failure or invalid
        // state is always replaced. A versioned state at version 3 is kept against an incoming
        // version 3 and replaced by version 4. A done state is never replaced.
        do {
            val flow = value as MutableStateFlow<Any?>
            val oldValue = flow.value
            val oldState = oldValue as DataState
            val mergedState = when (oldState) {
                is FailureState, InvalidState.instance -> newState
                is VersionedState -> if (newState.version > oldState.version) newState else oldState
                is DoneState -> oldState
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(oldValue, mergedState))
    }

    /**
     * Reads the current state without waiting; the cast assumes the flow only ever holds DataState
     * values.
     */
    fun getStateValue() = (value as MutableStateFlow<Any?>).value as DataState

    /**
     * Kind 19 allocates the held class through UnsafeAllocator without running any constructor.
     * Other kinds call the held no-argument constructor. Every failure is rethrown as a
     * RuntimeException, and an InvocationTargetException is unwrapped to the exception the
     * constructor threw.
     */
    override fun construct(): Any? =
        when (kind) {
            19 -> {
                val type = value as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException("Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
                }
            }
            else -> {
                val constructor = value as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionUtil.describeConstructor(constructor)}' with no args", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Failed to invoke constructor '${ReflectionUtil.describeConstructor(constructor)}' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }
        }

    /**
     * These setters change the kind-7 builder, so they must be called before build.
     */
    override fun setFlags(flags: Int) {
        MessageContent.setFlags(value as ContentInfo.Builder, flags)
    }

    override fun setLinkUri(uri: Uri?) {
        MessageContent.setLinkUri(value as ContentInfo.Builder, uri)
    }

    override fun setExtras(extras: Bundle?) {
        MessageContent.setExtras(value as ContentInfo.Builder, extras)
    }

    /** Kind 29: whether a network is available, now and after every change. */
    fun statusUpdates(): Flow<NetworkStatus> = callbackFlow {
        val manager = value as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Uses trySend because network callbacks cannot suspend; if the send fails, the
                // status is not delivered.
                trySend(NetworkStatus(true))
            }

            override fun onLost(network: Network) {
                trySend(NetworkStatus(false))
            }
        }
        // Sends the current status before registering, so collectors get a value right away; no
        // active network counts as unavailable.
        trySend(NetworkStatus(manager.activeNetwork != null))
        manager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels, then unregisters the callback so the
        // manager stops calling into the closed channel.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}

data class NetworkStatus(val isAvailable: Boolean)
