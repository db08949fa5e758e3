/*
 * Result of a fetch that pairs a source, an optional MIME type and a data source.
 */
package app.fetch

import app.thunk.Source
import app.thunk.DataSource

data class SourceFetchResult(
    val source: Source,
    val mimeType: String?,
    val dataSource: DataSource,
) : FetchResult
