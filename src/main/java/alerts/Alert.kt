package alerts

/** The alert row, under the name the alerts list shows it by. */
typealias Alert = app.editor.model.AlertViewEntity
