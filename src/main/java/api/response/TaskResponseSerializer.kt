/*
 * Custom serializer for TaskResponse as a structure with one element, task, which is encoded and
 * decoded by TaskSerializer. Decoding reads element indices until DECODE_DONE and notes when index
 * 0 appears. It then throws a missing-field exception if the task key was absent.
 * ApiResponseSerializer does not use this wrapper: it reads and writes the TaskItem directly,
 * without the task key.
 */
@file:Suppress("INVISIBLE_REFERENCE") // UnknownFieldException is internal in kotlinx.serialization
package api.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TaskResponseSerializer : KSerializer<TaskResponse> {
    override val descriptor =
        buildClassSerialDescriptor("io.unorderly.structured.ai_planner.data.ApiResponse.Task") {
            element("task", TaskSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): TaskResponse = decoder.decodeStructure(descriptor) {
        var task: TaskItem? = null
        // Set to 1 once task has been read, which matches the required mask of 1.
        var seen = 0

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }

                0 -> {
                    task = decodeSerializableElement(descriptor, index, TaskSerializer, task)
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // For example, input {} leaves seen at 0 and throws here, before task!! is reached.
        if (seen != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }

        TaskResponse(task!!)
    }

    override fun serialize(encoder: Encoder, value: TaskResponse) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, TaskSerializer, value.task)
        }
    }
}
