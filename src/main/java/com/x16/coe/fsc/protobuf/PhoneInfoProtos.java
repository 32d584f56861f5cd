/*
 * Defines an immutable message with seven optional string fields and a mutable Builder for it, and
 * converts both to and from the Protocol Buffers wire format. Each field is held as either a
 * String or a UTF-8 ByteString, and its getters switch lazily between the two forms. One bit per
 * field in bitField0_ records whether the field was set, separately from its value. Parsing goes
 * from the static parseFrom helpers through PARSER into the private stream constructor, and
 * building goes from Builder setters through buildPartial into a new message. Both paths share the
 * descriptor and the field accessor table that the outer class's static initializer fills in when
 * the class is first initialized.
 */
package com.x16.coe.fsc.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneInfoProtos {
    /**
     * The private constructor stops callers from creating the holder class, which only groups
     * static members and nested types.
     */
    private PhoneInfoProtos() { }

    /**
     * The body is empty, so the given registry is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast is needed because passing an ExtensionRegistry unchanged would pick this same
        // overload again and recurse forever; widening it to the lite type routes the call to the
        // overload above.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read fields from either
     * one without building. For every field it offers a presence check, a decoded String getter
     * and a getter for the raw UTF-8 bytes.
     */
    public interface PhoneInfoPbOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional string deviceId = 1;</code>
         */
        boolean hasDeviceId();
        /**
         * <code>optional string deviceId = 1;</code>
         */
        String getDeviceId();
        /**
         * <code>optional string deviceId = 1;</code>
         */
        ByteString
        getDeviceIdBytes();

        /**
         * <code>optional string subscriberId = 2;</code>
         */
        boolean hasSubscriberId();
        /**
         * <code>optional string subscriberId = 2;</code>
         */
        String getSubscriberId();
        /**
         * <code>optional string subscriberId = 2;</code>
         */
        ByteString
        getSubscriberIdBytes();

        /**
         * <code>optional string model = 3;</code>
         */
        boolean hasModel();
        /**
         * <code>optional string model = 3;</code>
         */
        String getModel();
        /**
         * <code>optional string model = 3;</code>
         */
        ByteString
        getModelBytes();

        /**
         * <code>optional string brand = 4;</code>
         */
        boolean hasBrand();
        /**
         * <code>optional string brand = 4;</code>
         */
        String getBrand();
        /**
         * <code>optional string brand = 4;</code>
         */
        ByteString
        getBrandBytes();

        /**
         * <code>optional string number = 5;</code>
         */
        boolean hasNumber();
        /**
         * <code>optional string number = 5;</code>
         */
        String getNumber();
        /**
         * <code>optional string number = 5;</code>
         */
        ByteString
        getNumberBytes();

        /**
         * <code>optional string appVersion = 6;</code>
         */
        boolean hasAppVersion();
        /**
         * <code>optional string appVersion = 6;</code>
         */
        String getAppVersion();
        /**
         * <code>optional string appVersion = 6;</code>
         */
        ByteString
        getAppVersionBytes();

        /**
         * <code>optional string osVersion = 7;</code>
         */
        boolean hasOsVersion();
        /**
         * <code>optional string osVersion = 7;</code>
         */
        String getOsVersion();
        /**
         * <code>optional string osVersion = 7;</code>
         */
        ByteString
        getOsVersionBytes();
    }
    /**
     * Protobuf type {@code com.x16.coe.fsc.protobuf.PhoneInfoPb}
     */
    public  static final class PhoneInfoPb extends
            GeneratedMessageV3 implements
            PhoneInfoPbOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use PhoneInfoPb.newBuilder() to construct.
        private PhoneInfoPb(GeneratedMessageV3.Builder<?> builder) {
            // The superclass takes the builder's unknown fields; Builder.buildPartial assigns the
            // field values and presence bits after this constructor returns.
            super(builder);
        }
        private PhoneInfoPb() {
            // Every field starts as "" and bitField0_ stays 0, so no field reports present. This
            // is the state of DEFAULT_INSTANCE and the starting point for parsing.
            deviceId_ = "";
            subscriberId_ = "";
            model_ = "";
            brand_ = "";
            number_ = "";
            appVersion_ = "";
            osVersion_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            // Holds the fields kept from parsing or from a builder; writeTo, getSerializedSize,
            // equals and hashCode all include them.
            return this.unknownFields;
        }
        private PhoneInfoPb(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // this() sets every field to "" first, so fields missing from the input read as empty
            // strings rather than null.
            this();
            // Tags this class does not recognise are collected here so that writing the message
            // again keeps them.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Reads one tag per pass until the end of input or an end-group tag. If a tag
                // appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                while (!done) {
                    // readTag returns 0 once the input is exhausted, and case 0 ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField stores the field and returns true. It returns
                            // false on an end-group tag, which stops reading. In a Java switch the
                            // order of labels does not matter, so placing default before the cases
                            // still catches only tags that are not listed.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is (field number << 3) | wire type, and wire type 2 means
                        // length-delimited. Field 1 therefore gives (1 << 3) | 2 = 10, field 2
                        // gives 18, and so on up to field 7 at 58. A field sent with a different
                        // wire type has another tag, goes to default, and ends up in
                        // unknownFields.
                        case 10: {
                            // The bytes are kept undecoded, so UTF-8 checking waits until
                            // getDeviceId is called. Bytes that are not valid UTF-8 still parse
                            // here without error.
                            ByteString bs = input.readBytes();
                            // Bit 0x01 marks deviceId as present. Each later field uses the next
                            // bit, from 0x02 for subscriberId up to 0x40 for osVersion.
                            bitField0_ |= 0x00000001;
                            deviceId_ = bs;
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            // Field 2 uses bit 1 << (2 - 1) = 0x02. The same rule gives every
                            // later case its mask.
                            bitField0_ |= 0x00000002;
                            subscriberId_ = bs;
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            model_ = bs;
                            break;
                        }
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            brand_ = bs;
                            break;
                        }
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            number_ = bs;
                            break;
                        }
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            appVersion_ = bs;
                            break;
                        }
                        case 58: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            osVersion_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially filled message is attached so callers such as Builder.mergeFrom
                // can recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped so that this constructor only ever throws
                // InvalidProtocolBufferException, with the unfinished message attached in the same
                // way.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs on success and on failure, so the unfinished message attached to an
                // exception still has the unknown fields read up to that point.
                this.unknownFields = unknownFields.build();
                // Finishes the superclass's post-parse step. It sits in the finally block so
                // partial messages get it too.
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // Returns the message descriptor that the outer static block takes as message type 0
            // of the file descriptor.
            return PhoneInfoProtos.internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The shared table links descriptor fields to the accessors of this class and of
            // Builder by name. ensureFieldAccessorsInitialized resolves them on the first call;
            // later calls, including the ones from Builder, reuse the resolved table.
            return PhoneInfoProtos.internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PhoneInfoPb.class, Builder.class);
        }

        /**
         * Presence mask with bit (n - 1) for field number n; for example number, field 5, is 0x10.
         * It is written only while parsing and by Builder.buildPartial, and the getters never
         * change it.
         */
        private int bitField0_;
        public static final int DEVICEID_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString. It is volatile so that the form one thread's getter
         * stores is visible to other threads. With valid UTF-8, both forms stand for the same
         * text.
         */
        private volatile Object deviceId_;
        /**
         * <code>optional string deviceId = 1;</code>
         */
        public boolean hasDeviceId() {
            // True only when bit 0x01 is set. A deviceId explicitly set to "" still counts as
            // present, while the default "" does not.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string deviceId = 1;</code>
         */
        public String getDeviceId() {
            // A cached String is returned directly; otherwise the bytes are decoded. The decoded
            // String replaces the bytes only when they are valid UTF-8. Invalid input is therefore
            // decoded again, with replacement characters, on every call, and the original bytes
            // stay in place for writeTo.
            Object ref = deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    deviceId_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string deviceId = 1;</code>
         */
        public ByteString
        getDeviceIdBytes() {
            // Reverse of getDeviceId: a String is encoded once and the ByteString is cached, so
            // later byte reads and writes skip the encoding. A later getDeviceId decodes again and
            // switches the field back to a String.
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SUBSCRIBERID_FIELD_NUMBER = 2;
        /**
         * Like the other string fields, it starts as "" and becomes a ByteString when parsed from
         * the wire.
         */
        private volatile Object subscriberId_;
        /**
         * <code>optional string subscriberId = 2;</code>
         */
        public boolean hasSubscriberId() {
            // subscriberId is field 2, so its presence bit is 1 << (2 - 1) = 0x02.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string subscriberId = 2;</code>
         */
        public String getSubscriberId() {
            // Same lazy decoding as getDeviceId. For example, the bytes 0x68 0x69 decode to "hi"
            // and, being valid UTF-8, replace the ByteString in subscriberId_.
            Object ref = subscriberId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    subscriberId_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string subscriberId = 2;</code>
         */
        public ByteString
        getSubscriberIdBytes() {
            // The encoded ByteString is cached, so two calls with no getSubscriberId in between
            // return the same instance.
            Object ref = subscriberId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                subscriberId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MODEL_FIELD_NUMBER = 3;
        /**
         * Starts as "" from the private constructor and holds raw bytes after parsing until
         * getModel decodes them.
         */
        private volatile Object model_;
        /**
         * <code>optional string model = 3;</code>
         */
        public boolean hasModel() {
            // model is field 3 and uses bit 0x04. It is independent of the value, which may be ""
            // either way.
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string model = 3;</code>
         */
        public String getModel() {
            // Only valid UTF-8 is cached as a String, so getModelBytes on a message with bad bytes
            // still returns them exactly as parsed.
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    model_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string model = 3;</code>
         */
        public ByteString
        getModelBytes() {
            // Reading the bytes of a String-held model encodes it as UTF-8 once and keeps that
            // form for writeTo and getSerializedSize.
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BRAND_FIELD_NUMBER = 4;
        /**
         * brand, field 4, follows the same two-form storage as the other strings.
         */
        private volatile Object brand_;
        /**
         * <code>optional string brand = 4;</code>
         */
        public boolean hasBrand() {
            // brand is field 4 and uses bit 0x08.
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string brand = 4;</code>
         */
        public String getBrand() {
            // Decoding happens at most once for valid input; after that the cached String is
            // returned without any further work.
            Object ref = brand_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    brand_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string brand = 4;</code>
         */
        public ByteString
        getBrandBytes() {
            // Converts to bytes only when the field currently holds a String, otherwise the stored
            // ByteString is returned unchanged.
            Object ref = brand_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                brand_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NUMBER_FIELD_NUMBER = 5;
        /**
         * number, field 5, is a string field despite its name and is stored like the others.
         */
        private volatile Object number_;
        /**
         * <code>optional string number = 5;</code>
         */
        public boolean hasNumber() {
            // number is field 5 and uses bit 0x10 = 1 << 4.
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional string number = 5;</code>
         */
        public String getNumber() {
            // If number_ holds bytes that are not valid UTF-8, every call builds a new String and
            // the field stays a ByteString.
            Object ref = number_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    number_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string number = 5;</code>
         */
        public ByteString
        getNumberBytes() {
            // Caches the encoded form so that repeated serialization does not encode the String
            // again.
            Object ref = number_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                number_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int APPVERSION_FIELD_NUMBER = 6;
        /**
         * appVersion, field 6, uses the same String-or-ByteString storage.
         */
        private volatile Object appVersion_;
        /**
         * <code>optional string appVersion = 6;</code>
         */
        public boolean hasAppVersion() {
            // appVersion is field 6 and uses bit 0x20.
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string appVersion = 6;</code>
         */
        public String getAppVersion() {
            // Returns the same text whether appVersion_ currently holds a String or valid UTF-8
            // bytes.
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    appVersion_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string appVersion = 6;</code>
         */
        public ByteString
        getAppVersionBytes() {
            // After this call appVersion_ holds a ByteString until the next getAppVersion decodes
            // it.
            Object ref = appVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                appVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int OSVERSION_FIELD_NUMBER = 7;
        /**
         * osVersion, field 7, is the highest field number and uses the top bit of the mask.
         */
        private volatile Object osVersion_;
        /**
         * <code>optional string osVersion = 7;</code>
         */
        public boolean hasOsVersion() {
            // osVersion is field 7 and uses bit 0x40 = 1 << 6.
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional string osVersion = 7;</code>
         */
        public String getOsVersion() {
            // Decoding may store a String into the volatile field even though the message is
            // otherwise unchanged; equals and hashCode compare decoded text, so this change does
            // not affect them.
            Object ref = osVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    osVersion_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string osVersion = 7;</code>
         */
        public ByteString
        getOsVersionBytes() {
            // Lets writers take the bytes directly; the encoding happens only for a String-held
            // value.
            Object ref = osVersion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                osVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // There are no required fields to check, so the first call stores 1 and every call
            // returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Writes each present field in ascending field-number order and skips absent ones
            // completely. writeString accepts either stored form, so writing does not switch the
            // field between forms.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                GeneratedMessageV3.writeString(output, 1, deviceId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, subscriberId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, model_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, brand_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, number_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 6, appVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                GeneratedMessageV3.writeString(output, 7, osVersion_);
            }
            // Unknown fields are written after the known ones, so data this class does not
            // recognise survives a parse and write round trip, though it moves after the known
            // fields.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize of -1 means not yet computed. Caching is valid because a message's
            // field values never change after construction; the getters only switch between equal
            // forms.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Each present string costs its tag, a length varint and its UTF-8 bytes. For
                // example, deviceId "abc" adds 1 + 1 + 3 = 5 bytes, and a present empty string
                // still adds 2.
                size += GeneratedMessageV3.computeStringSize(1, deviceId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, subscriberId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, model_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, brand_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, number_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(6, appVersion_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += GeneratedMessageV3.computeStringSize(7, osVersion_);
            }
            // Unknown fields are counted as well, so the size matches exactly what writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares presence first, then values, then unknown fields. A field set to "" is
            // therefore unequal to an unset one, even though both read as "".
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PhoneInfoPb)) {
                // For any object that is not a PhoneInfoPb, the comparison is left to the
                // superclass.
                return super.equals(obj);
            }
            PhoneInfoPb other = (PhoneInfoPb) obj;

            boolean result = true;
            result = result && (hasDeviceId() == other.hasDeviceId());
            if (hasDeviceId()) {
                // Values are compared as decoded Strings, so one message holding a String and
                // another holding the same valid UTF-8 bytes are equal.
                result = result && getDeviceId()
                        .equals(other.getDeviceId());
            }
            result = result && (hasSubscriberId() == other.hasSubscriberId());
            if (hasSubscriberId()) {
                result = result && getSubscriberId()
                        .equals(other.getSubscriberId());
            }
            result = result && (hasModel() == other.hasModel());
            if (hasModel()) {
                result = result && getModel()
                        .equals(other.getModel());
            }
            result = result && (hasBrand() == other.hasBrand());
            if (hasBrand()) {
                result = result && getBrand()
                        .equals(other.getBrand());
            }
            result = result && (hasNumber() == other.hasNumber());
            if (hasNumber()) {
                result = result && getNumber()
                        .equals(other.getNumber());
            }
            result = result && (hasAppVersion() == other.hasAppVersion());
            if (hasAppVersion()) {
                result = result && getAppVersion()
                        .equals(other.getAppVersion());
            }
            result = result && (hasOsVersion() == other.hasOsVersion());
            if (hasOsVersion()) {
                result = result && getOsVersion()
                        .equals(other.getOsVersion());
            }
            // Unknown fields count too: two messages with the same known fields but different
            // unrecognised data are unequal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode of 0 means not yet computed, so a hash that happens to be 0 is
            // simply computed again on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor, then the number and text of each present field, then the
            // unknown fields. It uses the same presence rules as equals, so equal messages hash
            // alike. With only deviceId set, the hash is 29 * (53 * (37 * (19 * 41 + d) + 1) + s)
            // + u, where d, s and u are the descriptor, string and unknown-field hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasDeviceId()) {
                hash = (37 * hash) + DEVICEID_FIELD_NUMBER;
                hash = (53 * hash) + getDeviceId().hashCode();
            }
            if (hasSubscriberId()) {
                hash = (37 * hash) + SUBSCRIBERID_FIELD_NUMBER;
                hash = (53 * hash) + getSubscriberId().hashCode();
            }
            if (hasModel()) {
                hash = (37 * hash) + MODEL_FIELD_NUMBER;
                hash = (53 * hash) + getModel().hashCode();
            }
            if (hasBrand()) {
                hash = (37 * hash) + BRAND_FIELD_NUMBER;
                hash = (53 * hash) + getBrand().hashCode();
            }
            if (hasNumber()) {
                hash = (37 * hash) + NUMBER_FIELD_NUMBER;
                hash = (53 * hash) + getNumber().hashCode();
            }
            if (hasAppVersion()) {
                hash = (37 * hash) + APPVERSION_FIELD_NUMBER;
                hash = (53 * hash) + getAppVersion().hashCode();
            }
            if (hasOsVersion()) {
                hash = (37 * hash) + OSVERSION_FIELD_NUMBER;
                hash = (53 * hash) + getOsVersion().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PhoneInfoPb parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Every parseFrom and parseDelimitedFrom overload reaches the stream constructor
            // through PARSER. The in-memory forms report malformed data as
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static PhoneInfoPb parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PhoneInfoPb parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PhoneInfoPb parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PhoneInfoPb parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static PhoneInfoPb parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PhoneInfoPb parseFrom(InputStream input)
                throws java.io.IOException {
            // The stream overloads use parseWithIOException so that plain I/O failures reach the
            // caller as IOException rather than wrapped.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PhoneInfoPb parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static PhoneInfoPb parseDelimitedFrom(InputStream input)
                throws IOException {
            // The delimited forms first read a varint length prefix and then read that many bytes,
            // so several messages can follow one another on one stream.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static PhoneInfoPb parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static PhoneInfoPb parseFrom(
                CodedInputStream input)
                throws IOException {
            // Parses from the coded stream's current position using the same PARSER.
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PhoneInfoPb parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder() takes the this == DEFAULT_INSTANCE branch, so the new
            // builder starts empty without a pointless merge.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PhoneInfoPb prototype) {
            // Starts empty and copies only the prototype's present fields and its unknown fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // A non-default message is copied into a new builder with mergeFrom, so its present
            // fields and unknown fields carry over, and later edits to the builder leave this
            // message unchanged.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder linked to a parent reports its changes upward through onChanged. The
            // reflection API uses this for nested builders.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.x16.coe.fsc.protobuf.PhoneInfoPb}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PhoneInfoPbOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                // Returns the same descriptor as the message class, so reflective access on the
                // builder sees the same seven fields.
                return PhoneInfoProtos.internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Uses the same accessor table as the message, and its resolution runs at most
                // once no matter which class triggers it.
                return PhoneInfoProtos.internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                PhoneInfoPb.class, Builder.class);
            }

            // Construct using PhoneInfoProtos.PhoneInfoPb.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Links this builder to the given parent so that onChanged notifies it.
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (PhoneInfoPb.alwaysUseFieldBuilders) {
                }
            }
            public Builder clear() {
                // The superclass resets the unknown fields. Each string then goes back to "" and
                // its bit is cleared, so the builder ends up equal to a fresh one.
                super.clear();
                deviceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                subscriberId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                model_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                brand_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                number_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                appVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                osVersion_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                // Same descriptor as PhoneInfoPb.getDescriptor(), so reflection on builder and
                // message agrees.
                return PhoneInfoProtos.internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_descriptor;
            }

            @Override
            public PhoneInfoPb getDefaultInstanceForType() {
                // The default instance is the empty message with no fields present.
                return PhoneInfoPb.getDefaultInstance();
            }

            @Override
            public PhoneInfoPb build() {
                // isInitialized always returns true here, so the throw is never reached and build
                // gives the same result as buildPartial.
                PhoneInfoPb result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PhoneInfoPb buildPartial() {
                // Presence bits are copied only for set fields, but every value reference is
                // copied, so unset fields carry whatever the builder holds, normally "". String
                // and ByteString are immutable, so later edits to the builder leave the result
                // unchanged.
                PhoneInfoPb result = new PhoneInfoPb(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.deviceId_ = deviceId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.subscriberId_ = subscriberId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.model_ = model_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.brand_ = brand_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.number_ = number_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.osVersion_ = osVersion_;
                // The mask is assigned once after all seven checks, so the new message never shows
                // a partial set of bits.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // This and the following overrides only delegate to the superclass; they narrow
                // the return type to Builder so chained calls keep the concrete type.
                return super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                // A message of the same type takes the field-by-field path below; any other
                // Message goes through the descriptor-based merge in the superclass.
                if (other instanceof PhoneInfoPb) {
                    return mergeFrom((PhoneInfoPb)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(PhoneInfoPb other) {
                // Merging the default instance would change nothing, so it returns at once.
                if (other == PhoneInfoPb.getDefaultInstance()) return this;
                // Each field present in other overwrites this builder's value, and absent fields
                // are left as they are. The stored form, String or ByteString, is copied without
                // decoding.
                if (other.hasDeviceId()) {
                    bitField0_ |= 0x00000001;
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasSubscriberId()) {
                    bitField0_ |= 0x00000002;
                    subscriberId_ = other.subscriberId_;
                    onChanged();
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x00000004;
                    model_ = other.model_;
                    onChanged();
                }
                if (other.hasBrand()) {
                    bitField0_ |= 0x00000008;
                    brand_ = other.brand_;
                    onChanged();
                }
                if (other.hasNumber()) {
                    bitField0_ |= 0x00000010;
                    number_ = other.number_;
                    onChanged();
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 0x00000020;
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasOsVersion()) {
                    bitField0_ |= 0x00000040;
                    osVersion_ = other.osVersion_;
                    onChanged();
                }
                // Unknown fields are merged rather than replaced, so both builders' unrecognised
                // data is kept.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so a builder is always complete.
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Parses into a separate message and then merges it. When parsing fails, the
                // finally block still merges the partial message before the exception propagates,
                // so the builder keeps the fields read before the failure.
                PhoneInfoPb parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PhoneInfoPb) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the parse error
                    // wraps one, and otherwise the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * The builder's own presence mask, with the same bit layout as the message's;
             * buildPartial copies the set bits.
             */
            private int bitField0_;

            /**
             * Starts as "" so an unset field reads as empty, matching the default instance.
             */
            private Object deviceId_ = "";
            /**
             * <code>optional string deviceId = 1;</code>
             */
            public boolean hasDeviceId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional string deviceId = 1;</code>
             */
            public String getDeviceId() {
                // The same decode-and-cache rule as the message getter, with the branches in the
                // other order.
                Object ref = deviceId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        deviceId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string deviceId = 1;</code>
             */
            public ByteString
            getDeviceIdBytes() {
                // Encoding a String here also replaces the builder's stored value, so buildPartial
                // passes the ByteString form on to the message.
                Object ref = deviceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string deviceId = 1;</code>
             */
            public Builder setDeviceId(
                    String value) {
                // Null is rejected before any state changes, so a failed call leaves the builder
                // as it was.
                if (value == null) {
                    throw new NullPointerException();
                }
                // Even "" sets the presence bit, so hasDeviceId becomes true and the field is
                // written when serialized.
                bitField0_ |= 0x00000001;
                deviceId_ = value;
                // Notifies a linked parent builder, if there is one, that this builder changed.
                onChanged();
                return this;
            }
            /**
             * <code>optional string deviceId = 1;</code>
             */
            public Builder clearDeviceId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Clears the bit and restores "" from the default instance, so the field is
                // neither present nor serialized.
                deviceId_ = getDefaultInstance().getDeviceId();
                onChanged();
                return this;
            }
            /**
             * <code>optional string deviceId = 1;</code>
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                // Stores the bytes as given, without a UTF-8 check; invalid bytes only show up
                // when getDeviceId decodes them.
                deviceId_ = value;
                onChanged();
                return this;
            }

            /**
             * Default "" with bit 0x02 clear until a setter, a merge or a parse-merge sets it.
             */
            private Object subscriberId_ = "";
            /**
             * <code>optional string subscriberId = 2;</code>
             */
            public boolean hasSubscriberId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string subscriberId = 2;</code>
             */
            public String getSubscriberId() {
                // Decodes bytes that came from setSubscriberIdBytes or a merge, and caches the
                // result only when it is valid UTF-8.
                Object ref = subscriberId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        subscriberId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string subscriberId = 2;</code>
             */
            public ByteString
            getSubscriberIdBytes() {
                // Returns the stored bytes unchanged, or encodes and caches a String value.
                Object ref = subscriberId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    subscriberId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string subscriberId = 2;</code>
             */
            public Builder setSubscriberId(
                    String value) {
                // Rejects null; an empty string is accepted and still marks the field present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                subscriberId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string subscriberId = 2;</code>
             */
            public Builder clearSubscriberId() {
                // Resets to the default instance's value, which is "", and marks the field absent.
                bitField0_ = (bitField0_ & ~0x00000002);
                subscriberId_ = getDefaultInstance().getSubscriberId();
                onChanged();
                return this;
            }
            /**
             * <code>optional string subscriberId = 2;</code>
             */
            public Builder setSubscriberIdBytes(
                    ByteString value) {
                // The bytes are not validated, so what is stored here is exactly what writeTo
                // sends for field 2.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                subscriberId_ = value;
                onChanged();
                return this;
            }

            /**
             * Default "" with bit 0x04 clear.
             */
            private Object model_ = "";
            /**
             * <code>optional string model = 3;</code>
             */
            public boolean hasModel() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional string model = 3;</code>
             */
            public String getModel() {
                // Same conversion as the other getters: valid UTF-8 is cached as a String, invalid
                // bytes are decoded fresh each time.
                Object ref = model_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        model_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string model = 3;</code>
             */
            public ByteString
            getModelBytes() {
                // The encoded form stays in model_ until getModel switches it back.
                Object ref = model_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    model_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string model = 3;</code>
             */
            public Builder setModel(
                    String value) {
                // Null would otherwise fail later during encoding, so it is refused here before
                // the bit is set.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                model_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string model = 3;</code>
             */
            public Builder clearModel() {
                // The mask clears only bit 0x04 and leaves every other field's presence untouched.
                bitField0_ = (bitField0_ & ~0x00000004);
                model_ = getDefaultInstance().getModel();
                onChanged();
                return this;
            }
            /**
             * <code>optional string model = 3;</code>
             */
            public Builder setModelBytes(
                    ByteString value) {
                // Accepts raw bytes; a later getModel may see replacement characters if they are
                // not valid UTF-8.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                model_ = value;
                onChanged();
                return this;
            }

            /**
             * Default "" with bit 0x08 clear.
             */
            private Object brand_ = "";
            /**
             * <code>optional string brand = 4;</code>
             */
            public boolean hasBrand() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional string brand = 4;</code>
             */
            public String getBrand() {
                // Reads the same way whether brand was set as text or as bytes.
                Object ref = brand_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        brand_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string brand = 4;</code>
             */
            public ByteString
            getBrandBytes() {
                // Caches the encoded bytes in brand_ after the first call on a String value.
                Object ref = brand_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    brand_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string brand = 4;</code>
             */
            public Builder setBrand(
                    String value) {
                // Setting a value always overwrites the previous one; there is no append or merge
                // at field level.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                brand_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string brand = 4;</code>
             */
            public Builder clearBrand() {
                // Clearing leaves the unknown fields and the other six fields unchanged.
                bitField0_ = (bitField0_ & ~0x00000008);
                brand_ = getDefaultInstance().getBrand();
                onChanged();
                return this;
            }
            /**
             * <code>optional string brand = 4;</code>
             */
            public Builder setBrandBytes(
                    ByteString value) {
                // Stores the ByteString reference directly; being immutable, it cannot change
                // under the builder.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                brand_ = value;
                onChanged();
                return this;
            }

            /**
             * Default "" with bit 0x10 clear.
             */
            private Object number_ = "";
            /**
             * <code>optional string number = 5;</code>
             */
            public boolean hasNumber() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional string number = 5;</code>
             */
            public String getNumber() {
                // Follows the same rule as the message's getNumber, so builder and built message
                // return the same text.
                Object ref = number_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        number_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string number = 5;</code>
             */
            public ByteString
            getNumberBytes() {
                // Encodes a String value once and keeps the result for later calls.
                Object ref = number_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    number_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string number = 5;</code>
             */
            public Builder setNumber(
                    String value) {
                // Marks field 5 present via bit 0x10 once the null check passes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                number_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string number = 5;</code>
             */
            public Builder clearNumber() {
                // Bit 0x10 is removed with a mask of ~0x10, leaving the other bits as they were.
                bitField0_ = (bitField0_ & ~0x00000010);
                number_ = getDefaultInstance().getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>optional string number = 5;</code>
             */
            public Builder setNumberBytes(
                    ByteString value) {
                // Unlike setNumber, no decoding happens here, so the bytes are kept exactly as
                // given.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                number_ = value;
                onChanged();
                return this;
            }

            /**
             * Default "" with bit 0x20 clear.
             */
            private Object appVersion_ = "";
            /**
             * <code>optional string appVersion = 6;</code>
             */
            public boolean hasAppVersion() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional string appVersion = 6;</code>
             */
            public String getAppVersion() {
                // Decodes stored bytes lazily, exactly as the other builder getters do.
                Object ref = appVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        appVersion_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string appVersion = 6;</code>
             */
            public ByteString
            getAppVersionBytes() {
                // The ByteString form is what buildPartial copies if this was the last accessor
                // used.
                Object ref = appVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    appVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string appVersion = 6;</code>
             */
            public Builder setAppVersion(
                    String value) {
                // Rejects null, then sets bit 0x20 and stores the String.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                appVersion_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string appVersion = 6;</code>
             */
            public Builder clearAppVersion() {
                // Resets appVersion alone; call clear() to reset every field.
                bitField0_ = (bitField0_ & ~0x00000020);
                appVersion_ = getDefaultInstance().getAppVersion();
                onChanged();
                return this;
            }
            /**
             * <code>optional string appVersion = 6;</code>
             */
            public Builder setAppVersionBytes(
                    ByteString value) {
                // Raw-byte counterpart of setAppVersion with the same presence effect.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                appVersion_ = value;
                onChanged();
                return this;
            }

            /**
             * Default "" with bit 0x40 clear; osVersion is field 7, the last field.
             */
            private Object osVersion_ = "";
            /**
             * <code>optional string osVersion = 7;</code>
             */
            public boolean hasOsVersion() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional string osVersion = 7;</code>
             */
            public String getOsVersion() {
                // Same cache-on-valid-UTF-8 rule as every other string getter.
                Object ref = osVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        osVersion_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string osVersion = 7;</code>
             */
            public ByteString
            getOsVersionBytes() {
                // Encodes and caches when the field holds a String.
                Object ref = osVersion_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    osVersion_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string osVersion = 7;</code>
             */
            public Builder setOsVersion(
                    String value) {
                // Sets bit 0x40 only after the value is known to be non-null.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                osVersion_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string osVersion = 7;</code>
             */
            public Builder clearOsVersion() {
                // Restores "" and clears bit 0x40, so the field is no longer written.
                bitField0_ = (bitField0_ & ~0x00000040);
                osVersion_ = getDefaultInstance().getOsVersion();
                onChanged();
                return this;
            }
            /**
             * <code>optional string osVersion = 7;</code>
             */
            public Builder setOsVersionBytes(
                    ByteString value) {
                // Stores the bytes directly; validation is left to getOsVersion.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                osVersion_ = value;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Delegates to the superclass and narrows the return type to Builder;
                // setUnknownFields replaces the stored set, while mergeUnknownFields below
                // combines them.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * The single shared empty message, used by newBuilder(), by the clearX methods and as the
         * early-return check in mergeFrom.
         */
        private static final PhoneInfoPb DEFAULT_INSTANCE;
        static {
            // Created with the private no-argument constructor, so all fields are "" and no bits
            // are set.
            DEFAULT_INSTANCE = new PhoneInfoPb();
        }

        public static PhoneInfoPb getDefaultInstance() {
            // The same instance is always returned, which allows reference comparison against it
            // in toBuilder and mergeFrom.
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<PhoneInfoPb>
                PARSER = new AbstractParser<PhoneInfoPb>() {
            @Override
            public PhoneInfoPb parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // parsePartialFrom runs the stream constructor directly, and errors arrive with
                // the unfinished message attached.
                return new PhoneInfoPb(input, extensionRegistry);
            }
        };

        public static Parser<PhoneInfoPb> parser() {
            // Returns the shared PARSER instance.
            return PARSER;
        }

        @Override
        public Parser<PhoneInfoPb> getParserForType() {
            // Lets generic code reach this type's parser from any instance.
            return PARSER;
        }

        @Override
        public PhoneInfoPb getDefaultInstanceForType() {
            // Returns the shared empty instance whichever message it is called on.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Message descriptor, set in the static block from the file descriptor's first message type.
     */
    private static final Descriptors.Descriptor
            internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_descriptor;
    /**
     * Accessor table built from the descriptor and field names; both PhoneInfoPb and Builder
     * resolve it through ensureFieldAccessorsInitialized.
     */
    private static
    final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file descriptor that the assigner stored during static initialization.
        return descriptor;
    }
    /**
     * Assigned only inside the assigner callback below; all later lookups read it through
     * getDescriptor.
     */
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of the file descriptor, split into string pieces that are joined at
        // compile time.
        String[] descriptorData = {
                "\n\017phoneInfo.proto\022\030com.x16.coe.fsc.proto" +
                        "buf\"\212\001\n\013PhoneInfoPb\022\020\n\010deviceId\030\001 \001(\t\022\024" +
                        "\n\014subscriberId\030\002 \001(\t\022\r\n\005model\030\003 \001(\t\022\r\n\005" +
                        "brand\030\004 \001(\t\022\016\n\006number\030\005 \001(\t\022\022\n\nappVersio" +
                        "n\030\006 \001(\t\022\021\n\tosVersion\030\007 \001(\tB+\n\030com.x16.co" +
                        "e.fsc.protobufB\017PhoneInfoProtos"
        };
        // The callback receives the built root descriptor and stores it. Returning null supplies
        // no extension registry.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data with an empty dependency array, then
        // calls the assigner.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Must come after the build above, because getDescriptor returns nothing usable until the
        // assigner has run.
        internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the capitalised field names used to find the getX, setX, hasX and clearX
        // accessors by reflection. Their order must match the descriptor's field order, deviceId
        // through osVersion.
        internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_x16_coe_fsc_protobuf_PhoneInfoPb_descriptor,
                new String[] { "DeviceId", "SubscriberId", "Model", "Brand", "Number", "AppVersion", "OsVersion", });
    }
}
