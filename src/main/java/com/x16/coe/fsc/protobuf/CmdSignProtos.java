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

public final class CmdSignProtos {
    private CmdSignProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface CmdSignPbOrBuilder extends MessageOrBuilder {
        boolean hasCmdCode();

        String getCmdCode();

        ByteString getCmdCodeBytes();

        boolean hasReqCode();

        String getReqCode();

        ByteString getReqCodeBytes();

        boolean hasRespCode();

        String getRespCode();

        ByteString getRespCodeBytes();

        boolean hasMsg();

        String getMsg();

        ByteString getMsgBytes();

        boolean hasSource();

        ByteString getSource();

        boolean hasToken();

        String getToken();

        ByteString getTokenBytes();

        boolean hasOpenTransaction();

        boolean getOpenTransaction();

        boolean hasIsAcross();

        boolean getIsAcross();

        boolean hasCmdVersion();

        String getCmdVersion();

        ByteString getCmdVersionBytes();

        boolean hasSessionToken();

        String getSessionToken();

        ByteString getSessionTokenBytes();
    }

    public static final class CmdSignPb extends GeneratedMessageV3 implements CmdSignPbOrBuilder {
        private static final CmdSignPb DEFAULT_INSTANCE = new CmdSignPb();
        @Deprecated
        public static final Parser<CmdSignPb> PARSER = new AbstractParser<CmdSignPb>() {
            public CmdSignPb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CmdSignPb(input, extensionRegistry);
            }
        };
        public static final int CMDCODE_FIELD_NUMBER = 1;
        public static final int REQCODE_FIELD_NUMBER = 2;
        public static final int RESPCODE_FIELD_NUMBER = 3;
        public static final int MSG_FIELD_NUMBER = 4;
        public static final int SOURCE_FIELD_NUMBER = 5;
        public static final int TOKEN_FIELD_NUMBER = 6;
        public static final int OPENTRANSACTION_FIELD_NUMBER = 7;
        public static final int ISACROSS_FIELD_NUMBER = 8;
        public static final int CMDVERSION_FIELD_NUMBER = 9;
        public static final int SESSIONTOKEN_FIELD_NUMBER = 10;
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private volatile Object cmdCode_;
        private volatile Object reqCode_;
        private volatile Object respCode_;
        private volatile Object msg_;
        private ByteString source_;
        private volatile Object token_;
        private boolean openTransaction_;
        private boolean isAcross_;
        private volatile Object cmdVersion_;
        private volatile Object sessionToken_;
        private byte memoizedIsInitialized = -1;

        private CmdSignPb(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CmdSignPb() {
            this.cmdCode_ = "";
            this.reqCode_ = "";
            this.respCode_ = "";
            this.msg_ = "";
            this.source_ = ByteString.EMPTY;
            this.token_ = "";
            this.openTransaction_ = false;
            this.isAcross_ = false;
            this.cmdVersion_ = "";
            this.sessionToken_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private CmdSignPb(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.cmdCode_ = bs;
                            break;
                        case 18:
                            bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.reqCode_ = bs;
                            break;
                        case 26:
                            bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.respCode_ = bs;
                            break;
                        case 34:
                            bs = input.readBytes();
                            this.bitField0_ |= 8;
                            this.msg_ = bs;
                            break;
                        case 42:
                            this.bitField0_ |= 16;
                            this.source_ = input.readBytes();
                            break;
                        case 50:
                            bs = input.readBytes();
                            this.bitField0_ |= 32;
                            this.token_ = bs;
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.openTransaction_ = input.readBool();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.isAcross_ = input.readBool();
                            break;
                        case 74:
                            bs = input.readBytes();
                            this.bitField0_ |= 256;
                            this.cmdVersion_ = bs;
                            break;
                        case 82:
                            bs = input.readBytes();
                            this.bitField0_ |= 512;
                            this.sessionToken_ = bs;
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
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CmdSignProtos.internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return CmdSignProtos.internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_fieldAccessorTable.ensureFieldAccessorsInitialized(CmdSignPb.class, Builder.class);
        }

        public boolean hasCmdCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getCmdCode() {
            Object ref = this.cmdCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.cmdCode_ = s;
                }

                return s;
            }
        }

