package app.collections

/** The elements in a new ArrayList, in their order. */
fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toCollection(ArrayList())
