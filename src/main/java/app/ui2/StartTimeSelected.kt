package app.ui2

/** The type a value is serialized as. */
typealias StartTimeSelected = kotlin.reflect.KType
