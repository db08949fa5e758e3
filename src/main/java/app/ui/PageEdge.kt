package app.ui

/** The edge of the timeline a dragged task is held near, which the pager turns towards. */
enum class PageEdge { Left, Right }
