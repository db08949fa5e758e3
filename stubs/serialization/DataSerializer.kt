// Shim: serialization.DataSerializer is androidx.work.Data's byte serializer.
package serialization

import androidx.work.Data

object DataSerializer {
    /** Data.toByteArrayInternalV1: serializes (and so size-checks) the data. */
    fun serialize(data: Data): ByteArray = Data.toByteArrayInternalV1(data)
}
