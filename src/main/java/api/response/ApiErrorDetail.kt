package api.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** A task result that could not be turned into a task. */
open class RequestFailure(message: String? = null) : ApiFailure(message)

object InvalidTaskItemError : RequestFailure("Invalid task item")

object MissingTimeError : RequestFailure("A timed task needs a start and an end")

object MissingDateError : RequestFailure("An all-day task needs a day")

/** The answer named a function call that is not known. */
object NullFunctionCallException : ApiFailure("Function call is null")

class TaskResultException(val result: TaskItem, cause: Throwable) : ApiFailure("Mapping error for task result: $result", cause)

/** The error the backend sent in the stream. */
@Serializable
data class ApiErrorDetail(val code: String? = null, val message: String)

internal val ApiErrorDetailSerializer: KSerializer<ApiErrorDetail> = ApiErrorDetail.serializer()

typealias ApiErrorException = ApiError
typealias TaskMappingException = RequestFailure
typealias TaskNotFoundError = IdNotFound
