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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FscSessionProtos {
	private static final Descriptors.Descriptor internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;
    
    private FscSessionProtos() {
    	;
    }
    
    public static void registerAllExtensions( ExtensionRegistryLite registry ) {
    	;
	}
    
    public static void registerAllExtensions( ExtensionRegistry registry ) {
        registerAllExtensions( (ExtensionRegistryLite) registry );
	}

	public interface FscSessionPbOrBuilder	extends MessageOrBuilder {
		boolean hasId();
	    long getId();
	    
	    boolean hasUserId();
	    long getUserId();
	    
	    boolean hasType();
	    int getType();
	    
	    boolean hasMsId();
	    long getMsId();
	    
	    /** 消息显示内容 **/
	    boolean hasMsName();
	    String getMsName();
	    ByteString getMsNameBytes();
	    
	    boolean hasSessionId();
	    long getSessionId();
	    
	    boolean hasModifiedDate();
	    long getModifiedDate();
	    
	    boolean hasDataStatus();
	    int getDataStatus();
	    
	    boolean hasTimestamp();
	    long getTimestamp();
	    
	    boolean hasReadId();
	    long getReadId();
	    
	    boolean hasLastId();
	    long getLastId();
	    
	    boolean hasUserSessionPb();
	    FscChatUserProtos.USessionPb getUserSessionPb();
	    FscChatUserProtos.USessionPbOrBuilder getUserSessionPbOrBuilder();
	    
	    boolean hasUserRecorderPb();
	    FscChatUserProtos.URecorderPb getUserRecorderPb();
	    FscChatUserProtos.URecorderPbOrBuilder getUserRecorderPbOrBuilder();
	}
	
	public static final class FscSessionPb extends GeneratedMessageV3 	implements FscSessionPbOrBuilder {

		private static final long serialVersionUID = 0L;
		
		private FscSessionPb( GeneratedMessageV3.Builder<?> builder ) {
			super( builder );
		}
		
		private FscSessionPb() {
			id_ = 0L;
		    userId_ = 0L;
		    type_ = 0;
		    msId_ = 0L;
		    msName_ = "";
		    sessionId_ = 0L;
		    modifiedDate_ = 0L;
		    dataStatus_ = 0;
		    timestamp_ = 0L;
		    readId_ = 0L;
		    lastId_ = 0L;
		}
		@Override
	    public final UnknownFieldSet getUnknownFields() {
	      return this.unknownFields;
	    }
		
		private FscSessionPb( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) throws InvalidProtocolBufferException {
			this();
			
	        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			
	        boolean done = false;
	        try {
	        	while ( ! done ) {
					int tag = input.readTag();
					switch ( tag ) {
					case 0:
						done = true;
						break;
					case 8: {
						// id_
						bitField0_ |= 1 << 0;
						id_ = input.readInt64();
					}// end case 8
						break;
					case 16: {
						// userId_
						bitField0_ |= 1 << 1;
						userId_ = input.readInt64();
					}// end case 16
						break;
					case 24: {
						// type_
						bitField0_ |= 1 << 2;
						type_ = input.readInt32();
					}// end case 24
						break;
					case 32: {
						// msId_
						bitField0_ |= 1 << 3;
						msId_ = input.readInt64();
					}// end case 32
						break;
					case 42: {
						// msName_
					    ByteString bs = input.readBytes();
					    bitField0_ |= 1 << 4;
					    msName_ = bs;
					}// end case 42
						break;
					case 48: {
						// sessionId_
						bitField0_ |= 1 << 5;
						sessionId_ = input.readInt64();
					}// end case 48
						break;
					case 56: {
						// modifiedDate_
						bitField0_ |= 1 << 6;
						modifiedDate_ = input.readInt64();
					}// end case 56
						break;
					case 64: {
						// dataStatus_
						bitField0_ |= 1 << 7;
						dataStatus_ = input.readInt32();
					}// end case 64
						break;
					case 72: {
						// timestamp_
						bitField0_ |= 1 << 8;
						timestamp_ = input.readInt64();
					}// end case 72
						break;
					case 80: {
						// readId_
						bitField0_ |= 1 << 9;
						readId_ = input.readInt64();
					}// end case 80
						break;
					case 88: {
						// lastId_
						bitField0_ |= 1 << 10;
						lastId_ = input.readInt64();
					}// end case 88
						break;
					case 98: {
						FscChatUserProtos.USessionPb.Builder subBuilder = null;
						if ((bitField0_ & (1 << 11)) == (1 << 11)) {
							subBuilder = userSessionPb_.toBuilder();
						}
						
						userSessionPb_ = input.readMessage( FscChatUserProtos.USessionPb.PARSER, extensionRegistry );
						if (subBuilder != null) {
					           subBuilder.mergeFrom(userSessionPb_);
					           userSessionPb_ = subBuilder.buildPartial();
					    }
						bitField0_ |= (1 << 11);
					}// end case 98
						break;
					case 106: {
						FscChatUserProtos.URecorderPb.Builder subBuilder = null;
						if ((bitField0_ & 1 << 12) == 1 << 12) {
							subBuilder = userRecorderPb_.toBuilder();
						}
						
						userRecorderPb_ = input.readMessage( FscChatUserProtos.URecorderPb.PARSER, extensionRegistry );
						if (subBuilder != null ) {
							subBuilder.mergeFrom( userRecorderPb_ );
							userRecorderPb_ = subBuilder.buildPartial();
						}
						bitField0_ |= (1 << 12);
					}
						break;
					default:
						if ( ! parseUnknownField( input, unknownFields, extensionRegistry, tag ) )
							done = true;
						break;
					}// end switch
	        	}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage( this );
			} catch (IOException e) {
				throw new InvalidProtocolBufferException( e ).setUnfinishedMessage( this );
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}// end method
		
		public static final Descriptors.Descriptor
	    getDescriptor() {
	      return FscSessionProtos.internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_descriptor;
	    }
		
		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
	      return FscSessionProtos.internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_fieldAccessorTable
	          .ensureFieldAccessorsInitialized( FscSessionPb.class, Builder.class );
	    }
		
		private int bitField0_;
		
		public static final int ID_FIELD_NUMBER = 1;
		/** 主键 **/
		private long id_;
		public boolean hasId() {
			return ( (bitField0_ & (1 << 0)) == (1 << 0) );
		}
		public long getId() {
			return id_;
		}
		
		public static final int USERID_FIELD_NUMBER = 2;
		/** 用户id **/
		private long userId_;
		public boolean hasUserId() {
			return ( (bitField0_ & (1 << 1)) == (1 << 1) );
		}
		public long getUserId() {
			return userId_;
		}
		
		public static final int TYPE_FIELD_NUMBER = 3;
		/** 类型 **/
		private int type_;
		public boolean hasType() {
			return ( (bitField0_ & (1 << 2)) == (1 << 2) );
		}
		public int getType() {
			return type_;
		}
		
		public static final int MSID_FIELD_NUMBER = 4;
		/** 关联id**/
		private long msId_;
		public boolean hasMsId() {
			return ( (bitField0_ & (1 << 3)) == (1 << 3) );
		}
		public long getMsId() {
			return msId_;
		}
		
		public static final int MSNAME_FIELD_NUMBER = 5;
		/** 消息显示内容 **/
		private volatile Object msName_;
		public boolean hasMsName() {
			return ( (bitField0_ & (1 << 4)) == (1 << 4) );
		}
		public String getMsName() {
			Object ref = msName_;
			if ( ref instanceof String ) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if ( bs.isValidUtf8() ) {
					// 如果没有损失的转换成uft8编码, 写回去
					msName_ = s;
				}
				return s;
			}
		}
		public ByteString getMsNameBytes() {
			Object ref = msName_;
			if ( ref instanceof String ) {
				ByteString b = ByteString.copyFromUtf8( (String) ref );
				msName_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}
		
		public static final int SESSIONID_FIELD_NUMBER = 6;
		/** 会话id **/
		private long sessionId_;
		public boolean hasSessionId() {
			return ( (bitField0_ & (1 << 5)) == (1 << 5) );
		}
		public long getSessionId() {
			return sessionId_;
		}
		
		public static final int MODIFIEDDATE_FIELD_NUMBER = 7;
		/** 最后修改时间 **/
		private long modifiedDate_;
		public boolean hasModifiedDate() {
			return ( (bitField0_) & (1 << 6) ) == (1 << 6);
		}
		public long getModifiedDate() {
			return modifiedDate_;
		}
		
		public static final int DATASTATUS_FIELD_NUMBER = 8;
		/** 数据的有效状态 **/
		private int dataStatus_;
		public boolean hasDataStatus() {
			return ( (bitField0_) & (1 << 7) ) == (1 << 7);
		}
		public int getDataStatus() {
			return dataStatus_;
		}
		
		public static final int TIMESTAMP_FIELD_NUMBER = 9;
		/** 时间戳 **/
		private long timestamp_;
		public boolean hasTimestamp() {
			return ( (bitField0_ ) & (1 << 8) ) == (1 << 8);
		}
		public long getTimestamp() {
			return timestamp_;
		}
		
		public static final int READID_FIELD_NUMBER = 10;
		/** 读过消息的id **/
		private long readId_;
		public boolean hasReadId() {
			return ( (bitField0_) & (1 << 9) ) == ( 1 << 9);
		}
		public long getReadId() {
			return readId_;
		}
		
		public static final int LASTID_FIELD_NUMBER = 11;
		/** 当前的消息最新id **/
		private long lastId_;
		public boolean hasLastId() {
			return ( (bitField0_) & ( 1 << 10 ) ) == ( 1 << 10 );
		}
		public long getLastId() {
			return lastId_;
		}
		
		public static final int USERSESSIONPB_FIELD_NUMBER = 12;
		/** 用户会话 **/
		private FscChatUserProtos.USessionPb userSessionPb_;
		public boolean hasUserSessionPb() {
			return ( (bitField0_) & ( 1 << 11 ) ) == ( 1 << 11 );
		}
		public FscChatUserProtos.USessionPb getUserSessionPb() {
			return userSessionPb_ == null ? FscChatUserProtos.USessionPb.getDefaultInstance() : userSessionPb_;
		}
		public FscChatUserProtos.USessionPbOrBuilder getUserSessionPbOrBuilder() {
			return userSessionPb_ == null ? FscChatUserProtos.USessionPb.getDefaultInstance() : userSessionPb_;
		}
		
		public static final int USERRECORDERPB_FIELD_NUMBER = 13;
		/** 用户录音 **/
		private FscChatUserProtos.URecorderPb userRecorderPb_;
		public boolean hasUserRecorderPb() {
			return ( (bitField0_) & ( 1 << 12 ) ) == ( 1 << 12 );
		}
		public FscChatUserProtos.URecorderPb getUserRecorderPb() {
			return userRecorderPb_ == null ? FscChatUserProtos.URecorderPb.getDefaultInstance() : userRecorderPb_;
		}
		public FscChatUserProtos.URecorderPbOrBuilder getUserRecorderPbOrBuilder() {
			return userRecorderPb_ == null ? FscChatUserProtos.URecorderPb.getDefaultInstance() : userRecorderPb_;
		}
		
		
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if ( isInitialized == 1 )
				return true;
			if ( isInitialized == 0 )
				return false;
			
			memoizedIsInitialized = 1;
			return true;
		}
		
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if ( (bitField0_ & (1 << 0)) == (1 << 0) )
				output.writeInt64( 1, id_ );
			if ( (bitField0_ & (1 << 1)) == (1 << 1) )
				output.writeInt64( 2, userId_ );
			if ( (bitField0_ & (1 << 2)) == (1 << 2) )
				output.writeInt32( 3, type_ );
			if ( (bitField0_ & (1 << 3)) == (1 << 3) )
				output.writeInt64( 4, msId_ );
			if ( (bitField0_ & (1 << 4)) == (1 << 4) )
				GeneratedMessageV3.writeString( output, 5, msName_ );
			if ( (bitField0_ & (1 << 5)) == (1 << 5) )
				output.writeInt64( 6, sessionId_ );
			if ( (bitField0_ & (1 << 6)) == (1 << 6) )
				output.writeInt64( 7, modifiedDate_ );
			if ( (bitField0_ & (1 << 7)) == (1 << 7) )
				output.writeInt32( 8, dataStatus_ );
			if ( (bitField0_ & (1 << 8)) == (1 << 8) )
				output.writeInt64( 9, timestamp_ );
			if ( (bitField0_ & (1 << 9)) == (1 << 9) ) 
				output.writeInt64( 10, readId_ );
			if ( (bitField0_ & (1 << 10)) == (1 << 10) )
				output.writeInt64( 11, lastId_ );
			if ( (bitField0_ & (1 << 11)) == (1 << 11) )
				output.writeMessage( 12, getUserSessionPb() );
			if ( (bitField0_ & (1 << 12)) == (1 << 12) )
				output.writeMessage( 13, getUserRecorderPb() );
			
			unknownFields.writeTo( output );
		}// end method
		
		@Override
		public int getSerializedSize() {
			int size = memoizedSize;
			if ( size != -1 ) 
				return size;
			else
				size = 0;
			if ( (bitField0_ & (1 << 0)) == (1 << 0) )
				size += CodedOutputStream.computeInt64Size( 1, id_ );
			if ( (bitField0_ & (1 << 1)) == (1 << 1) )
				size += CodedOutputStream.computeInt64Size( 2, userId_ );
			if ( (bitField0_ & (1 << 2)) == (1 << 2) )
				size += CodedOutputStream.computeInt32Size( 3, type_ );
			if ( (bitField0_ & (1 << 3)) == (1 << 3) )
				size += CodedOutputStream.computeInt64Size( 4, msId_ );
			if ( (bitField0_ & (1 << 4)) == (1 << 4) )
				size += GeneratedMessageV3.computeStringSize( 5, msName_ );
			if ( (bitField0_ & (1 << 5)) == (1 << 5) )
				size += CodedOutputStream.computeInt64Size( 6, sessionId_ );
			if ( (bitField0_ & (1 << 6)) == (1 << 6) )
				size += CodedOutputStream.computeInt64Size( 7, modifiedDate_ );
			if ( (bitField0_ & (1 << 7)) == (1 << 7) )
				size += CodedOutputStream.computeInt32Size( 8, dataStatus_ );
			if ( (bitField0_ & (1 << 8)) == (1 << 8) )
				size += CodedOutputStream.computeInt64Size( 9, timestamp_ );
			if ( (bitField0_ & (1 << 9)) == (1 << 9) ) 
				size += CodedOutputStream.computeInt64Size( 10, readId_ );
			if ( (bitField0_ & (1 << 10)) == (1 << 10) )
				size += CodedOutputStream.computeInt64Size( 11, lastId_ );
			if ( (bitField0_ & (1 << 11)) == (1 << 11) )
				size += CodedOutputStream.computeMessageSize( 12, getUserSessionPb() );
			if ( (bitField0_ & (1 << 12)) == (1 << 12) )
				size += CodedOutputStream.computeMessageSize( 13, getUserRecorderPb() );
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}
		
		@Override
		public boolean equals(final Object obj) {
			if ( obj == this )
				return true;
			if ( ! ( obj instanceof FscSessionPb) )
				return super.equals( obj );
			FscSessionPb other = (FscSessionPb) obj;
			
			boolean result = true;
			result = result && hasId() == other.hasId();
			if ( hasId() ) {
				result = result && getId() == other.getId();
			}
			result = result && hasUserId() == other.hasUserId();
			if ( hasUserId() ) {
				result = result && getUserId() == other.getUserId();
			}
			result = result && hasType() == other.hasType();
			if ( hasType() ) {
				result = result && getType() == other.getType();
			}
			result = result && hasMsId() == other.hasMsId();
			if ( hasMsId() ) {
				result = result && getMsId() == other.getMsId();
			}
			result = result && hasMsName() == other.hasMsName();
			if ( hasMsName() ) {
				result = result && getMsName().equals( other.getMsName() );
			}
			result = result && hasSessionId() == other.hasSessionId();
			if ( hasSessionId() ) {
				result = result && getSessionId() == other.getSessionId();
			}
			result = result && hasModifiedDate() == other.hasModifiedDate();
			if ( hasModifiedDate() ) {
				result = result && getModifiedDate() == other.getModifiedDate();
			}
			result = result && hasDataStatus() == other.hasDataStatus();
			if ( hasDataStatus() ) {
				result = result && getDataStatus() == other.getDataStatus();
			}
			result = result && hasTimestamp() == other.hasTimestamp();
			if ( hasTimestamp() ) {
				result = result && getTimestamp() == other.getTimestamp();
			}
			result = result && hasReadId() == other.hasReadId();
			if ( hasReadId() ) {
				result = result && getReadId() == other.getReadId();
			}
			result = result && hasLastId() == other.hasLastId();
			if ( hasLastId() ) {
				result = result && getLastId() == other.getLastId();
			}
			result = result && hasUserSessionPb() == other.hasUserSessionPb();
			if ( hasUserSessionPb() ) {
				result = result && getUserSessionPb().equals( other.getUserSessionPb() );
			}
			result = result && hasUserRecorderPb() == other.hasUserRecorderPb();
			if ( hasUserRecorderPb() ) {
				result = result && getUserRecorderPb().equals( other.getUserRecorderPb() );
			}
			result = result && unknownFields.equals( other.unknownFields );
			
			return result;
		}
		
		@Override
		public int hashCode() {
			if ( memoizedHashCode != 0 )
				return memoizedHashCode;
			
			int hash = 41;
			hash = ( 19 * hash ) + getDescriptor().hashCode();
			if ( hasId() ) {
				hash = ( hash * 37 + 1 ) * 53 + Internal.hashLong( getId() );
			}
			if ( hasUserId() ) {
				hash = ( hash * 37 + 2 ) * 53 + Internal.hashLong( getUserId() );
			}
			if ( hasType() ) {
				hash = ( hash * 37 + 3 ) * 53 + getType();
			}
			if ( hasMsId() ) {
				hash = ( hash * 37 + 4 ) * 53 + Internal.hashLong( getMsId() );
			}
			if ( hasMsName() ) {
				hash = ( hash * 37 + 5 ) * 53 + getMsName().hashCode();
			}
			if ( hasSessionId() ) {
				hash = ( hash * 37 + 6 ) * 53 + Internal.hashLong( getSessionId() );
			}
			if ( hasModifiedDate() ) {
				hash = ( hash * 37 + 7 ) * 53 + Internal.hashLong( getModifiedDate() );
			}
			if ( hasDataStatus() ) {
				hash = ( hash * 37 + 8 ) * 53 + getDataStatus();
			}
			if ( hasTimestamp() ) {
				hash = ( hash * 37 + 9 ) * 53 + Internal.hashLong( getTimestamp() );
			}
			if ( hasReadId() ) {
				hash = ( hash * 37 + 10 ) * 53 + Internal.hashLong( getReadId() );
			}
			if ( hasLastId() ) {
				hash = ( hash * 37 + 11 ) * 53 + Internal.hashLong( getLastId() );
			}
			if ( hasUserSessionPb() ) {
				hash = ( hash * 37 + 12 ) * 53 + getUserSessionPb().hashCode();
			}
			if ( hasUserRecorderPb() ) {
				hash = ( hash * 37 + 13 ) * 53 + getUserRecorderPb().hashCode();
			}
			hash = ( hash * 29 ) + unknownFields.hashCode();
			
			memoizedHashCode = hash;
			return hash;
		}
		
		public static FscSessionPb parseFrom( ByteBuffer data ) throws InvalidProtocolBufferException {
			return PARSER.parseFrom( data );
		}
		public static FscSessionPb parseFrom( ByteBuffer data, ExtensionRegistryLite extensionRegistry ) 
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom( data, extensionRegistry );
		}
		public static FscSessionPb parseFrom( ByteString data ) 
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom( data );
		}
		public static FscSessionPb parseFrom( ByteString data, ExtensionRegistryLite extensionRegistry ) 
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom( data, extensionRegistry );
		}
		public static FscSessionPb parseFrom( byte[] data ) 
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom( data );
		}
		public static FscSessionPb parseFrom( byte[] data, ExtensionRegistryLite extensionRegistry ) 
						throws InvalidProtocolBufferException {
			return PARSER.parseFrom( data, extensionRegistry );
		}
		public static FscSessionPb parseFrom( InputStream input ) 
				throws IOException {
			return GeneratedMessageV3.parseWithIOException( PARSER, input );
		}
		public static FscSessionPb parseFrom( InputStream input, ExtensionRegistryLite extensionRegistry ) 
				throws IOException {
			return GeneratedMessageV3.parseWithIOException( PARSER, input, extensionRegistry );
		}
		public static FscSessionPb parseDelimitedFrom( InputStream input ) 
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException( PARSER, input );
		}
		public static FscSessionPb parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionRegistry ) 
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException( PARSER, input, extensionRegistry );
		}
		public static FscSessionPb parseFrom( CodedInputStream input ) 
				throws IOException {
			return GeneratedMessageV3.parseWithIOException( PARSER, input );
		}
		public static FscSessionPb parseFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) 
				throws IOException {
			return GeneratedMessageV3.parseWithIOException( PARSER, input, extensionRegistry );
		}
		
		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder( FscSessionPb prototype ) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom( prototype );
		}
		@Override
		public Builder toBuilder() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom( this );
		}
		@Override
		protected Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder( parent );
			return builder;
		}
		
		private static final FscSessionPb DEFAULT_INSTANCE;
		public static FscSessionPb getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
		public static final class Builder extends GeneratedMessageV3.Builder<Builder>	implements FscSessionPbOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return FscSessionProtos.internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_descriptor;
			}
			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return FscSessionProtos.internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_fieldAccessorTable
						.ensureFieldAccessorsInitialized( FscSessionPb.class, Builder.class );
			}
			
			private Builder() {
				maybeForceBuilderInitialization();
			}
			private Builder( BuilderParent parent ) {
				super( parent );
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if ( FscSessionPb.alwaysUseFieldBuilders ) {
					getUserSessionPbFieldBuilder();
					getUserRecorderPbFieldBuilder();
				}
			}
			
			private int bitField0_;
			private long id_ ;
			public boolean hasId() {
				return ( bitField0_ & ( 1 << 0 ) ) == ( 1 << 0 );
			}
			public long getId() {
				return id_;
			}
			public  Builder setId( long value ) {
				bitField0_ |= ( 1 << 0 );
				id_ = value;
				onChanged();
				return this;
			}
			public Builder clearId() {
				bitField0_ = ( bitField0_ & ~( 1 << 0 ) );
				id_ = 0L;
				onChanged();
				return this;
			}
			
			private long userId_;
			public boolean hasUserId() {
				return ( bitField0_ & ( 1 << 1 ) ) == ( 1 << 1 );
			}
			public long getUserId() {
				return userId_;
			}
			public  Builder setUserId( long value ) {
				bitField0_ |= ( 1 << 1 );
				userId_ = value;
				onChanged();
				return this;
			}
			public Builder clearUserId() {
				bitField0_ = ( bitField0_ & ~( 1 << 1 ) );
				userId_ = 0L;
				onChanged();
				return this;
			}
			
			private int type_;
			public boolean hasType() {
				return ( bitField0_ & ( 1 << 2 ) ) == ( 1 << 2 );
			}
			public int getType() {
				return type_;
			}
			public  Builder setType( int value ) {
				bitField0_ |= ( 1 << 2 );
				type_ = value;
				onChanged();
				return this;
			}
			public Builder clearType() {
				bitField0_ = ( bitField0_ & ~( 1 << 2 ) );
				type_ = 0;
				onChanged();
				return this;
			}
			
			private long msId_;
			public boolean hasMsId() {
				return ( bitField0_ & ( 1 << 3 ) ) == ( 1 << 3 );
			}
			public long getMsId() {
				return msId_;
			}
			public  Builder setMsId( long value ) {
				bitField0_ |= ( 1 << 3 );
				msId_ = value;
				onChanged();
				return this;
			}
			public Builder clearMsId() {
				bitField0_ = ( bitField0_ & ~( 1 << 3 ) );
				msId_ = 0L;
				onChanged();
				return this;
			}
			
			private Object msName_ = "";
			public boolean hasMsName() {
				return ( bitField0_ & ( 1 << 4 ) ) == ( 1 << 4 );
			}
			public String getMsName() {
				Object ref = msName_;
				if ( ref instanceof String ) {
					return (String) ref;
				} else {
					ByteString bs = (ByteString)ref;
					String s = bs.toStringUtf8();
					if ( bs.isValidUtf8() ) {
						msName_ = s;
					}
					return s;
				}
			}
			public ByteString getMsNameBytes() {
				Object ref = msName_;
				if ( ref instanceof String ) {
					ByteString b = ByteString.copyFromUtf8( (String) ref );
					msName_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}
			public Builder setMsName( String value ) {
				if ( value == null )
					throw new NullPointerException();
				bitField0_ |= ( 1 << 4 );
				msName_ = value;
				onChanged();
				return this;
			}
			public Builder clearMsName() {
				bitField0_ = ( bitField0_ & ~( 1 << 4 ) );
				msName_ = getDefaultInstance().getMsName();
				onChanged();
				return this;
			}
			public Builder setMsNameBytes( ByteString value ) {
				if ( value == null )
					throw new NullPointerException();
				bitField0_ |= ( 1 << 4 );
				msName_ = value;
				onChanged();
				return this;
			}
			
			private long sessionId_;
			public boolean hasSessionId() {
				return ( bitField0_ & ( 1 << 5 ) ) == ( 1 << 5 );
			}
			public long getSessionId() {
				return sessionId_;
			}
			public Builder setSessionId( long value ) {
				bitField0_ |= ( 1 << 5 );
				sessionId_ = value;
				onChanged();
				return this;
			}
			public Builder clearSessionId() {
				bitField0_ = ( bitField0_ & ~( 1 << 5 ) );
				sessionId_ = 0L;
				onChanged();
				return this;
			}
			
			private long modifiedDate_;
			public boolean hasModifiedDate() {
				return ( bitField0_ & ( 1 << 6 ) ) == ( 1 << 6 );
			}
			public long getModifiedDate() {
				return modifiedDate_;
			}
			public Builder setModifiedDate( long value ) {
				bitField0_ |= ( 1 << 6 );
				modifiedDate_ = value;
				onChanged();
				return this;
			}
			public Builder clearModifiedDate() {
				bitField0_ = ( bitField0_ & ~( 1 << 6 ) );
				modifiedDate_ = 0L;
				onChanged();
				return this;
			}
			
			private int dataStatus_;
			public boolean hasDataStatus() {
				return ( bitField0_ & ( 1 << 7 ) ) == ( 1 << 7 );
			}
			public int getDataStatus() {
				return dataStatus_;
			}
			public Builder setDataStatus( int value ) {
				bitField0_ |= ( 1 << 7 );
				dataStatus_ = value;
				onChanged();
				return this;
			}
			public Builder clearDataStatus() {
				bitField0_ = ( bitField0_ & ~( 1 << 7 ) );
				dataStatus_ = 0;
				onChanged();
				return this;
			}
			
			private long timestamp_;
			public boolean hasTimestamp() {
				return ( bitField0_ & ( 1 << 8 ) ) == ( 1 << 8 );
			}
			public long getTimestamp() {
				return timestamp_;
			}
			public Builder setTimestamp( long value ) {
				bitField0_ |= ( 1 << 8 );
				timestamp_ = value;
				onChanged();
				return this;
			}
			public Builder clearTimestamp() {
				bitField0_ = ( bitField0_ & ~( 1 << 8 ) );
				timestamp_ = 0L;
				onChanged();
				return this;
			}
			
			private long readId_;
			public boolean hasReadId() {
				return ( bitField0_ & ( 1 << 9 ) ) == ( 1 << 9 );
			}
			public long getReadId() {
				return readId_;
			}
			public Builder setReadId( long value ) {
				bitField0_ |= ( 1 << 9 );
				readId_ = value;
				onChanged();
				return this;
			}
			public Builder clearReadId() {
				bitField0_ = ( bitField0_ & ~( 1 << 9 ) );
				readId_ = 0L;
				onChanged();
				return this;
			}
			
			private long lastId_;
			public boolean hasLastId() {
				return ( bitField0_ & ( 1 << 10 ) ) == ( 1 << 10 );
			}
			public long getLastId() {
				return lastId_;
			}
			public Builder setLastId( long value ) {
				bitField0_ |= ( 1 << 10 );
				lastId_ = value;
				onChanged();
				return this;
			}
			public Builder clearLastId() {
				bitField0_ = ( bitField0_ & ~( 1 << 10 ) );
				lastId_ = 0L;
				onChanged();
				return this;
			}
			
			private FscChatUserProtos.USessionPb userSessionPb_ = null;
			private SingleFieldBuilderV3< FscChatUserProtos.USessionPb, FscChatUserProtos.USessionPb.Builder, FscChatUserProtos.USessionPbOrBuilder > userSessionPbBuilder_;
			public boolean hasUserSessionPb() {
				return ( bitField0_ & ( 1 << 11 ) ) == ( 1 << 11 );
			}
			public FscChatUserProtos.USessionPb getUserSessionPb() {
				if ( userSessionPbBuilder_ == null ) {
					return userSessionPb_ == null ? FscChatUserProtos.USessionPb.getDefaultInstance() : userSessionPb_;
				} else {
					return userSessionPbBuilder_.getMessage();
				}
			}
			public Builder setUserSessionPb( FscChatUserProtos.USessionPb value ) {
				if ( userSessionPbBuilder_ == null) {
					if ( value == null )
						throw new NullPointerException();
					userSessionPb_ = value;
					onChanged();
				} else {
					userSessionPbBuilder_.setMessage( value );
				}
				bitField0_ |= ( 1 << 11 );
				return this;
			}
			public Builder setUserSessionPb( FscChatUserProtos.USessionPb.Builder builderForValue ) {
				if ( userSessionPbBuilder_ == null ) {
					userSessionPb_ = builderForValue.build();
					onChanged();
				} else {
					userSessionPbBuilder_.setMessage( builderForValue.build() );
				}
				bitField0_ |= ( 1 << 11 );
				return this;
			}
			public Builder mergeUserSessionPb( FscChatUserProtos.USessionPb value ) {
				if ( userSessionPbBuilder_ == null ) {
					if ( (bitField0_ & ( 1 << 11 )) == ( 1 << 11 ) 
							&& userSessionPb_ != null 
							&& userSessionPb_ != FscChatUserProtos.USessionPb.getDefaultInstance() ) {
						userSessionPb_ = FscChatUserProtos.USessionPb.newBuilder( userSessionPb_ )
																  .mergeFrom( value )
																  .buildPartial();
					} else {
						userSessionPb_ = value;
					}
					onChanged();
				} else {
					userSessionPbBuilder_.mergeFrom( value );
				}
				bitField0_ |= ( 1 << 11 );
				return this;
			}
			public Builder clearUserSessionPb() {
				if ( userSessionPbBuilder_ == null ) {
					userSessionPb_ = null;
					onChanged();
				} else {
					userSessionPbBuilder_.clear();
				}
				bitField0_ = ( bitField0_ & ~( 1 << 11 ) );
				return this;
			}
			public FscChatUserProtos.USessionPb.Builder getUserSessionPbBuilder() {
				bitField0_ |= ( 1 << 11 );
				onChanged();
				return getUserSessionPbFieldBuilder().getBuilder();
			}
			public FscChatUserProtos.USessionPbOrBuilder getUserSessionPbOrBuilder() {
				if ( userSessionPbBuilder_ != null ) {
					return userSessionPbBuilder_.getMessageOrBuilder();
				} else {
					return userSessionPb_ == null ?
							FscChatUserProtos.USessionPb.getDefaultInstance() : userSessionPb_;
				}
			}
			private SingleFieldBuilderV3< FscChatUserProtos.USessionPb, FscChatUserProtos.USessionPb.Builder,
														FscChatUserProtos.USessionPbOrBuilder> getUserSessionPbFieldBuilder() {
				if ( userSessionPbBuilder_ == null ) {
					userSessionPbBuilder_ = new SingleFieldBuilderV3< FscChatUserProtos.USessionPb, FscChatUserProtos.USessionPb.Builder,
																					FscChatUserProtos.USessionPbOrBuilder >(
																							getUserSessionPb(), 
																							getParentForChildren(), 
																							isClean());
					userSessionPb_ = null;
				}
				return userSessionPbBuilder_;
			}
			
			private FscChatUserProtos.URecorderPb userRecorderPb_ = null;
			private SingleFieldBuilderV3< FscChatUserProtos.URecorderPb, FscChatUserProtos.URecorderPb.Builder,
													FscChatUserProtos.URecorderPbOrBuilder > userRecorderPbBuilder_;
			public boolean hasUserRecorderPb() {
				return ( bitField0_ & ( 1 << 12 ) ) == ( 1 << 12 );
			}
			public FscChatUserProtos.URecorderPb getUserRecorderPb() {
				if ( userRecorderPbBuilder_ == null ) {
					return userRecorderPb_ == null ? 
							FscChatUserProtos.URecorderPb.getDefaultInstance() : userRecorderPb_;
				} else {
					return userRecorderPbBuilder_.getMessage();
				}
			}
			public Builder setUserRecorderPb( FscChatUserProtos.URecorderPb value ) {
				if ( userRecorderPbBuilder_ == null ) {
					if ( value == null )
						throw new NullPointerException();
					userRecorderPb_ = value;
					onChanged();
				} else {
					userRecorderPbBuilder_.setMessage( value );
				}
				bitField0_ |= ( 1 << 12 );
				return this;
			}
			public Builder setUserRecorderPb( FscChatUserProtos.URecorderPb.Builder builderForValue ) {
				if ( userRecorderPbBuilder_ == null ) {
					userRecorderPb_ = builderForValue.build();
					onChanged();
				} else {
					userRecorderPbBuilder_.setMessage( builderForValue.build() );
				}
				bitField0_ |= ( 1 << 12 );
				return this;
			}
			public Builder mergeUserRecorderPb( FscChatUserProtos.URecorderPb value ) {
				if ( userRecorderPbBuilder_ == null ) {
					if ( ( bitField0_ & ( 1 << 12 ) ) == ( 1 << 12 )
							&& userRecorderPb_ != null
							&& userRecorderPb_ != FscChatUserProtos.URecorderPb.getDefaultInstance() ) {
						userRecorderPb_ = FscChatUserProtos.URecorderPb.newBuilder( userRecorderPb_ )
																		  .mergeFrom( value )
																		  .buildPartial();
					} else {
						userRecorderPb_ = value;
					}
					onChanged();
				} else {
					userRecorderPbBuilder_.mergeFrom( value );
				}
				bitField0_ |= ( 1 << 12 );
				return this;
			}
			public Builder clearUserRecorderPb() {
				if ( userRecorderPbBuilder_ == null ) {
					userRecorderPb_ = null;
					onChanged();
				} else {
					userRecorderPbBuilder_.clear();
				}
				bitField0_ = ( bitField0_ & ~( 1 << 12 ) );
				return this;
			}
			public FscChatUserProtos.URecorderPb.Builder getUserRecorderPbBuilder() {
				bitField0_ |= ( 1 << 12 );
				onChanged();
				return getUserRecorderPbFieldBuilder().getBuilder();
			}
			public FscChatUserProtos.URecorderPbOrBuilder getUserRecorderPbOrBuilder() {
				if ( userRecorderPbBuilder_ != null ) {
					return userRecorderPbBuilder_.getMessageOrBuilder();
				} else {
					return userRecorderPb_ == null ? 
							FscChatUserProtos.URecorderPb.getDefaultInstance() : userRecorderPb_;
				}
			}
			private SingleFieldBuilderV3< FscChatUserProtos.URecorderPb, FscChatUserProtos.URecorderPb.Builder, 
																FscChatUserProtos.URecorderPbOrBuilder > getUserRecorderPbFieldBuilder() {
				if ( userRecorderPbBuilder_ == null ) {
					userRecorderPbBuilder_ = new SingleFieldBuilderV3< FscChatUserProtos.URecorderPb, FscChatUserProtos.URecorderPb.Builder, FscChatUserProtos.URecorderPbOrBuilder >(
															getUserRecorderPb(), 
															getParentForChildren(), 
															isClean());
					userRecorderPb_ = null;
				}
				return userRecorderPbBuilder_;
			}
			
			@Override
			public final Builder setUnknownFields( UnknownFieldSet unknownFields ) {
				return super.setUnknownFields( unknownFields );
			}
			@Override
			public final Builder mergeUnknownFields( UnknownFieldSet unknownFields ) {
				return super.mergeUnknownFields( unknownFields );
			}
			
			@Override
			public FscSessionPb.Builder clear() {
				super.clear();
				id_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 0 ) );
				userId_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 1 ) );
				type_ = 0;
				bitField0_ = ( bitField0_ & ~( 1 << 2 ) );
				msId_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 3 ) );
				msName_ = "";
				bitField0_ = ( bitField0_ & ~( 1 << 4 ) );
				sessionId_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 5 ) );
				modifiedDate_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 6 ) );
				dataStatus_ = 0;
				bitField0_ = ( bitField0_ & ~( 1 << 7 ) );
				timestamp_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 8 ) );
				readId_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 9 ) );
				lastId_ = 0L;
				bitField0_ = ( bitField0_ & ~( 1 << 10 ) );
				if ( userSessionPbBuilder_ == null ) {
					userSessionPb_ = null;
				} else {
					userSessionPbBuilder_.clear();
				}
				bitField0_ = ( bitField0_ & ~( 1 << 11 ) );
				if ( userRecorderPbBuilder_ == null ) {
					userRecorderPb_ = null;
				} else {
					userRecorderPbBuilder_.clear();
				}
				bitField0_ = ( bitField0_ & ~( 1 << 12 ) );
				return this;
			}
			
			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return FscSessionProtos.internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_descriptor;
			}
			
			@Override
			public FscSessionPb getDefaultInstanceForType() {
				return FscSessionPb.getDefaultInstance();
			}
			
			@Override
			public FscSessionPb build() {
				FscSessionPb result = buildPartial();
				if ( ! result.isInitialized() )
					throw newUninitializedMessageException( result );
				return result;
			}
			
			@Override
			public FscSessionPb buildPartial() {
				FscSessionPb result = new FscSessionPb( this );
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ( ( from_bitField0_ & ( 1 << 0 ) ) == ( 1 << 0 ) )
					to_bitField0_ |= ( 1 << 0 );
				result.id_ = id_;
				if ( ( from_bitField0_ & ( 1 << 1 ) ) == ( 1 << 1 ) )
					to_bitField0_ |= ( 1 << 1 );
				result.userId_ = userId_;
				if ( ( from_bitField0_ & ( 1 << 2 ) ) == ( 1 << 2 ) )
					to_bitField0_ |= ( 1 << 2 );
				result.type_ = type_;
				if ( ( from_bitField0_ & ( 1 << 3 ) ) == ( 1 << 3 ) )
					to_bitField0_ |= ( 1 << 3 );
				result.msId_ = msId_;
				if ( ( from_bitField0_ & ( 1 << 4 ) ) == ( 1 << 4 ) )
					to_bitField0_ |= ( 1 << 4 );
				result.msName_ = msName_;
				if ( ( from_bitField0_ & ( 1 << 5 ) ) == ( 1 << 5 ) )
					to_bitField0_ |= ( 1 << 5 );
				result.sessionId_ = sessionId_;
				if ( ( from_bitField0_ & ( 1 << 6 ) ) == ( 1 << 6 ) )
					to_bitField0_ |= ( 1 << 6 );
				result.modifiedDate_ = modifiedDate_;
				if ( ( from_bitField0_ & ( 1 << 7 ) ) == ( 1 << 7 ) )
					to_bitField0_ |= ( 1 << 7 );
				result.dataStatus_ = dataStatus_;
				if ( ( from_bitField0_ & ( 1 << 8 ) ) == ( 1 << 8 ) )
					to_bitField0_ |= ( 1 << 8 );
				result.timestamp_ = timestamp_;
				if ( ( from_bitField0_ & ( 1 << 9 ) ) == ( 1 << 9 ) )
					to_bitField0_ |= ( 1 << 9 );
				result.readId_ = readId_;
				if ( ( from_bitField0_ & ( 1 << 10 ) ) == ( 1 << 10 ) )
					to_bitField0_ |= ( 1 << 10 );
				result.lastId_ = lastId_;
				if ( ( from_bitField0_ & ( 1 << 11 ) ) == ( 1 << 11 ) )
					to_bitField0_ |= ( 1 << 11 );
				if ( userSessionPbBuilder_ == null ) {
					result.userSessionPb_ = userSessionPb_;
				} else {
					result.userSessionPb_ = userSessionPbBuilder_.build();
				}
				if ( ( from_bitField0_ & ( 1 << 12 ) ) == ( 1 << 12 ) )
					to_bitField0_ |= ( 1 << 12 );
				if ( userRecorderPbBuilder_ == null ) {
					result.userRecorderPb_ = userRecorderPb_;
				} else {
					result.userRecorderPb_ = userRecorderPbBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}
			
			@Override
			public Builder clone() {
				return super.clone();
			}
			@Override
			public Builder setField( Descriptors.FieldDescriptor field, Object value ) {
				return super.setField( field, value );
			}
			@Override
			public Builder clearField( Descriptors.FieldDescriptor field ) {
				return super.clearField( field );
			}
			@Override
			public Builder clearOneof( Descriptors.OneofDescriptor oneof ) {
				return super.clearOneof( oneof );
			}
			@Override
			public Builder setRepeatedField( Descriptors.FieldDescriptor field, int index, Object value ) {
				return super.setRepeatedField( field, index, value );
			}
			@Override
			public Builder addRepeatedField( Descriptors.FieldDescriptor field, Object value ) {
				return super.addRepeatedField( field, value );
			}
			
			public final boolean isInitialized() {
				return true;
			}
			
			@Override
			public Builder mergeFrom( Message other ) {
				if ( other instanceof FscSessionPb ) {
					return mergeFrom( (FscSessionPb) other );
				} else {
					super.mergeFrom( other );
					return this;
				}
			}
			
			@Override
			public Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionRegistry ) 
								throws IOException {
				FscSessionPb parsedMessage = null;
		        try {
		            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
		          } catch (InvalidProtocolBufferException e) {
		            parsedMessage = (FscSessionPb) e.getUnfinishedMessage();
		            throw e.unwrapIOException();
		          } finally {
		            if (parsedMessage != null) {
		              mergeFrom(parsedMessage);
		            }
		          }
		          return this;
			}
			public Builder mergeFrom( FscSessionPb other ) {
				if ( other == FscSessionPb.getDefaultInstance() )
					return this;
				if ( other.hasId() ) {
					setId( other.getId() );
				}
				if ( other.hasUserId() ) {
					setUserId( other.getUserId() );
				}
				if ( other.hasType() ) {
					setType( other.getType() );
				}
				if ( other.hasMsId() ) {
					setMsId( other.getMsId() );
				}
				if ( other.hasMsName() ) {
					bitField0_ |= ( 1 << 4 );
					msName_ = other.msName_;
					onChanged();
				}
				if ( other.hasSessionId() ) {
					setSessionId( other.getSessionId() );
				}
				if ( other.hasModifiedDate() ) {
					setModifiedDate( other.getModifiedDate() );
				}
				if ( other.hasDataStatus() ) {
					setDataStatus( other.getDataStatus() );
				}
				if ( other.hasTimestamp() ) {
					setTimestamp( other.getTimestamp() );
				}
				if ( other.hasReadId() ) {
					setReadId( other.getReadId() );
				}
				if ( other.hasLastId() ) {
					setLastId( other.getLastId() );
				}
				if ( other.hasUserSessionPb() ) {
					mergeUserSessionPb( other.getUserSessionPb() );
				}
				if ( other.hasUserRecorderPb() ) {
					mergeUserRecorderPb( other.getUserRecorderPb() );
				}
				this.mergeUnknownFields( other.unknownFields );
				onChanged();
				return this;
			}
		}// end class
		
		@Deprecated
		public static final Parser<FscSessionPb> PARSER;
		
		public static Parser<FscSessionPb> parser() {
		    return PARSER;
		 }
		
		@Override
		public Parser<FscSessionPb> getParserForType() {
		    return PARSER;
		}
		
		@Override
		public FscSessionPb getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
		
		static {
			DEFAULT_INSTANCE = new FscSessionPb();
			PARSER = new AbstractParser<FscSessionPb>() {
				@Override
				public FscSessionPb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new FscSessionPb( input, extensionRegistry );
				}
			};
		}
	}// end class
	
	static {
		String[] descriptorData = new String[] {
				"\n\u0010fscSession.proto\u0012\u0018com.x16.coe.fsc.protobuf\u001a\u0011fscChatUser.proto\"\u00c2\u0002\n\fFscSessionPb\u0012\n\n\u0002id\u0018\u0001 \u0001(\u0003\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004type\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004msId\u0018\u0004 \u0001(\u0003\u0012\u000e\n\u0006msName\u0018\u0005 \u0001(\t\u0012\u0011\n\tsessionId\u0018\u0006 \u0001(\u0003\u0012\u0014\n\fmodifiedDate\u0018\u0007 \u0001(\u0003\u0012\u0012\n\ndataStatus\u0018\b \u0001(\u0005\u0012\u0011\n\ttimestamp\u0018\t \u0001(\u0003\u0012\u000e\n\u0006readId\u0018\n \u0001(\u0003\u0012\u000e\n\u0006lastId\u0018\u000b \u0001(\u0003\u0012;\n\ruserSessionPb\u0018\f \u0001(\u000b2$.com.x16.coe.fsc.protobuf.USessionPb\u0012=\n\u000euserRecorderPb\u0018\r \u0001(\u000b2%.com.x16.coe.fsc.protobuf.URecorderPbB,\n\u0018com.x16.",
				"coe.fsc.protobufB\u0010FscSessionProtos"
		};
		
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = 
											new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors( Descriptors.FileDescriptor root ) {
				descriptor = root;
				return null;
			}
		};
		
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData, new Descriptors.FileDescriptor[] {
				FscChatUserProtos.getDescriptor(),
		}, assigner);
		
		internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_descriptor = 
		getDescriptor().getMessageTypes().get( 0 );
		
		internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_fieldAccessorTable = new 
										GeneratedMessageV3.FieldAccessorTable(
												internal_static_com_x16_coe_fsc_protobuf_FscSessionPb_descriptor,
												new String[] { "Id", "UserId", "Type", "MsId", "MsName", "SessionId", 
														"ModifiedDate", "DataStatus", "Timestamp", "ReadId", "LastId", "UserSessionPb",
														"UserRecorderPb" });
		
		FscChatUserProtos.getDescriptor();
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}
}
