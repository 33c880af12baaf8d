/*
 * Reads and writes BannerPlacementModel with kotlinx.serialization as a four-element structure:
 * isEnabled, tag, the required bannerAdInfo and preserved. The bannerAdInfo serializer is taken
 * lazily from the model's own child serializer table, both when listing child serializers and when
 * decoding, so one entry serves both. deserialize gathers the values and a mask of seen elements
 * for the model's constructor. serialize lets the model write its own elements.
 */
package placement.serializers

import com.mobile.monetization.core.models.banner.BannerAdInfo
import com.mobile.monetization.ui.placement.models.BannerPlacementModel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BannerPlacementModelSerializer : GeneratedSerializer<BannerPlacementModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobile.monetization.ui.placement.models.BannerPlacementModel", this, 4).apply {
        addElement("isEnabled", isOptional = true)
        addElement("tag", isOptional = true)
        addElement("bannerAdInfo", isOptional = false)
        addElement("preserved", isOptional = true)
    }
    /**
     * Array positions match element indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, StringSerializer, BannerPlacementModel.`$childSerializers`[2].value, BooleanSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BannerPlacementModel {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        val lazySerializers = BannerPlacementModel.`$childSerializers`
        var existing: Boolean = false
        var index: String? = null
        var declaredField: BannerAdInfo? = null
        var flag: Boolean = false
        var mutable: Int = 0
        // Sequential decoding reads all four elements in order and sets mask 15, the sum of bits
        // 1, 2, 4 and 8.
        if (decoder1.decodeSequentially()) {
            existing = decoder1.decodeBooleanElement(descriptor, 0)
            index = decoder1.decodeStringElement(descriptor, 1)
            declaredField = decoder1.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<BannerAdInfo>, (null))
            flag = decoder1.decodeBooleanElement(descriptor, 3)
            mutable = 15
        } else {
            var flag1: Boolean = true
            var existing1: Int = 0
            // Keyed decoding loops until -1. Input holding only tag and bannerAdInfo gives mask 2
            // or 4 = 6, while isEnabled and preserved stay false; an unknown index throws.
            while (flag1) {
                val i = decoder1.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> {
                        flag1 = false
                    }

                    0 -> {
                        existing = decoder1.decodeBooleanElement(descriptor, 0)
                        existing1 = existing1 or 1
                    }

                    1 -> {
                        index = decoder1.decodeStringElement(descriptor, 1)
                        existing1 = existing1 or 2
                    }

                    2 -> {
                        // The value decoded so far is passed back as the previous value, so a
                        // repeated bannerAdInfo key hands the decoder the value already read.
                        declaredField = decoder1.decodeSerializableElement(descriptor, 2, lazySerializers[2].value as DeserializationStrategy<BannerAdInfo>, declaredField)
                        existing1 = existing1 or 4
                    }

                    3 -> {
                        flag = decoder1.decodeBooleanElement(descriptor, 3)
                        existing1 = existing1 or 8
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            mutable = existing1
        }
        decoder1.endStructure(descriptor)
        // The mask comes first; elements that were absent arrive as their initial false or null.
        return BannerPlacementModel(mutable, existing, index, declaredField, flag, null)
    }

    override fun serialize(encoder: Encoder, value: BannerPlacementModel) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        BannerPlacementModel.`write$Self`(value, encoder1, descriptor)
        encoder1.endStructure(descriptor)
    }
}
