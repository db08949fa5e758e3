/*
 * Builds PostgREST-style filters as a map from column key to a list of "operator.value" strings,
 * kept in insertion order; conditions on the same key accumulate rather than replace one another.
 */
package app.query

import io.github.jan.supabase.postgrest.PropertyConversionMethod
import io.github.jan.supabase.postgrest.query.filter.FilterOperator

class QueryBuilder(
    propertyConversionMethod: PropertyConversionMethod,
    _params: LinkedHashMap<String, List<String>> = LinkedHashMap(),
) {
    /**
     * This is the passed-in map itself, so a caller that supplies _params sees every condition
     * added here.
     */
    val params: MutableMap<String, List<String>> = _params

    fun equalTo(key: String, value: Any) = addCondition(key, FilterOperator.EQ, value)

    // Appends "<operator>.<value>" to the conditions already stored for the key
    fun addCondition(key: String, op: FilterOperator, value: Any) {
        val existing = params[key] ?: emptyList()
        // For example, equalTo("id", 3) and then greaterThan("id", 1) leave ["eq.3", "gt.1"] under
        // "id".
        params[key] = existing + listOf("${op.identifier}.$value")
    }

    fun greaterThan(key: String, value: Any) = addCondition(key, FilterOperator.GT, value)

    /**
     * For example, days [1, 2] store "in.(1,2)" under "day", and an empty list stores "in.()".
     */
    fun inDays(days: ArrayList<Int>) =
        addCondition("day", FilterOperator.IN, "(${days.joinToString(",")})")
}
