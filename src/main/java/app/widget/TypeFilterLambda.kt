package app.widget

import A2.o_2
import A2.v_2
import kotlin.jvm.internal.Lambda
import q2.p_2

class TypeFilterLambda(arity: Int, private val kind: Int) :
    Lambda<Any?>(arity),
    Function2<Any?, Any?, Any?> {
    // Returns the element when it has the wanted type, otherwise keeps the accumulated value.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Throws ClassCastException if the element is not a p_2.
            val element = p2 as p_2
            if (element is v_2) element else p1
        }
        else -> {
            val element = p2 as p_2
            if (element is o_2) element else p1
        }
    }

    /**
     * userFilter keeps v_2 elements, sessionFilter keeps o_2; folding with either yields the last
     * match, or the initial value.
     */
    companion object {
        val userFilter = TypeFilterLambda(2, 0)
        val sessionFilter = TypeFilterLambda(2, 1)
    }
}
