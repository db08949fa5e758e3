/*
 * Entity data holding a map from string keys to thumbnail strings.
 */
package app.timeline3

import entity.EntityData

data class TasksThumbnails(val thumbnails: Map<String, String>) : EntityData()
