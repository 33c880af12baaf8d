/*
 * Reads and writes BreakPointModel as a structure of two optional lists: ad-group breakpoints at
 * index 0 and timers to start at index 1. Both list serializers come from the model's lazily held
 * childSerializers array, so each list entry is decoded by whatever element serializer that array
 * supplies. Deserialization gathers the lists and a bitmask of which ones were present, then
 * builds the model through its mask-taking constructor. Serialization hands the element writes to
 * the model's generated write method.
 */
package breakpoints

import com.mobile.monetization.ui.breakpoints.AdGroupBreakPointModel
import com.mobile.monetization.ui.breakpoints.BreakPointModel
import com.mobile.monetization.ui.breakpoints.TimerBreakPointModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BreakPointModelSerializer : GeneratedSerializer<BreakPointModel> {

    public override val descriptor: SerialDescriptor

    init {
        val descriptor1 = PluginGeneratedSerialDescriptor("com.mobile.monetization.ui.breakpoints.BreakPointModel", this, 2)
        // Both elements are optional, so an empty structure decodes with flags 0 and both lists
        // null.
        descriptor1.addElement("adgroupBreakPoints", true)
        descriptor1.addElement("timersToStart", true)
        descriptor = descriptor1
    }

    /**
     * The entries must stay in element order, index 0 then 1, because deserialize looks up the
     * same array by element number.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BreakPointModel.`$childSerializers`[0].value,
        BreakPointModel.`$childSerializers`[1].value
    )

    public override fun deserialize(decoder: Decoder): BreakPointModel {
        val descriptor1 = descriptor
        val structureDecoder = decoder.beginStructure(descriptor1)
        val serializers = BreakPointModel.`$childSerializers`

        // var properties for state tracking
        var adgroupBreakPoints: List<AdGroupBreakPointModel>? = null
        var timersToStart: List<TimerBreakPointModel>? = null
        // 0x1 records adgroupBreakPoints and 0x2 records timersToStart; input holding only
        // timersToStart gives flags 0x2.
        var flags = 0
        var deserializationComplete = false

        // The sequential path reads both lists in declaration order and marks both as present
        // without consulting element indices.
        if (structureDecoder.decodeSequentially()) {
            adgroupBreakPoints = structureDecoder.decodeSerializableElement(
                descriptor1,
                0,
                serializers[0].value as DeserializationStrategy<List<AdGroupBreakPointModel>>,
                adgroupBreakPoints
            )
            timersToStart = structureDecoder.decodeSerializableElement(
                descriptor1,
                1,
                serializers[1].value as DeserializationStrategy<List<TimerBreakPointModel>>,
                timersToStart
            )
            flags = 0x3
            deserializationComplete = true
        }

        while (!deserializationComplete) {
            // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
            val index = structureDecoder.decodeElementIndex(descriptor1)
            when (index) {
                -1 -> deserializationComplete = true
                0 -> {
                    // If the key repeats, the earlier list is passed back in, so the format
                    // decides whether to replace it or merge with it.
                    adgroupBreakPoints = structureDecoder.decodeSerializableElement(
                        descriptor1,
                        0,
                        serializers[0].value as DeserializationStrategy<List<AdGroupBreakPointModel>>,
                        adgroupBreakPoints
                    )
                    flags = flags or 0x1
                }
                1 -> {
                    timersToStart = structureDecoder.decodeSerializableElement(
                        descriptor1,
                        1,
                        serializers[1].value as DeserializationStrategy<List<TimerBreakPointModel>>,
                        timersToStart
                    )
                    flags = flags or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure runs after the loop so the decoder consumes the end of the structure before
        // the model is built.
        structureDecoder.endStructure(descriptor1)
        return BreakPointModel(flags, adgroupBreakPoints, timersToStart, null)
    }

    public override fun serialize(encoder: Encoder, value: BreakPointModel) {
        val descriptor1 = descriptor
        val structureEncoder = encoder.beginStructure(descriptor1)
        BreakPointModel.`write$Self$ui_release`(value, structureEncoder, descriptor1)
        structureEncoder.endStructure(descriptor1)
    }
}
