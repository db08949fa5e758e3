package app.tasks2

/** The Item that stands for no value. */
object EmptyItem : Item
