/*
 * SwitchLambda is one function object whose integer selector picks one of many small bodies for
 * its single argument. Most bodies cast the argument to V0.x_2 and then either set one keyed
 * property through c or call a V0.u_2 helper, returning Unit. Others return a value: the input Int
 * unchanged, a constant true, an f6_2 built from a list, a u6_2 wrapper or a field. Selector 14
 * fills in a keyframe configuration, and selectors 20 to 27 set the type, flag and default value
 * on an N2.h_2 argument builder. A selector above 28 falls to the last branch.
 */
package app.ui4
import V0.c
import Y0.a
import Y0.b
import Y0.c
import Y0.f
import Y0.i
import Y0.j

class SwitchLambda(private val selector: Int) : Function1<Any?, Any?> {

    /**
     * The spec argument is ignored; this constructor always selects 19.
     */
    constructor(spec: r.i0_2) : this(19)

    override fun invoke(p1: Any?): Any? {
        when (this.selector) {
            0 -> {
                V0.u_2.f(p1 as V0.x_2, 0)
                return Unit
            }

            1 -> {
                p1 as V0.x_2
                return Unit
            }

            2 -> {
                // Identity: PlacementLambda uses SwitchLambda(2) as an offset function, so the
                // offset equals the value it is given.
                val value = p1 as Int
                return value
            }

            3 -> {
                val receiver = p1 as V0.x_2
                receiver.c(V0.s_2.l, true)
                return Unit
            }

            4 -> {
                val receiver = p1 as V0.x_2
                receiver.c(V0.s_2.l, true)
                return Unit
            }

            5 -> {
                val receiver = p1 as V0.x_2
                // The range is made from two z0_2(4) values and false, then stored under V0.s_2.t.
                val range = V0.i(z0_2(4), z0_2(4), false)
                receiver.c(V0.s_2.t, range)
                return Unit
            }

            6 -> {
                V0.u_2.i(p1 as V0.x_2)
                return Unit
            }

            7 -> {
                V0.u_2.i(p1 as V0.x_2)
                return Unit
            }

            8 -> {
                V0.u_2.i(p1 as V0.x_2)
                return Unit
            }

            9 -> {
                V0.u_2.f(p1 as V0.x_2, 0)
                return Unit
            }

            10 -> {
                // The cast still throws for any argument that is not an R4_2; otherwise the result
                // is always true.
                p1 as R4_2
                return true
            }

            11 -> {
                V0.u_2.i(p1 as V0.x_2)
                return Unit
            }

            12 -> {
                val receiver = p1 as V0.x_2
                receiver.c(V0.s_2.w, Unit)
                return Unit
            }

            13 -> {
                V0.u_2.f(p1 as V0.x_2, 4)
                return Unit
            }

            14 -> {
                // Keyframes: a quarter turn every 1500 ms, each reached after 300 ms and then held
                val config = p1 as app.tasks2.K_2
                config.a = 6000
                // Only the first keyframe's returned entry has b assigned, set to c0.J_2.b; the
                // later calls leave their entries untouched.
                config.a(90.0f, 300).b = c0.J_2.b
                config.a(90.0f, 1500)
                config.a(180.0f, 1800)
                config.a(180.0f, 3000)
                config.a(270.0f, 3300)
                config.a(270.0f, 4500)
                config.a(360.0f, 4800)
                config.a(360.0f, 6000)
                return Unit
            }

            15 -> {
                val receiver = p1 as V0.x_2
                receiver.c(V0.s_2.l, true)
                return Unit
            }

            16 -> {
                p1 as Y0.K_2
                return Unit
            }

            17 -> {
                // The list needs at least three Number entries, or indexing or the cast throws.
                // Integers are widened, so a list of 1, 2, 3 gives 1.0f, 2.0f, 3.0f.
                val list = p1 as List<*>
                return f6_2(
                    (list[0] as Number).toFloat(),
                    (list[1] as Number).toFloat(),
                    (list[2] as Number).toFloat()
                )
            }

            18 -> {
                V0.u_2.i(p1 as V0.x_2)
                return Unit
            }

            19 -> {
                return u6_2(p1 as v6_2)
            }

            20 -> {
                // Selectors 20 to 27 share one shape: set the argument's type c and its flag a,
                // then pass a default to builder.a. Only selector 20 sets the flag true, and it
                // passes null as the default.
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.j
                argument.a = true
                builder.a(null)
                return Unit
            }

            21 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.j
                argument.a = false
                builder.a("CREATE")
                return Unit
            }

            22 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.j
                argument.a = false
                builder.a("add_button")
                return Unit
            }

            23 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.j
                argument.a = false
                builder.a("")
                return Unit
            }

            24 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.h
                argument.a = false
                builder.a(false)
                return Unit
            }

            25 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.h
                argument.a = false
                builder.a(false)
                return Unit
            }

            26 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                argument.c = N2.T_2.f
                argument.a = false
                builder.a(-1000)
                return Unit
            }

            27 -> {
                val builder = p1 as N2.h_2
                val argument = builder.a
                // Unlike 26, which pairs T_2.f with -1000, this uses T_2.b with a default of 0.
                argument.c = N2.T_2.b
                argument.a = false
                builder.a(0)
                return Unit
            }

            28 -> {
                return (p1 as U6.c_2).a
            }

            else -> {
                // The argument is cast to Int only to check its type, and a non-Int throws
                // ClassCastException.
                p1 as Int
                return Unit
            }
        }
    }
}
