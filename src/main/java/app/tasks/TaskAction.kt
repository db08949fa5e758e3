package app.tasks

/** An action taken on the inbox screen, handed to TaskInboxViewModel.dispatchAction. */
abstract class TaskAction
