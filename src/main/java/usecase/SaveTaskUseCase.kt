package usecase

import app.flow.TaskRepository
import app.time.DateTimeProvider
import eventdata.EventDataSource
import processing.EventProcessor
import sync.SyncRunner
import work.DatedTaskLoader
import work.TaskLoader

/** Saves a task that came from the cloud. */
class SaveTaskUseCase(
    val repository: TaskRepository,
    val dateTimeProvider: DateTimeProvider,
    val datedTaskLoader: DatedTaskLoader,
    val syncRunner: SyncRunner,
    val taskLoader: TaskLoader,
    val eventDataSource: EventDataSource,
    val eventProcessor: EventProcessor,
)
