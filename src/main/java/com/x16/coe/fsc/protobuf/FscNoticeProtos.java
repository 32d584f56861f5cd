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

public final class FscNoticeProtos {

	static {
		String[] descriptorData = {
				"\n\u000ffscNotice.proto\u0012\u0018com.x16.coe.fsc.protobuf\"J\n\u000fFscNoticeListPb\u00127\n\bnoti"
						+ "cePb\u0018\u0001 \u0003(\u000b2%.com.x16.coe.fsc.protobuf.FscNoticePb\"\u008a\u0001"
						+ "\n\u000bFscNoticePb\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\u0012\n\nnoticeType\u0018\u0002"
						+ " \u0001(\t\u0012\r\n\u0005title\u0018\u0003 \u0001(\t\u0012\u0010\n\bcoverImg\u0018\u0004 \u0001(\t"
						+ "\u0012\u000f\n\u0007summary\u0018\u0005 \u0001(\t\u0012\u0013\n\u000bcreatedDate\u0018\u0006 \u0001(\u0003\u0012\u0014\n"
						+ "\fmodifiedDate\u0018\u0007 \u0001(\u0003B+\n\u0018com.x16.coe.fsc.protobufB\u000fFscNoticeProtos" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
				descriptor = root;
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {},
				assigner);
	}

	private FscNoticeProtos() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	public static final class FscNoticePb extends GeneratedMessageV3 implements FscNoticePbOrBuilder {
		private static final long serialVersionUID = 0L;
		private int bitField0_;
		public static final int ID_FIELD_NUMBER = 1;
		private long id_;
		public static final int NOTICETYPE_FIELD_NUMBER = 2;
		private volatile Object noticeType_;
		public static final int TITLE_FIELD_NUMBER = 3;
		private volatile Object title_;
		public static final int COVERIMG_FIELD_NUMBER = 4;
		private volatile Object coverImg_;
		public static final int SUMMARY_FIELD_NUMBER = 5;
		private volatile Object summary_;
		public static final int CREATEDDATE_FIELD_NUMBER = 6;
		private long createdDate_;
		public static final int MODIFIEDDATE_FIELD_NUMBER = 7;
		private long modifiedDate_;
		private byte memoizedIsInitialized;
		private static final FscNoticePb DEFAULT_INSTANCE;
		@Deprecated
		public static final Parser<FscNoticePb> PARSER;

		private FscNoticePb(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private FscNoticePb() {
			this.memoizedIsInitialized = -1;
			this.id_ = 0L;
			this.noticeType_ = "";
			this.title_ = "";
			this.coverImg_ = "";
			this.summary_ = "";
			this.createdDate_ = 0L;
			this.modifiedDate_ = 0L;
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private FscNoticePb(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

			try {
				boolean done = false;

				while (true) {
					while (!done) {
						int tag = input.readTag();
						ByteString bs;
						switch (tag) {
						case 0:
							done = true;
							break;
						case 8:
							this.bitField0_ |= 1;
							this.id_ = input.readInt64();
							break;
						case 18:
							bs = input.readBytes();
							this.bitField0_ |= 2;
							this.noticeType_ = bs;
							break;
						case 26:
							bs = input.readBytes();
							this.bitField0_ |= 4;
							this.title_ = bs;
							break;
						case 34:
							bs = input.readBytes();
							this.bitField0_ |= 8;
							this.coverImg_ = bs;
							break;
						case 42:
							bs = input.readBytes();
							this.bitField0_ |= 16;
							this.summary_ = bs;
							break;
						case 48:
							this.bitField0_ |= 32;
							this.createdDate_ = input.readInt64();
							break;
						case 56:
							this.bitField0_ |= 64;
							this.modifiedDate_ = input.readInt64();
							break;
						default:
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
						}
					}
					break;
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
			return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_fieldAccessorTable
					.ensureFieldAccessorsInitialized(FscNoticePb.class, FscNoticePb.Builder.class);
		}

		public boolean hasId() {
			return (this.bitField0_ & 1) == 1;
		}

		public long getId() {
			return this.id_;
		}

		public boolean hasNoticeType() {
			return (this.bitField0_ & 2) == 2;
		}

		public String getNoticeType() {
			Object ref = this.noticeType_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					this.noticeType_ = s;
				}

				return s;
			}
		}

		public ByteString getNoticeTypeBytes() {
			Object ref = this.noticeType_;
			if (ref instanceof String) {
				ref = ByteString.copyFromUtf8((String) ref);
				this.noticeType_ = ref;
			}

			return (ByteString) ref;
		}

		public boolean hasTitle() {
			return (this.bitField0_ & 4) == 4;
		}

		public String getTitle() {
			Object ref = this.title_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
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
				ref = ByteString.copyFromUtf8((String) ref);
				this.title_ = ref;
			}

			return (ByteString) ref;
		}

		public boolean hasCoverImg() {
			return (this.bitField0_ & 8) == 8;
		}

		public String getCoverImg() {
			Object ref = this.coverImg_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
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
				ref = ByteString.copyFromUtf8((String) ref);
				this.coverImg_ = ref;
			}

			return (ByteString) ref;
		}

		public boolean hasSummary() {
			return (this.bitField0_ & 16) == 16;
		}

		public String getSummary() {
			Object ref = this.summary_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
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
				ref = ByteString.copyFromUtf8((String) ref);
				this.summary_ = ref;
			}

			return (ByteString) ref;
		}

