/*
 * Maps an integer switchId to one of many unrelated one-argument bodies, so one class can stand
 * for many function values. Several ids set up an o8.b_2 builder: they read its configuration b
 * and pass new handler objects to its a method. Other ids filter LoadedPackageData and map it to
 * PaywallOption, convert between wrapped floats and packed 64-bit pairs, or return fixed values.
 * Arguments are cast without checks, so a wrong type throws ClassCastException. An id with no
 * matching branch, including a negative one, runs the last packing branch.
 */
package app.net.io

import V0.t_2
import app.paywall.PaywallOption
import app.premium.LoadedPackageData
import app.premium.ProSubscription
import app.net.io.C_2
import app.net.io.G_2
import app.net.io.H_2
import app.net.io.J_2
import app.net.io.V_2
import app.net.io.n_2
import app.tasks2.B0_2
import app.tasks2.f0_2
import java.nio.charset.Charset
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.reflect.KClass
import V0.c
import m1.a
import m1.b
import m1.g
import m1.h
import m1.m
import n0.d
import v0.a
import v0.c
import v0.e
import q.a
import q.b
import q.e
import r.a
import r.b

/** Single-argument lambdas sharing one class; [switchId] selects the body. */
class PluginLambda(val switchId: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val plugin = p1 as o8.b_2<*>
                val config = plugin.b as C_2
                // Charsets that have an entry in config.b carry a quality value and are kept as
                // pairs. Charsets in config.a_2 with no entry there are collected next, so no
                // charset appears twice.
                val withQuality = config.b.toList().sortedWith(H_2(1))
                val unsortedWithoutQuality = ArrayList<Any?>()
                for (item in config.a_2) {
                    val charset = item as Charset
                    if (!config.b.containsKey(charset)) {
                        unsortedWithoutQuality.add(item)
                    }
                }
                val withoutQuality = unsortedWithoutQuality.sortedWith(H_2(0))
                val builder = StringBuilder()
                for (charset in withoutQuality) {
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    // Charsets without a quality come first in the header, separated by commas,
                    // with no q parameter.
                    builder.append(G9.J_2.N(charset as Charset))
                }
                for (entry in withQuality) {
                    val charset = entry.first as Charset
                    val quality = (entry.second as Number).toFloat()
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    val d = quality.toDouble()
                    // A quality outside 0..1 makes check throw IllegalStateException and aborts
                    // the whole setup.
                    check(0.0 <= d && d <= 1.0)
                    // Quality rounded to two decimals
                    val rounded = (100 * quality).roundToInt() / 100.0
                    // Rounding example: 0.756 gives 75.6, which rounds to 76, and 76 / 100.0 gives
                    // q=0.76.
                    builder.append(G9.J_2.N(charset) + ";q=" + rounded)
                }
                val length = builder.length
                val fallback = config.c
                // If neither source gave any charset, the header is just config.c.
                if (length == 0) {
                    builder.append(G9.J_2.N(fallback))
                }
                val acceptCharset = builder.toString()
                // The charset for request bodies prefers the first charset without a quality, then
                // the first one with a quality, then UTF-8. Unlike the header, it never uses
                // config.c.
                var requestCharset = withoutQuality.firstOrNull() as Charset?
                if (requestCharset == null) {
                    requestCharset = withQuality.firstOrNull()?.first as Charset?
                    if (requestCharset == null) {
                        requestCharset = Charsets.UTF_8
                    }
                }
                // The header text and body charset are captured in a RequestCharsetInterceptor
                // with switch 0. The fallback goes separately into G_2 under o8.g_2.q.
                plugin.a(n8.a.q, RequestCharsetInterceptor(acceptCharset, requestCharset, null, 0))
                plugin.a(o8.g_2.q, G_2(fallback, null))
                return Unit
            }
            1 -> {
                val plugin = p1 as o8.b_2<*>
                // This cast makes setup fail with ClassCastException when the configuration is not
                // a J_2, even though the value is not used.
                plugin.b as J_2
                plugin.a(o8.g_2.n, Xa.E_2(plugin, null, 5))
                return Unit
            }
            2 -> {
                val plugin = p1 as o8.b_2<*>
                plugin.a(n8.a.s, Xa.E_2(plugin, null, 6))
                return Unit
            }
            3 -> {
                val plugin = p1 as o8.b_2<*>
                val config = plugin.b as V_2
                // The three values of the V_2 configuration are copied into n_2 at setup time.
                // Later changes to config are not seen.
                plugin.a(o8.g_2.n, n_2(config.a, config.b, config.c, null))
                return Unit
            }
            4 -> {
                p1 as Boolean
                return Unit
            }
            5 -> {
                val p = p1 as LoadedPackageData
                // Works as a filter: only packages whose product is a ProSubscription pass. Id 6
                // relies on this, because it casts without checking.
                return p.product is ProSubscription
            }
            6 -> {
                val p = p1 as LoadedPackageData
                val subscription = p.product as ProSubscription
                var option: Any? = null
                val period = p.period
                // The primary offer wins when both exist. With neither, option stays null and no
                // PaywallOption is produced.
                if (subscription.primaryOffer != null) {
                    // Ordinals 0 and 1 both map to 0 and ordinal 2 maps to 1. Ordinals 3 to 8 map
                    // in reverse, from 7 down to 2: ordinal 4 gives 6, and ordinal 8 gives 2. Any
                    // other ordinal throws NoWhenBranchMatchedException.
                    val index = when (period.ordinal) {
                        0, 1 -> 0
                        2 -> 1
                        3 -> 7
                        4 -> 6
                        5 -> 5
                        6 -> 4
                        7 -> 3
                        8 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The second argument tells offers apart: 0 for the primary offer here, 1 for
                    // the secondary one below.
                    option = PaywallOption(p, 0, index, 2131821212)
                } else if (subscription.secondaryOffer != null) {
                    val index = when (period.ordinal) {
                        0, 1 -> 0
                        2 -> 1
                        3 -> 7
                        4 -> 6
                        5 -> 5
                        6 -> 4
                        7 -> 3
                        8 -> 2
                        else -> throw NoWhenBranchMatchedException()
                    }
                    option = PaywallOption(p, 1, index, 2131821213)
                }
                return option
            }
            7 -> {
                // Ids 7 to 10 ignore the value of their argument beyond the cast and always return
                // the same constant.
                p1 as q.n_2
                return q.Q_2.a
            }
            8 -> {
                p1 as q.n_2
                return q.T_2.b
            }
            9 -> {
                p1 as q.n_2
                return q.Q_2.a
            }
            10 -> {
                p1 as q.n_2
                return q.T_2.b
            }
            11 -> {
                val n = p1 as q.n_2
                val route = ((n as q.s_2).b() as N2.l_2).n
                // Only when the route's s equals "settings" is a value built from q.d; every other
                // route gives null. Id 11 reads n.b(), while id 12 reads n.e().
                return if (route.s == "settings") {
                    q.d(n, 0, r.e_2.s(300, 0, null, 6))
                } else null
            }
            12 -> {
                val n = p1 as q.n_2
                val route = ((n as q.s_2).e() as N2.l_2).n
                return if (route.s == "settings") {
                    q.c(n, 1, r.e_2.s(300, 0, null, 6))
                } else null
            }
            13 -> {
                val n = p1 as V0.x_2
                n.c(t_2.a, true)
                return Unit
            }
            14 -> {
                val n = p1 as o8.b_2<*>
                val config = n.b as p8.b_2
                val validators = config.b
                val handlers = config.a
                // Both objects get the same validators and handlers lists and the builder itself,
                // under two different keys.
                n.a(o8.g_2.p, p8.d_2(validators, handlers, n, null))
                n.a(o8.g_2.q, p8.e_2(validators, handlers, n, null))
                return Unit
            }
            15 -> {
                val n = p1 as p8.a
                return n.a.toString()
            }
            16 -> {
                val kClass = p1 as KClass<*>
                val found = a9.n_2.H(kClass)
                // The lookup result is used first. Only when it is null and tb.b0_2.i accepts the
                // class is a pb.d_2 built; otherwise the result is null.
                return found ?: if (tb.b0_2.i(kClass)) pb.d_2(kClass) else null
            }
            17 -> {
                val kClass = p1 as KClass<*>
                var serializer: pb.a<*>? = a9.n_2.H(kClass)
                if (serializer == null) {
                    serializer = if (tb.b0_2.i(kClass)) pb.d_2(kClass) else null
                }
                // Same lookup as id 16, but a found value is wrapped by a2.o_2.r. A failed lookup
                // still gives null.
                return if (serializer != null) a2.o_2.r(serializer) else null
            }
            18 -> {
                p1 as r.l_2
                return Unit
            }
            19 -> {
                val node = p1 as f0_2
                // r_3 is read before and after the call so that later work happens only when the
                // call changed it.
                val before = node.r_3
                ((B0_2.b as Lazy<*>).value as n0.u_2).d(node, B0_2.a, node.s)
                val after = node.r_3
                if (before != after) {
                    val animation = node.z
                    if (animation != null) {
                        // If animation.a is above the new r_3, node.W0 is called. Otherwise the
                        // animation takes the new value in g.
                        if (animation.a > after) {
                            node.W0()
                        } else {
                            animation.g = after
                            if (animation.b == null) {
                                // h is set only when animation.b is null. Example: e.a(0) = 0.25
                                // and r_3 = 400 give (1 - 0.25) * 400 = 300.
                                animation.h = ((1.0 - animation.e.a(0)) * node.r_3).roundToLong()
                            }
                        }
                    } else if (after != 0L) {
                        // With no animation, Y0 runs only when the new r_3 is nonzero.
                        node.Y0()
                    }
                }
                return Unit
            }
            20 -> {
                // The given function is run for its effect; its return value is dropped.
                val n = p1 as () -> Any?
                n()
                return Unit
            }
            21 -> {
                val n = (p1 as Float)
                return r.o_2(n)
            }
            22 -> {
                val n = (p1 as Int)
                return r.o_2(n.toFloat())
            }
            23 -> {
                val n = (p1 as r.o_2).a
                // Float.toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return n.toInt()
            }
            24 -> {
                val n = (p1 as m1.f_2).m
                return r.o_2(n)
            }
            25 -> {
                val n = (p1 as r.o_2).a
                return m1.f_2(n)
            }
            26 -> {
                val n = (p1 as m1.g_2).a
                // The high 32 bits hold the first float and the low 32 bits the second; each is
                // reread bit for bit.
                val x = java.lang.Float.intBitsToFloat((n shr 32).toInt())
                val y = java.lang.Float.intBitsToFloat((n and 0xffffffffL).toInt())
                return r.p_2(x, y)
            }
            27 -> {
                val point = (p1 as r.p_2)
                // The low word is masked because a negative int turns into a Long with all high
                // bits set. For y = -1.0f, whose bits are 0xBF800000, the unmasked OR would
                // overwrite x's bits with ones.
                val packed = (java.lang.Float.floatToRawIntBits(point.a).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(point.b).toLong() and 0xffffffffL)
                return m1.g_2(packed)
            }
            28 -> {
                val n = (p1 as v0.e_2).a
                val x = java.lang.Float.intBitsToFloat((n shr 32).toInt())
                val y = java.lang.Float.intBitsToFloat((n and 0xffffffffL).toInt())
                return r.p_2(x, y)
            }
            else -> {
                // Packs exactly like id 27 but wraps the result in v0.e_2. It is the inverse of id
                // 28.
                val point = (p1 as r.p_2)
                val packed = (java.lang.Float.floatToRawIntBits(point.a).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(point.b).toLong() and 0xffffffffL)
                return v0.e_2(packed)
            }
        }
    }
}
