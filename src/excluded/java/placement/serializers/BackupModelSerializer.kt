/*
 * Reads and writes BackupModel with kotlinx.serialization as a structure of two elements: a
 * required adGroupType string and an optional isInstantAllowed flag. deserialize collects the
 * element values plus a bit mask of which elements arrived, and hands both to the model's
 * constructor. serialize lets the model write its own elements. Element indices in the descriptor,
 * childSerializers and both decode paths must stay in the same order.
 */
package placement.serializers

import com.mobile.monetization.ui.placement.models.BackupModel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BackupModelSerializer : GeneratedSerializer<BackupModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.mobile.monetization.ui.placement.models.BackupModel", this, 2).apply {
        addElement("adGroupType", isOptional = false)
        addElement("isInstantAllowed", isOptional = true)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): BackupModel {
        val descriptor = descriptor
        val decoder1 = decoder.beginStructure(descriptor)
        val upstream: Boolean
        var downstream: String?
        val values: Int
        // When the format promises every element in declaration order, both elements are read
        // directly and the mask is set to 3, meaning both were seen.
        if (decoder1.decodeSequentially()) {
            downstream = decoder1.decodeStringElement(descriptor, 0)
            upstream = decoder1.decodeBooleanElement(descriptor, 1)
            values = 3
        } else {
            var flag: Boolean = true
            var index: Int = 0
            var existing: String? = null
            var mutable: Boolean = false
            var flag1: Boolean = false
            // Otherwise elements arrive in any order until -1 ends the structure, and each read
            // sets its own bit. Input holding only adGroupType yields mask 1 with the flag left
            // false, and an unknown index throws.
            while (flag) {
                val i = decoder1.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> {
                        flag = false
                    }

                    0 -> {
                        existing = decoder1.decodeStringElement(descriptor, 0)
                        index = index or 1
                    }

                    1 -> {
                        flag1 = decoder1.decodeBooleanElement(descriptor, 1)
                        index = index or 2
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
            mutable = flag1
            upstream = mutable
            downstream = existing
            values = index
        }
        // endStructure must come after the last element is read and before the model is built.
        decoder1.endStructure(descriptor)
        // The seen-elements mask lets the model apply defaults and report missing fields.
        return BackupModel(values, downstream, upstream, null)
    }

    override fun serialize(encoder: Encoder, value: BackupModel) {
        val descriptor = descriptor
        val encoder1 = encoder.beginStructure(descriptor)
        BackupModel.`write$Self`(value, encoder1, descriptor)
        encoder1.endStructure(descriptor)
    }
}
