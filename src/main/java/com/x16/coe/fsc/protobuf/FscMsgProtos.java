package com.x16.coe.fsc.protobuf;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FscMsgProtos {
  private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_descriptor;

  private static Descriptors.FileDescriptor descriptor;

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_fieldAccessorTable;

  private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_descriptor;

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_fieldAccessorTable;

  private FscMsgProtos() {
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  static {
    String[] descriptorData = new String[]{"\n\ffscMsg.proto\u0012\u0018com.x16.coe.fsc.protobuf\"A\n\fFscMsgListPb\u00121\n\u0005msgPb\u0018\u0001 \u0003(\u000b2\".com.x16.coe.fsc.protobuf.FscMsgPb\"]\n\bFscMsgPb\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\u0012\u0010\n\bcoverImg\u0018\u0004 \u0001(\t\u0012\u000f\n\u0007summary\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bcreatedDate\u0018\u0006 \u0001(\u0003B(\n\u0018com.x16.coe.fsc.protobufB\fFscMsgProtos"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        FscMsgProtos.descriptor = root;
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_descriptor, new String[]{"MsgPb"});
    internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_descriptor, new String[]{"Id", "Title", "CoverImg", "Summary", "CreatedDate"});
  }

  public static final class FscMsgListPb extends GeneratedMessageV3 implements FscMsgProtos.FscMsgListPbOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int MSGPB_FIELD_NUMBER = 1;

    private static final FscMsgProtos.FscMsgListPb DEFAULT_INSTANCE = new FscMsgProtos.FscMsgListPb();

    @Deprecated
    public static final Parser<FscMsgProtos.FscMsgListPb> PARSER = new AbstractParser<FscMsgProtos.FscMsgListPb>() {
      public FscMsgProtos.FscMsgListPb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new FscMsgProtos.FscMsgListPb(input, extensionRegistry);
      }
    };

    private List<FscMsgProtos.FscMsgPb> msgPb_;

    private byte memoizedIsInitialized = -1;

    private FscMsgListPb(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private FscMsgListPb() {
      this.msgPb_ = Collections.emptyList();
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private FscMsgListPb(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      int mutableBitField0 = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;
        while(!done) {
          int tag = input.readTag();
          switch(tag) {
            case 0:
              done = true;
              break;
            case 10:
              if ((mutableBitField0 & 1) != 1) {
                this.msgPb_ = new ArrayList<>();
                mutableBitField0 |= 1;
              }

              this.msgPb_.add(input.readMessage(FscMsgProtos.FscMsgPb.PARSER, extensionRegistry));
              break;
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        if ((mutableBitField0 & 1) == 1) {
          this.msgPb_ = Collections.unmodifiableList(this.msgPb_);
        }

        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }

    }

    public static final Descriptors.Descriptor getDescriptor() {
      return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_fieldAccessorTable.ensureFieldAccessorsInitialized(FscMsgProtos.FscMsgListPb.class, FscMsgProtos.FscMsgListPb.Builder.class);
    }

    public List<FscMsgProtos.FscMsgPb> getMsgPbList() {
      return this.msgPb_;
    }

    public List<? extends FscMsgProtos.FscMsgPbOrBuilder> getMsgPbOrBuilderList() {
      return this.msgPb_;
    }

    public int getMsgPbCount() {
      return this.msgPb_.size();
    }

    public FscMsgProtos.FscMsgPb getMsgPb(int index) {
      return this.msgPb_.get(index);
    }

    public FscMsgProtos.FscMsgPbOrBuilder getMsgPbOrBuilder(int index) {
      return this.msgPb_.get(index);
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
      for(int i = 0; i < this.msgPb_.size(); ++i) {
        output.writeMessage(1, this.msgPb_.get(i));
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;

        for(int i = 0; i < this.msgPb_.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(1, this.msgPb_.get(i));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof FscMsgProtos.FscMsgListPb)) {
        return super.equals(obj);
      }

      FscMsgProtos.FscMsgListPb other = (FscMsgProtos.FscMsgListPb)obj;
      boolean result = this.getMsgPbList().equals(other.getMsgPbList());
      result = result && this.unknownFields.equals(other.unknownFields);
      return result;
    }

    public int hashCode() {
      int hash;
      if (this.memoizedHashCode != 0) {
        hash = this.memoizedHashCode;
      } else {
        hash = 779 + getDescriptor().hashCode();
        if (this.getMsgPbCount() > 0) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getMsgPbList().hashCode();
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
      }

      return hash;
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgListPb parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FscMsgProtos.FscMsgListPb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FscMsgProtos.FscMsgListPb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public FscMsgProtos.FscMsgListPb.Builder newBuilderForType() {
      return newBuilder();
    }

    public static FscMsgProtos.FscMsgListPb.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static FscMsgProtos.FscMsgListPb.Builder newBuilder(FscMsgProtos.FscMsgListPb prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public FscMsgProtos.FscMsgListPb.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new FscMsgProtos.FscMsgListPb.Builder() : (new FscMsgProtos.FscMsgListPb.Builder()).mergeFrom(this);
    }

    protected FscMsgProtos.FscMsgListPb.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      FscMsgProtos.FscMsgListPb.Builder builder = new FscMsgProtos.FscMsgListPb.Builder(parent);
      return builder;
    }

    public static FscMsgProtos.FscMsgListPb getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<FscMsgProtos.FscMsgListPb> parser() {
      return PARSER;
    }

    public Parser<FscMsgProtos.FscMsgListPb> getParserForType() {
      return PARSER;
    }

    public FscMsgProtos.FscMsgListPb getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<FscMsgProtos.FscMsgListPb.Builder> implements FscMsgProtos.FscMsgListPbOrBuilder {
      private int bitField0_;

      private List<FscMsgProtos.FscMsgPb> msgPb_;

      private RepeatedFieldBuilderV3<FscMsgProtos.FscMsgPb, FscMsgProtos.FscMsgPb.Builder, FscMsgProtos.FscMsgPbOrBuilder> msgPbBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_fieldAccessorTable.ensureFieldAccessorsInitialized(FscMsgProtos.FscMsgListPb.class, FscMsgProtos.FscMsgListPb.Builder.class);
      }

      private Builder() {
        this.msgPb_ = Collections.emptyList();
        this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.msgPb_ = Collections.emptyList();
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (FscMsgProtos.FscMsgListPb.alwaysUseFieldBuilders) {
          this.getMsgPbFieldBuilder();
        }

      }

      public FscMsgProtos.FscMsgListPb.Builder clear() {
        super.clear();
        if (this.msgPbBuilder_ == null) {
          this.msgPb_ = Collections.emptyList();
          this.bitField0_ &= -2;
        } else {
          this.msgPbBuilder_.clear();
        }

        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgListPb_descriptor;
      }

      public FscMsgProtos.FscMsgListPb getDefaultInstanceForType() {
        return FscMsgProtos.FscMsgListPb.getDefaultInstance();
      }

      public FscMsgProtos.FscMsgListPb build() {
        FscMsgProtos.FscMsgListPb result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public FscMsgProtos.FscMsgListPb buildPartial() {
        FscMsgProtos.FscMsgListPb result = new FscMsgProtos.FscMsgListPb(this);
        int fromBitField0 = this.bitField0_;
        if (this.msgPbBuilder_ == null) {
          if ((this.bitField0_ & 1) == 1) {
            this.msgPb_ = Collections.unmodifiableList(this.msgPb_);
            this.bitField0_ &= -2;
          }

          result.msgPb_ = this.msgPb_;
        } else {
          result.msgPb_ = this.msgPbBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      public FscMsgProtos.FscMsgListPb.Builder clone() {
        return super.clone();
      }

      public FscMsgProtos.FscMsgListPb.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public FscMsgProtos.FscMsgListPb.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public FscMsgProtos.FscMsgListPb.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public FscMsgProtos.FscMsgListPb.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public FscMsgProtos.FscMsgListPb.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public FscMsgProtos.FscMsgListPb.Builder mergeFrom(Message other) {
        return other instanceof FscMsgProtos.FscMsgListPb ? this.mergeFrom((FscMsgProtos.FscMsgListPb)other) : super.mergeFrom(other);
      }

      public FscMsgProtos.FscMsgListPb.Builder mergeFrom(FscMsgProtos.FscMsgListPb other) {
        if (other == FscMsgProtos.FscMsgListPb.getDefaultInstance()) {
          return this;
        } else {
          if (this.msgPbBuilder_ == null) {
            if (!other.msgPb_.isEmpty()) {
              if (this.msgPb_.isEmpty()) {
                this.msgPb_ = other.msgPb_;
                this.bitField0_ &= -2;
              } else {
                this.ensureMsgPbIsMutable();
                this.msgPb_.addAll(other.msgPb_);
              }

              this.onChanged();
            }
          } else if (!other.msgPb_.isEmpty()) {
            if (this.msgPbBuilder_.isEmpty()) {
              this.msgPbBuilder_.dispose();
              this.msgPbBuilder_ = null;
              this.msgPb_ = other.msgPb_;
              this.bitField0_ &= -2;
              this.msgPbBuilder_ = FscMsgProtos.FscMsgListPb.alwaysUseFieldBuilders ? this.getMsgPbFieldBuilder() : null;
            } else {
              this.msgPbBuilder_.addAllMessages(other.msgPb_);
            }
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public FscMsgProtos.FscMsgListPb.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        FscMsgProtos.FscMsgListPb parsedMessage = null;

        try {
          parsedMessage = FscMsgProtos.FscMsgListPb.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FscMsgProtos.FscMsgListPb)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      private void ensureMsgPbIsMutable() {
        if ((this.bitField0_ & 1) != 1) {
          this.msgPb_ = new ArrayList<>(this.msgPb_);
          this.bitField0_ |= 1;
        }

      }

      public List<FscMsgProtos.FscMsgPb> getMsgPbList() {
        return this.msgPbBuilder_ == null ? Collections.unmodifiableList(this.msgPb_) : this.msgPbBuilder_.getMessageList();
      }

      public int getMsgPbCount() {
        return this.msgPbBuilder_ == null ? this.msgPb_.size() : this.msgPbBuilder_.getCount();
      }

      public FscMsgProtos.FscMsgPb getMsgPb(int index) {
        return this.msgPbBuilder_ == null ? this.msgPb_.get(index) : this.msgPbBuilder_.getMessage(index);
      }

      public FscMsgProtos.FscMsgListPb.Builder setMsgPb(int index, FscMsgProtos.FscMsgPb value) {
        if (this.msgPbBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureMsgPbIsMutable();
          this.msgPb_.set(index, value);
          this.onChanged();
        } else {
          this.msgPbBuilder_.setMessage(index, value);
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder setMsgPb(int index, FscMsgProtos.FscMsgPb.Builder builderForValue) {
        if (this.msgPbBuilder_ == null) {
          this.ensureMsgPbIsMutable();
          this.msgPb_.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.msgPbBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder addMsgPb(FscMsgProtos.FscMsgPb value) {
        if (this.msgPbBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureMsgPbIsMutable();
          this.msgPb_.add(value);
          this.onChanged();
        } else {
          this.msgPbBuilder_.addMessage(value);
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder addMsgPb(int index, FscMsgProtos.FscMsgPb value) {
        if (this.msgPbBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureMsgPbIsMutable();
          this.msgPb_.add(index, value);
          this.onChanged();
        } else {
          this.msgPbBuilder_.addMessage(index, value);
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder addMsgPb(FscMsgProtos.FscMsgPb.Builder builderForValue) {
        if (this.msgPbBuilder_ == null) {
          this.ensureMsgPbIsMutable();
          this.msgPb_.add(builderForValue.build());
          this.onChanged();
        } else {
          this.msgPbBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder addMsgPb(int index, FscMsgProtos.FscMsgPb.Builder builderForValue) {
        if (this.msgPbBuilder_ == null) {
          this.ensureMsgPbIsMutable();
          this.msgPb_.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.msgPbBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder addAllMsgPb(Iterable<? extends FscMsgProtos.FscMsgPb> values) {
        if (this.msgPbBuilder_ == null) {
          this.ensureMsgPbIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.msgPb_);
          this.onChanged();
        } else {
          this.msgPbBuilder_.addAllMessages(values);
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder clearMsgPb() {
        if (this.msgPbBuilder_ == null) {
          this.msgPb_ = Collections.emptyList();
          this.bitField0_ &= -2;
          this.onChanged();
        } else {
          this.msgPbBuilder_.clear();
        }

        return this;
      }

      public FscMsgProtos.FscMsgListPb.Builder removeMsgPb(int index) {
        if (this.msgPbBuilder_ == null) {
          this.ensureMsgPbIsMutable();
          this.msgPb_.remove(index);
          this.onChanged();
        } else {
          this.msgPbBuilder_.remove(index);
        }

        return this;
      }

      public FscMsgProtos.FscMsgPb.Builder getMsgPbBuilder(int index) {
        return this.getMsgPbFieldBuilder().getBuilder(index);
      }

      public FscMsgProtos.FscMsgPbOrBuilder getMsgPbOrBuilder(int index) {
        return this.msgPbBuilder_ == null ? this.msgPb_.get(index) : this.msgPbBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends FscMsgProtos.FscMsgPbOrBuilder> getMsgPbOrBuilderList() {
        return this.msgPbBuilder_ != null ? this.msgPbBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.msgPb_);
      }

      public FscMsgProtos.FscMsgPb.Builder addMsgPbBuilder() {
        return this.getMsgPbFieldBuilder().addBuilder(FscMsgProtos.FscMsgPb.getDefaultInstance());
      }

      public FscMsgProtos.FscMsgPb.Builder addMsgPbBuilder(int index) {
        return this.getMsgPbFieldBuilder().addBuilder(index, FscMsgProtos.FscMsgPb.getDefaultInstance());
      }

      public List<FscMsgProtos.FscMsgPb.Builder> getMsgPbBuilderList() {
        return this.getMsgPbFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<FscMsgProtos.FscMsgPb, FscMsgProtos.FscMsgPb.Builder, FscMsgProtos.FscMsgPbOrBuilder> getMsgPbFieldBuilder() {
        if (this.msgPbBuilder_ == null) {
          this.msgPbBuilder_ = new RepeatedFieldBuilderV3<>(this.msgPb_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
          this.msgPb_ = null;
        }

        return this.msgPbBuilder_;
      }

      public final FscMsgProtos.FscMsgListPb.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final FscMsgProtos.FscMsgListPb.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }

  public interface FscMsgListPbOrBuilder extends MessageOrBuilder {
    List<FscMsgProtos.FscMsgPb> getMsgPbList();

    FscMsgProtos.FscMsgPb getMsgPb(int index);

    int getMsgPbCount();

    List<? extends FscMsgProtos.FscMsgPbOrBuilder> getMsgPbOrBuilderList();

    FscMsgProtos.FscMsgPbOrBuilder getMsgPbOrBuilder(int index);
  }

  public interface FscMsgPbOrBuilder extends MessageOrBuilder {
    boolean hasId();

    long getId();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasCoverImg();

    String getCoverImg();

    ByteString getCoverImgBytes();

    boolean hasSummary();

    String getSummary();

    ByteString getSummaryBytes();

    boolean hasCreatedDate();

    long getCreatedDate();
  }

  public static final class FscMsgPb extends GeneratedMessageV3 implements FscMsgProtos.FscMsgPbOrBuilder {
    private static final long serialVersionUID = 0L;

    private int bitField0_;

    public static final int ID_FIELD_NUMBER = 1;

    private long id_;

    public static final int TITLE_FIELD_NUMBER = 3;

    private volatile Object title_;

    public static final int COVERIMG_FIELD_NUMBER = 4;

    private volatile Object coverImg_;

    public static final int SUMMARY_FIELD_NUMBER = 5;

    private volatile Object summary_;

    public static final int CREATEDDATE_FIELD_NUMBER = 6;

    private long createdDate_;

    private byte memoizedIsInitialized = -1;

    private static final FscMsgProtos.FscMsgPb DEFAULT_INSTANCE = new FscMsgProtos.FscMsgPb();

    @Deprecated
    public static final Parser<FscMsgProtos.FscMsgPb> PARSER = new AbstractParser<FscMsgProtos.FscMsgPb>() {
      public FscMsgProtos.FscMsgPb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new FscMsgProtos.FscMsgPb(input, extensionRegistry);
      }
    };

    private FscMsgPb(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private FscMsgPb() {
      this.id_ = 0L;
      this.title_ = "";
      this.coverImg_ = "";
      this.summary_ = "";
      this.createdDate_ = 0L;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private FscMsgPb(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;
        while(!done) {
          int tag = input.readTag();
          switch(tag) {
            case 0:
              done = true;
              break;
            case 8:
              this.bitField0_ |= 1;
              this.id_ = input.readInt64();
              break;
            case 26:
              ByteString titleBytes = input.readBytes();
              this.bitField0_ |= 2;
              this.title_ = titleBytes;
              break;
            case 34:
              ByteString coverImgBytes = input.readBytes();
              this.bitField0_ |= 4;
              this.coverImg_ = coverImgBytes;
              break;
            case 42:
              ByteString summaryBytes = input.readBytes();
              this.bitField0_ |= 8;
              this.summary_ = summaryBytes;
              break;
            case 48:
              this.bitField0_ |= 16;
              this.createdDate_ = input.readInt64();
              break;
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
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
      return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_fieldAccessorTable.ensureFieldAccessorsInitialized(FscMsgProtos.FscMsgPb.class, FscMsgProtos.FscMsgPb.Builder.class);
    }

    public boolean hasId() {
      return (this.bitField0_ & 1) == 1;
    }

    public long getId() {
      return this.id_;
    }

    public boolean hasTitle() {
      return (this.bitField0_ & 2) == 2;
    }

    public String getTitle() {
      Object ref = this.title_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.title_ = s;
        }

        return s;
      }
    }

    public ByteString getTitleBytes() {
      Object ref = this.title_;
      if (ref instanceof String) {
        ByteString bs = ByteString.copyFromUtf8((String)ref);
        this.title_ = bs;
        return bs;
      } else {
        return (ByteString)ref;
      }
    }

    public boolean hasCoverImg() {
      return (this.bitField0_ & 4) == 4;
    }

    public String getCoverImg() {
      Object ref = this.coverImg_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.coverImg_ = s;
        }

        return s;
      }
    }

    public ByteString getCoverImgBytes() {
      Object ref = this.coverImg_;
      if (ref instanceof String) {
        ByteString bs = ByteString.copyFromUtf8((String)ref);
        this.coverImg_ = bs;
        return bs;
      } else {
        return (ByteString)ref;
      }
    }

    public boolean hasSummary() {
      return (this.bitField0_ & 8) == 8;
    }

    public String getSummary() {
      Object ref = this.summary_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.summary_ = s;
        }

        return s;
      }
    }

    public ByteString getSummaryBytes() {
      Object ref = this.summary_;
      if (ref instanceof String) {
        ByteString bs = ByteString.copyFromUtf8((String)ref);
        this.summary_ = bs;
        return bs;
      } else {
        return (ByteString)ref;
      }
    }

    public boolean hasCreatedDate() {
      return (this.bitField0_ & 16) == 16;
    }

    public long getCreatedDate() {
      return this.createdDate_;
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
        output.writeInt64(1, this.id_);
      }

      if ((this.bitField0_ & 2) == 2) {
        GeneratedMessageV3.writeString(output, 3, this.title_);
      }

      if ((this.bitField0_ & 4) == 4) {
        GeneratedMessageV3.writeString(output, 4, this.coverImg_);
      }

      if ((this.bitField0_ & 8) == 8) {
        GeneratedMessageV3.writeString(output, 5, this.summary_);
      }

      if ((this.bitField0_ & 16) == 16) {
        output.writeInt64(6, this.createdDate_);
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
          size += CodedOutputStream.computeInt64Size(1, this.id_);
        }

        if ((this.bitField0_ & 2) == 2) {
          size += GeneratedMessageV3.computeStringSize(3, this.title_);
        }

        if ((this.bitField0_ & 4) == 4) {
          size += GeneratedMessageV3.computeStringSize(4, this.coverImg_);
        }

        if ((this.bitField0_ & 8) == 8) {
          size += GeneratedMessageV3.computeStringSize(5, this.summary_);
        }

        if ((this.bitField0_ & 16) == 16) {
          size += CodedOutputStream.computeInt64Size(6, this.createdDate_);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof FscMsgProtos.FscMsgPb)) {
        return super.equals(obj);
      }

      FscMsgProtos.FscMsgPb other = (FscMsgProtos.FscMsgPb)obj;
      boolean result = true;
      result = result && this.hasId() == other.hasId();
      if (this.hasId()) {
        result = result && this.getId() == other.getId();
      }

      result = result && this.hasTitle() == other.hasTitle();
      if (this.hasTitle()) {
        result = result && this.getTitle().equals(other.getTitle());
      }

      result = result && this.hasCoverImg() == other.hasCoverImg();
      if (this.hasCoverImg()) {
        result = result && this.getCoverImg().equals(other.getCoverImg());
      }

      result = result && this.hasSummary() == other.hasSummary();
      if (this.hasSummary()) {
        result = result && this.getSummary().equals(other.getSummary());
      }

      result = result && this.hasCreatedDate() == other.hasCreatedDate();
      if (this.hasCreatedDate()) {
        result = result && this.getCreatedDate() == other.getCreatedDate();
      }

      result = result && this.unknownFields.equals(other.unknownFields);
      return result;
    }

    public int hashCode() {
      int hash;
      if (this.memoizedHashCode != 0) {
        hash = this.memoizedHashCode;
      } else {
        hash = 779 + getDescriptor().hashCode();
        if (this.hasId()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + Internal.hashLong(this.getId());
        }

        if (this.hasTitle()) {
          hash = 37 * hash + 3;
          hash = 53 * hash + this.getTitle().hashCode();
        }

        if (this.hasCoverImg()) {
          hash = 37 * hash + 4;
          hash = 53 * hash + this.getCoverImg().hashCode();
        }

        if (this.hasSummary()) {
          hash = 37 * hash + 5;
          hash = 53 * hash + this.getSummary().hashCode();
        }

        if (this.hasCreatedDate()) {
          hash = 37 * hash + 6;
          hash = 53 * hash + Internal.hashLong(this.getCreatedDate());
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
      }

      return hash;
    }

    public static FscMsgProtos.FscMsgPb parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgPb parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FscMsgProtos.FscMsgPb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FscMsgProtos.FscMsgPb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public FscMsgProtos.FscMsgPb.Builder newBuilderForType() {
      return newBuilder();
    }

    public static FscMsgProtos.FscMsgPb.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static FscMsgProtos.FscMsgPb.Builder newBuilder(FscMsgProtos.FscMsgPb prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public FscMsgProtos.FscMsgPb.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new FscMsgProtos.FscMsgPb.Builder() : (new FscMsgProtos.FscMsgPb.Builder()).mergeFrom(this);
    }

    protected FscMsgProtos.FscMsgPb.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      FscMsgProtos.FscMsgPb.Builder builder = new FscMsgProtos.FscMsgPb.Builder(parent);
      return builder;
    }

    public static FscMsgProtos.FscMsgPb getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<FscMsgProtos.FscMsgPb> parser() {
      return PARSER;
    }

    public Parser<FscMsgProtos.FscMsgPb> getParserForType() {
      return PARSER;
    }

    public FscMsgProtos.FscMsgPb getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageV3.Builder<FscMsgProtos.FscMsgPb.Builder> implements FscMsgProtos.FscMsgPbOrBuilder {
      private int bitField0_;

      private long id_;

      private Object title_;

      private Object coverImg_;

      private Object summary_;

      private long createdDate_;

      public static final Descriptors.Descriptor getDescriptor() {
        return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_fieldAccessorTable.ensureFieldAccessorsInitialized(FscMsgProtos.FscMsgPb.class, FscMsgProtos.FscMsgPb.Builder.class);
      }

      private Builder() {
        this.title_ = "";
        this.coverImg_ = "";
        this.summary_ = "";
        this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.title_ = "";
        this.coverImg_ = "";
        this.summary_ = "";
        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (FscMsgProtos.FscMsgPb.alwaysUseFieldBuilders) {
        }

      }

      public FscMsgProtos.FscMsgPb.Builder clear() {
        super.clear();
        this.id_ = 0L;
        this.bitField0_ &= -2;
        this.title_ = "";
        this.bitField0_ &= -3;
        this.coverImg_ = "";
        this.bitField0_ &= -5;
        this.summary_ = "";
        this.bitField0_ &= -9;
        this.createdDate_ = 0L;
        this.bitField0_ &= -17;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return FscMsgProtos.internal_static_com_x16_coe_fsc_protobuf_FscMsgPb_descriptor;
      }

      public FscMsgProtos.FscMsgPb getDefaultInstanceForType() {
        return FscMsgProtos.FscMsgPb.getDefaultInstance();
      }

      public FscMsgProtos.FscMsgPb build() {
        FscMsgProtos.FscMsgPb result = this.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public FscMsgProtos.FscMsgPb buildPartial() {
        FscMsgProtos.FscMsgPb result = new FscMsgProtos.FscMsgPb(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 1) == 1) {
          toBitField0 |= 1;
        }

        result.id_ = this.id_;
        if ((fromBitField0 & 2) == 2) {
          toBitField0 |= 2;
        }

        result.title_ = this.title_;
        if ((fromBitField0 & 4) == 4) {
          toBitField0 |= 4;
        }

        result.coverImg_ = this.coverImg_;
        if ((fromBitField0 & 8) == 8) {
          toBitField0 |= 8;
        }

        result.summary_ = this.summary_;
        if ((fromBitField0 & 16) == 16) {
          toBitField0 |= 16;
        }

        result.createdDate_ = this.createdDate_;
        result.bitField0_ = toBitField0;
        this.onBuilt();
        return result;
      }

      public FscMsgProtos.FscMsgPb.Builder clone() {
        return super.clone();
      }

      public FscMsgProtos.FscMsgPb.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public FscMsgProtos.FscMsgPb.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public FscMsgProtos.FscMsgPb.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public FscMsgProtos.FscMsgPb.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public FscMsgProtos.FscMsgPb.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public FscMsgProtos.FscMsgPb.Builder mergeFrom(Message other) {
        return other instanceof FscMsgProtos.FscMsgPb ? this.mergeFrom((FscMsgProtos.FscMsgPb)other) : super.mergeFrom(other);
      }

      public FscMsgProtos.FscMsgPb.Builder mergeFrom(FscMsgProtos.FscMsgPb other) {
        if (other == FscMsgProtos.FscMsgPb.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasId()) {
            this.setId(other.getId());
          }

          if (other.hasTitle()) {
            this.bitField0_ |= 2;
            this.title_ = other.title_;
            this.onChanged();
          }

          if (other.hasCoverImg()) {
            this.bitField0_ |= 4;
            this.coverImg_ = other.coverImg_;
            this.onChanged();
          }

          if (other.hasSummary()) {
            this.bitField0_ |= 8;
            this.summary_ = other.summary_;
            this.onChanged();
          }

          if (other.hasCreatedDate()) {
            this.setCreatedDate(other.getCreatedDate());
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public FscMsgProtos.FscMsgPb.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        FscMsgProtos.FscMsgPb parsedMessage = null;

        try {
          parsedMessage = FscMsgProtos.FscMsgPb.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FscMsgProtos.FscMsgPb)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }

        }

        return this;
      }

      public boolean hasId() {
        return (this.bitField0_ & 1) == 1;
      }

      public long getId() {
        return this.id_;
      }

      public FscMsgProtos.FscMsgPb.Builder setId(long value) {
        this.bitField0_ |= 1;
        this.id_ = value;
        this.onChanged();
        return this;
      }

      public FscMsgProtos.FscMsgPb.Builder clearId() {
        this.bitField0_ &= -2;
        this.id_ = 0L;
        this.onChanged();
        return this;
      }

      public boolean hasTitle() {
        return (this.bitField0_ & 2) == 2;
      }

      public String getTitle() {
        Object ref = this.title_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.title_ = s;
          }

          return s;
        } else {
          return (String)ref;
        }
      }

      public ByteString getTitleBytes() {
        Object ref = this.title_;
        if (ref instanceof String) {
          ByteString bs = ByteString.copyFromUtf8((String)ref);
          this.title_ = bs;
          return bs;
        } else {
          return (ByteString)ref;
        }
      }

      public FscMsgProtos.FscMsgPb.Builder setTitle(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField0_ |= 2;
          this.title_ = value;
          this.onChanged();
          return this;
        }
      }

      public FscMsgProtos.FscMsgPb.Builder clearTitle() {
        this.bitField0_ &= -3;
        this.title_ = FscMsgProtos.FscMsgPb.getDefaultInstance().getTitle();
        this.onChanged();
        return this;
      }

      public FscMsgProtos.FscMsgPb.Builder setTitleBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField0_ |= 2;
          this.title_ = value;
          this.onChanged();
          return this;
        }
      }

      public boolean hasCoverImg() {
        return (this.bitField0_ & 4) == 4;
      }

      public String getCoverImg() {
        Object ref = this.coverImg_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.coverImg_ = s;
          }

          return s;
        } else {
          return (String)ref;
        }
      }

      public ByteString getCoverImgBytes() {
        Object ref = this.coverImg_;
        if (ref instanceof String) {
          ByteString bs = ByteString.copyFromUtf8((String)ref);
          this.coverImg_ = bs;
          return bs;
        } else {
          return (ByteString)ref;
        }
      }

      public FscMsgProtos.FscMsgPb.Builder setCoverImg(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField0_ |= 4;
          this.coverImg_ = value;
          this.onChanged();
          return this;
        }
      }

      public FscMsgProtos.FscMsgPb.Builder clearCoverImg() {
        this.bitField0_ &= -5;
        this.coverImg_ = FscMsgProtos.FscMsgPb.getDefaultInstance().getCoverImg();
        this.onChanged();
        return this;
      }

      public FscMsgProtos.FscMsgPb.Builder setCoverImgBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField0_ |= 4;
          this.coverImg_ = value;
          this.onChanged();
          return this;
        }
      }

      public boolean hasSummary() {
        return (this.bitField0_ & 8) == 8;
      }

      public String getSummary() {
        Object ref = this.summary_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.summary_ = s;
          }

          return s;
        } else {
          return (String)ref;
        }
      }

      public ByteString getSummaryBytes() {
        Object ref = this.summary_;
        if (ref instanceof String) {
          ByteString bs = ByteString.copyFromUtf8((String)ref);
          this.summary_ = bs;
          return bs;
        } else {
          return (ByteString)ref;
        }
      }

      public FscMsgProtos.FscMsgPb.Builder setSummary(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField0_ |= 8;
          this.summary_ = value;
          this.onChanged();
          return this;
        }
      }

      public FscMsgProtos.FscMsgPb.Builder clearSummary() {
        this.bitField0_ &= -9;
        this.summary_ = FscMsgProtos.FscMsgPb.getDefaultInstance().getSummary();
        this.onChanged();
        return this;
      }

      public FscMsgProtos.FscMsgPb.Builder setSummaryBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField0_ |= 8;
          this.summary_ = value;
          this.onChanged();
          return this;
        }
      }

      public boolean hasCreatedDate() {
        return (this.bitField0_ & 16) == 16;
      }

      public long getCreatedDate() {
        return this.createdDate_;
      }

      public FscMsgProtos.FscMsgPb.Builder setCreatedDate(long value) {
        this.bitField0_ |= 16;
        this.createdDate_ = value;
        this.onChanged();
        return this;
      }

      public FscMsgProtos.FscMsgPb.Builder clearCreatedDate() {
        this.bitField0_ &= -17;
        this.createdDate_ = 0L;
        this.onChanged();
        return this;
      }

      public final FscMsgProtos.FscMsgPb.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final FscMsgProtos.FscMsgPb.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
