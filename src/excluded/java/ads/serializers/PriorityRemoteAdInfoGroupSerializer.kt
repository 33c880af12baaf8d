/*
 * Converts PriorityRemoteAdInfoGroup to and from kotlinx.serialization formats as a structure of
 * eight elements: two ads lists, two strings and four booleans. The descriptor sets the index,
 * serial name and optionality of each element. childSerializers and the when branches in
 * deserialize must use the same indices. Decoding either reads all elements in order or follows
 * the indices the format reports, keeping a bit mask of what arrived. The mask goes to the
 * constructor along with the values. Encoding is left to the class's write$Self inside an open
 * structure.
 */
package ads.serializers

import com.mobile.monetization.core.models.ad.remote.group.PriorityRemoteAdInfoGroup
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
object PriorityRemoteAdInfoGroupSerializer : GeneratedSerializer<PriorityRemoteAdInfoGroup> {

    /**
     * Compared with the flat fallback group, the extra defaultAds element at index 1 shifts
     * adType, adTAG and the four booleans up by one, to indices 2 through 7. Only manualAds,
     * defaultAds, adType and adTAG are required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobile.monetization.core.models.ad.remote.group.PriorityRemoteAdInfoGroup", this, 8).apply {
        addElement("manualAds", false)
        addElement("defaultAds", false)
        addElement("adType", false)
        // The key in the input must be adTAG exactly, even though the local variable is named
        // adTag.
        addElement("adTAG", false)
        addElement("repeat", true)
        addElement("timedDebounce", true)
        addElement("singletonAd", true)
        addElement("parkAfterImpression", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 0 and 1 take their list serializers from the class's array of lazy values via
        // .value. Indices 2 to 7 use the built-in String and Boolean serializers in descriptor
        // order.
        val childSerializers = PriorityRemoteAdInfoGroup.`$childSerializers`
        return arrayOf(
            childSerializers[0].value,
            childSerializers[1].value,
            String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PriorityRemoteAdInfoGroup {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = PriorityRemoteAdInfoGroup.`$childSerializers`

        var manualAds: List<*>? = null
        var defaultAds: List<*>? = null
        var adType: String? = null
        var adTag: String? = null
        // Each boolean starts at false, and that value is passed on when the optional element does
        // not appear.
        var repeat = false
        var timedDebounce = false
        var singletonAd = false
        var parkAfterImpression = false
        // Bit n is set once element n has been read
        var input_mask = 0
        // With sequential decoding the format promises all eight elements in order, so they are
        // read one after another and the mask is set to 0xff, all eight bits.
        if (input.decodeSequentially()) {
            manualAds = input.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>?>, null)
            defaultAds = input.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<*>?>, null)
            adType = input.decodeStringElement(descriptor, 2)
            adTag = input.decodeStringElement(descriptor, 3)
            repeat = input.decodeBooleanElement(descriptor, 4)
            timedDebounce = input.decodeBooleanElement(descriptor, 5)
            singletonAd = input.decodeBooleanElement(descriptor, 6)
            parkAfterImpression = input.decodeBooleanElement(descriptor, 7)
            input_mask = 0xff
        } else {
            // Otherwise elements come in whatever order the format reports them, until
            // DECODE_DONE, and any index above 7 throws UnknownFieldException. For example, input
            // with the four required elements only gives 0x1 or 0x2 or 0x4 or 0x8 = 0xf, and the
            // four booleans stay false.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    0 -> {
                        // The list read so far for this element is handed over as the previous
                        // value in case the key repeats. The same applies to defaultAds below.
                        manualAds = input.decodeSerializableElement(descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<*>?>, manualAds)
                        input_mask = input_mask or 0x1
                    }
                    1 -> {
                        defaultAds = input.decodeSerializableElement(descriptor, 1, childSerializers[1].value as DeserializationStrategy<List<*>?>, defaultAds)
                        input_mask = input_mask or 0x2
                    }
                    2 -> {
                        adType = input.decodeStringElement(descriptor, 2)
                        input_mask = input_mask or 0x4
                    }
                    3 -> {
                        adTag = input.decodeStringElement(descriptor, 3)
                        input_mask = input_mask or 0x8
                    }
                    4 -> {
                        repeat = input.decodeBooleanElement(descriptor, 4)
                        input_mask = input_mask or 0x10
                    }
                    5 -> {
                        timedDebounce = input.decodeBooleanElement(descriptor, 5)
                        input_mask = input_mask or 0x20
                    }
                    6 -> {
                        singletonAd = input.decodeBooleanElement(descriptor, 6)
                        input_mask = input_mask or 0x40
                    }
                    7 -> {
                        parkAfterImpression = input.decodeBooleanElement(descriptor, 7)
                        input_mask = input_mask or 0x80
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure must be closed with endStructure after both reading paths, before the
        // object is built.
        input.endStructure(descriptor)
        // The mask comes first, so the constructor learns which elements were read. Absent lists
        // and strings arrive as null.
        return PriorityRemoteAdInfoGroup(input_mask, manualAds, defaultAds, adType, adTag, repeat, timedDebounce, singletonAd, parkAfterImpression, null)
    }

    override fun serialize(encoder: Encoder, value: PriorityRemoteAdInfoGroup) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // write$Self receives the open output and this descriptor, so its element indices match
        // those that deserialize expects.
        PriorityRemoteAdInfoGroup.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