        public ByteString getCmdCodeBytes() {
            Object ref = this.cmdCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.cmdCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasReqCode() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getReqCode() {
            Object ref = this.reqCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.reqCode_ = s;
                }

                return s;
            }
        }

        public ByteString getReqCodeBytes() {
            Object ref = this.reqCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.reqCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasRespCode() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getRespCode() {
            Object ref = this.respCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.respCode_ = s;
                }

                return s;
            }
        }

        public ByteString getRespCodeBytes() {
            Object ref = this.respCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.respCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasMsg() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getMsg() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.msg_ = s;
                }

                return s;
            }
        }

        public ByteString getMsgBytes() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasSource() {
            return (this.bitField0_ & 16) == 16;
        }

        public ByteString getSource() {
            return this.source_;
        }

        public boolean hasToken() {
            return (this.bitField0_ & 32) == 32;
        }

        public String getToken() {
            Object ref = this.token_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.token_ = s;
                }

                return s;
            }
        }

        public ByteString getTokenBytes() {
            Object ref = this.token_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.token_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasOpenTransaction() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean getOpenTransaction() {
            return this.openTransaction_;
        }

        public boolean hasIsAcross() {
            return (this.bitField0_ & 128) == 128;
        }

        public boolean getIsAcross() {
            return this.isAcross_;
        }

        public boolean hasCmdVersion() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getCmdVersion() {
            Object ref = this.cmdVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.cmdVersion_ = s;
                }

                return s;
            }
        }

        public ByteString getCmdVersionBytes() {
            Object ref = this.cmdVersion_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.cmdVersion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasSessionToken() {
            return (this.bitField0_ & 512) == 512;
        }

        public String getSessionToken() {
            Object ref = this.sessionToken_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.sessionToken_ = s;
                }

                return s;
            }
        }

        public ByteString getSessionTokenBytes() {
            Object ref = this.sessionToken_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sessionToken_ = b;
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
                GeneratedMessageV3.writeString(output, 1, this.cmdCode_);
            }

            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.reqCode_);
            }

            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.respCode_);
            }

            if ((this.bitField0_ & 8) == 8) {
                GeneratedMessageV3.writeString(output, 4, this.msg_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.source_);
            }

            if ((this.bitField0_ & 32) == 32) {
                GeneratedMessageV3.writeString(output, 6, this.token_);
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeBool(7, this.openTransaction_);
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeBool(8, this.isAcross_);
            }

            if ((this.bitField0_ & 256) == 256) {
                GeneratedMessageV3.writeString(output, 9, this.cmdVersion_);
            }

            if ((this.bitField0_ & 512) == 512) {
                GeneratedMessageV3.writeString(output, 10, this.sessionToken_);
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
                    size += GeneratedMessageV3.computeStringSize(1, this.cmdCode_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += GeneratedMessageV3.computeStringSize(2, this.reqCode_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += GeneratedMessageV3.computeStringSize(3, this.respCode_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += GeneratedMessageV3.computeStringSize(4, this.msg_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.source_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += GeneratedMessageV3.computeStringSize(6, this.token_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBoolSize(7, this.openTransaction_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeBoolSize(8, this.isAcross_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += GeneratedMessageV3.computeStringSize(9, this.cmdVersion_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += GeneratedMessageV3.computeStringSize(10, this.sessionToken_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CmdSignPb)) {
                return super.equals(obj);
            } else {
                CmdSignPb other = (CmdSignPb) obj;
                boolean result = true;
                result = result && this.hasCmdCode() == other.hasCmdCode();
                if (this.hasCmdCode()) {
                    result = result && this.getCmdCode().equals(other.getCmdCode());
                }

                result = result && this.hasReqCode() == other.hasReqCode();
                if (this.hasReqCode()) {
                    result = result && this.getReqCode().equals(other.getReqCode());
                }

                result = result && this.hasRespCode() == other.hasRespCode();
                if (this.hasRespCode()) {
                    result = result && this.getRespCode().equals(other.getRespCode());
                }

                result = result && this.hasMsg() == other.hasMsg();
                if (this.hasMsg()) {
                    result = result && this.getMsg().equals(other.getMsg());
                }

                result = result && this.hasSource() == other.hasSource();
                if (this.hasSource()) {
                    result = result && this.getSource().equals(other.getSource());
                }

                result = result && this.hasToken() == other.hasToken();
                if (this.hasToken()) {
                    result = result && this.getToken().equals(other.getToken());
                }

                result = result && this.hasOpenTransaction() == other.hasOpenTransaction();
                if (this.hasOpenTransaction()) {
                    result = result && this.getOpenTransaction() == other.getOpenTransaction();
                }

                result = result && this.hasIsAcross() == other.hasIsAcross();
                if (this.hasIsAcross()) {
                    result = result && this.getIsAcross() == other.getIsAcross();
                }

                result = result && this.hasCmdVersion() == other.hasCmdVersion();
                if (this.hasCmdVersion()) {
                    result = result && this.getCmdVersion().equals(other.getCmdVersion());
                }

                result = result && this.hasSessionToken() == other.hasSessionToken();
                if (this.hasSessionToken()) {
                    result = result && this.getSessionToken().equals(other.getSessionToken());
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
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasCmdCode()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getCmdCode().hashCode();
                }

                if (this.hasReqCode()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getReqCode().hashCode();
                }

                if (this.hasRespCode()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getRespCode().hashCode();
                }

                if (this.hasMsg()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.getMsg().hashCode();
                }

                if (this.hasSource()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.getSource().hashCode();
                }

                if (this.hasToken()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.getToken().hashCode();
                }

                if (this.hasOpenTransaction()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + Internal.hashBoolean(this.getOpenTransaction());
                }

                if (this.hasIsAcross()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + Internal.hashBoolean(this.getIsAcross());
                }

                if (this.hasCmdVersion()) {
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.getCmdVersion().hashCode();
                }

                if (this.hasSessionToken()) {
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.getSessionToken().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CmdSignPb parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CmdSignPb parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CmdSignPb parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CmdSignPb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CmdSignPb parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CmdSignPb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CmdSignPb parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CmdSignPb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CmdSignPb parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CmdSignPb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CmdSignPb parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CmdSignPb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CmdSignPb prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static CmdSignPb getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CmdSignPb> parser() {
            return PARSER;
        }

        public Parser<CmdSignPb> getParserForType() {
            return PARSER;
        }

        public CmdSignPb getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CmdSignPbOrBuilder {
            private int bitField0_;
            private Object cmdCode_ = "";
            private Object reqCode_ = "";
            private Object respCode_ = "";
            private Object msg_ = "";
            private ByteString source_;
            private Object token_;
            private boolean openTransaction_;
            private boolean isAcross_;
            private Object cmdVersion_;
            private Object sessionToken_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CmdSignProtos.internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return CmdSignProtos.internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_fieldAccessorTable.ensureFieldAccessorsInitialized(CmdSignPb.class, Builder.class);
            }

            private Builder() {
                this.source_ = ByteString.EMPTY;
                this.token_ = "";
                this.cmdVersion_ = "";
                this.sessionToken_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.source_ = ByteString.EMPTY;
                this.token_ = "";
                this.cmdVersion_ = "";
                this.sessionToken_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.cmdCode_ = "";
                this.bitField0_ &= -2;
                this.reqCode_ = "";
                this.bitField0_ &= -3;
                this.respCode_ = "";
                this.bitField0_ &= -5;
                this.msg_ = "";
                this.bitField0_ &= -9;
                this.source_ = ByteString.EMPTY;
                this.bitField0_ &= -17;
                this.token_ = "";
                this.bitField0_ &= -33;
                this.openTransaction_ = false;
                this.bitField0_ &= -65;
                this.isAcross_ = false;
                this.bitField0_ &= -129;
                this.cmdVersion_ = "";
                this.bitField0_ &= -257;
                this.sessionToken_ = "";
                this.bitField0_ &= -513;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CmdSignProtos.internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_descriptor;
            }

            public CmdSignPb getDefaultInstanceForType() {
                return CmdSignPb.getDefaultInstance();
            }

            public CmdSignPb build() {
                CmdSignPb result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CmdSignPb buildPartial() {
                CmdSignPb result = new CmdSignPb(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.cmdCode_ = this.cmdCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.reqCode_ = this.reqCode_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.respCode_ = this.respCode_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.msg_ = this.msg_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.source_ = this.source_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.token_ = this.token_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.openTransaction_ = this.openTransaction_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.isAcross_ = this.isAcross_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.cmdVersion_ = this.cmdVersion_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.sessionToken_ = this.sessionToken_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder)super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                return other instanceof CmdSignPb ? this.mergeFrom((CmdSignPb)other) : (Builder)super.mergeFrom(other);
            }

            public Builder mergeFrom(CmdSignPb other) {
                if (other == CmdSignPb.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCmdCode()) {
                        this.bitField0_ |= 1;
                        this.cmdCode_ = other.cmdCode_;
                        this.onChanged();
                    }

                    if (other.hasReqCode()) {
                        this.bitField0_ |= 2;
                        this.reqCode_ = other.reqCode_;
                        this.onChanged();
                    }

                    if (other.hasRespCode()) {
                        this.bitField0_ |= 4;
                        this.respCode_ = other.respCode_;
                        this.onChanged();
                    }

                    if (other.hasMsg()) {
                        this.bitField0_ |= 8;
                        this.msg_ = other.msg_;
                        this.onChanged();
                    }

                    if (other.hasSource()) {
                        this.setSource(other.getSource());
                    }

                    if (other.hasToken()) {
                        this.bitField0_ |= 32;
                        this.token_ = other.token_;
                        this.onChanged();
                    }

                    if (other.hasOpenTransaction()) {
                        this.setOpenTransaction(other.getOpenTransaction());
                    }

                    if (other.hasIsAcross()) {
                        this.setIsAcross(other.getIsAcross());
                    }

                    if (other.hasCmdVersion()) {
                        this.bitField0_ |= 256;
                        this.cmdVersion_ = other.cmdVersion_;
                        this.onChanged();
                    }

                    if (other.hasSessionToken()) {
                        this.bitField0_ |= 512;
                        this.sessionToken_ = other.sessionToken_;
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

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CmdSignPb parsedMessage = null;

                try {
                    parsedMessage = (CmdSignPb)CmdSignPb.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CmdSignPb)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasCmdCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getCmdCode() {
                Object ref = this.cmdCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.cmdCode_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCmdCodeBytes() {
                Object ref = this.cmdCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.cmdCode_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setCmdCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.cmdCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCmdCode() {
                this.bitField0_ &= -2;
                this.cmdCode_ = CmdSignPb.getDefaultInstance().getCmdCode();
                this.onChanged();
                return this;
            }

            public Builder setCmdCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.cmdCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasReqCode() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getReqCode() {
                Object ref = this.reqCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.reqCode_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getReqCodeBytes() {
                Object ref = this.reqCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.reqCode_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setReqCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.reqCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearReqCode() {
                this.bitField0_ &= -3;
                this.reqCode_ = CmdSignPb.getDefaultInstance().getReqCode();
                this.onChanged();
                return this;
            }

            public Builder setReqCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.reqCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasRespCode() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getRespCode() {
                Object ref = this.respCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.respCode_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRespCodeBytes() {
                Object ref = this.respCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.respCode_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setRespCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.respCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearRespCode() {
                this.bitField0_ &= -5;
                this.respCode_ = CmdSignPb.getDefaultInstance().getRespCode();
                this.onChanged();
                return this;
            }

            public Builder setRespCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.respCode_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasMsg() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getMsg() {
                Object ref = this.msg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msg_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMsgBytes() {
                Object ref = this.msg_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.msg_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearMsg() {
                this.bitField0_ &= -9;
                this.msg_ = CmdSignPb.getDefaultInstance().getMsg();
                this.onChanged();
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.msg_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasSource() {
                return (this.bitField0_ & 16) == 16;
            }

            public ByteString getSource() {
                return this.source_;
            }

            public Builder setSource(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.source_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSource() {
                this.bitField0_ &= -17;
                this.source_ = CmdSignPb.getDefaultInstance().getSource();
                this.onChanged();
                return this;
            }

            public boolean hasToken() {
                return (this.bitField0_ & 32) == 32;
            }

            public String getToken() {
                Object ref = this.token_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.token_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getTokenBytes() {
                Object ref = this.token_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.token_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.token_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearToken() {
                this.bitField0_ &= -33;
                this.token_ = CmdSignPb.getDefaultInstance().getToken();
                this.onChanged();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 32;
                    this.token_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasOpenTransaction() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean getOpenTransaction() {
                return this.openTransaction_;
            }

            public Builder setOpenTransaction(boolean value) {
                this.bitField0_ |= 64;
                this.openTransaction_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearOpenTransaction() {
                this.bitField0_ &= -65;
                this.openTransaction_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasIsAcross() {
                return (this.bitField0_ & 128) == 128;
            }

            public boolean getIsAcross() {
                return this.isAcross_;
            }

            public Builder setIsAcross(boolean value) {
                this.bitField0_ |= 128;
                this.isAcross_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsAcross() {
                this.bitField0_ &= -129;
                this.isAcross_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasCmdVersion() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getCmdVersion() {
                Object ref = this.cmdVersion_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.cmdVersion_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCmdVersionBytes() {
                Object ref = this.cmdVersion_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.cmdVersion_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setCmdVersion(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 256;
                    this.cmdVersion_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearCmdVersion() {
                this.bitField0_ &= -257;
                this.cmdVersion_ = CmdSignPb.getDefaultInstance().getCmdVersion();
                this.onChanged();
                return this;
            }

            public Builder setCmdVersionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 256;
                    this.cmdVersion_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasSessionToken() {
                return (this.bitField0_ & 512) == 512;
            }

            public String getSessionToken() {
                Object ref = this.sessionToken_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.sessionToken_ = s;
                    }

                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSessionTokenBytes() {
                Object ref = this.sessionToken_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.sessionToken_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public Builder setSessionToken(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.sessionToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearSessionToken() {
                this.bitField0_ &= -513;
                this.sessionToken_ = CmdSignPb.getDefaultInstance().getSessionToken();
                this.onChanged();
                return this;
            }

            public Builder setSessionTokenBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 512;
                    this.sessionToken_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\rcmdSign.proto\u0012\u0018com.x16.coe.fsc.protobuf\"\u00c0\u0001\n\tCmdSignPb\u0012\u000f\n\u0007cmdCode\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007reqCode\u0018\u0002 \u0001(\t\u0012\u0010\n\brespCode\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003msg\u0018\u0004 \u0001(\t\u0012\u000e\n\u0006source\u0018\u0005 \u0001(\f\u0012\r\n\u0005token\u0018\u0006 \u0001(\t\u0012\u0017\n\u000fopenTransaction\u0018\u0007 \u0001(\b\u0012\u0010\n\bisAcross\u0018\b \u0001(\b\u0012\u0012\n\ncmdVersion\u0018\t \u0001(\t\u0012\u0014\n\fsessionToken\u0018\n \u0001(\tB)\n\u0018com.x16.coe.fsc.protobufB\rCmdSignProtos"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CmdSignProtos.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
        internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_x16_coe_fsc_protobuf_CmdSignPb_descriptor, new String[]{"CmdCode", "ReqCode", "RespCode", "Msg", "Source", "Token", "OpenTransaction", "IsAcross", "CmdVersion", "SessionToken"});
    }
}
