package com.x16.coe.fsc.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FscCordovaProtos {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_CordovaPb_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_CordovaPb_fieldAccessorTable;

    static {
        // Serialized form of fscCordova.proto
        String[] descriptorData = new String[]{"\n\u0010fscCordova.proto\u0012\u0018com.x16.coe.fsc.protobuf\"k\n\tCordovaPb\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\u0003\u0012\u0012\n\nandroidKey\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006iosKey\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bcreatedDate\u0018\u0004 \u0001(\u0003\u0012\u0014\n\fbucketDomain\u0018\u0005 \u0001(\tB,\n\u0018com.x16.coe.fsc.protobufB\u0010FscCordovaProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                FscCordovaProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_x16_coe_fsc_protobuf_CordovaPb_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_com_x16_coe_fsc_protobuf_CordovaPb_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_x16_coe_fsc_protobuf_CordovaPb_descriptor, new String[]{"Version", "AndroidKey", "IosKey", "CreatedDate", "BucketDomain"});
    }

    private FscCordovaProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface CordovaPbOrBuilder extends MessageOrBuilder {
        boolean hasVersion();

        long getVersion();

        boolean hasAndroidKey();

        String getAndroidKey();

        ByteString getAndroidKeyBytes();

        boolean hasIosKey();

        String getIosKey();

        ByteString getIosKeyBytes();

        boolean hasCreatedDate();

        long getCreatedDate();

        boolean hasBucketDomain();

        String getBucketDomain();

        ByteString getBucketDomainBytes();
    }

    public static final class CordovaPb extends GeneratedMessageV3 implements CordovaPbOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int VERSION_FIELD_NUMBER = 1;
        private long version_;
        public static final int ANDROIDKEY_FIELD_NUMBER = 2;
        private volatile Object androidKey_;
        public static final int IOSKEY_FIELD_NUMBER = 3;
        private volatile Object iosKey_;
        public static final int CREATEDDATE_FIELD_NUMBER = 4;
        private long createdDate_;
        public static final int BUCKETDOMAIN_FIELD_NUMBER = 5;
        private volatile Object bucketDomain_;
        private byte memoizedIsInitialized;
        private static final CordovaPb DEFAULT_INSTANCE = new CordovaPb();
        @Deprecated
        public static final Parser<CordovaPb> PARSER = new AbstractParser<CordovaPb>() {
            public CordovaPb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CordovaPb(input, extensionRegistry);
            }
        };

        private CordovaPb(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CordovaPb() {
            this.memoizedIsInitialized = -1;
            this.version_ = 0L;
            this.androidKey_ = "";
            this.iosKey_ = "";
            this.createdDate_ = 0L;
            this.bucketDomain_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private CordovaPb(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.version_ = input.readInt64();
                            break;
                        case 18:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.androidKey_ = bs;
                            break;
                        case 26:
                            bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.iosKey_ = bs;
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.createdDate_ = input.readInt64();
                            break;
                        case 42:
                            bs = input.readBytes();
                            this.bitField0_ |= 16;
                            this.bucketDomain_ = bs;
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return com.x16.coe.fsc.protobuf.FscCordovaProtos.internal_static_com_x16_coe_fsc_protobuf_CordovaPb_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_x16_coe_fsc_protobuf_CordovaPb_fieldAccessorTable.ensureFieldAccessorsInitialized(com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.class, com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.Builder.class);
        }

        public boolean hasVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getVersion() {
            return this.version_;
        }

        public boolean hasAndroidKey() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getAndroidKey() {
            Object ref = this.androidKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.androidKey_ = s;
                }

                return s;
            }
        }

        public ByteString getAndroidKeyBytes() {
            Object ref = this.androidKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.androidKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasIosKey() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getIosKey() {
            Object ref = this.iosKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.iosKey_ = s;
                }

                return s;
            }
        }

        public ByteString getIosKeyBytes() {
            Object ref = this.iosKey_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.iosKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCreatedDate() {
            return (this.bitField0_ & 8) == 8;
        }

        public long getCreatedDate() {
            return this.createdDate_;
        }

        public boolean hasBucketDomain() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getBucketDomain() {
            Object ref = this.bucketDomain_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.bucketDomain_ = s;
                }

                return s;
            }
        }

        public ByteString getBucketDomainBytes() {
            Object ref = this.bucketDomain_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.bucketDomain_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.version_);
            }

            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.androidKey_);
            }

            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.iosKey_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeInt64(4, this.createdDate_);
            }

            if ((this.bitField0_ & 16) == 16) {
                GeneratedMessageV3.writeString(output, 5, this.bucketDomain_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt64Size(1, this.version_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += GeneratedMessageV3.computeStringSize(2, this.androidKey_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += GeneratedMessageV3.computeStringSize(3, this.iosKey_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt64Size(4, this.createdDate_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += GeneratedMessageV3.computeStringSize(5, this.bucketDomain_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb)) {
                return super.equals(obj);
            } else {
                com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb other = (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) obj;
                boolean result = true;
                result = result && this.hasVersion() == other.hasVersion();
                if (this.hasVersion()) {
                    result = result && this.getVersion() == other.getVersion();
                }

                result = result && this.hasAndroidKey() == other.hasAndroidKey();
                if (this.hasAndroidKey()) {
                    result = result && this.getAndroidKey().equals(other.getAndroidKey());
                }

                result = result && this.hasIosKey() == other.hasIosKey();
                if (this.hasIosKey()) {
                    result = result && this.getIosKey().equals(other.getIosKey());
                }

                result = result && this.hasCreatedDate() == other.hasCreatedDate();
                if (this.hasCreatedDate()) {
                    result = result && this.getCreatedDate() == other.getCreatedDate();
                }

                result = result && this.hasBucketDomain() == other.hasBucketDomain();
                if (this.hasBucketDomain()) {
                    result = result && this.getBucketDomain().equals(other.getBucketDomain());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = hash * 19 + getDescriptor().hashCode();
                if (this.hasVersion()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + Internal.hashLong(this.getVersion());
                }

                if (this.hasAndroidKey()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getAndroidKey().hashCode();
                }

                if (this.hasIosKey()) {
                    hash = hash * 37 + 3;
                    hash = hash * 53 + this.getIosKey().hashCode();
                }

                if (this.hasCreatedDate()) {
                    hash = hash * 37 + 4;
                    hash = hash * 53 + Internal.hashLong(this.getCreatedDate());
                }

                if (this.hasBucketDomain()) {
                    hash = hash * 37 + 5;
                    hash = hash * 53 + this.getBucketDomain().hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) PARSER.parseFrom(data);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) PARSER.parseFrom(data);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) PARSER.parseFrom(data);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(InputStream input) throws IOException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseDelimitedFrom(InputStream input) throws IOException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(CodedInputStream input) throws IOException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public CordovaPb.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CordovaPb.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static CordovaPb.Builder newBuilder(com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public CordovaPb.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new CordovaPb.Builder() : (new CordovaPb.Builder()).mergeFrom(this);
        }

        protected CordovaPb.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            CordovaPb.Builder builder = new CordovaPb.Builder(parent);
            return builder;
        }

        public static com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb> parser() {
            return PARSER;
        }

        public Parser<com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb> getParserForType() {
            return PARSER;
        }

        public com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CordovaPb.Builder> implements com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPbOrBuilder {
            private int bitField0_;
            private long version_;
            private Object androidKey_ = "";
            private Object iosKey_ = "";
            private long createdDate_;
            private Object bucketDomain_ = "";

            public static final Descriptors.Descriptor getDescriptor() {
                return com.x16.coe.fsc.protobuf.FscCordovaProtos.internal_static_com_x16_coe_fsc_protobuf_CordovaPb_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return FscCordovaProtos.internal_static_com_x16_coe_fsc_protobuf_CordovaPb_fieldAccessorTable.ensureFieldAccessorsInitialized(com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.class, CordovaPb.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.alwaysUseFieldBuilders) {
                }

            }

            public CordovaPb.Builder clear() {
                super.clear();
                this.version_ = 0L;
                this.bitField0_ &= -2;
                this.androidKey_ = "";
                this.bitField0_ &= -3;
                this.iosKey_ = "";
                this.bitField0_ &= -5;
                this.createdDate_ = 0L;
                this.bitField0_ &= -9;
                this.bucketDomain_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return com.x16.coe.fsc.protobuf.FscCordovaProtos.internal_static_com_x16_coe_fsc_protobuf_CordovaPb_descriptor;
            }

            public com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb getDefaultInstanceForType() {
                return com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.getDefaultInstance();
            }

            public com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb build() {
                com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb buildPartial() {
                com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb result = new com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.version_ = this.version_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.androidKey_ = this.androidKey_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.iosKey_ = this.iosKey_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.createdDate_ = this.createdDate_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.bucketDomain_ = this.bucketDomain_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public CordovaPb.Builder clone() {
                return (CordovaPb.Builder) super.clone();
            }

            public CordovaPb.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (CordovaPb.Builder) super.setField(field, value);
            }

            public CordovaPb.Builder clearField(Descriptors.FieldDescriptor field) {
                return (CordovaPb.Builder) super.clearField(field);
            }

            public CordovaPb.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (CordovaPb.Builder) super.clearOneof(oneof);
            }

            public CordovaPb.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (CordovaPb.Builder) super.setRepeatedField(field, index, value);
            }

            public CordovaPb.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (CordovaPb.Builder) super.addRepeatedField(field, value);
            }

            public CordovaPb.Builder mergeFrom(Message other) {
                return other instanceof com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb ? this.mergeFrom((com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) other) : (CordovaPb.Builder) super.mergeFrom(other);
            }

            public CordovaPb.Builder mergeFrom(com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb other) {
                if (other == com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasVersion()) {
                        this.setVersion(other.getVersion());
                    }

                    if (other.hasAndroidKey()) {
                        this.bitField0_ |= 2;
                        this.androidKey_ = other.androidKey_;
                        this.onChanged();
                    }

                    if (other.hasIosKey()) {
                        this.bitField0_ |= 4;
                        this.iosKey_ = other.iosKey_;
                        this.onChanged();
                    }

                    if (other.hasCreatedDate()) {
                        this.setCreatedDate(other.getCreatedDate());
                    }

                    if (other.hasBucketDomain()) {
                        this.bitField0_ |= 16;
                        this.bucketDomain_ = other.bucketDomain_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public CordovaPb.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb parsedMessage = null;

                try {
                    parsedMessage = (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasVersion() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getVersion() {
                return this.version_;
            }

            public CordovaPb.Builder setVersion(long value) {
                this.bitField0_ |= 1;
                this.version_ = value;
                this.onChanged();
                return this;
            }

            public CordovaPb.Builder clearVersion() {
                this.bitField0_ &= -2;
                this.version_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasAndroidKey() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getAndroidKey() {
                Object ref = this.androidKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.androidKey_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getAndroidKeyBytes() {
                Object ref = this.androidKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.androidKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CordovaPb.Builder setAndroidKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.androidKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public CordovaPb.Builder clearAndroidKey() {
                this.bitField0_ &= -3;
                this.androidKey_ = com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.getDefaultInstance().getAndroidKey();
                this.onChanged();
                return this;
            }

            public CordovaPb.Builder setAndroidKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.androidKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasIosKey() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getIosKey() {
                Object ref = this.iosKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.iosKey_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIosKeyBytes() {
                Object ref = this.iosKey_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.iosKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CordovaPb.Builder setIosKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.iosKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public CordovaPb.Builder clearIosKey() {
                this.bitField0_ &= -5;
                this.iosKey_ = com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.getDefaultInstance().getIosKey();
                this.onChanged();
                return this;
            }

            public CordovaPb.Builder setIosKeyBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.iosKey_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasCreatedDate() {
                return (this.bitField0_ & 8) == 8;
            }

            public long getCreatedDate() {
                return this.createdDate_;
            }

            public CordovaPb.Builder setCreatedDate(long value) {
                this.bitField0_ |= 8;
                this.createdDate_ = value;
                this.onChanged();
                return this;
            }

            public CordovaPb.Builder clearCreatedDate() {
                this.bitField0_ &= -9;
                this.createdDate_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasBucketDomain() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getBucketDomain() {
                Object ref = this.bucketDomain_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.bucketDomain_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getBucketDomainBytes() {
                Object ref = this.bucketDomain_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.bucketDomain_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public CordovaPb.Builder setBucketDomain(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.bucketDomain_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public CordovaPb.Builder clearBucketDomain() {
                this.bitField0_ &= -17;
                this.bucketDomain_ = com.x16.coe.fsc.protobuf.FscCordovaProtos.CordovaPb.getDefaultInstance().getBucketDomain();
                this.onChanged();
                return this;
            }

            public CordovaPb.Builder setBucketDomainBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.bucketDomain_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final CordovaPb.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (CordovaPb.Builder) super.setUnknownFields(unknownFields);
            }

            public final CordovaPb.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (CordovaPb.Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
