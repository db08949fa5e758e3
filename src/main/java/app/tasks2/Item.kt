package app.tasks2

/** A value that combined flows pick from: the first one that is not EmptyItem. */
interface Item
