// Shim: Wa.v_2 is kotlinx.coroutines.channels.SendChannel (l = trySend; its one caller forwards a callback value).
package Wa

typealias v_2 = kotlinx.coroutines.channels.SendChannel<Any?>

/** SendChannel.trySend(element). */
fun kotlinx.coroutines.channels.SendChannel<Any?>.l(element: Any?): Any = trySend(element)
