/*
 * Converts FlatFallbackRemoteAdInfoGroup to and from kotlinx.serialization formats as a structure
 * of seven elements: an ads list, two strings and four booleans. The descriptor fixes each
 * element's index, serial name and whether it may be absent, and childSerializers lists the
 * element serializers in that same index order. deserialize reads the elements either in fixed
 * order or by index and records which ones arrived in a bit mask. It then passes the values and
 * the mask to the class constructor. serialize hands field writing to the class's own write$Self
 * between beginStructure and endStructure.
 */
package ads.serializers

import com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FlatFallbackRemoteAdInfoGroupSerializer : GeneratedSerializer<FlatFallbackRemoteAdInfoGroup> {

    /**
     * Element indices follow the addElement order, from flatAds at 0 to parkAfterImpression at 6,
     * and every index used in childSerializers and deserialize must match it. The second argument
     * marks flatAds, adType and adTAG as required and the four booleans as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobile.monetization.core.models.ad.remote.group.FlatFallbackRemoteAdInfoGroup", this, 7).apply {
        addElement("flatAds", false)
        addElement("adType", false)
        // The serial name is adTAG in capitals, so input keys must use that spelling, not the
        // local name adTag.
        addElement("adTAG", false)
        addElement("repeat", true)
        addElement("timedDebounce", true)
        addElement("singletonAd", true)
        addElement("parkAfterImpression", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 0 takes its serializer from the class's array of lazy values, read with .value.
        // Positions 1 to 6 use the built-in String and Boolean serializers in descriptor order.
        val childSerializers = FlatFallbackRemoteAdInfoGroup.`$childSerializers`
        return arrayOf(
            childSerializers[0].value,
            String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FlatFallbackRemoteAdInfoGroup {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = FlatFallbackRemoteAdInfoGroup.`$childSerializers`

        var flatAds: List<*>? = null
        var adType: String? = null
        var adTag: String? = null
        // The booleans start as false, so an optional element missing from the input reaches the
        // constructor as false with its mask bit clear.
        var repeat = false
        var timedDebounce = false
        var singletonAd = false
        var parkAfterImpression = false
        // Bit n is set once element n has been read
        var input_mask = 0
        // A format that reports sequential decoding supplies all seven elements in index order, so
        // each is read directly and the mask becomes 0x7f, the low seven bits.
        if (input.decodeSequentially()) {
            flatAds = input.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>?>, null)
            adType = input.decodeStringElement(descriptor, 1)
            adTag = input.decodeStringElement(descriptor, 2)
            repeat = input.decodeBooleanElement(descriptor, 3)
            timedDebounce = input.decodeBooleanElement(descriptor, 4)
            singletonAd = input.decodeBooleanElement(descriptor, 5)
            parkAfterImpression = input.decodeBooleanElement(descriptor, 6)
            input_mask = 0x7f
        } else {
            // Otherwise the format names each element by index, in any order, until DECODE_DONE,
            // and an index outside 0 to 6 throws UnknownFieldException. For example, input holding
            // only flatAds, adType and repeat leaves the mask at 0x1 or 0x2 or 0x8 = 0xb.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The flatAds value read so far is passed as the previous value, so the
                        // strategy has it if the key appears more than once.
                        flatAds = input.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>?>, flatAds)
                        input_mask = input_mask or 0x1
                    }
                    1 -> {
                        adType = input.decodeStringElement(descriptor, 1)
                        input_mask = input_mask or 0x2
                    }
                    2 -> {
                        adTag = input.decodeStringElement(descriptor, 2)
                        input_mask = input_mask or 0x4
                    }
                    3 -> {
                        repeat = input.decodeBooleanElement(descriptor, 3)
                        input_mask = input_mask or 0x8
                    }
                    4 -> {
                        timedDebounce = input.decodeBooleanElement(descriptor, 4)
                        input_mask = input_mask or 0x10
                    }
                    5 -> {
                        singletonAd = input.decodeBooleanElement(descriptor, 5)
                        input_mask = input_mask or 0x20
                    }
                    6 -> {
                        parkAfterImpression = input.decodeBooleanElement(descriptor, 6)
                        input_mask = input_mask or 0x40
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // endStructure closes the structure opened by beginStructure and must run after the last
        // element is read, on both paths.
        input.endStructure(descriptor)
        // The mask goes first, so the constructor receives which elements were read. flatAds,
        // adType and adTag stay null when absent.
        return FlatFallbackRemoteAdInfoGroup(input_mask, flatAds, adType, adTag, repeat, timedDebounce, singletonAd, parkAfterImpression, null)
    }

    override fun serialize(encoder: Encoder, value: FlatFallbackRemoteAdInfoGroup) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self gets the open output and this descriptor, so it writes with the same element
        // indices that deserialize reads.
        FlatFallbackRemoteAdInfoGroup.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
