/*
 * Reads and writes RemoteAdInfo as a structure of four optional string elements. On decoding it
 * records which elements were present in a bitmask and hands that mask to the RemoteAdInfo
 * constructor. Encoding is left to RemoteAdInfo's own write method.
 */
package app.remote.serializer

import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RemoteAdInfoSerializer : GeneratedSerializer<RemoteAdInfo> {
    /**
     * Element order here fixes the indices 0 to 3 that deserialize matches on. The true flag marks
     * each element as optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mobile.monetization.core.models.ad.remote.RemoteAdInfo",
            this,
            4
        ).apply {
            addElement("adUnitId", true)
            addElement("adType", true)
            addElement("adTAG", true)
            addElement("matchedTAG", true)
        }

    /**
     * One StringSerializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )

    override fun deserialize(decoder: Decoder): RemoteAdInfo {
        val dec = decoder.beginStructure(descriptor)

        // Bitmask of the decoded elements; missing ones get their defaults in the generated constructor.
        var seen = 0
        var adUnitId: String? = null
        var adType: String? = null
        var adTAG: String? = null
        var matchedTAG: String? = null

        // In sequential mode the decoder delivers every element in descriptor order, so all four
        // are read directly and all bits are set: 1|2|4|8 = 15.
        if (dec.decodeSequentially()) {
            adUnitId = dec.decodeStringElement(descriptor, 0)
            adType = dec.decodeStringElement(descriptor, 1)
            adTAG = dec.decodeStringElement(descriptor, 2)
            matchedTAG = dec.decodeStringElement(descriptor, 3)
            seen = 15
        } else {
            // Here elements may come in any order or be absent, and each one ORs in its own bit.
            // For example, input with only adType and matchedTAG leaves seen = 2|8 = 10. An index
            // outside 0 to 3 throws UnknownFieldException.
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        adUnitId = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        adType = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        adTAG = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        matchedTAG = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Closes the structure opened above, after every element has been read.
        dec.endStructure(descriptor)
        return RemoteAdInfo(seen, adUnitId, adType, adTAG, matchedTAG, null)
    }

    /**
     * Field writing is delegated to RemoteAdInfo's write method, placed between beginStructure and
     * endStructure on the same descriptor.
     */
    override fun serialize(encoder: Encoder, value: RemoteAdInfo) {
        val enc = encoder.beginStructure(descriptor)
        RemoteAdInfo.`write$Self$core_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }
}
