package entity

/** What the timeline shows under each day of the week strip: energy points or task thumbnails. */
abstract class EntityData