		public boolean hasCreatedDate() {
			return (this.bitField0_ & 32) == 32;
		}

		public long getCreatedDate() {
			return this.createdDate_;
		}

		public boolean hasModifiedDate() {
			return (this.bitField0_ & 64) == 64;
		}

		public long getModifiedDate() {
			return this.modifiedDate_;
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
				GeneratedMessageV3.writeString(output, 2, this.noticeType_);
			}

			if ((this.bitField0_ & 4) == 4) {
				GeneratedMessageV3.writeString(output, 3, this.title_);
			}

			if ((this.bitField0_ & 8) == 8) {
				GeneratedMessageV3.writeString(output, 4, this.coverImg_);
			}

			if ((this.bitField0_ & 16) == 16) {
				GeneratedMessageV3.writeString(output, 5, this.summary_);
			}

			if ((this.bitField0_ & 32) == 32) {
				output.writeInt64(6, this.createdDate_);
			}

			if ((this.bitField0_ & 64) == 64) {
				output.writeInt64(7, this.modifiedDate_);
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
					size += GeneratedMessageV3.computeStringSize(2, this.noticeType_);
				}

				if ((this.bitField0_ & 4) == 4) {
					size += GeneratedMessageV3.computeStringSize(3, this.title_);
				}

				if ((this.bitField0_ & 8) == 8) {
					size += GeneratedMessageV3.computeStringSize(4, this.coverImg_);
				}

				if ((this.bitField0_ & 16) == 16) {
					size += GeneratedMessageV3.computeStringSize(5, this.summary_);
				}

				if ((this.bitField0_ & 32) == 32) {
					size += CodedOutputStream.computeInt64Size(6, this.createdDate_);
				}

