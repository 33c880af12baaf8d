/*
 * Reads and writes FullScreenPlacementModel with kotlinx.serialization as a structure of 13
 * optional elements. They cover enablement, tag, ad group type, two BackupModel lists,
 * loading-dialog and instant-show settings, dialog type, counter and timer. The two list
 * serializers come lazily from the model's own child serializer table. deserialize collects each
 * element into a local plus a mask of seen elements and passes them to the constructor in element
 * order; serialize lets the model write itself between beginStructure and endStructure.
 */
package placement.serializers

import com.mobile.monetization.ui.placement.models.BackupModel
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FullScreenPlacementModelSerializer : GeneratedSerializer<FullScreenPlacementModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobile.monetization.ui.placement.models.FullScreenPlacementModel", this, 13).apply {
        addElement("isEnabled", isOptional = true)
        addElement("tag", isOptional = true)
        addElement("adGroupType", isOptional = true)
        addElement("consumableAdGroups", isOptional = true)
        addElement("backupAdGroups", isOptional = true)
        addElement("showLoadingDialog", isOptional = true)
        addElement("loadingDialogTimeMillis", isOptional = true)
        addElement("isInstantAllowed", isOptional = true)
        addElement("showInstantLoadingDialog", isOptional = true)
        addElement("instantTimeoutSeconds", isOptional = true)
        addElement("dialogType", isOptional = true)
        addElement("counter", isOptional = true)
        addElement("timer", isOptional = true)
    }
    /**
     * Entries match element indices 0 to 12: indices 3 and 4 are the BackupModel lists, 6 and 9
     * are longs, and the rest are booleans or strings as declared.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, StringSerializer, StringSerializer, FullScreenPlacementModel.`$childSerializers`[3].value, FullScreenPlacementModel.`$childSerializers`[4].value, BooleanSerializer, LongSerializer, BooleanSerializer, BooleanSerializer, LongSerializer, StringSerializer, StringSerializer, StringSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FullScreenPlacementModel {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        val lazySerializers = FullScreenPlacementModel.`$childSerializers`
        // Local names do not match the elements: existing is isEnabled (0), index is tag (1),
        // flag1 is adGroupType (2), declaredField is consumableAdGroups (3), relatedProperty is
        // backupAdGroups (4), mutable is showLoadingDialog (5), flag2 is loadingDialogTimeMillis
        // (6), flag3 is isInstantAllowed (7), mutable2 is showInstantLoadingDialog (8), mutable3
        // is instantTimeoutSeconds (9), flag4 is dialogType (10), existing2 is counter (11) and
        // index2 is timer (12).
        var declaredField: MutableList<BackupModel>? = null
        var relatedProperty: MutableList<BackupModel>? = null
        var existing: Boolean = false
        var index: String? = null
        var mutable: Boolean = false
        var flag1: String? = null
        var mutable2: Boolean = false
        var flag2: Long = 0L
        var flag3: Boolean = false
        var mutable3: Long = 0L
        var existing2: String? = null
        var flag4: String? = null
        var index2: String? = null
        // This is the mask of seen elements, where element n sets bit 1 shl n.
        var existing3: Int = 0
        // Sequential decoding reads all 13 elements in index order, with 8 and 9 passing through
        // temporaries first; the mask is then 8191, meaning all 13 bits are set.
        if (decoder1.decodeSequentially()) {
            existing = decoder1.decodeBooleanElement(descriptor, 0)
            index = decoder1.decodeStringElement(descriptor, 1)
            flag1 = decoder1.decodeStringElement(descriptor, 2)
            declaredField = decoder1.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as DeserializationStrategy<MutableList<BackupModel>>, (null))
            relatedProperty = decoder1.decodeSerializableElement(descriptor, 4, lazySerializers[4].value as DeserializationStrategy<MutableList<BackupModel>>, (null))
            mutable = decoder1.decodeBooleanElement(descriptor, 5)
            flag2 = decoder1.decodeLongElement(descriptor, 6)
            flag3 = decoder1.decodeBooleanElement(descriptor, 7)
            val bv = decoder1.decodeBooleanElement(descriptor, 8)
            val memInfo = decoder1.decodeLongElement(descriptor, 9)
            flag4 = decoder1.decodeStringElement(descriptor, 10)
            existing2 = decoder1.decodeStringElement(descriptor, 11)
            index2 = decoder1.decodeStringElement(descriptor, 12)
            mutable2 = bv
            mutable3 = memInfo
            existing3 = 8191
        } else {
            var flag5 = true
            var i2 = 0

            // Keyed decoding runs until -1. Input holding only adGroupType and counter gives mask
            // 4 or 2048 = 2052, leaving the longs at 0 and the other strings null; an unknown
            // index throws.
            while (flag5) {
                val i = decoder1.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> flag5 = false

                    0 -> {
                        existing = decoder1.decodeBooleanElement(descriptor, 0)
                        i2 = i2 or 1
                    }

                    1 -> {
                        index = decoder1.decodeStringElement(descriptor, 1)
                        i2 = i2 or 2
                    }

                    2 -> {
                        flag1 = decoder1.decodeStringElement(descriptor, 2)
                        i2 = i2 or 4
                    }

                    3 -> {
                        // The list read so far is passed back as the previous value, so a repeated
                        // key hands the decoder the existing list.
                        declaredField = decoder1.decodeSerializableElement(
                            descriptor, 3,
                            lazySerializers[3].value as DeserializationStrategy<MutableList<BackupModel>>, declaredField
                        )
                        i2 = i2 or 8
                    }

                    4 -> {
                        // backupAdGroups gets the same previous-value handling as
                        // consumableAdGroups.
                        relatedProperty = decoder1.decodeSerializableElement(
                            descriptor, 4,
                            lazySerializers[4].value as DeserializationStrategy<MutableList<BackupModel>>, relatedProperty
                        )
                        i2 = i2 or 16
                    }

                    5 -> {
                        mutable = decoder1.decodeBooleanElement(descriptor, 5)
                        i2 = i2 or 32
                    }

                    6 -> {
                        flag2 = decoder1.decodeLongElement(descriptor, 6)
                        i2 = i2 or 64
                    }

                    7 -> {
                        flag3 = decoder1.decodeBooleanElement(descriptor, 7)
                        i2 = i2 or 128
                    }

                    8 -> {
                        mutable2 = decoder1.decodeBooleanElement(descriptor, 8)
                        i2 = i2 or 256
                    }

                    9 -> {
                        mutable3 = decoder1.decodeLongElement(descriptor, 9)
                        i2 = i2 or 512
                    }

                    10 -> {
                        flag4 = decoder1.decodeStringElement(descriptor, 10)
                        i2 = i2 or 1024
                    }

                    11 -> {
                        existing2 = decoder1.decodeStringElement(descriptor, 11)
                        i2 = i2 or 2048
                    }

                    12 -> {
                        index2 = decoder1.decodeStringElement(descriptor, 12)
                        i2 = i2 or 4096
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            existing3 = i2
        }
        // The structure is closed only after every element is consumed and before the model is
        // built.
        decoder1.endStructure(descriptor)
        // Arguments are the mask followed by elements 0 to 12 in order. Reordering them could swap
        // fields of the same type with no compile error.
        return FullScreenPlacementModel(
            existing3,
            existing,
            index,
            flag1,
            declaredField,
            relatedProperty,
            mutable,
            flag2,
            flag3,
            mutable2,
            mutable3,
            flag4,
            existing2,
            index2,
            null
        )
    }

    /**
     * Mirrors deserialize: the model writes its elements inside the structure opened here.
     */
    override fun serialize(encoder: Encoder, value: FullScreenPlacementModel) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        FullScreenPlacementModel.`write$Self`(value, encoder1, descriptor)
        encoder1.endStructure(descriptor)
    }
}
