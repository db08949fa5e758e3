/*
 * Zero-argument callable whose invoke builds a new C_2 on every call; instance is the one shared
 * object, and it hands the C_2 class and its no-argument constructor signature to the superclass.
 */
package app.net.io

import app.net.io.C_2

/** Constructor reference that creates a new [C_2]. */
class ConfigFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.j_2(arity, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = C_2()

    companion object {
        @JvmField
        val instance = ConfigFactory(0, C_2::class.java, "<init>", "<init>()V", 0)
    }
}
