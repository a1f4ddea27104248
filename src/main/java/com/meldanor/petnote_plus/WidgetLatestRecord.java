/*
 * Holds one widget record as thirteen nullable values covering the pet, the category, the input
 * type, the recorded date and time, the text, the checked and unchecked counts and the rating, and
 * defines how kotlinx.serialization reads and writes it. The $serializer singleton describes the
 * elements in a fixed index order from 0 to 12. It writes them through write$Self and reads them
 * in deserialize, which records the elements it saw in a bitmask and passes it to the
 * serialization constructor for the required-field check. Companion.serializer() exposes that
 * singleton, and equals, hashCode and toString cover all thirteen values in the same order.
 */
package com.meldanor.petnote_plus;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class WidgetLatestRecord {
    /**
     * Static access point for callers that need the serializer, used as
     * WidgetLatestRecord.Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Every value is nullable: each element must be present when decoding, but its value may be
     * null.
     */
    public final String petId;
    public final String petName;
    /**
     * Integer rather than int, so the value can be null, matching the nullable IntSerializer used
     * for element 2; the number is stored as given and not interpreted here.
     */
    public final Integer petHexColor;
    public final String petProfileImageData;
    public final String categoryId;
    public final String categoryName;
    public final String inputType;
    public final String recordedDate;
    public final String recordedTime;
    public final String text;
    /**
     * checkedCount, uncheckedCount and rating are boxed for the same reason and are elements 10,
     * 11 and 12.
     */
    public final Integer checkedCount;
    public final Integer uncheckedCount;
    public final Integer rating;

    /**
     * Serialization constructor: seen1 carries one bit per element in descriptor order, from bit 0
     * for petId up to bit 12 for rating. deserialize passes null for the marker.
     */
    public WidgetLatestRecord(int seen1, String petId, String petName, Integer petHexColor,
            String petProfileImageData, String categoryId, String categoryName, String inputType,
            String recordedDate, String recordedTime, String text, Integer checkedCount, Integer uncheckedCount,
            Integer rating, SerializationConstructorMarker serializationConstructorMarker) {
        // All 13 properties are required
        if (8191 != (seen1 & 0x1fff)) {
            // Example: if rating never appeared, seen1 is 0x0fff (4095). Since 4095 & 0x1fff is
            // 4095, not 8191, this throws with the descriptor, which lets the library name the
            // missing element. Bits above 12 are masked off, so they cannot cause or prevent the
            // throw.
            PluginExceptionsKt.throwMissingFieldException(seen1, 8191, $serializer.INSTANCE.getDescriptor());
        }
        // Assignments carry no null checks, so an element that was present with a null value is
        // stored as null and counts as seen.
        this.petId = petId;
        this.petName = petName;
        this.petHexColor = petHexColor;
        this.petProfileImageData = petProfileImageData;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.inputType = inputType;
        this.recordedDate = recordedDate;
        this.recordedTime = recordedTime;
        this.text = text;
        this.checkedCount = checkedCount;
        this.uncheckedCount = uncheckedCount;
        this.rating = rating;
    }

    public final String getPetId() {
        return petId;
    }

    public final String getPetName() {
        return petName;
    }

    public final Integer getPetHexColor() {
        return petHexColor;
    }

    public final String getPetProfileImageData() {
        return petProfileImageData;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final String getInputType() {
        return inputType;
    }

    public final String getRecordedDate() {
        return recordedDate;
    }

    public final String getRecordedTime() {
        return recordedTime;
    }

    public final String getText() {
        return text;
    }

    public final Integer getCheckedCount() {
        return checkedCount;
    }

    public final Integer getUncheckedCount() {
        return uncheckedCount;
    }

    public final Integer getRating() {
        return rating;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false.
        if (!(other instanceof WidgetLatestRecord)) {
            return false;
        }
        WidgetLatestRecord record = (WidgetLatestRecord) other;
        if (!Objects.equals(petId, record.petId)) {
            return false;
        }
        if (!Objects.equals(petName, record.petName)) {
            return false;
        }
        if (!Objects.equals(petHexColor, record.petHexColor)) {
            return false;
        }
        if (!Objects.equals(petProfileImageData, record.petProfileImageData)) {
            return false;
        }
        if (!Objects.equals(categoryId, record.categoryId)) {
            return false;
        }
        if (!Objects.equals(categoryName, record.categoryName)) {
            return false;
        }
        if (!Objects.equals(inputType, record.inputType)) {
            return false;
        }
        if (!Objects.equals(recordedDate, record.recordedDate)) {
            return false;
        }
        if (!Objects.equals(recordedTime, record.recordedTime)) {
            return false;
        }
        if (!Objects.equals(text, record.text)) {
            return false;
        }
        if (!Objects.equals(checkedCount, record.checkedCount)) {
            return false;
        }
        if (!Objects.equals(uncheckedCount, record.uncheckedCount)) {
            return false;
        }
        if (!Objects.equals(rating, record.rating)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = petId == null ? 0 : petId.hashCode();
        result = result * 31 + (petName == null ? 0 : petName.hashCode());
        result = result * 31 + (petHexColor == null ? 0 : petHexColor.hashCode());
        result = result * 31 + (petProfileImageData == null ? 0 : petProfileImageData.hashCode());
        result = result * 31 + (categoryId == null ? 0 : categoryId.hashCode());
        result = result * 31 + (categoryName == null ? 0 : categoryName.hashCode());
        result = result * 31 + (inputType == null ? 0 : inputType.hashCode());
        result = result * 31 + (recordedDate == null ? 0 : recordedDate.hashCode());
        result = result * 31 + (recordedTime == null ? 0 : recordedTime.hashCode());
        result = result * 31 + (text == null ? 0 : text.hashCode());
        result = result * 31 + (checkedCount == null ? 0 : checkedCount.hashCode());
        result = result * 31 + (uncheckedCount == null ? 0 : uncheckedCount.hashCode());
        return result * 31 + (rating == null ? 0 : rating.hashCode());
    }

    @Override
    public String toString() {
        return "WidgetLatestRecord(petId=" + petId + ", petName=" + petName + ", petHexColor=" + petHexColor
                + ", petProfileImageData=" + petProfileImageData + ", categoryId=" + categoryId + ", categoryName="
                + categoryName + ", inputType=" + inputType + ", recordedDate=" + recordedDate + ", recordedTime="
                + recordedTime + ", text=" + text + ", checkedCount=" + checkedCount + ", uncheckedCount="
                + uncheckedCount + ", rating=" + rating + ")";
    }

    /**
     * Writes all thirteen elements unconditionally, as indexes 0 to 12, pairing each with
     * StringSerializer or IntSerializer through the nullable path, so the encoder decides how a
     * null is written. These indexes must agree with the descriptor, with childSerializers and
     * with both branches of deserialize.
     */
    public static final void write$Self(WidgetLatestRecord self, CompositeEncoder output,
            SerialDescriptor serialDesc) {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, self.petId);
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.petName);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 2, intSerializer, self.petHexColor);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.petProfileImageData);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.categoryId);
        output.encodeNullableSerializableElement(serialDesc, 5, stringSerializer, self.categoryName);
        output.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, self.inputType);
        output.encodeNullableSerializableElement(serialDesc, 7, stringSerializer, self.recordedDate);
        output.encodeNullableSerializableElement(serialDesc, 8, stringSerializer, self.recordedTime);
        output.encodeNullableSerializableElement(serialDesc, 9, stringSerializer, self.text);
        output.encodeNullableSerializableElement(serialDesc, 10, intSerializer, self.checkedCount);
        output.encodeNullableSerializableElement(serialDesc, 11, intSerializer, self.uncheckedCount);
        output.encodeNullableSerializableElement(serialDesc, 12, intSerializer, self.rating);
    }

    /**
     * Holds only the serializer accessor; its single instance is the static
     * WidgetLatestRecord.Companion field.
     */
    public static final class Companion {

        public Companion() {
        }

        public final KSerializer<WidgetLatestRecord> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Single serializer for both directions; its descriptor is built once, when the class is
     * initialized.
     */
    public static final class $serializer implements GeneratedSerializer<WidgetLatestRecord> {
        /**
         * INSTANCE is declared before the static block, so it is already assigned when the block
         * passes it to the descriptor; placed after the block, the descriptor would receive null.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Serial name is the fully qualified class name, and the element count of 13 must
            // agree with the addElement calls below.
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.meldanor.petnote_plus.WidgetLatestRecord", INSTANCE, 13);
            // The false argument marks each element as not optional. The order of these calls
            // fixes indexes 0 to 12 for the encoder and the decoder.
            serialDescriptor.addElement("petId", false);
            serialDescriptor.addElement("petName", false);
            serialDescriptor.addElement("petHexColor", false);
            serialDescriptor.addElement("petProfileImageData", false);
            serialDescriptor.addElement("categoryId", false);
            serialDescriptor.addElement("categoryName", false);
            serialDescriptor.addElement("inputType", false);
            serialDescriptor.addElement("recordedDate", false);
            serialDescriptor.addElement("recordedTime", false);
            serialDescriptor.addElement("text", false);
            serialDescriptor.addElement("checkedCount", false);
            serialDescriptor.addElement("uncheckedCount", false);
            serialDescriptor.addElement("rating", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer<?>[13];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[2] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[5] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[6] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[10] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[11] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[12] = BuiltinSerializersKt.getNullable(intSerializer);
            return serializers;
        }

        @Override
        public WidgetLatestRecord deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Only petId starts null at declaration; the other locals are assigned in whichever
            // branch runs, so every one is set before the constructor call.
            String petId = null;
            String petName;
            Integer petHexColor;
            String petProfileImageData;
            String categoryId;
            String categoryName;
            String inputType;
            String recordedDate;
            String recordedTime;
            String text;
            Integer checkedCount;
            Integer uncheckedCount;
            Integer rating;
            int seen1;
            // Sequential mode reads all thirteen elements in index order, one after another, and
            // sets seen1 directly to the full mask 8191.
            if (composite.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                petId = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
                petName = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
                IntSerializer intSerializer = IntSerializer.INSTANCE;
                petHexColor = composite.decodeNullableSerializableElement(descriptor, 2, intSerializer, null);
                petProfileImageData = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                categoryId = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                categoryName = composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                inputType = composite.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
                recordedDate = composite.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
                recordedTime = composite.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
                text = composite.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
                checkedCount = composite.decodeNullableSerializableElement(descriptor, 10, intSerializer, null);
                uncheckedCount = composite.decodeNullableSerializableElement(descriptor, 11, intSerializer, null);
                rating = composite.decodeNullableSerializableElement(descriptor, 12, intSerializer, null);
                seen1 = 8191;
            } else {
                // Indexed mode starts every value at null and seen1 at 0, then handles elements in
                // whatever order the decoder reports them.
                petHexColor = null;
                petName = null;
                rating = null;
                uncheckedCount = null;
                text = null;
                recordedTime = null;
                recordedDate = null;
                categoryName = null;
                checkedCount = null;
                inputType = null;
                categoryId = null;
                petProfileImageData = null;
                seen1 = 0;
                boolean decoding = true;
                while (decoding) {
                    // Yields the next element's index, or DECODE_DONE when the structure ends,
                    // which leaves the loop.
                    int index = composite.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            break;
                        case 0:
                            // The current value is passed as the previous one; if an element
                            // repeats, it is decoded again and its bit is simply set again.
                            petId = composite.decodeNullableSerializableElement(descriptor, 0,
                                    StringSerializer.INSTANCE, petId);
                            // Each case ORs in 1 shifted left by its index; for example, case 4
                            // sets 0x10 (16).
                            seen1 |= 1;
                            break;
                        case 1:
                            petName = composite.decodeNullableSerializableElement(descriptor, 1,
                                    StringSerializer.INSTANCE, petName);
                            seen1 |= 2;
                            break;
                        case 2:
                            petHexColor = composite.decodeNullableSerializableElement(descriptor, 2,
                                    IntSerializer.INSTANCE, petHexColor);
                            seen1 |= 4;
                            break;
                        case 3:
                            petProfileImageData = composite.decodeNullableSerializableElement(descriptor, 3,
                                    StringSerializer.INSTANCE, petProfileImageData);
                            seen1 |= 8;
                            break;
                        case 4:
                            categoryId = composite.decodeNullableSerializableElement(descriptor, 4,
                                    StringSerializer.INSTANCE, categoryId);
                            seen1 |= 0x10;
                            break;
                        case 5:
                            categoryName = composite.decodeNullableSerializableElement(descriptor, 5,
                                    StringSerializer.INSTANCE, categoryName);
                            seen1 |= 0x20;
                            break;
                        case 6:
                            inputType = composite.decodeNullableSerializableElement(descriptor, 6,
                                    StringSerializer.INSTANCE, inputType);
                            seen1 |= 0x40;
                            break;
                        case 7:
                            recordedDate = composite.decodeNullableSerializableElement(descriptor, 7,
                                    StringSerializer.INSTANCE, recordedDate);
                            seen1 |= 0x80;
                            break;
                        case 8:
                            recordedTime = composite.decodeNullableSerializableElement(descriptor, 8,
                                    StringSerializer.INSTANCE, recordedTime);
                            seen1 |= 0x100;
                            break;
                        case 9:
                            text = composite.decodeNullableSerializableElement(descriptor, 9,
                                    StringSerializer.INSTANCE, text);
                            seen1 |= 0x200;
                            break;
                        case 10:
                            checkedCount = composite.decodeNullableSerializableElement(descriptor, 10,
                                    IntSerializer.INSTANCE, checkedCount);
                            seen1 |= 0x400;
                            break;
                        case 11:
                            uncheckedCount = composite.decodeNullableSerializableElement(descriptor, 11,
                                    IntSerializer.INSTANCE, uncheckedCount);
                            seen1 |= 0x800;
                            break;
                        case 12:
                            rating = composite.decodeNullableSerializableElement(descriptor, 12,
                                    IntSerializer.INSTANCE, rating);
                            // rating sets the highest bit, 0x1000 (4096); once all thirteen bits
                            // are set, seen1 equals 0x1fff, which is 8191.
                            seen1 |= 0x1000;
                            break;
                        default:
                            // An index outside 0 to 12 throws UnknownFieldException and ends
                            // decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed only after all elements are read and before the record is
            // built.
            composite.endStructure(descriptor);
            // Missing elements surface here as the constructor's MissingFieldException, thrown
            // from its seen1 check.
            return new WidgetLatestRecord(seen1, petId, petName, petHexColor, petProfileImageData, categoryId,
                    categoryName, inputType, recordedDate, recordedTime, text, checkedCount, uncheckedCount, rating,
                    null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, WidgetLatestRecord value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            WidgetLatestRecord.write$Self(value, composite, descriptor);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
