/*
 * Converts AppNativeUiConfig to and from a kotlinx.serialization structure with two optional
 * elements: a themed UI model and a map. Decoding opens a composite decoder and reads the elements
 * either in fixed order or by index until the end marker. It records in a bitmask which elements
 * arrived, closes the structure, and builds the model from the mask and the values. Encoding hands
 * field writing to the model's own write method between beginStructure and endStructure. Both
 * directions use the descriptor declared here.
 */
package app.dispose

import com.mobile.monetization.core.models.natives.AppNativeUiConfig
import com.mobile.monetization.core.models.natives.NativeThemedUiDataModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AppNativeUiConfigSerializer : GeneratedSerializer<AppNativeUiConfig> {
    /**
     * The order of the addElement calls fixes indices 0 and 1, which deserialize and
     * childSerializers rely on; the true flag marks each element as optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.mobile.monetization.core.models.natives.AppNativeUiConfig", this, 2
    ).apply {
        addElement("defaultNativeTheme", true)
        addElement("nativeThemedPlacements", true)
    }

    /**
     * The map's serializer comes from index 1 of the model's lazy child serializer array, so it is
     * the same one deserialize uses for element 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        NativeThemedUiDataModelSerializer as KSerializer<*>,
        AppNativeUiConfig.`$childSerializers`[1].value as KSerializer<*>
    )

    override fun deserialize(decoder: Decoder): AppNativeUiConfig {
        val descriptor: SerialDescriptor = this.descriptor
        val decoder1: CompositeDecoder = decoder.beginStructure(descriptor)
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> = AppNativeUiConfig.`$childSerializers`
        // i is a presence mask: bit 1 means defaultNativeTheme was read and bit 2 means
        // nativeThemedPlacements was read.
        var i: Int
        var nativeThemedUiDataModel: NativeThemedUiDataModel?
        var map: Map<*, *>?
        if (decoder1.decodeSequentially()) {
            nativeThemedUiDataModel = decoder1.decodeSerializableElement(
                descriptor, 0, NativeThemedUiDataModelSerializer as KSerializer<NativeThemedUiDataModel?>, null
            )
            map = decoder1.decodeSerializableElement(
                descriptor,
                1,
                `$childSerializers`[1].value as KSerializer<*>,
                null
            ) as Map<*, *>?
            i = 3
        } else {
            var z = true
            nativeThemedUiDataModel = null
            var map1: Map<*, *>? = null
            i = 0
            while (z) {
                // A result of -1 is the end marker. For input holding only the map, the indices
                // come as 1 and then -1, so the mask ends at 2 and the theme stays null.
                val decodeElementIndex: Int = decoder1.decodeElementIndex(descriptor)
                if (decodeElementIndex == -1) {
                    z = false
                } else if (decodeElementIndex == 0) {
                    // The value decoded so far is passed as the previous value, so a repeated
                    // element is decoded against it rather than from null.
                    nativeThemedUiDataModel = decoder1.decodeSerializableElement(
                        descriptor,
                        0,
                        NativeThemedUiDataModelSerializer as KSerializer<NativeThemedUiDataModel?>,
                        nativeThemedUiDataModel
                    )
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    map1 = decoder1.decodeSerializableElement(
                        descriptor,
                        1,
                        `$childSerializers`[1].value as KSerializer<*>,
                        map1
                    ) as Map<*, *>?
                    i = i or 2
                } else {
                    // Any index other than 0, 1 or -1 stops decoding with an exception instead of
                    // being skipped.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
            map = map1
        }
        decoder1.endStructure(descriptor)

        // The mask is the constructor's first argument, followed by the two decoded values, and
        // null fills the last parameter.
        return AppNativeUiConfig(i, nativeThemedUiDataModel, map, null)
    }

    override fun serialize(encoder: Encoder, value: AppNativeUiConfig) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        AppNativeUiConfig.`write$Self$core_release`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
