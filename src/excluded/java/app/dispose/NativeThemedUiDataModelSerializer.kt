/*
 * Converts NativeThemedUiDataModel to and from a two-element structure named "light" and "dark",
 * both handled by NativeUiDataModelSerializer. Deserialization opens a composite decoder and reads
 * the two elements either in declared order or by index until the end marker. It marks each
 * arrival in a bitmask, then closes the structure before constructing the model. Serialization
 * passes the value to the model's own write method inside a begun structure and closes that
 * structure afterwards.
 */
package app.dispose

import com.mobile.monetization.core.models.natives.NativeThemedUiDataModel
import com.mobile.monetization.core.models.natives.NativeUiDataModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NativeThemedUiDataModelSerializer : GeneratedSerializer<NativeThemedUiDataModel> {
    /**
     * Indices follow the order of the addElement calls, so "light" is 0 and "dark" is 1. Both are
     * optional, so if one is absent from the input its variable stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.mobile.monetization.core.models.natives.NativeThemedUiDataModel",
        this,
        2
    ).apply {
        addElement("light", true)
        addElement("dark", true)
    }

    /**
     * Both entries are the same serializer because light and dark have the same model type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            NativeUiDataModelSerializer as KSerializer<*>,
            NativeUiDataModelSerializer as KSerializer<*>
        )
    }

    override fun deserialize(decoder: Decoder): NativeThemedUiDataModel {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // i is a presence mask: bit 1 stands for light and bit 2 for dark.
        val i: Int
        var nativeUiDataModel: NativeUiDataModel? = null
        var nativeUiDataModel2: NativeUiDataModel? = null
        // When the format decodes sequentially, both elements are read in order with no index
        // lookup, and the mask is fixed at 3.
        if (beginStructure.decodeSequentially()) {
            nativeUiDataModel = beginStructure.decodeSerializableElement(
                descriptor,
                0,
                NativeUiDataModelSerializer as KSerializer<NativeUiDataModel?>,
                null
            )
            nativeUiDataModel2 = beginStructure.decodeSerializableElement(
                descriptor,
                1,
                NativeUiDataModelSerializer as KSerializer<NativeUiDataModel?>,
                null
            )
            i = 3
        } else {
            var z = true
            var i2 = 0
            while (z) {
                // -1 ends the loop. For input with only "dark", the indices come as 1 and then -1,
                // so the mask ends at 2 and light stays null.
                val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex == 0) {
                    // The earlier value is passed in, so a repeated "light" key is decoded on top
                    // of what was already read.
                    nativeUiDataModel = beginStructure.decodeSerializableElement(
                        descriptor,
                        0,
                        NativeUiDataModelSerializer as KSerializer<NativeUiDataModel?>,
                        nativeUiDataModel
                    )
                    i2 = i2 or 1
                } else if (decodeElementIndex == 1) {
                    nativeUiDataModel2 = beginStructure.decodeSerializableElement(
                        descriptor,
                        1,
                        NativeUiDataModelSerializer as KSerializer<NativeUiDataModel?>,
                        nativeUiDataModel2
                    )
                    i2 = i2 or 2
                } else {
                    // Indices outside 0 and 1, other than the -1 end marker, are rejected with an
                    // exception rather than ignored.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            i = i2
        }
        // endStructure comes after all reads so that the decoder finishes the structure before the
        // model is built.
        beginStructure.endStructure(descriptor)
        // The mask is passed first, then light and dark in index order, with null in the last
        // parameter.
        return NativeThemedUiDataModel(i, nativeUiDataModel, nativeUiDataModel2, null)
    }

    override fun serialize(encoder: Encoder, value: NativeThemedUiDataModel) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        NativeThemedUiDataModel.`write$Self$core_release`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
