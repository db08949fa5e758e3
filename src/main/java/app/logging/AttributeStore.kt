/*
 * Keeps one untyped values field whose content depends on the constructor used, and each method
 * casts it to the type it needs, so a method works only on instances built with a matching
 * constructor and otherwise throws ClassCastException. The string-values methods treat values as a
 * mutable map from names to string lists, passing new names through checkName and added values
 * through checkValue. getCachedItems treats values as a MutableIntMap cache of measured items. The
 * rest is left to abstract methods, and forOrientation returns an AxisHelper for orientation 0 or
 * 1.
 */
package app.logging

import android.graphics.Rect
import android.view.View
import annotations.Annotated
import annotations.Annotations
import collection.IntMaps
import collection.MutableIntMap
import layout.Measurable
import lazylayout.ItemSubcomposer
import lazylayout.MeasuredItem
import receivers.ReceiverValue
import recycler.AxisHelper
import recycler.LayoutManager
import runtime.Observer
import state.States
import types.KotlinType
import values.NameMap
import values.StringValues
import values.StringValuesBuilder
import java.util.Collections

abstract class AttributeStore : StringValuesBuilder, Annotated, ReceiverValue {
    @JvmField
    val values: Any?

    constructor(payload: Payload?) {
        this.values = payload
    }

    constructor(annotations: Annotations) {
        this.values = annotations
    }

    constructor(type: KotlinType) {
        this.values = type
    }

    /**
     * Kind 5 stores a mutable state holding false; any other kind stores an empty MutableIntMap,
     * which getCachedItems needs.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            5 -> values = States.mutableStateOf(false)
            else -> {
                IntMaps.EMPTY
                values = MutableIntMap<Any?>()
            }
        }
    }

    constructor(layoutManager: LayoutManager) {
        Rect()
        this.values = layoutManager
    }

    constructor(kind: Int) {
        values = NameMap()
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCreateValues(name: String): MutableList<String> {
        // checkName runs only when the name is not yet present, so an existing name is never
        // checked again.
        return (values as MutableMap<String, MutableList<String>>).getOrPut(name) {
            checkName(name)
            mutableListOf()
        }
    }

    fun getFirstValue(name: String): String? {
        // Null when the name is absent or its list is empty.
        return getValues(name)?.firstOrNull()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValues(name: String): List<String>? {
        return (values as Map<String, List<String>>)[name]
    }

    @Suppress("UNCHECKED_CAST")
    override fun getEntries(): Set<Map.Entry<String, List<String>>> {
        // Callers get a read-only view of the entries; later changes to values still show through
        // it.
        return Collections.unmodifiableSet((values as Map<String, List<String>>).entries)
    }

    @Suppress("UNCHECKED_CAST")
    override fun names(): Set<String> {
        return (values as Map<String, List<String>>).keys
    }

    override fun getAnnotations(): Annotations {
        return values as Annotations
    }

    override fun getType(): KotlinType {
        return values as KotlinType
    }

    // Hook for subclasses; accepts any name by default.
    open fun checkName(name: String) {
    }

    // Hook for subclasses; accepts any value by default.
    open fun checkValue(value: String) {
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        // The list is created before any value is checked, so if checkValue throws for a new name,
        // that name stays with an empty list. The values are iterated twice and must allow
        // repeated iteration.
        val list: MutableList<String> = getOrCreateValues(name)
        for (value in values) {
            checkValue(value)
        }
        list.addAll(values)
    }

    fun addValue(name: String, value: String) {
        checkValue(value)
        getOrCreateValues(name).add(value)
    }

    /**
     * None of these abstract methods is called by the code in this class.
     */
    abstract fun createItem(index: Int, lane: Int, span: Int, constraints: Long): MeasuredItem

    abstract fun getSavedState(): Any?

    abstract fun getCurrentState(): Any?

    abstract fun setListener(listener: Observer)

    abstract fun reset()

    abstract fun setDelegate(delegate: Any?)

    abstract fun getItemCount(): Int

    abstract fun getChildCount(): Int

    abstract fun getViewOffset(child: View): Int

    abstract fun getViewSize(child: View): Int

    abstract fun getLastPosition(): Int

    /**
     * The value is checked before the list is touched, so a rejected value keeps the old ones;
     * otherwise e.g. [a, b] becomes [value].
     */
    fun setSingleValue(name: String, value: String) {
        checkValue(value)
        val list: MutableList<String> = getOrCreateValues(name)
        list.clear()
        list.add(value)
    }

    fun applyStringValues(stringValues: StringValues) {
        // Appends rather than replaces, so names already present keep their earlier values ahead
        // of the new ones.
        stringValues.forEach { name, values -> appendAll(name, values) }
    }

    /**
     * Needs values to be a mutable map, like the other string-values methods.
     */
    fun clearAll() {
        (values as MutableMap<*, *>).clear()
    }

    fun getCachedItems(scope: ItemSubcomposer, index: Int, constraints: Long): List<*> {
        @Suppress("UNCHECKED_CAST")
        val cache = this.values as MutableIntMap<List<*>>
        // Caches per index only: a later call with index 3 returns the list measured on the first
        // call, even if its constraints differ.
        var items = cache.get(index)
        if (items == null) {
            // On a miss, each measurable from subcompose is measured with the given constraints,
            // and the results are kept in that order.
            val measurables = scope.subcompose(index)
            val newItems = ArrayList<Any?>(measurables.size)
            for (item in measurables) {
                newItems.add((item as Measurable).measure(constraints))
            }
            cache.put(index, newItems)
            items = newItems
        }
        return items
    }

    companion object {

        @JvmStatic
        fun forOrientation(layoutManager: LayoutManager, orientation: Int): AttributeStore {
            // The orientation is passed through unchanged, so AxisHelper receives exactly 0 or 1.
            when (orientation) {
                0 -> return AxisHelper(layoutManager, 0)

                1 -> return AxisHelper(layoutManager, 1)

                else -> throw IllegalArgumentException("invalid orientation")
            }
        }
    }

}
