package com.x16.coe.fsc.protobuf;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.List;

public final class FscUserProtos {
    private FscUserProtos() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

/**
 * Protobuf type {@code com.x16.coe.fsc.protobuf.FscUserPbList}
 */
public static final class FscUserPbList extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.x16.coe.fsc.protobuf.FscUserPbList)
        FscUserPbListOrBuilder {
private static final long serialVersionUID = 0L;
    // Use FscUserPbList.newBuilder() to construct.
    private FscUserPbList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    private FscUserPbList() {
        fscUserPb_ = java.util.Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private FscUserPbList(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                            fscUserPb_ = new java.util.ArrayList<FscUserPb>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        fscUserPb_.add(
                                input.readMessage(FscUserPb.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                fscUserPb_ = java.util.Collections.unmodifiableList(fscUserPb_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        FscUserPbList.class, FscUserPbList.Builder.class);
    }

    public static final int FSCUSERPB_FIELD_NUMBER = 1;
    private List<FscUserPb> fscUserPb_;
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
     */
    public List<FscUserPb> getFscUserPbList() {
        return fscUserPb_;
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
     */
    public List<? extends FscUserPbOrBuilder>
    getFscUserPbOrBuilderList() {
        return fscUserPb_;
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
     */
    public int getFscUserPbCount() {
        return fscUserPb_.size();
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
     */
    public FscUserPb getFscUserPb(int index) {
        return fscUserPb_.get(index);
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
     */
    public FscUserPbOrBuilder getFscUserPbOrBuilder(
            int index) {
        return fscUserPb_.get(index);
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        for (int i = 0; i < fscUserPb_.size(); i++) {
            output.writeMessage(1, fscUserPb_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < fscUserPb_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(1, fscUserPb_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FscUserPbList)) {
            return super.equals(obj);
        }
        FscUserPbList other = (FscUserPbList) obj;

        boolean result = true;
        result = result && getFscUserPbList()
                .equals(other.getFscUserPbList());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getFscUserPbCount() > 0) {
            hash = (37 * hash) + FSCUSERPB_FIELD_NUMBER;
            hash = (53 * hash) + getFscUserPbList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static FscUserPbList parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FscUserPbList parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscUserPbList parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FscUserPbList parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscUserPbList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static FscUserPbList parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscUserPbList parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FscUserPbList parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static FscUserPbList parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static FscUserPbList parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static FscUserPbList parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static FscUserPbList parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FscUserPbList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.x16.coe.fsc.protobuf.FscUserPbList}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.x16.coe.fsc.protobuf.FscUserPbList)
            FscUserPbListOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FscUserPbList.class, FscUserPbList.Builder.class);
        }

        // Construct using FscUserProtos.FscUserPbList.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getFscUserPbFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            if (fscUserPbBuilder_ == null) {
                fscUserPb_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                fscUserPbBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_descriptor;
        }

        @Override
        public FscUserPbList getDefaultInstanceForType() {
            return FscUserPbList.getDefaultInstance();
        }

        @Override
        public FscUserPbList build() {
            FscUserPbList result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public FscUserPbList buildPartial() {
            FscUserPbList result = new FscUserPbList(this);
            int bitField0_ = this.bitField0_;
            if (fscUserPbBuilder_ == null) {
                if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                    fscUserPb_ = java.util.Collections.unmodifiableList(fscUserPb_);
                    this.bitField0_ = (this.bitField0_ & ~0x00000001);
                }
                result.fscUserPb_ = fscUserPb_;
            } else {
                result.fscUserPb_ = fscUserPbBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof FscUserPbList) {
                return mergeFrom((FscUserPbList)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(FscUserPbList other) {
            if (other == FscUserPbList.getDefaultInstance()) return this;
            if (fscUserPbBuilder_ == null) {
                if (!other.fscUserPb_.isEmpty()) {
                    if (fscUserPb_.isEmpty()) {
                        fscUserPb_ = other.fscUserPb_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureFscUserPbIsMutable();
                        fscUserPb_.addAll(other.fscUserPb_);
                    }
                    onChanged();
                }
            } else {
                if (!other.fscUserPb_.isEmpty()) {
                    if (fscUserPbBuilder_.isEmpty()) {
                        fscUserPbBuilder_.dispose();
                        fscUserPbBuilder_ = null;
                        fscUserPb_ = other.fscUserPb_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        fscUserPbBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getFscUserPbFieldBuilder() : null;
                    } else {
                        fscUserPbBuilder_.addAllMessages(other.fscUserPb_);
                    }
                }
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            FscUserPbList parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (FscUserPbList) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        private int bitField0_;

        private List<FscUserPb> fscUserPb_ =
                java.util.Collections.emptyList();
        private void ensureFscUserPbIsMutable() {
            if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                fscUserPb_ = new java.util.ArrayList<FscUserPb>(fscUserPb_);
                bitField0_ |= 0x00000001;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                FscUserPb, FscUserPb.Builder, FscUserPbOrBuilder> fscUserPbBuilder_;

        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public List<FscUserPb> getFscUserPbList() {
            if (fscUserPbBuilder_ == null) {
                return java.util.Collections.unmodifiableList(fscUserPb_);
            } else {
                return fscUserPbBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public int getFscUserPbCount() {
            if (fscUserPbBuilder_ == null) {
                return fscUserPb_.size();
            } else {
                return fscUserPbBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public FscUserPb getFscUserPb(int index) {
            if (fscUserPbBuilder_ == null) {
                return fscUserPb_.get(index);
            } else {
                return fscUserPbBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder setFscUserPb(
                int index, FscUserPb value) {
            if (fscUserPbBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFscUserPbIsMutable();
                fscUserPb_.set(index, value);
                onChanged();
            } else {
                fscUserPbBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder setFscUserPb(
                int index, FscUserPb.Builder builderForValue) {
            if (fscUserPbBuilder_ == null) {
                ensureFscUserPbIsMutable();
                fscUserPb_.set(index, builderForValue.build());
                onChanged();
            } else {
                fscUserPbBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder addFscUserPb(FscUserPb value) {
            if (fscUserPbBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFscUserPbIsMutable();
                fscUserPb_.add(value);
                onChanged();
            } else {
                fscUserPbBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder addFscUserPb(
                int index, FscUserPb value) {
            if (fscUserPbBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFscUserPbIsMutable();
                fscUserPb_.add(index, value);
                onChanged();
            } else {
                fscUserPbBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder addFscUserPb(
                FscUserPb.Builder builderForValue) {
            if (fscUserPbBuilder_ == null) {
                ensureFscUserPbIsMutable();
                fscUserPb_.add(builderForValue.build());
                onChanged();
            } else {
                fscUserPbBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder addFscUserPb(
                int index, FscUserPb.Builder builderForValue) {
            if (fscUserPbBuilder_ == null) {
                ensureFscUserPbIsMutable();
                fscUserPb_.add(index, builderForValue.build());
                onChanged();
            } else {
                fscUserPbBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder addAllFscUserPb(
                Iterable<? extends FscUserPb> values) {
            if (fscUserPbBuilder_ == null) {
                ensureFscUserPbIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, fscUserPb_);
                onChanged();
            } else {
                fscUserPbBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder clearFscUserPb() {
            if (fscUserPbBuilder_ == null) {
                fscUserPb_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                fscUserPbBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public Builder removeFscUserPb(int index) {
            if (fscUserPbBuilder_ == null) {
                ensureFscUserPbIsMutable();
                fscUserPb_.remove(index);
                onChanged();
            } else {
                fscUserPbBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public FscUserPb.Builder getFscUserPbBuilder(
                int index) {
            return getFscUserPbFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public FscUserPbOrBuilder getFscUserPbOrBuilder(
                int index) {
            if (fscUserPbBuilder_ == null) {
                return fscUserPb_.get(index);  } else {
                return fscUserPbBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public List<? extends FscUserPbOrBuilder>
        getFscUserPbOrBuilderList() {
            if (fscUserPbBuilder_ != null) {
                return fscUserPbBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(fscUserPb_);
            }
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public FscUserPb.Builder addFscUserPbBuilder() {
            return getFscUserPbFieldBuilder().addBuilder(
                    FscUserPb.getDefaultInstance());
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public FscUserPb.Builder addFscUserPbBuilder(
                int index) {
            return getFscUserPbFieldBuilder().addBuilder(
                    index, FscUserPb.getDefaultInstance());
        }
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        public List<FscUserPb.Builder>
        getFscUserPbBuilderList() {
            return getFscUserPbFieldBuilder().getBuilderList();
        }
        private com.google.protobuf.RepeatedFieldBuilderV3<
                FscUserPb, FscUserPb.Builder, FscUserPbOrBuilder>
        getFscUserPbFieldBuilder() {
            if (fscUserPbBuilder_ == null) {
                fscUserPbBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        FscUserPb, FscUserPb.Builder, FscUserPbOrBuilder>(
                        fscUserPb_,
                        ((bitField0_ & 0x00000001) == 0x00000001),
                        getParentForChildren(),
                        isClean());
                fscUserPb_ = null;
            }
            return fscUserPbBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.x16.coe.fsc.protobuf.FscUserPbList)
    }

    // @@protoc_insertion_point(class_scope:com.x16.coe.fsc.protobuf.FscUserPbList)
    private static final FscUserPbList DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FscUserPbList();
    }

    public static FscUserPbList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Deprecated public static final Parser<FscUserPbList>
            PARSER = new com.google.protobuf.AbstractParser<FscUserPbList>() {
        @Override
        public FscUserPbList parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FscUserPbList(input, extensionRegistry);
        }
    };

    public static Parser<FscUserPbList> parser() {
        return PARSER;
    }

    @Override
    public Parser<FscUserPbList> getParserForType() {
        return PARSER;
    }

    @Override
    public FscUserPbList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

    public interface FscUserPbListOrBuilder extends MessageOrBuilder {

        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        List<FscUserPb>
        getFscUserPbList();
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        FscUserPb getFscUserPb(int index);
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        int getFscUserPbCount();
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        List<? extends FscUserPbOrBuilder>
        getFscUserPbOrBuilderList();
        /**
         * <code>repeated .com.x16.coe.fsc.protobuf.FscUserPb fscUserPb = 1;</code>
         */
        FscUserPbOrBuilder getFscUserPbOrBuilder(
                int index);
    }

    /**
     * Protobuf type {@code com.x16.coe.fsc.protobuf.FscUserPb}
     */
    public static final class FscUserPb extends
            GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.x16.coe.fsc.protobuf.FscUserPb)
            FscUserPbOrBuilder {
    private static final long serialVersionUID = 0L;
        // Use FscUserPb.newBuilder() to construct.
        private FscUserPb(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        private FscUserPb() {
            id_ = 0L;
            username_ = "";
            password_ = "";
            name_ = "";
            gender_ = 0;
            mobile_ = "";
            userType_ = 0;
            portrait_ = "";
            schoolName_ = "";
            keyword_ = "";
            linkmanId_ = 0L;
            addStatus_ = 0;
            classId_ = 0L;
            code_ = "";
            qqUid_ = "";
            wxUid_ = "";
            diskCap_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        private FscUserPb(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt64();
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            username_ = bs;
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            password_ = bs;
                            break;
                        }
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            name_ = bs;
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            gender_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            mobile_ = bs;
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            userType_ = input.readInt32();
                            break;
                        }
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            portrait_ = bs;
                            break;
                        }
                        case 74: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000100;
                            schoolName_ = bs;
                            break;
                        }
                        case 82: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000200;
                            keyword_ = bs;
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000400;
                            linkmanId_ = input.readInt64();
                            break;
                        }
                        case 96: {
                            bitField0_ |= 0x00000800;
                            addStatus_ = input.readInt32();
                            break;
                        }
                        case 104: {
                            bitField0_ |= 0x00001000;
                            classId_ = input.readInt64();
                            break;
                        }
                        case 114: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00002000;
                            code_ = bs;
                            break;
                        }
                        case 122: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00004000;
                            qqUid_ = bs;
                            break;
                        }
                        case 130: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00008000;
                            wxUid_ = bs;
                            break;
                        }
                        case 136: {
                            bitField0_ |= 0x00010000;
                            diskCap_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPb_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPb_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            FscUserPb.class, FscUserPb.Builder.class);
        }

        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * <code>optional int64 id = 1;</code>
         */
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int64 id = 1;</code>
         */
        public long getId() {
            return id_;
        }

        public static final int USERNAME_FIELD_NUMBER = 2;
        private volatile Object username_;
        /**
         * <code>optional string username = 2;</code>
         */
        public boolean hasUsername() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string username = 2;</code>
         */
        public String getUsername() {
            Object ref = username_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    username_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string username = 2;</code>
         */
        public ByteString
        getUsernameBytes() {
            Object ref = username_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                username_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int PASSWORD_FIELD_NUMBER = 3;
        private volatile Object password_;
        /**
         * <code>optional string password = 3;</code>
         */
        public boolean hasPassword() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string password = 3;</code>
         */
        public String getPassword() {
            Object ref = password_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    password_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string password = 3;</code>
         */
        public ByteString
        getPasswordBytes() {
            Object ref = password_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                password_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NAME_FIELD_NUMBER = 4;
        private volatile Object name_;
        /**
         * <code>optional string name = 4;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string name = 4;</code>
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string name = 4;</code>
         */
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int GENDER_FIELD_NUMBER = 5;
        private int gender_;
        /**
         * <code>optional int32 gender = 5;</code>
         */
        public boolean hasGender() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional int32 gender = 5;</code>
         */
        public int getGender() {
            return gender_;
        }

        public static final int MOBILE_FIELD_NUMBER = 6;
        private volatile Object mobile_;
        /**
         * <code>optional string mobile = 6;</code>
         */
        public boolean hasMobile() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string mobile = 6;</code>
         */
        public String getMobile() {
            Object ref = mobile_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobile_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string mobile = 6;</code>
         */
        public ByteString
        getMobileBytes() {
            Object ref = mobile_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                mobile_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int USERTYPE_FIELD_NUMBER = 7;
        private int userType_;
        /**
         * <code>optional int32 userType = 7;</code>
         */
        public boolean hasUserType() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional int32 userType = 7;</code>
         */
        public int getUserType() {
            return userType_;
        }

        public static final int PORTRAIT_FIELD_NUMBER = 8;
        private volatile Object portrait_;
        /**
         * <code>optional string portrait = 8;</code>
         */
        public boolean hasPortrait() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional string portrait = 8;</code>
         */
        public String getPortrait() {
            Object ref = portrait_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    portrait_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string portrait = 8;</code>
         */
        public ByteString
        getPortraitBytes() {
            Object ref = portrait_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                portrait_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SCHOOLNAME_FIELD_NUMBER = 9;
        private volatile Object schoolName_;
        /**
         * <code>optional string schoolName = 9;</code>
         */
        public boolean hasSchoolName() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional string schoolName = 9;</code>
         */
        public String getSchoolName() {
            Object ref = schoolName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    schoolName_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string schoolName = 9;</code>
         */
        public ByteString
        getSchoolNameBytes() {
            Object ref = schoolName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                schoolName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int KEYWORD_FIELD_NUMBER = 10;
        private volatile Object keyword_;
        /**
         * <code>optional string keyword = 10;</code>
         */
        public boolean hasKeyword() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional string keyword = 10;</code>
         */
        public String getKeyword() {
            Object ref = keyword_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    keyword_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string keyword = 10;</code>
         */
        public ByteString
        getKeywordBytes() {
            Object ref = keyword_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                keyword_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LINKMANID_FIELD_NUMBER = 11;
        private long linkmanId_;
        /**
         * <code>optional int64 linkmanId = 11;</code>
         */
        public boolean hasLinkmanId() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * <code>optional int64 linkmanId = 11;</code>
         */
        public long getLinkmanId() {
            return linkmanId_;
        }

        public static final int ADDSTATUS_FIELD_NUMBER = 12;
        private int addStatus_;
        /**
         * <code>optional int32 addStatus = 12;</code>
         */
        public boolean hasAddStatus() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }
        /**
         * <code>optional int32 addStatus = 12;</code>
         */
        public int getAddStatus() {
            return addStatus_;
        }

        public static final int CLASSID_FIELD_NUMBER = 13;
        private long classId_;
        /**
         * <code>optional int64 classId = 13;</code>
         */
        public boolean hasClassId() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }
        /**
         * <code>optional int64 classId = 13;</code>
         */
        public long getClassId() {
            return classId_;
        }

        public static final int CODE_FIELD_NUMBER = 14;
        private volatile Object code_;
        /**
         * <code>optional string code = 14;</code>
         */
        public boolean hasCode() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }
        /**
         * <code>optional string code = 14;</code>
         */
        public String getCode() {
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    code_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string code = 14;</code>
         */
        public ByteString
        getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                code_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int QQUID_FIELD_NUMBER = 15;
        private volatile Object qqUid_;
        /**
         * <code>optional string qqUid = 15;</code>
         */
        public boolean hasQqUid() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }
        /**
         * <code>optional string qqUid = 15;</code>
         */
        public String getQqUid() {
            Object ref = qqUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    qqUid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string qqUid = 15;</code>
         */
        public ByteString
        getQqUidBytes() {
            Object ref = qqUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                qqUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int WXUID_FIELD_NUMBER = 16;
        private volatile Object wxUid_;
        /**
         * <code>optional string wxUid = 16;</code>
         */
        public boolean hasWxUid() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }
        /**
         * <code>optional string wxUid = 16;</code>
         */
        public String getWxUid() {
            Object ref = wxUid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    wxUid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string wxUid = 16;</code>
         */
        public ByteString
        getWxUidBytes() {
            Object ref = wxUid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                wxUid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DISKCAP_FIELD_NUMBER = 17;
        private long diskCap_;
        /**
         * <code>optional int64 diskCap = 17;</code>
         */
        public boolean hasDiskCap() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }
        /**
         * <code>optional int64 diskCap = 17;</code>
         */
        public long getDiskCap() {
            return diskCap_;
        }

        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, username_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, password_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, name_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, gender_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 6, mobile_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, userType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                GeneratedMessageV3.writeString(output, 8, portrait_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                GeneratedMessageV3.writeString(output, 9, schoolName_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                GeneratedMessageV3.writeString(output, 10, keyword_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt64(11, linkmanId_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt32(12, addStatus_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeInt64(13, classId_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                GeneratedMessageV3.writeString(output, 14, code_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                GeneratedMessageV3.writeString(output, 15, qqUid_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                GeneratedMessageV3.writeString(output, 16, wxUid_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeInt64(17, diskCap_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, username_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, password_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, name_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, gender_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(6, mobile_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(7, userType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += GeneratedMessageV3.computeStringSize(8, portrait_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += GeneratedMessageV3.computeStringSize(9, schoolName_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += GeneratedMessageV3.computeStringSize(10, keyword_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeInt64Size(11, linkmanId_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                        .computeInt32Size(12, addStatus_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                        .computeInt64Size(13, classId_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += GeneratedMessageV3.computeStringSize(14, code_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += GeneratedMessageV3.computeStringSize(15, qqUid_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += GeneratedMessageV3.computeStringSize(16, wxUid_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += CodedOutputStream
                        .computeInt64Size(17, diskCap_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FscUserPb)) {
                return super.equals(obj);
            }
            FscUserPb other = (FscUserPb) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && (getId()
                        == other.getId());
            }
            result = result && (hasUsername() == other.hasUsername());
            if (hasUsername()) {
                result = result && getUsername()
                        .equals(other.getUsername());
            }
            result = result && (hasPassword() == other.hasPassword());
            if (hasPassword()) {
                result = result && getPassword()
                        .equals(other.getPassword());
            }
            result = result && (hasName() == other.hasName());
            if (hasName()) {
                result = result && getName()
                        .equals(other.getName());
            }
            result = result && (hasGender() == other.hasGender());
            if (hasGender()) {
                result = result && (getGender()
                        == other.getGender());
            }
            result = result && (hasMobile() == other.hasMobile());
            if (hasMobile()) {
                result = result && getMobile()
                        .equals(other.getMobile());
            }
            result = result && (hasUserType() == other.hasUserType());
            if (hasUserType()) {
                result = result && (getUserType()
                        == other.getUserType());
            }
            result = result && (hasPortrait() == other.hasPortrait());
            if (hasPortrait()) {
                result = result && getPortrait()
                        .equals(other.getPortrait());
            }
            result = result && (hasSchoolName() == other.hasSchoolName());
            if (hasSchoolName()) {
                result = result && getSchoolName()
                        .equals(other.getSchoolName());
            }
            result = result && (hasKeyword() == other.hasKeyword());
            if (hasKeyword()) {
                result = result && getKeyword()
                        .equals(other.getKeyword());
            }
            result = result && (hasLinkmanId() == other.hasLinkmanId());
            if (hasLinkmanId()) {
                result = result && (getLinkmanId()
                        == other.getLinkmanId());
            }
            result = result && (hasAddStatus() == other.hasAddStatus());
            if (hasAddStatus()) {
                result = result && (getAddStatus()
                        == other.getAddStatus());
            }
            result = result && (hasClassId() == other.hasClassId());
            if (hasClassId()) {
                result = result && (getClassId()
                        == other.getClassId());
            }
            result = result && (hasCode() == other.hasCode());
            if (hasCode()) {
                result = result && getCode()
                        .equals(other.getCode());
            }
            result = result && (hasQqUid() == other.hasQqUid());
            if (hasQqUid()) {
                result = result && getQqUid()
                        .equals(other.getQqUid());
            }
            result = result && (hasWxUid() == other.hasWxUid());
            if (hasWxUid()) {
                result = result && getWxUid()
                        .equals(other.getWxUid());
            }
            result = result && (hasDiskCap() == other.hasDiskCap());
            if (hasDiskCap()) {
                result = result && (getDiskCap()
                        == other.getDiskCap());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getId());
            }
            if (hasUsername()) {
                hash = (37 * hash) + USERNAME_FIELD_NUMBER;
                hash = (53 * hash) + getUsername().hashCode();
            }
            if (hasPassword()) {
                hash = (37 * hash) + PASSWORD_FIELD_NUMBER;
                hash = (53 * hash) + getPassword().hashCode();
            }
            if (hasName()) {
                hash = (37 * hash) + NAME_FIELD_NUMBER;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasGender()) {
                hash = (37 * hash) + GENDER_FIELD_NUMBER;
                hash = (53 * hash) + getGender();
            }
            if (hasMobile()) {
                hash = (37 * hash) + MOBILE_FIELD_NUMBER;
                hash = (53 * hash) + getMobile().hashCode();
            }
            if (hasUserType()) {
                hash = (37 * hash) + USERTYPE_FIELD_NUMBER;
                hash = (53 * hash) + getUserType();
            }
            if (hasPortrait()) {
                hash = (37 * hash) + PORTRAIT_FIELD_NUMBER;
                hash = (53 * hash) + getPortrait().hashCode();
            }
            if (hasSchoolName()) {
                hash = (37 * hash) + SCHOOLNAME_FIELD_NUMBER;
                hash = (53 * hash) + getSchoolName().hashCode();
            }
            if (hasKeyword()) {
                hash = (37 * hash) + KEYWORD_FIELD_NUMBER;
                hash = (53 * hash) + getKeyword().hashCode();
            }
            if (hasLinkmanId()) {
                hash = (37 * hash) + LINKMANID_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getLinkmanId());
            }
            if (hasAddStatus()) {
                hash = (37 * hash) + ADDSTATUS_FIELD_NUMBER;
                hash = (53 * hash) + getAddStatus();
            }
            if (hasClassId()) {
                hash = (37 * hash) + CLASSID_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getClassId());
            }
            if (hasCode()) {
                hash = (37 * hash) + CODE_FIELD_NUMBER;
                hash = (53 * hash) + getCode().hashCode();
            }
            if (hasQqUid()) {
                hash = (37 * hash) + QQUID_FIELD_NUMBER;
                hash = (53 * hash) + getQqUid().hashCode();
            }
            if (hasWxUid()) {
                hash = (37 * hash) + WXUID_FIELD_NUMBER;
                hash = (53 * hash) + getWxUid().hashCode();
            }
            if (hasDiskCap()) {
                hash = (37 * hash) + DISKCAP_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashLong(
                        getDiskCap());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static FscUserPb parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FscUserPb parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FscUserPb parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FscUserPb parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FscUserPb parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static FscUserPb parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static FscUserPb parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FscUserPb parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static FscUserPb parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static FscUserPb parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static FscUserPb parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static FscUserPb parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FscUserPb prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.x16.coe.fsc.protobuf.FscUserPb}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.x16.coe.fsc.protobuf.FscUserPb)
                FscUserPbOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPb_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPb_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                FscUserPb.class, FscUserPb.Builder.class);
            }

            // Construct using FscUserProtos.FscUserPb.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                id_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                username_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                password_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                gender_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                mobile_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                userType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                portrait_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                schoolName_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                keyword_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                linkmanId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000400);
                addStatus_ = 0;
                bitField0_ = (bitField0_ & ~0x00000800);
                classId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00001000);
                code_ = "";
                bitField0_ = (bitField0_ & ~0x00002000);
                qqUid_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                wxUid_ = "";
                bitField0_ = (bitField0_ & ~0x00008000);
                diskCap_ = 0L;
                bitField0_ = (bitField0_ & ~0x00010000);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return com.x16.coe.fsc.protobuf.FscUserProtos.internal_static_com_x16_coe_fsc_protobuf_FscUserPb_descriptor;
            }

            @Override
            public FscUserPb getDefaultInstanceForType() {
                return FscUserPb.getDefaultInstance();
            }

            @Override
            public FscUserPb build() {
                FscUserPb result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public FscUserPb buildPartial() {
                FscUserPb result = new FscUserPb(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.username_ = username_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.password_ = password_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.gender_ = gender_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.mobile_ = mobile_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.userType_ = userType_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.portrait_ = portrait_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.schoolName_ = schoolName_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.keyword_ = keyword_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.linkmanId_ = linkmanId_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.addStatus_ = addStatus_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.classId_ = classId_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.code_ = code_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.qqUid_ = qqUid_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.wxUid_ = wxUid_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.diskCap_ = diskCap_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }
            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof FscUserPb) {
                    return mergeFrom((FscUserPb)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FscUserPb other) {
                if (other == FscUserPb.getDefaultInstance()) return this;
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasUsername()) {
                    bitField0_ |= 0x00000002;
                    username_ = other.username_;
                    onChanged();
                }
                if (other.hasPassword()) {
                    bitField0_ |= 0x00000004;
                    password_ = other.password_;
                    onChanged();
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000008;
                    name_ = other.name_;
                    onChanged();
                }
                if (other.hasGender()) {
                    setGender(other.getGender());
                }
                if (other.hasMobile()) {
                    bitField0_ |= 0x00000020;
                    mobile_ = other.mobile_;
                    onChanged();
                }
                if (other.hasUserType()) {
                    setUserType(other.getUserType());
                }
                if (other.hasPortrait()) {
                    bitField0_ |= 0x00000080;
                    portrait_ = other.portrait_;
                    onChanged();
                }
                if (other.hasSchoolName()) {
                    bitField0_ |= 0x00000100;
                    schoolName_ = other.schoolName_;
                    onChanged();
                }
                if (other.hasKeyword()) {
                    bitField0_ |= 0x00000200;
                    keyword_ = other.keyword_;
                    onChanged();
                }
                if (other.hasLinkmanId()) {
                    setLinkmanId(other.getLinkmanId());
                }
                if (other.hasAddStatus()) {
                    setAddStatus(other.getAddStatus());
                }
                if (other.hasClassId()) {
                    setClassId(other.getClassId());
                }
                if (other.hasCode()) {
                    bitField0_ |= 0x00002000;
                    code_ = other.code_;
                    onChanged();
                }
                if (other.hasQqUid()) {
                    bitField0_ |= 0x00004000;
                    qqUid_ = other.qqUid_;
                    onChanged();
                }
                if (other.hasWxUid()) {
                    bitField0_ |= 0x00008000;
                    wxUid_ = other.wxUid_;
                    onChanged();
                }
                if (other.hasDiskCap()) {
                    setDiskCap(other.getDiskCap());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FscUserPb parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FscUserPb) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private long id_ ;
            /**
             * <code>optional int64 id = 1;</code>
             */
            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional int64 id = 1;</code>
             */
            public long getId() {
                return id_;
            }
            /**
             * <code>optional int64 id = 1;</code>
             */
            public Builder setId(long value) {
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 id = 1;</code>
             */
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = 0L;
                onChanged();
                return this;
            }

            private Object username_ = "";
            /**
             * <code>optional string username = 2;</code>
             */
            public boolean hasUsername() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string username = 2;</code>
             */
            public String getUsername() {
                Object ref = username_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        username_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string username = 2;</code>
             */
            public ByteString
            getUsernameBytes() {
                Object ref = username_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    username_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string username = 2;</code>
             */
            public Builder setUsername(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                username_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string username = 2;</code>
             */
            public Builder clearUsername() {
                bitField0_ = (bitField0_ & ~0x00000002);
                username_ = getDefaultInstance().getUsername();
                onChanged();
                return this;
            }
            /**
             * <code>optional string username = 2;</code>
             */
            public Builder setUsernameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                username_ = value;
                onChanged();
                return this;
            }

            private Object password_ = "";
            /**
             * <code>optional string password = 3;</code>
             */
            public boolean hasPassword() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional string password = 3;</code>
             */
            public String getPassword() {
                Object ref = password_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        password_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string password = 3;</code>
             */
            public ByteString
            getPasswordBytes() {
                Object ref = password_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    password_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string password = 3;</code>
             */
            public Builder setPassword(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                password_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string password = 3;</code>
             */
            public Builder clearPassword() {
                bitField0_ = (bitField0_ & ~0x00000004);
                password_ = getDefaultInstance().getPassword();
                onChanged();
                return this;
            }
            /**
             * <code>optional string password = 3;</code>
             */
            public Builder setPasswordBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                password_ = value;
                onChanged();
                return this;
            }

            private Object name_ = "";
            /**
             * <code>optional string name = 4;</code>
             */
            public boolean hasName() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional string name = 4;</code>
             */
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string name = 4;</code>
             */
            public ByteString
            getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string name = 4;</code>
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                name_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string name = 4;</code>
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000008);
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string name = 4;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                name_ = value;
                onChanged();
                return this;
            }

            private int gender_ ;
            /**
             * <code>optional int32 gender = 5;</code>
             */
            public boolean hasGender() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional int32 gender = 5;</code>
             */
            public int getGender() {
                return gender_;
            }
            /**
             * <code>optional int32 gender = 5;</code>
             */
            public Builder setGender(int value) {
                bitField0_ |= 0x00000010;
                gender_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 gender = 5;</code>
             */
            public Builder clearGender() {
                bitField0_ = (bitField0_ & ~0x00000010);
                gender_ = 0;
                onChanged();
                return this;
            }

            private Object mobile_ = "";
            /**
             * <code>optional string mobile = 6;</code>
             */
            public boolean hasMobile() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional string mobile = 6;</code>
             */
            public String getMobile() {
                Object ref = mobile_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        mobile_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string mobile = 6;</code>
             */
            public ByteString
            getMobileBytes() {
                Object ref = mobile_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    mobile_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string mobile = 6;</code>
             */
            public Builder setMobile(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                mobile_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string mobile = 6;</code>
             */
            public Builder clearMobile() {
                bitField0_ = (bitField0_ & ~0x00000020);
                mobile_ = getDefaultInstance().getMobile();
                onChanged();
                return this;
            }
            /**
             * <code>optional string mobile = 6;</code>
             */
            public Builder setMobileBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                mobile_ = value;
                onChanged();
                return this;
            }

            private int userType_ ;
            /**
             * <code>optional int32 userType = 7;</code>
             */
            public boolean hasUserType() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional int32 userType = 7;</code>
             */
            public int getUserType() {
                return userType_;
            }
            /**
             * <code>optional int32 userType = 7;</code>
             */
            public Builder setUserType(int value) {
                bitField0_ |= 0x00000040;
                userType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 userType = 7;</code>
             */
            public Builder clearUserType() {
                bitField0_ = (bitField0_ & ~0x00000040);
                userType_ = 0;
                onChanged();
                return this;
            }

            private Object portrait_ = "";
            /**
             * <code>optional string portrait = 8;</code>
             */
            public boolean hasPortrait() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <code>optional string portrait = 8;</code>
             */
            public String getPortrait() {
                Object ref = portrait_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        portrait_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string portrait = 8;</code>
             */
            public ByteString
            getPortraitBytes() {
                Object ref = portrait_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    portrait_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string portrait = 8;</code>
             */
            public Builder setPortrait(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                portrait_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string portrait = 8;</code>
             */
            public Builder clearPortrait() {
                bitField0_ = (bitField0_ & ~0x00000080);
                portrait_ = getDefaultInstance().getPortrait();
                onChanged();
                return this;
            }
            /**
             * <code>optional string portrait = 8;</code>
             */
            public Builder setPortraitBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                portrait_ = value;
                onChanged();
                return this;
            }

            private Object schoolName_ = "";
            /**
             * <code>optional string schoolName = 9;</code>
             */
            public boolean hasSchoolName() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <code>optional string schoolName = 9;</code>
             */
            public String getSchoolName() {
                Object ref = schoolName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        schoolName_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string schoolName = 9;</code>
             */
            public ByteString
            getSchoolNameBytes() {
                Object ref = schoolName_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    schoolName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string schoolName = 9;</code>
             */
            public Builder setSchoolName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                schoolName_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string schoolName = 9;</code>
             */
            public Builder clearSchoolName() {
                bitField0_ = (bitField0_ & ~0x00000100);
                schoolName_ = getDefaultInstance().getSchoolName();
                onChanged();
                return this;
            }
            /**
             * <code>optional string schoolName = 9;</code>
             */
            public Builder setSchoolNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                schoolName_ = value;
                onChanged();
                return this;
            }

            private Object keyword_ = "";
            /**
             * <code>optional string keyword = 10;</code>
             */
            public boolean hasKeyword() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * <code>optional string keyword = 10;</code>
             */
            public String getKeyword() {
                Object ref = keyword_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        keyword_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string keyword = 10;</code>
             */
            public ByteString
            getKeywordBytes() {
                Object ref = keyword_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    keyword_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string keyword = 10;</code>
             */
            public Builder setKeyword(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                keyword_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string keyword = 10;</code>
             */
            public Builder clearKeyword() {
                bitField0_ = (bitField0_ & ~0x00000200);
                keyword_ = getDefaultInstance().getKeyword();
                onChanged();
                return this;
            }
            /**
             * <code>optional string keyword = 10;</code>
             */
            public Builder setKeywordBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000200;
                keyword_ = value;
                onChanged();
                return this;
            }

            private long linkmanId_ ;
            /**
             * <code>optional int64 linkmanId = 11;</code>
             */
            public boolean hasLinkmanId() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            /**
             * <code>optional int64 linkmanId = 11;</code>
             */
            public long getLinkmanId() {
                return linkmanId_;
            }
            /**
             * <code>optional int64 linkmanId = 11;</code>
             */
            public Builder setLinkmanId(long value) {
                bitField0_ |= 0x00000400;
                linkmanId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 linkmanId = 11;</code>
             */
            public Builder clearLinkmanId() {
                bitField0_ = (bitField0_ & ~0x00000400);
                linkmanId_ = 0L;
                onChanged();
                return this;
            }

            private int addStatus_ ;
            /**
             * <code>optional int32 addStatus = 12;</code>
             */
            public boolean hasAddStatus() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            /**
             * <code>optional int32 addStatus = 12;</code>
             */
            public int getAddStatus() {
                return addStatus_;
            }
            /**
             * <code>optional int32 addStatus = 12;</code>
             */
            public Builder setAddStatus(int value) {
                bitField0_ |= 0x00000800;
                addStatus_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 addStatus = 12;</code>
             */
            public Builder clearAddStatus() {
                bitField0_ = (bitField0_ & ~0x00000800);
                addStatus_ = 0;
                onChanged();
                return this;
            }

            private long classId_ ;
            /**
             * <code>optional int64 classId = 13;</code>
             */
            public boolean hasClassId() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }
            /**
             * <code>optional int64 classId = 13;</code>
             */
            public long getClassId() {
                return classId_;
            }
            /**
             * <code>optional int64 classId = 13;</code>
             */
            public Builder setClassId(long value) {
                bitField0_ |= 0x00001000;
                classId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 classId = 13;</code>
             */
            public Builder clearClassId() {
                bitField0_ = (bitField0_ & ~0x00001000);
                classId_ = 0L;
                onChanged();
                return this;
            }

            private Object code_ = "";
            /**
             * <code>optional string code = 14;</code>
             */
            public boolean hasCode() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }
            /**
             * <code>optional string code = 14;</code>
             */
            public String getCode() {
                Object ref = code_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        code_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string code = 14;</code>
             */
            public ByteString
            getCodeBytes() {
                Object ref = code_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string code = 14;</code>
             */
            public Builder setCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                code_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string code = 14;</code>
             */
            public Builder clearCode() {
                bitField0_ = (bitField0_ & ~0x00002000);
                code_ = getDefaultInstance().getCode();
                onChanged();
                return this;
            }
            /**
             * <code>optional string code = 14;</code>
             */
            public Builder setCodeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                code_ = value;
                onChanged();
                return this;
            }

            private Object qqUid_ = "";
            /**
             * <code>optional string qqUid = 15;</code>
             */
            public boolean hasQqUid() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }
            /**
             * <code>optional string qqUid = 15;</code>
             */
            public String getQqUid() {
                Object ref = qqUid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        qqUid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string qqUid = 15;</code>
             */
            public ByteString
            getQqUidBytes() {
                Object ref = qqUid_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    qqUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string qqUid = 15;</code>
             */
            public Builder setQqUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                qqUid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string qqUid = 15;</code>
             */
            public Builder clearQqUid() {
                bitField0_ = (bitField0_ & ~0x00004000);
                qqUid_ = getDefaultInstance().getQqUid();
                onChanged();
                return this;
            }
            /**
             * <code>optional string qqUid = 15;</code>
             */
            public Builder setQqUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                qqUid_ = value;
                onChanged();
                return this;
            }

            private Object wxUid_ = "";
            /**
             * <code>optional string wxUid = 16;</code>
             */
            public boolean hasWxUid() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }
            /**
             * <code>optional string wxUid = 16;</code>
             */
            public String getWxUid() {
                Object ref = wxUid_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        wxUid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string wxUid = 16;</code>
             */
            public ByteString
            getWxUidBytes() {
                Object ref = wxUid_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8((String) ref);
                    wxUid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string wxUid = 16;</code>
             */
            public Builder setWxUid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00008000;
                wxUid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string wxUid = 16;</code>
             */
            public Builder clearWxUid() {
                bitField0_ = (bitField0_ & ~0x00008000);
                wxUid_ = getDefaultInstance().getWxUid();
                onChanged();
                return this;
            }
            /**
             * <code>optional string wxUid = 16;</code>
             */
            public Builder setWxUidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00008000;
                wxUid_ = value;
                onChanged();
                return this;
            }

            private long diskCap_ ;
            /**
             * <code>optional int64 diskCap = 17;</code>
             */
            public boolean hasDiskCap() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }
            /**
             * <code>optional int64 diskCap = 17;</code>
             */
            public long getDiskCap() {
                return diskCap_;
            }
            /**
             * <code>optional int64 diskCap = 17;</code>
             */
            public Builder setDiskCap(long value) {
                bitField0_ |= 0x00010000;
                diskCap_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 diskCap = 17;</code>
             */
            public Builder clearDiskCap() {
                bitField0_ = (bitField0_ & ~0x00010000);
                diskCap_ = 0L;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:com.x16.coe.fsc.protobuf.FscUserPb)
        }

        // @@protoc_insertion_point(class_scope:com.x16.coe.fsc.protobuf.FscUserPb)
        private static final FscUserPb DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new FscUserPb();
        }

        public static FscUserPb getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated public static final Parser<FscUserPb>
                PARSER = new com.google.protobuf.AbstractParser<FscUserPb>() {
            @Override
            public FscUserPb parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FscUserPb(input, extensionRegistry);
            }
        };

        public static Parser<FscUserPb> parser() {
            return PARSER;
        }

        @Override
        public Parser<FscUserPb> getParserForType() {
            return PARSER;
        }

        @Override
        public FscUserPb getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface FscUserPbOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional int64 id = 1;</code>
         */
        boolean hasId();
        /**
         * <code>optional int64 id = 1;</code>
         */
        long getId();

        /**
         * <code>optional string username = 2;</code>
         */
        boolean hasUsername();
        /**
         * <code>optional string username = 2;</code>
         */
        String getUsername();
        /**
         * <code>optional string username = 2;</code>
         */
        ByteString
        getUsernameBytes();

        /**
         * <code>optional string password = 3;</code>
         */
        boolean hasPassword();
        /**
         * <code>optional string password = 3;</code>
         */
        String getPassword();
        /**
         * <code>optional string password = 3;</code>
         */
        ByteString
        getPasswordBytes();

        /**
         * <code>optional string name = 4;</code>
         */
        boolean hasName();
        /**
         * <code>optional string name = 4;</code>
         */
        String getName();
        /**
         * <code>optional string name = 4;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <code>optional int32 gender = 5;</code>
         */
        boolean hasGender();
        /**
         * <code>optional int32 gender = 5;</code>
         */
        int getGender();

        /**
         * <code>optional string mobile = 6;</code>
         */
        boolean hasMobile();
        /**
         * <code>optional string mobile = 6;</code>
         */
        String getMobile();
        /**
         * <code>optional string mobile = 6;</code>
         */
        ByteString
        getMobileBytes();

        /**
         * <code>optional int32 userType = 7;</code>
         */
        boolean hasUserType();
        /**
         * <code>optional int32 userType = 7;</code>
         */
        int getUserType();

        /**
         * <code>optional string portrait = 8;</code>
         */
        boolean hasPortrait();
        /**
         * <code>optional string portrait = 8;</code>
         */
        String getPortrait();
        /**
         * <code>optional string portrait = 8;</code>
         */
        ByteString
        getPortraitBytes();

        /**
         * <code>optional string schoolName = 9;</code>
         */
        boolean hasSchoolName();
        /**
         * <code>optional string schoolName = 9;</code>
         */
        String getSchoolName();
        /**
         * <code>optional string schoolName = 9;</code>
         */
        ByteString
        getSchoolNameBytes();

        /**
         * <code>optional string keyword = 10;</code>
         */
        boolean hasKeyword();
        /**
         * <code>optional string keyword = 10;</code>
         */
        String getKeyword();
        /**
         * <code>optional string keyword = 10;</code>
         */
        ByteString
        getKeywordBytes();

        /**
         * <code>optional int64 linkmanId = 11;</code>
         */
        boolean hasLinkmanId();
        /**
         * <code>optional int64 linkmanId = 11;</code>
         */
        long getLinkmanId();

        /**
         * <code>optional int32 addStatus = 12;</code>
         */
        boolean hasAddStatus();
        /**
         * <code>optional int32 addStatus = 12;</code>
         */
        int getAddStatus();

        /**
         * <code>optional int64 classId = 13;</code>
         */
        boolean hasClassId();
        /**
         * <code>optional int64 classId = 13;</code>
         */
        long getClassId();

        /**
         * <code>optional string code = 14;</code>
         */
        boolean hasCode();
        /**
         * <code>optional string code = 14;</code>
         */
        String getCode();
        /**
         * <code>optional string code = 14;</code>
         */
        ByteString
        getCodeBytes();

        /**
         * <code>optional string qqUid = 15;</code>
         */
        boolean hasQqUid();
        /**
         * <code>optional string qqUid = 15;</code>
         */
        String getQqUid();
        /**
         * <code>optional string qqUid = 15;</code>
         */
        ByteString
        getQqUidBytes();

        /**
         * <code>optional string wxUid = 16;</code>
         */
        boolean hasWxUid();
        /**
         * <code>optional string wxUid = 16;</code>
         */
        String getWxUid();
        /**
         * <code>optional string wxUid = 16;</code>
         */
        ByteString
        getWxUidBytes();

        /**
         * <code>optional int64 diskCap = 17;</code>
         */
        boolean hasDiskCap();
        /**
         * <code>optional int64 diskCap = 17;</code>
         */
        long getDiskCap();
    }

    private static final Descriptors.Descriptor
            internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_x16_coe_fsc_protobuf_FscUserPb_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscUserPb_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        String[] descriptorData = {
                "\n\rfscUser.proto\022\030com.x16.coe.fsc.protobu" +
                        "f\"G\n\rFscUserPbList\0226\n\tfscUserPb\030\001 \003(\u000b2" +
                        "#.com.x16.coe.fsc.protobuf.FscUserPb\"\246\002" +
                        "\n\tFscUserPb\022\n\n\002id\030\001 \001(\003\022\020\n\010username\030\002 \001(" +
                        "\t\022\020\n\010password\030\003 \001(\t\022\014\n\004name\030\004 \001(\t\022\016\n\006gend" +
                        "er\030\005 \001(\005\022\016\n\006mobile\030\006 \001(\t\022\020\n\010userType\030\007 \001" +
                        "(\005\022\020\n\010portrait\030\010 \001(\t\022\022\n\nschoolName\030\t \001(\t" +
                        "\022\017\n\007keyword\030\n \001(\t\022\021\n\tlinkmanId\030\013 \001(\003\022\021\n\t" +
                        "addStatus\030\014 \001(\005\022\017\n\007classId\030\r \001(\003\022\014\n\004code" +
                        "\030\016 \001(\t\022\r\n\005qqUid\030\017 \001(\t\022\r\n\005wxUid\030\020 \001(\t\022\017\n\007di",
                "skCap\030\021 \001(\003B)\n\030com.x16.coe.fsc.protobuf" +
                        "B\rFscUserProtos"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_x16_coe_fsc_protobuf_FscUserPbList_descriptor,
                new String[] { "FscUserPb", });
        internal_static_com_x16_coe_fsc_protobuf_FscUserPb_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_x16_coe_fsc_protobuf_FscUserPb_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_x16_coe_fsc_protobuf_FscUserPb_descriptor,
                new String[] { "Id", "Username", "Password", "Name", "Gender", "Mobile", "UserType", "Portrait", "SchoolName", "Keyword", "LinkmanId", "AddStatus", "ClassId", "Code", "QqUid", "WxUid", "DiskCap", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
