/*
 * Converts task entities to and from settings DTOs for syncing and keeps each entity's id in step
 * with its content key, running database work on the database's write and read dispatchers.
 * decodeElementValue may give an entity a new counter-prefixed id when its content key changed
 * since the last sync. decodeStringElement records the remote id and key after a sync, and
 * decodeSerializedValue builds entities that are already marked as synced. Most fields are copied
 * across unchanged; category, list entries, day offsets and energy levels are uppercased,
 * rewrapped, sign-flipped or defaulted.
 */
package app.recurrence.sync

import app.data.NotificationsDatabase
import app.data.entities.ChecklistRecord
import app.data.entities.EventRecord
import app.data.entities.NoteRecord
import app.data.entities.TaskExtras
import app.energy.DailyEnergyLevel
import app.forecast.ForecastLoader
import app.forecast.ForecastSyncTask
import app.model.TaskEntity
import app.sync.settings.ChecklistEntry
import app.sync.settings.EnergyLevelEntry
import app.sync.settings.SettingsDto
import app.sync.settings.StringEvent
import app.sync.settings.TaskNotes
import app.tasks.AbstractDecoder
import app.tasks.contentKey
import app.time.DateTimeProvider
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone

class TaskRepository(
    val database: NotificationsDatabase,
    val dispatcher: DateTimeProvider
) : AbstractDecoder<TaskEntity, SettingsDto>() {

    /**
     * ForecastSyncTask is passed as the coroutine body, so the entity's write work runs on the
     * write dispatcher, and the call suspends until it finishes.
     */
    override suspend fun decodeTypedValue(entity: TaskEntity) {
        withContext(database.writeDispatcher, ForecastSyncTask(database, entity, null))
    }

    override fun decodeElementValue(entity: TaskEntity): TaskEntity {
        val key = contentKey(entity)
        // This takes the segment between the first and second hyphen, or null when the id has no
        // hyphen.
        val keyFromId = entity.id.split("-").getOrNull(1)

        // Ids have the form "<counter>-<content key>"; a changed content key gets a new id with a higher counter
        var updated = entity
        // An entity with no recorded key whose remote id equals its id and already carries the
        // current key only gets its key recorded, and its id stays unchanged.
        if (entity.syncedKey == null && entity.remoteId == entity.id && keyFromId == key) {
            updated = entity.copy(syncedKey = key)
        } else {
            var newId: String? = null
            // When the key matches syncedKey, or the id already ends in the current key, newId
            // stays null and the entity is returned unchanged.
            if (key != entity.syncedKey) {
                val currentKey = contentKey(entity)
                val idParts = entity.id.split("-")
                if (idParts.getOrNull(1) != currentKey) {
                    val remoteParts = entity.remoteId?.split("-") ?: emptyList()
                    val idCounter = idParts.getOrNull(0)?.toIntOrNull() ?: 0
                    val remoteCounter = remoteParts.getOrNull(0)?.toIntOrNull() ?: 0
                    // The new counter goes above both ids. For example, id "3-abc" and remoteId
                    // "5-xyz" with key "def" give "6-def". A missing or non-numeric counter counts
                    // as 0.
                    newId = "${Math.max(idCounter, remoteCounter) + 1}-$currentKey"
                }
            }
            if (newId != null) {
                // Only a renamed entity gets a fresh UTC updatedAt.
                updated = entity.copy(id = newId, updatedAt = dispatcher.now(DateTimeZone.UTC))
            }
        }

        return updated
    }

    override fun decodeStringElement(entity: TaskEntity, str: String): TaskEntity {
        // After a remote save, the remote id and the current key are stored. A later
        // decodeElementValue then leaves the id alone until the content key changes.
        return entity.copy(remoteId = str, syncedKey = contentKey(entity))
    }

    suspend fun readInTransaction(): Any? {
        // ForecastLoader runs as the coroutine body on the read dispatcher, and its result is
        // returned as is.
        return withContext(database.readDispatcher, ForecastLoader(database, null))
    }

    /**
     * Each of these four overrides throws NullPointerException on every call.
     */
    override fun decodeIntValue(): kotlin.Int {
        throw NullPointerException()
    }
    override fun decodeStringValue(): String {
        throw NullPointerException()
    }
    override fun decodeNullableString(): String? {
        throw NullPointerException()
    }
    override fun encodeValue(any: Any?) {
        throw NullPointerException()
    }

    override fun decodeTaggedValue(entity: TaskEntity, str: String): SettingsDto {
        // A null category stays null. Otherwise it is uppercased, as in "work" becoming "WORK".
        val category = entity.category?.uppercase()
        val events = entity.events.map { StringEvent(it.value, it.name) }
        val notes = entity.notes.map { TaskNotes(it.value, it.name) }
        // Positive day offsets are negated
        val dayOffsets = entity.dayOffsets.map { offset ->
            offset.toIntOrNull()?.let { value -> (if (value > 0) -value else value).toString() } ?: offset
        }
        val energyLevels = entity.energyLevels.map { EnergyLevelEntry(it.level, it.startDate, it.endDate) }
        val checklists = entity.checklists.map { ChecklistEntry(it.value, it.name) }

        // The str argument becomes the DTO's first field, ahead of the entity id.
        return SettingsDto(
            str,
            entity.id,
            entity.createdAt,
            entity.updatedAt,
            entity.remoteId,
            entity.title,
            category,
            entity.description,
            entity.color,
            entity.isCompleted,
            entity.isPinned,
            entity.priority,
            entity.tags,
            events,
            notes,
            entity.repeatRule,
            entity.reminders,
            entity.attachments,
            entity.duration,
            entity.location,
            entity.isAllDay,
            entity.isArchived,
            entity.isRecurring,
            entity.timeZone,
            dayOffsets,
            entity.progress,
            energyLevels,
            entity.isFlagged,
            entity.isHidden,
            entity.isShared,
            entity.startAt,
            entity.dueAt,
            entity.completedAt,
            entity.isDeleted,
            entity.isDirty,
            checklists,
            entity.links,
            entity.extras.attributes
        )
    }

    override suspend fun decodeSerializedValue(dto: SettingsDto): TaskEntity {
        val category = dto.category?.uppercase()
        val events = dto.events.map { EventRecord(it.value, it.name) }
        val notes = dto.notes.map { NoteRecord(it.value, it.name) }
        // Negative day offsets are made positive again
        val dayOffsets = dto.dayOffsets.map { offset ->
            offset.toIntOrNull()?.let { value -> (if (value < 0) Math.abs(value) else value).toString() } ?: offset
        }
        // A null level from the DTO becomes 20.
        val energyLevels = dto.energyLevels.map { DailyEnergyLevel(it.level ?: 20, it.startDate, it.endDate) }
        val checklists = dto.checklists.map { ChecklistRecord(it.value, it.name) }
        val extras = TaskExtras(dto.extras)

        // dto.id fills both of the first two constructor slots, and the third is null.
        val entity = TaskEntity(
            dto.id,
            dto.id,
            null,
            dto.createdAt,
            dto.updatedAt,
            dto.title,
            category,
            dto.description,
            dto.color,
            dto.isCompleted,
            dto.isPinned,
            dto.priority,
            dto.tags,
            events,
            notes,
            dto.repeatRule,
            dto.reminders,
            dto.attachments,
            dto.duration,
            dto.location,
            dto.isAllDay,
            dto.isArchived,
            dto.isRecurring,
            dto.timeZone,
            dayOffsets,
            dto.progress,
            energyLevels,
            dto.isFlagged,
            dto.isHidden,
            dto.isShared,
            dto.startAt,
            dto.dueAt,
            dto.completedAt,
            dto.isDeleted,
            dto.isDirty,
            checklists,
            dto.links,
            extras
        )
        // The key is computed on the finished entity and stored as syncedKey. Because of this,
        // decodeElementValue sees key equal to syncedKey and keeps the incoming id.
        return entity.copy(syncedKey = contentKey(entity))
    }
}
