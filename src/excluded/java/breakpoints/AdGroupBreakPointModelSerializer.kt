/*
 * Reads and writes AdGroupBreakPointModel with kotlinx.serialization as a two-element structure: a
 * required string adGroupType and an optional list of placement keys. Decoding takes either the
 * sequential fast path or a loop over element indices. It records which elements were read in a
 * bitmask and passes that mask, with the values, to the model's constructor. Encoding hands the
 * element writes to the model's own generated write method, between beginStructure and
 * endStructure.
 */
package breakpoints

import com.mobile.monetization.ui.breakpoints.AdGroupBreakPointModel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AdGroupBreakPointModelSerializer : GeneratedSerializer<AdGroupBreakPointModel> {

    public override val descriptor: SerialDescriptor

    init {
        val descriptor1 = PluginGeneratedSerialDescriptor("com.mobile.monetization.ui.breakpoints.AdGroupBreakPointModel", this, 2)
        // false marks adGroupType as required; true makes placementKeys optional, so input without
        // it is accepted.
        descriptor1.addElement("adGroupType", false)
        descriptor1.addElement("placementKeys", true)
        descriptor = descriptor1
    }

    /**
     * The order must match the element indices: index 0 is the string serializer, index 1 the list
     * serializer held lazily by the model.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        AdGroupBreakPointModel.`$childSerializers`[1].value
    )

    public override fun deserialize(decoder: Decoder): AdGroupBreakPointModel {
        val descriptor1 = descriptor
        val structureDecoder = decoder.beginStructure(descriptor1)
        val serializers = AdGroupBreakPointModel.`$childSerializers`

        // var properties for state tracking
        var adGroupType: String? = null
        var placementKeys: List<String>? = null
        // Bit 0x1 is set when adGroupType is read and 0x2 when placementKeys is read; for example,
        // JSON with only adGroupType ends with flags 0x1 and placementKeys null.
        var flags = 0
        var deserializationComplete = false

        // Taken only by formats that promise every element in declaration order, so both elements
        // are read directly and both bits are set.
        if (structureDecoder.decodeSequentially()) {
            adGroupType = structureDecoder.decodeStringElement(descriptor1, 0)
            // The current value is passed in so the format may merge with it; on this path it is
            // still null.
            placementKeys = structureDecoder.decodeSerializableElement(
                descriptor1,
                1,
                serializers[1].value as DeserializationStrategy<List<String>>,
                placementKeys
            )
            flags = 0x3
            deserializationComplete = true
        }

        while (!deserializationComplete) {
            // decodeElementIndex returns -1 once no elements remain; the others may arrive in any
            // order.
            val index = structureDecoder.decodeElementIndex(descriptor1)
            when (index) {
                -1 -> deserializationComplete = true
                0 -> {
                    adGroupType = structureDecoder.decodeStringElement(descriptor1, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    placementKeys = structureDecoder.decodeSerializableElement(
                        descriptor1,
                        1,
                        serializers[1].value as DeserializationStrategy<List<String>>,
                        placementKeys
                    )
                    flags = flags or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        structureDecoder.endStructure(descriptor1)
        // The mask lets the constructor tell elements that were read apart from those left at
        // their starting null.
        return AdGroupBreakPointModel(flags, adGroupType, placementKeys, null)
    }

    public override fun serialize(encoder: Encoder, value: AdGroupBreakPointModel) {
        val descriptor1 = descriptor
        val structureEncoder = encoder.beginStructure(descriptor1)
        AdGroupBreakPointModel.`write$Self$ui_release`(value, structureEncoder, descriptor1)
        structureEncoder.endStructure(descriptor1)
    }
}