				if ((this.bitField0_ & 64) == 64) {
					size += CodedOutputStream.computeInt64Size(7, this.modifiedDate_);
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof FscNoticePb)) {
				return super.equals(obj);
			} else {
				FscNoticePb other = (FscNoticePb) obj;

				boolean result = true;
				result = result && this.hasId() == other.hasId();
				if (this.hasId()) {
					result = result && this.getId() == other.getId();
				}

				result = result && this.hasNoticeType() == other.hasNoticeType();
				if (this.hasNoticeType()) {
					result = result && this.getNoticeType().equals(other.getNoticeType());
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

				result = result && this.hasModifiedDate() == other.hasModifiedDate();
				if (this.hasModifiedDate()) {
					result = result && this.getModifiedDate() == other.getModifiedDate();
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
				if (this.hasId()) {
					hash = 37 * hash + 1;
					hash = 53 * hash + Internal.hashLong(this.getId());
				}

				if (this.hasNoticeType()) {
					hash = 37 * hash + 2;
					hash = 53 * hash + this.getNoticeType().hashCode();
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

				if (this.hasModifiedDate()) {
					hash = 37 * hash + 7;
					hash = 53 * hash + Internal.hashLong(this.getModifiedDate());
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		public static FscNoticePb parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (FscNoticePb) PARSER.parseFrom(data);
		}

		public static FscNoticePb parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (FscNoticePb) PARSER.parseFrom(data, extensionRegistry);
		}

		public static FscNoticePb parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (FscNoticePb) PARSER.parseFrom(data);
		}

		public static FscNoticePb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (FscNoticePb) PARSER.parseFrom(data, extensionRegistry);
		}

		public static FscNoticePb parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (FscNoticePb) PARSER.parseFrom(data);
		}

		public static FscNoticePb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (FscNoticePb) PARSER.parseFrom(data, extensionRegistry);
		}

		public static FscNoticePb parseFrom(InputStream input) throws IOException {
			return (FscNoticePb) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static FscNoticePb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (FscNoticePb) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static FscNoticePb parseDelimitedFrom(InputStream input) throws IOException {
			return (FscNoticePb) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static FscNoticePb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (FscNoticePb) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static FscNoticePb parseFrom(CodedInputStream input) throws IOException {
			return (FscNoticePb) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static FscNoticePb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (FscNoticePb) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public FscNoticePb.Builder newBuilderForType() {
			return newBuilder();
		}

		public static FscNoticePb.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static FscNoticePb.Builder newBuilder(FscNoticePb prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public FscNoticePb.Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new FscNoticePb.Builder() : (new FscNoticePb.Builder())
					.mergeFrom(this);
		}

		protected FscNoticePb.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			FscNoticePb.Builder builder = new FscNoticePb.Builder(parent);
			return builder;
		}

		public static FscNoticePb getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<FscNoticePb> parser() {
			return PARSER;
		}

		public Parser<FscNoticePb> getParserForType() {
			return PARSER;
		}

		public FscNoticePb getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new FscNoticePb();
			PARSER = new AbstractParser<FscNoticePb>() {
				public FscNoticePb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new FscNoticePb(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<FscNoticePb.Builder>
				implements FscNoticePbOrBuilder {
			private int bitField0_;
			private long id_;
			private Object noticeType_;
			private Object title_;
			private Object coverImg_;
			private Object summary_;
			private long createdDate_;
			private long modifiedDate_;

			public static final Descriptors.Descriptor getDescriptor() {
				return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_descriptor;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_fieldAccessorTable
						.ensureFieldAccessorsInitialized(FscNoticePb.class, FscNoticePb.Builder.class);
			}

			private Builder() {
				this.noticeType_ = "";
				this.title_ = "";
				this.coverImg_ = "";
				this.summary_ = "";
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.noticeType_ = "";
				this.title_ = "";
				this.coverImg_ = "";
				this.summary_ = "";
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (FscNoticePb.alwaysUseFieldBuilders) {
				}

			}

			public FscNoticePb.Builder clear() {
				super.clear();
				this.id_ = 0L;
				this.bitField0_ &= -2;
				this.noticeType_ = "";
				this.bitField0_ &= -3;
				this.title_ = "";
				this.bitField0_ &= -5;
				this.coverImg_ = "";
				this.bitField0_ &= -9;
				this.summary_ = "";
				this.bitField0_ &= -17;
				this.createdDate_ = 0L;
				this.bitField0_ &= -33;
				this.modifiedDate_ = 0L;
				this.bitField0_ &= -65;
				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_descriptor;
			}

			public FscNoticePb getDefaultInstanceForType() {
				return FscNoticePb.getDefaultInstance();
			}

			public FscNoticePb build() {
				FscNoticePb result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			public FscNoticePb buildPartial() {
				FscNoticePb result = new FscNoticePb(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 1) == 1) {
					to_bitField0_ |= 1;
				}

				result.id_ = this.id_;
				if ((from_bitField0_ & 2) == 2) {
					to_bitField0_ |= 2;
				}

				result.noticeType_ = this.noticeType_;
				if ((from_bitField0_ & 4) == 4) {
					to_bitField0_ |= 4;
				}

				result.title_ = this.title_;
				if ((from_bitField0_ & 8) == 8) {
					to_bitField0_ |= 8;
				}

				result.coverImg_ = this.coverImg_;
				if ((from_bitField0_ & 16) == 16) {
					to_bitField0_ |= 16;
				}

				result.summary_ = this.summary_;
				if ((from_bitField0_ & 32) == 32) {
					to_bitField0_ |= 32;
				}

				result.createdDate_ = this.createdDate_;
				if ((from_bitField0_ & 64) == 64) {
					to_bitField0_ |= 64;
				}

				result.modifiedDate_ = this.modifiedDate_;
				result.bitField0_ = to_bitField0_;
				this.onBuilt();
				return result;
			}

			public FscNoticePb.Builder clone() {
				return (FscNoticePb.Builder) super.clone();
			}

			public FscNoticePb.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (FscNoticePb.Builder) super.setField(field, value);
			}

			public FscNoticePb.Builder clearField(Descriptors.FieldDescriptor field) {
				return (FscNoticePb.Builder) super.clearField(field);
			}

			public FscNoticePb.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (FscNoticePb.Builder) super.clearOneof(oneof);
			}

			public FscNoticePb.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (FscNoticePb.Builder) super.setRepeatedField(field, index, value);
			}

			public FscNoticePb.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (FscNoticePb.Builder) super.addRepeatedField(field, value);
			}

			public FscNoticePb.Builder mergeFrom(Message other) {
				return other instanceof FscNoticePb ? this.mergeFrom((FscNoticePb) other)
						: (FscNoticePb.Builder) super.mergeFrom(other);
			}

			public FscNoticePb.Builder mergeFrom(FscNoticePb other) {
				if (other == FscNoticePb.getDefaultInstance()) {
					return this;
				} else {
					if (other.hasId()) {
						this.setId(other.getId());
					}

					if (other.hasNoticeType()) {
						this.bitField0_ |= 2;
						this.noticeType_ = other.noticeType_;
						this.onChanged();
					}

					if (other.hasTitle()) {
						this.bitField0_ |= 4;
						this.title_ = other.title_;
						this.onChanged();
					}

					if (other.hasCoverImg()) {
						this.bitField0_ |= 8;
						this.coverImg_ = other.coverImg_;
						this.onChanged();
					}

					if (other.hasSummary()) {
						this.bitField0_ |= 16;
						this.summary_ = other.summary_;
						this.onChanged();
					}

					if (other.hasCreatedDate()) {
						this.setCreatedDate(other.getCreatedDate());
					}

					if (other.hasModifiedDate()) {
						this.setModifiedDate(other.getModifiedDate());
					}

					this.mergeUnknownFields(other.unknownFields);
					this.onChanged();
					return this;
				}
			}

			public final boolean isInitialized() {
				return true;
			}

			public FscNoticePb.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				FscNoticePb parsedMessage = null;

				try {
					parsedMessage = (FscNoticePb) FscNoticePb.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (FscNoticePb) e.getUnfinishedMessage();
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

			public FscNoticePb.Builder setId(long value) {
				this.bitField0_ |= 1;
				this.id_ = value;
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder clearId() {
				this.bitField0_ &= -2;
				this.id_ = 0L;
				this.onChanged();
				return this;
			}

			public boolean hasNoticeType() {
				return (this.bitField0_ & 2) == 2;
			}

			public String getNoticeType() {
				Object ref = this.noticeType_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						this.noticeType_ = s;
					}

					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getNoticeTypeBytes() {
				Object ref = this.noticeType_;
				if (ref instanceof String) {
					ref = ByteString.copyFromUtf8((String) ref);
					this.noticeType_ = ref;
				}

				return (ByteString) ref;
			}

			public FscNoticePb.Builder setNoticeType(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 2;
					this.noticeType_ = value;
					this.onChanged();
					return this;
				}
			}

			public FscNoticePb.Builder clearNoticeType() {
				this.bitField0_ &= -3;
				this.noticeType_ = FscNoticePb.getDefaultInstance().getNoticeType();
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder setNoticeTypeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 2;
					this.noticeType_ = value;
					this.onChanged();
					return this;
				}
			}

			public boolean hasTitle() {
				return (this.bitField0_ & 4) == 4;
			}

			public String getTitle() {
				Object ref = this.title_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						this.title_ = s;
					}

					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getTitleBytes() {
				Object ref = this.title_;
				if (ref instanceof String) {
					ref = ByteString.copyFromUtf8((String) ref);
					this.title_ = ref;
				}

				return (ByteString) ref;
			}

			public FscNoticePb.Builder setTitle(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 4;
					this.title_ = value;
					this.onChanged();
					return this;
				}
			}

			public FscNoticePb.Builder clearTitle() {
				this.bitField0_ &= -5;
				this.title_ = FscNoticePb.getDefaultInstance().getTitle();
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder setTitleBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 4;
					this.title_ = value;
					this.onChanged();
					return this;
				}
			}

			public boolean hasCoverImg() {
				return (this.bitField0_ & 8) == 8;
			}

			public String getCoverImg() {
				Object ref = this.coverImg_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						this.coverImg_ = s;
					}

					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getCoverImgBytes() {
				Object ref = this.coverImg_;
				if (ref instanceof String) {
					ref = ByteString.copyFromUtf8((String) ref);
					this.coverImg_ = ref;
				}

				return (ByteString) ref;
			}

			public FscNoticePb.Builder setCoverImg(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 8;
					this.coverImg_ = value;
					this.onChanged();
					return this;
				}
			}

			public FscNoticePb.Builder clearCoverImg() {
				this.bitField0_ &= -9;
				this.coverImg_ = FscNoticePb.getDefaultInstance().getCoverImg();
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder setCoverImgBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 8;
					this.coverImg_ = value;
					this.onChanged();
					return this;
				}
			}

			public boolean hasSummary() {
				return (this.bitField0_ & 16) == 16;
			}

			public String getSummary() {
				Object ref = this.summary_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						this.summary_ = s;
					}

					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getSummaryBytes() {
				Object ref = this.summary_;
				if (ref instanceof String) {
					ref = ByteString.copyFromUtf8((String) ref);
					this.summary_ = ref;
				}

				return (ByteString) ref;
			}

			public FscNoticePb.Builder setSummary(String value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 16;
					this.summary_ = value;
					this.onChanged();
					return this;
				}
			}

			public FscNoticePb.Builder clearSummary() {
				this.bitField0_ &= -17;
				this.summary_ = FscNoticePb.getDefaultInstance().getSummary();
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder setSummaryBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				} else {
					this.bitField0_ |= 16;
					this.summary_ = value;
					this.onChanged();
					return this;
				}
			}

			public boolean hasCreatedDate() {
				return (this.bitField0_ & 32) == 32;
			}

			public long getCreatedDate() {
				return this.createdDate_;
			}

			public FscNoticePb.Builder setCreatedDate(long value) {
				this.bitField0_ |= 32;
				this.createdDate_ = value;
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder clearCreatedDate() {
				this.bitField0_ &= -33;
				this.createdDate_ = 0L;
				this.onChanged();
				return this;
			}

			public boolean hasModifiedDate() {
				return (this.bitField0_ & 64) == 64;
			}

			public long getModifiedDate() {
				return this.modifiedDate_;
			}

			public FscNoticePb.Builder setModifiedDate(long value) {
				this.bitField0_ |= 64;
				this.modifiedDate_ = value;
				this.onChanged();
				return this;
			}

			public FscNoticePb.Builder clearModifiedDate() {
				this.bitField0_ &= -65;
				this.modifiedDate_ = 0L;
				this.onChanged();
				return this;
			}

			public final FscNoticePb.Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return (FscNoticePb.Builder) super.setUnknownFields(unknownFields);
			}

			public final FscNoticePb.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return (FscNoticePb.Builder) super.mergeUnknownFields(unknownFields);
			}
		}
	}

	public interface FscNoticePbOrBuilder extends MessageOrBuilder {
		boolean hasId();

		long getId();

		boolean hasNoticeType();

		String getNoticeType();

		ByteString getNoticeTypeBytes();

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

		boolean hasModifiedDate();

		long getModifiedDate();
	}

	public static final class FscNoticeListPb extends GeneratedMessageV3 implements FscNoticeListPbOrBuilder {
		private static final long serialVersionUID = 0L;
		public static final int NOTICEPB_FIELD_NUMBER = 1;
		private List<FscNoticePb> noticePb_;
		private byte memoizedIsInitialized;
		private static final FscNoticeListPb DEFAULT_INSTANCE;
		@Deprecated
		public static final Parser<FscNoticeListPb> PARSER;

		private FscNoticeListPb(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private FscNoticeListPb() {
			this.memoizedIsInitialized = -1;
			this.noticePb_ = Collections.emptyList();
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		private FscNoticeListPb(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

			try {
				boolean done = false;

				while (true) {
					while (!done) {
						int tag = input.readTag();
						switch (tag) {
						case 0:
							done = true;
							break;
						case 10:
							if ((mutable_bitField0_ & 1) != 1) {
								this.noticePb_ = new ArrayList<>();
								mutable_bitField0_ |= 1;
							}

							this.noticePb_.add(
									(FscNoticePb) input.readMessage(FscNoticePb.PARSER, extensionRegistry));
							break;
						default:
							if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
						}
					}
					break;
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
			} finally {
				if ((mutable_bitField0_ & 1) == 1) {
					this.noticePb_ = Collections.unmodifiableList(this.noticePb_);
				}

				this.unknownFields = unknownFields.build();
				this.makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_fieldAccessorTable
					.ensureFieldAccessorsInitialized(FscNoticeListPb.class, FscNoticeListPb.Builder.class);
		}

		public List<FscNoticePb> getNoticePbList() {
			return this.noticePb_;
		}

		public List<? extends FscNoticePbOrBuilder> getNoticePbOrBuilderList() {
			return this.noticePb_;
		}

		public int getNoticePbCount() {
			return this.noticePb_.size();
		}

		public FscNoticePb getNoticePb(int index) {
			return (FscNoticePb) this.noticePb_.get(index);
		}

		public FscNoticePbOrBuilder getNoticePbOrBuilder(int index) {
			return (FscNoticePbOrBuilder) this.noticePb_.get(index);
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
			for (int i = 0; i < this.noticePb_.size(); ++i) {
				output.writeMessage(1, this.noticePb_.get(i));
			}

			this.unknownFields.writeTo(output);
		}

		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			} else {
				size = 0;

				for (int i = 0; i < this.noticePb_.size(); ++i) {
					size += CodedOutputStream.computeMessageSize(1, this.noticePb_.get(i));
				}

				size += this.unknownFields.getSerializedSize();
				this.memoizedSize = size;
				return size;
			}
		}

		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			} else if (!(obj instanceof FscNoticeListPb)) {
				return super.equals(obj);
			} else {
				FscNoticeListPb other = (FscNoticeListPb) obj;

				boolean result = true;
				result = result && this.getNoticePbList().equals(other.getNoticePbList());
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
				if (this.getNoticePbCount() > 0) {
					hash = 37 * hash + 1;
					hash = 53 * hash + this.getNoticePbList().hashCode();
				}

				hash = 29 * hash + this.unknownFields.hashCode();
				this.memoizedHashCode = hash;
				return hash;
			}
		}

		public static FscNoticeListPb parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return (FscNoticeListPb) PARSER.parseFrom(data);
		}

		public static FscNoticeListPb parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (FscNoticeListPb) PARSER.parseFrom(data, extensionRegistry);
		}

		public static FscNoticeListPb parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return (FscNoticeListPb) PARSER.parseFrom(data);
		}

		public static FscNoticeListPb parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (FscNoticeListPb) PARSER.parseFrom(data, extensionRegistry);
		}

		public static FscNoticeListPb parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return (FscNoticeListPb) PARSER.parseFrom(data);
		}

		public static FscNoticeListPb parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return (FscNoticeListPb) PARSER.parseFrom(data, extensionRegistry);
		}

		public static FscNoticeListPb parseFrom(InputStream input) throws IOException {
			return (FscNoticeListPb) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static FscNoticeListPb parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (FscNoticeListPb) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static FscNoticeListPb parseDelimitedFrom(InputStream input) throws IOException {
			return (FscNoticeListPb) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static FscNoticeListPb parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (FscNoticeListPb) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static FscNoticeListPb parseFrom(CodedInputStream input) throws IOException {
			return (FscNoticeListPb) GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static FscNoticeListPb parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return (FscNoticeListPb) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public FscNoticeListPb.Builder newBuilderForType() {
			return newBuilder();
		}

		public static FscNoticeListPb.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static FscNoticeListPb.Builder newBuilder(FscNoticeListPb prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public FscNoticeListPb.Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new FscNoticeListPb.Builder()
					: (new FscNoticeListPb.Builder()).mergeFrom(this);
		}

		protected FscNoticeListPb.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			FscNoticeListPb.Builder builder = new FscNoticeListPb.Builder(parent);
			return builder;
		}

		public static FscNoticeListPb getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<FscNoticeListPb> parser() {
			return PARSER;
		}

		public Parser<FscNoticeListPb> getParserForType() {
			return PARSER;
		}

		public FscNoticeListPb getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		static {
			DEFAULT_INSTANCE = new FscNoticeListPb();
			PARSER = new AbstractParser<FscNoticeListPb>() {
				public FscNoticeListPb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new FscNoticeListPb(input, extensionRegistry);
				}
			};
		}

		public static final class Builder extends GeneratedMessageV3.Builder<FscNoticeListPb.Builder>
				implements FscNoticeListPbOrBuilder {
			private int bitField0_;
			private List<FscNoticePb> noticePb_;
			private RepeatedFieldBuilderV3<FscNoticePb, FscNoticePb.Builder, FscNoticePbOrBuilder> noticePbBuilder_;

			public static final Descriptors.Descriptor getDescriptor() {
				return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_descriptor;
			}

			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_fieldAccessorTable
						.ensureFieldAccessorsInitialized(FscNoticeListPb.class, FscNoticeListPb.Builder.class);
			}

			private Builder() {
				this.noticePb_ = Collections.emptyList();
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.noticePb_ = Collections.emptyList();
				this.maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (FscNoticeListPb.alwaysUseFieldBuilders) {
					this.getNoticePbFieldBuilder();
				}

			}

			public FscNoticeListPb.Builder clear() {
				super.clear();
				if (this.noticePbBuilder_ == null) {
					this.noticePb_ = Collections.emptyList();
					this.bitField0_ &= -2;
				} else {
					this.noticePbBuilder_.clear();
				}

				return this;
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return FscNoticeProtos.internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_descriptor;
			}

			public FscNoticeListPb getDefaultInstanceForType() {
				return FscNoticeListPb.getDefaultInstance();
			}

			public FscNoticeListPb build() {
				FscNoticeListPb result = this.buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				} else {
					return result;
				}
			}

			public FscNoticeListPb buildPartial() {
				FscNoticeListPb result = new FscNoticeListPb(this);
				int from_bitField0_ = this.bitField0_;
				if (this.noticePbBuilder_ == null) {
					if ((this.bitField0_ & 1) == 1) {
						this.noticePb_ = Collections.unmodifiableList(this.noticePb_);
						this.bitField0_ &= -2;
					}

					result.noticePb_ = this.noticePb_;
				} else {
					result.noticePb_ = this.noticePbBuilder_.build();
				}

				this.onBuilt();
				return result;
			}

			public FscNoticeListPb.Builder clone() {
				return (FscNoticeListPb.Builder) super.clone();
			}

			public FscNoticeListPb.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return (FscNoticeListPb.Builder) super.setField(field, value);
			}

			public FscNoticeListPb.Builder clearField(Descriptors.FieldDescriptor field) {
				return (FscNoticeListPb.Builder) super.clearField(field);
			}

			public FscNoticeListPb.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return (FscNoticeListPb.Builder) super.clearOneof(oneof);
			}

			public FscNoticeListPb.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return (FscNoticeListPb.Builder) super.setRepeatedField(field, index, value);
			}

			public FscNoticeListPb.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return (FscNoticeListPb.Builder) super.addRepeatedField(field, value);
			}

			public FscNoticeListPb.Builder mergeFrom(Message other) {
				return other instanceof FscNoticeListPb ? this.mergeFrom((FscNoticeListPb) other)
						: (FscNoticeListPb.Builder) super.mergeFrom(other);
			}

			public FscNoticeListPb.Builder mergeFrom(FscNoticeListPb other) {
				if (other == FscNoticeListPb.getDefaultInstance()) {
					return this;
				} else {
					if (this.noticePbBuilder_ == null) {
						if (!other.noticePb_.isEmpty()) {
							if (this.noticePb_.isEmpty()) {
								this.noticePb_ = other.noticePb_;
								this.bitField0_ &= -2;
							} else {
								this.ensureNoticePbIsMutable();
								this.noticePb_.addAll(other.noticePb_);
							}

							this.onChanged();
						}
					} else if (!other.noticePb_.isEmpty()) {
						if (this.noticePbBuilder_.isEmpty()) {
							this.noticePbBuilder_.dispose();
							this.noticePbBuilder_ = null;
							this.noticePb_ = other.noticePb_;
							this.bitField0_ &= -2;
							this.noticePbBuilder_ = FscNoticeListPb.alwaysUseFieldBuilders
									? this.getNoticePbFieldBuilder() : null;
						} else {
							this.noticePbBuilder_.addAllMessages(other.noticePb_);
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

			public FscNoticeListPb.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				FscNoticeListPb parsedMessage = null;

				try {
					parsedMessage = (FscNoticeListPb) FscNoticeListPb.PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (FscNoticeListPb) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						this.mergeFrom(parsedMessage);
					}

				}

				return this;
			}

			private void ensureNoticePbIsMutable() {
				if ((this.bitField0_ & 1) != 1) {
					this.noticePb_ = new ArrayList<>(this.noticePb_);
					this.bitField0_ |= 1;
				}

			}

			public List<FscNoticePb> getNoticePbList() {
				return this.noticePbBuilder_ == null ? Collections.unmodifiableList(this.noticePb_)
						: this.noticePbBuilder_.getMessageList();
			}

			public int getNoticePbCount() {
				return this.noticePbBuilder_ == null ? this.noticePb_.size() : this.noticePbBuilder_.getCount();
			}

			public FscNoticePb getNoticePb(int index) {
				return this.noticePbBuilder_ == null ? (FscNoticePb) this.noticePb_.get(index)
						: (FscNoticePb) this.noticePbBuilder_.getMessage(index);
			}

			public FscNoticeListPb.Builder setNoticePb(int index, FscNoticePb value) {
				if (this.noticePbBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}

					this.ensureNoticePbIsMutable();
					this.noticePb_.set(index, value);
					this.onChanged();
				} else {
					this.noticePbBuilder_.setMessage(index, value);
				}

				return this;
			}

			public FscNoticeListPb.Builder setNoticePb(int index, FscNoticePb.Builder builderForValue) {
				if (this.noticePbBuilder_ == null) {
					this.ensureNoticePbIsMutable();
					this.noticePb_.set(index, builderForValue.build());
					this.onChanged();
				} else {
					this.noticePbBuilder_.setMessage(index, builderForValue.build());
				}

				return this;
			}

			public FscNoticeListPb.Builder addNoticePb(FscNoticePb value) {
				if (this.noticePbBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}

					this.ensureNoticePbIsMutable();
					this.noticePb_.add(value);
					this.onChanged();
				} else {
					this.noticePbBuilder_.addMessage(value);
				}

				return this;
			}

			public FscNoticeListPb.Builder addNoticePb(int index, FscNoticePb value) {
				if (this.noticePbBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}

					this.ensureNoticePbIsMutable();
					this.noticePb_.add(index, value);
					this.onChanged();
				} else {
					this.noticePbBuilder_.addMessage(index, value);
				}

				return this;
			}

			public FscNoticeListPb.Builder addNoticePb(FscNoticePb.Builder builderForValue) {
				if (this.noticePbBuilder_ == null) {
					this.ensureNoticePbIsMutable();
					this.noticePb_.add(builderForValue.build());
					this.onChanged();
				} else {
					this.noticePbBuilder_.addMessage(builderForValue.build());
				}

				return this;
			}

			public FscNoticeListPb.Builder addNoticePb(int index, FscNoticePb.Builder builderForValue) {
				if (this.noticePbBuilder_ == null) {
					this.ensureNoticePbIsMutable();
					this.noticePb_.add(index, builderForValue.build());
					this.onChanged();
				} else {
					this.noticePbBuilder_.addMessage(index, builderForValue.build());
				}

				return this;
			}

			public FscNoticeListPb.Builder addAllNoticePb(Iterable<? extends FscNoticePb> values) {
				if (this.noticePbBuilder_ == null) {
					this.ensureNoticePbIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.noticePb_);
					this.onChanged();
				} else {
					this.noticePbBuilder_.addAllMessages(values);
				}

				return this;
			}

			public FscNoticeListPb.Builder clearNoticePb() {
				if (this.noticePbBuilder_ == null) {
					this.noticePb_ = Collections.emptyList();
					this.bitField0_ &= -2;
					this.onChanged();
				} else {
					this.noticePbBuilder_.clear();
				}

				return this;
			}

			public FscNoticeListPb.Builder removeNoticePb(int index) {
				if (this.noticePbBuilder_ == null) {
					this.ensureNoticePbIsMutable();
					this.noticePb_.remove(index);
					this.onChanged();
				} else {
					this.noticePbBuilder_.remove(index);
				}

				return this;
			}

			public FscNoticePb.Builder getNoticePbBuilder(int index) {
				return (FscNoticePb.Builder) this.getNoticePbFieldBuilder().getBuilder(index);
			}

			public FscNoticePbOrBuilder getNoticePbOrBuilder(int index) {
				return this.noticePbBuilder_ == null ? (FscNoticePbOrBuilder) this.noticePb_.get(index)
						: (FscNoticePbOrBuilder) this.noticePbBuilder_.getMessageOrBuilder(index);
			}

			public List<? extends FscNoticePbOrBuilder> getNoticePbOrBuilderList() {
				return this.noticePbBuilder_ != null ? this.noticePbBuilder_.getMessageOrBuilderList()
						: Collections.unmodifiableList(this.noticePb_);
			}

			public FscNoticePb.Builder addNoticePbBuilder() {
				return (FscNoticePb.Builder) this.getNoticePbFieldBuilder().addBuilder(FscNoticePb.getDefaultInstance());
			}

			public FscNoticePb.Builder addNoticePbBuilder(int index) {
				return (FscNoticePb.Builder) this.getNoticePbFieldBuilder().addBuilder(index,
						FscNoticePb.getDefaultInstance());
			}

			public List<FscNoticePb.Builder> getNoticePbBuilderList() {
				return this.getNoticePbFieldBuilder().getBuilderList();
			}

			private RepeatedFieldBuilderV3<FscNoticePb, FscNoticePb.Builder, FscNoticePbOrBuilder> getNoticePbFieldBuilder() {
				if (this.noticePbBuilder_ == null) {
					this.noticePbBuilder_ = new RepeatedFieldBuilderV3<>(this.noticePb_,
							(this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
					this.noticePb_ = null;
				}

				return this.noticePbBuilder_;
			}

			public final FscNoticeListPb.Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return (FscNoticeListPb.Builder) super.setUnknownFields(unknownFields);
			}

			public final FscNoticeListPb.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return (FscNoticeListPb.Builder) super.mergeUnknownFields(unknownFields);
			}
		}
	}

	public interface FscNoticeListPbOrBuilder extends MessageOrBuilder {
		List<FscNoticePb> getNoticePbList();

		FscNoticePb getNoticePb(int index);

		int getNoticePbCount();

		List<? extends FscNoticePbOrBuilder> getNoticePbOrBuilderList();

		FscNoticePbOrBuilder getNoticePbOrBuilder(int index);
	}

	private static Descriptors.FileDescriptor descriptor;
	private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_fieldAccessorTable;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_descriptor = (Descriptors.Descriptor) getDescriptor()
				.getMessageTypes().get(0);
		internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_x16_coe_fsc_protobuf_FscNoticeListPb_descriptor, new String[] { "NoticePb" });
		internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_descriptor = (Descriptors.Descriptor) getDescriptor()
				.getMessageTypes().get(1);
		internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_x16_coe_fsc_protobuf_FscNoticePb_descriptor,
				new String[] { "Id", "NoticeType", "Title", "CoverImg", "Summary", "CreatedDate", "ModifiedDate" });
	}
}
