/*
 * Defines two protocol buffer message types: an order with numeric, string and status fields plus
 * a repeated list of order items, and the order item itself. Each is an immutable message class
 * paired with a mutable Builder. Values enter a message in one of two ways: a Builder's
 * buildPartial copies the builder's fields and presence bits into a new instance, or a static
 * parse method hands the input to PARSER, which runs the private stream-reading constructor. Both
 * classes record which optional fields are set in a private bitField0_, and writeTo,
 * getSerializedSize, equals and hashCode all consult those bits. The outer class's static block
 * builds the file descriptor and the reflection accessor tables that both message classes and
 * their builders look up.
 */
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

public final class FscOrderProtos {
  /**
   * Private so the holder class is never instantiated; it only groups the nested message types and
   * the static descriptor state.
   */
  private FscOrderProtos() {}
  /**
   * The body registers nothing, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The widening cast selects the ExtensionRegistryLite overload above; without it this call
    // would resolve to this same method and recurse.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by FscOrderPb and its Builder, so code such as
   * getFscOrderItemPbOrBuilder can hand out either a built message or a live builder behind one
   * type.
   */
  public interface FscOrderPbOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.x16.coe.fsc.protobuf.FscOrderPb)
      MessageOrBuilder {

    /**
     * <code>optional int64 id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>optional string orderNo = 2;</code>
     */
    boolean hasOrderNo();
    /**
     * <code>optional string orderNo = 2;</code>
     */
    String getOrderNo();
    /**
     * <code>optional string orderNo = 2;</code>
     */
    ByteString
        getOrderNoBytes();

    /**
     * <code>optional int64 chargeId = 3;</code>
     */
    boolean hasChargeId();
    /**
     * <code>optional int64 chargeId = 3;</code>
     */
    long getChargeId();

    /**
     * <code>optional int64 addressId = 4;</code>
     */
    boolean hasAddressId();
    /**
     * <code>optional int64 addressId = 4;</code>
     */
    long getAddressId();

    /**
     * <code>optional int64 totalPrice = 5;</code>
     */
    boolean hasTotalPrice();
    /**
     * <code>optional int64 totalPrice = 5;</code>
     */
    long getTotalPrice();

    /**
     * <code>optional string remark = 6;</code>
     */
    boolean hasRemark();
    /**
     * <code>optional string remark = 6;</code>
     */
    String getRemark();
    /**
     * <code>optional string remark = 6;</code>
     */
    ByteString
        getRemarkBytes();

    /**
     * <code>optional int32 dealStatus = 7;</code>
     */
    boolean hasDealStatus();
    /**
     * <code>optional int32 dealStatus = 7;</code>
     */
    int getDealStatus();

    /**
     * <code>optional int32 orderStatus = 8;</code>
     */
    boolean hasOrderStatus();
    /**
     * <code>optional int32 orderStatus = 8;</code>
     */
    int getOrderStatus();

    /**
     * <code>optional string address = 9;</code>
     */
    boolean hasAddress();
    /**
     * <code>optional string address = 9;</code>
     */
    String getAddress();
    /**
     * <code>optional string address = 9;</code>
     */
    ByteString
        getAddressBytes();

    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    List<FscOrderItemPb> 
        getFscOrderItemPbList();
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    FscOrderItemPb getFscOrderItemPb(int index);
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    int getFscOrderItemPbCount();
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    List<? extends FscOrderItemPbOrBuilder> 
        getFscOrderItemPbOrBuilderList();
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    FscOrderItemPbOrBuilder getFscOrderItemPbOrBuilder(
        int index);

    /**
     * <code>optional string type = 11;</code>
     */
    boolean hasType();
    /**
     * <code>optional string type = 11;</code>
     */
    String getType();
    /**
     * <code>optional string type = 11;</code>
     */
    ByteString
        getTypeBytes();
  }
  /**
   * Protobuf type {@code com.x16.coe.fsc.protobuf.FscOrderPb}
   */
  public  static final class FscOrderPb extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.x16.coe.fsc.protobuf.FscOrderPb)
      FscOrderPbOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use FscOrderPb.newBuilder() to construct.
    private FscOrderPb(GeneratedMessageV3.Builder<?> builder) {
      // Field values are assigned afterwards by Builder.buildPartial. The superclass constructor
      // takes the builder's unknown fields so they carry into the message.
      super(builder);
    }
    /**
     * Sets the defaults that hold before anything is parsed or set: zero for numbers, the empty
     * string for strings and a shared immutable empty list, with every presence bit still clear.
     * DEFAULT_INSTANCE and the parsing constructor both start from this state.
     */
    private FscOrderPb() {
      id_ = 0L;
      orderNo_ = "";
      chargeId_ = 0L;
      addressId_ = 0L;
      totalPrice_ = 0L;
      remark_ = "";
      dealStatus_ = 0;
      orderStatus_ = 0;
      address_ = "";
      fscOrderItemPb_ = Collections.emptyList();
      type_ = "";
    }

    /**
     * Returns the unrecognized tags kept during parsing or building, so that writeTo can re-emit
     * them and the data survives a round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag and value pairs from the stream until the end of input or an end-group tag. Each
     * recognized field sets its presence bit and value, and anything else goes into unknownFields.
     * If the same field appears twice, the later value overwrites the earlier one.
     */
    private FscOrderPb(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Local flag word; bit 0x200 records whether the item list has already been replaced by a
      // private ArrayList during this parse. It is kept apart from bitField0_ because the repeated
      // field has no presence bit in the message.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type, so every
          // case value below encodes both. readTag returns 0 once the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 can only mean the end of input, because field number 0 is not valid, so the
            // loop stops here.
            case 0:
              done = true;
              break;
            // Tags no case matches are stored in unknownFields. parseUnknownField returns false on
            // an end-group tag, which ends this message. Listing default first does not change
            // matching: it still applies only when no case label equals the tag.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 is field 1 (1 << 3) with wire type 0, a varint.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt64();
              break;
            }
            // 18 is field 2 (2 << 3 = 16) with wire type 2, length-delimited. The raw bytes are
            // stored as they are, and UTF-8 decoding is put off until getOrderNo is first called.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              orderNo_ = bs;
              break;
            }
            // 24 is field 3 (3 << 3) as a varint.
            case 24: {
              bitField0_ |= 0x00000004;
              chargeId_ = input.readInt64();
              break;
            }
            // 32 is field 4 (4 << 3) as a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              addressId_ = input.readInt64();
              break;
            }
            // 40 is field 5 (5 << 3) as a varint.
            case 40: {
              bitField0_ |= 0x00000010;
              totalPrice_ = input.readInt64();
              break;
            }
            // 50 is field 6 (6 << 3 = 48) plus wire type 2; the bytes are kept undecoded, as for
            // orderNo.
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              remark_ = bs;
              break;
            }
            // 56 is field 7 (7 << 3) as a varint, read as a 32-bit int; a larger varint is
            // truncated to its low 32 bits by readInt32.
            case 56: {
              bitField0_ |= 0x00000040;
              dealStatus_ = input.readInt32();
              break;
            }
            // 64 is field 8 (8 << 3) as a varint.
            case 64: {
              bitField0_ |= 0x00000080;
              orderStatus_ = input.readInt32();
              break;
            }
            // 74 is field 9 (9 << 3 = 72) plus wire type 2.
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              address_ = bs;
              break;
            }
            // 82 is field 10 (10 << 3 = 80) plus wire type 2. Each occurrence carries one embedded
            // item, which readMessage parses with FscOrderItemPb.PARSER inside that item's length
            // limit.
            case 82: {
              // The first item replaces the shared empty list with a fresh ArrayList, and later
              // items append to it. Without this step, add would hit the immutable empty list set
              // by the no-arg constructor.
              if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                fscOrderItemPb_ = new ArrayList<FscOrderItemPb>();
                mutable_bitField0_ |= 0x00000200;
              }
              fscOrderItemPb_.add(
                  input.readMessage(FscOrderItemPb.PARSER, extensionRegistry));
              break;
            }
            // 90 is field 11 (11 << 3 = 88) plus wire type 2. Its message presence bit is 0x200
            // because the repeated field takes no bit here, so type comes right after address at
            // 0x100.
            case 90: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000200;
              type_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so a caller such as
        // Builder.mergeFrom can still take the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps any other I/O failure so the constructor only ever throws
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs whether parsing succeeded or failed, so neither the finished message nor the
        // unfinished one attached to an exception exposes a mutable list.
        if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
          fscOrderItemPb_ = Collections.unmodifiableList(fscOrderItemPb_);
        }
        // The unknown fields collected so far are frozen into the message, including after a
        // failure.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor that the outer class's static block took from the file descriptor
      // at index 0.
      return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The accessor table binds reflective field access to this class's methods through the names
      // listed in the static block. ensureFieldAccessorsInitialized does this binding once and
      // later calls reuse it.
      return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FscOrderPb.class, FscOrderPb.Builder.class);
    }

    /**
     * Presence bits for the optional fields: 0x1 for id, 0x2 orderNo, 0x4 chargeId, 0x8 addressId,
     * 0x10 totalPrice, 0x20 remark, 0x40 dealStatus, 0x80 orderStatus, 0x100 address and 0x200
     * type.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>optional int64 id = 1;</code>
     */
    public boolean hasId() {
      // True only when id was parsed or set. An explicit 0 counts as present, whereas getId
      // returns 0 whether or not the field was set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 id = 1;</code>
     */
    public long getId() {
      return id_;
    }

    public static final int ORDERNO_FIELD_NUMBER = 2;
    /**
     * Holds either a String or the ByteString read from the wire. It is volatile so that a
     * conversion cached by one thread is seen as a whole object by others. Both forms stand for
     * the same value, so a race at most repeats a conversion.
     */
    private volatile Object orderNo_;
    /**
     * <code>optional string orderNo = 2;</code>
     */
    public boolean hasOrderNo() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string orderNo = 2;</code>
     */
    public String getOrderNo() {
      // Reads the field once into a local, so that a concurrent conversion cannot change its type
      // between the instanceof check and the cast.
      Object ref = orderNo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only when they are valid UTF-8. Otherwise the
        // ByteString is kept: writeTo can re-emit the original bytes unchanged, and each call
        // decodes them again with replacement characters.
        if (bs.isValidUtf8()) {
          orderNo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string orderNo = 2;</code>
     */
    public ByteString
        getOrderNoBytes() {
      Object ref = orderNo_;
      if (ref instanceof String) {
        // Encodes the String and caches the ByteString in its place. Serialization and later byte
        // calls then reuse it, while a later getOrderNo decodes and switches the field back to a
        // String.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        orderNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CHARGEID_FIELD_NUMBER = 3;
    private long chargeId_;
    /**
     * <code>optional int64 chargeId = 3;</code>
     */
    public boolean hasChargeId() {
      // Bit 0x4 marks chargeId as present.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 chargeId = 3;</code>
     */
    public long getChargeId() {
      return chargeId_;
    }

    public static final int ADDRESSID_FIELD_NUMBER = 4;
    private long addressId_;
    /**
     * <code>optional int64 addressId = 4;</code>
     */
    public boolean hasAddressId() {
      // Bit 0x8 marks addressId as present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int64 addressId = 4;</code>
     */
    public long getAddressId() {
      return addressId_;
    }

    public static final int TOTALPRICE_FIELD_NUMBER = 5;
    private long totalPrice_;
    /**
     * <code>optional int64 totalPrice = 5;</code>
     */
    public boolean hasTotalPrice() {
      // Bit 0x10 marks totalPrice as present.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int64 totalPrice = 5;</code>
     */
    public long getTotalPrice() {
      return totalPrice_;
    }

    public static final int REMARK_FIELD_NUMBER = 6;
    /**
     * Uses the same String-or-ByteString storage and lazy conversion as orderNo_.
     */
    private volatile Object remark_;
    /**
     * <code>optional string remark = 6;</code>
     */
    public boolean hasRemark() {
      // Bit 0x20 marks remark as present.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string remark = 6;</code>
     */
    public String getRemark() {
      Object ref = remark_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // As in getOrderNo, only bytes that are valid UTF-8 are replaced by their decoded String.
        if (bs.isValidUtf8()) {
          remark_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string remark = 6;</code>
     */
    public ByteString
        getRemarkBytes() {
      Object ref = remark_;
      if (ref instanceof String) {
        // Caches the encoded form, so a String-form remark is encoded at most once until getRemark
        // switches it back.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        remark_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEALSTATUS_FIELD_NUMBER = 7;
    private int dealStatus_;
    /**
     * <code>optional int32 dealStatus = 7;</code>
     */
    public boolean hasDealStatus() {
      // Bit 0x40 marks dealStatus as present.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional int32 dealStatus = 7;</code>
     */
    public int getDealStatus() {
      return dealStatus_;
    }

    public static final int ORDERSTATUS_FIELD_NUMBER = 8;
    private int orderStatus_;
    /**
     * <code>optional int32 orderStatus = 8;</code>
     */
    public boolean hasOrderStatus() {
      // Bit 0x80 marks orderStatus as present.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional int32 orderStatus = 8;</code>
     */
    public int getOrderStatus() {
      return orderStatus_;
    }

    public static final int ADDRESS_FIELD_NUMBER = 9;
    /**
     * Uses the same String-or-ByteString storage and lazy conversion as orderNo_.
     */
    private volatile Object address_;
    /**
     * <code>optional string address = 9;</code>
     */
    public boolean hasAddress() {
      // Bit 0x100 marks address as present.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string address = 9;</code>
     */
    public String getAddress() {
      Object ref = address_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Invalid UTF-8 leaves the bytes in place, so writeTo re-emits the exact bytes that were
        // received.
        if (bs.isValidUtf8()) {
          address_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string address = 9;</code>
     */
    public ByteString
        getAddressBytes() {
      Object ref = address_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        address_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int FSCORDERITEMPB_FIELD_NUMBER = 10;
    /**
     * Immutable in every message that exists: the shared empty list by default, frozen in the
     * parsing constructor's finally block, or frozen in buildPartial. Its order is the order in
     * which items were parsed or added.
     */
    private List<FscOrderItemPb> fscOrderItemPb_;
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    public List<FscOrderItemPb> getFscOrderItemPbList() {
      // Returns the internal list directly and uncopied. Callers cannot change the message through
      // it because the list is unmodifiable.
      return fscOrderItemPb_;
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    public List<? extends FscOrderItemPbOrBuilder> 
        getFscOrderItemPbOrBuilderList() {
      // Returns the same list, typed through the OrBuilder interface that every item implements.
      return fscOrderItemPb_;
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    public int getFscOrderItemPbCount() {
      // Zero when no items were parsed or added; there is no presence bit for this field.
      return fscOrderItemPb_.size();
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    public FscOrderItemPb getFscOrderItemPb(int index) {
      // Throws IndexOutOfBoundsException unless 0 <= index < getFscOrderItemPbCount().
      return fscOrderItemPb_.get(index);
    }
    /**
     * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
     */
    public FscOrderItemPbOrBuilder getFscOrderItemPbOrBuilder(
        int index) {
      return fscOrderItemPb_.get(index);
    }

    public static final int TYPE_FIELD_NUMBER = 11;
    /**
     * Uses the same String-or-ByteString storage and lazy conversion as orderNo_.
     */
    private volatile Object type_;
    /**
     * <code>optional string type = 11;</code>
     */
    public boolean hasType() {
      // The message uses bit 0x200 for type, while the Builder uses 0x400 because it reserves
      // 0x200 for list ownership; buildPartial translates between the two.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string type = 11;</code>
     */
    public String getType() {
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          type_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string type = 11;</code>
     */
    public ByteString
        getTypeBytes() {
      Object ref = type_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Neither this message nor the item type has required fields, so the first call records true
      // and later calls return it from the cache.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the present fields, in field-number order, with the repeated items placed
     * between fields 9 and 11 and the unknown fields last. This must stay in step with
     * getSerializedSize, since callers size their output buffers from that method.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // writeString accepts either stored form; a cached ByteString is written as it is, with no
        // re-encoding.
        GeneratedMessageV3.writeString(output, 2, orderNo_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, chargeId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, addressId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt64(5, totalPrice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        GeneratedMessageV3.writeString(output, 6, remark_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // A negative int32 is sign-extended to a 64-bit varint, so a value such as -1 takes ten
        // bytes on the wire.
        output.writeInt32(7, dealStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, orderStatus_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        GeneratedMessageV3.writeString(output, 9, address_);
      }
      // Writes each item as its own tag 82 with a length prefix, in list order. An empty list
      // writes nothing.
      for (int i = 0; i < fscOrderItemPb_.size(); i++) {
        output.writeMessage(10, fscOrderItemPb_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        GeneratedMessageV3.writeString(output, 11, type_);
      }
      // Re-emits the unrecognized tags captured at parse time, so data this class does not know
      // about is passed through.
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call. Caching the size is possible because the message
     * cannot change. For example, with only id = 1 set, the size is one tag byte plus one varint
     * byte, so 2.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += GeneratedMessageV3.computeStringSize(2, orderNo_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, chargeId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, addressId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt64Size(5, totalPrice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += GeneratedMessageV3.computeStringSize(6, remark_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, dealStatus_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, orderStatus_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += GeneratedMessageV3.computeStringSize(9, address_);
      }
      // Each item adds the tag, the varint length prefix and the item's own serialized size.
      for (int i = 0; i < fscOrderItemPb_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(10, fscOrderItemPb_.get(i));
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += GeneratedMessageV3.computeStringSize(11, type_);
      }
      // Adds the unknown fields' size, matching the bytes that writeTo appends.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares presence first and values only for fields present on both sides. A message with id
     * explicitly set to 0 therefore does not equal one with id unset.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FscOrderPb)) {
        // An object of any other class is handed to the superclass comparison.
        return super.equals(obj);
      }
      FscOrderPb other = (FscOrderPb) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && (getId()
            == other.getId());
      }
      result = result && (hasOrderNo() == other.hasOrderNo());
      if (hasOrderNo()) {
        // Compares the decoded Strings, so a String-form value and a ByteString-form value with
        // the same text compare equal.
        result = result && getOrderNo()
            .equals(other.getOrderNo());
      }
      result = result && (hasChargeId() == other.hasChargeId());
      if (hasChargeId()) {
        result = result && (getChargeId()
            == other.getChargeId());
      }
      result = result && (hasAddressId() == other.hasAddressId());
      if (hasAddressId()) {
        result = result && (getAddressId()
            == other.getAddressId());
      }
      result = result && (hasTotalPrice() == other.hasTotalPrice());
      if (hasTotalPrice()) {
        result = result && (getTotalPrice()
            == other.getTotalPrice());
      }
      result = result && (hasRemark() == other.hasRemark());
      if (hasRemark()) {
        result = result && getRemark()
            .equals(other.getRemark());
      }
      result = result && (hasDealStatus() == other.hasDealStatus());
      if (hasDealStatus()) {
        result = result && (getDealStatus()
            == other.getDealStatus());
      }
      result = result && (hasOrderStatus() == other.hasOrderStatus());
      if (hasOrderStatus()) {
        result = result && (getOrderStatus()
            == other.getOrderStatus());
      }
      result = result && (hasAddress() == other.hasAddress());
      if (hasAddress()) {
        result = result && getAddress()
            .equals(other.getAddress());
      }
      // Compares the item lists element by element and in order. There is no presence check, so
      // two empty lists match.
      result = result && getFscOrderItemPbList()
          .equals(other.getFscOrderItemPbList());
      result = result && (hasType() == other.hasType());
      if (hasType()) {
        result = result && getType()
            .equals(other.getType());
      }
      // Unknown fields take part, so two messages that differ only in unrecognized data are not
      // equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // memoizedHashCode stays 0 until computed. A hash that actually comes out as 0 is recomputed
      // on every call, with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds with 41 and folds in the descriptor's hash. Each present field then mixes in its
      // field number (times 37) and its value (times 53), so equal values in different fields hash
      // differently. For example, with only id = 5 set, the result is 53 * (37 * h + 1) + 5, where
      // h = 19 * 41 + descriptorHash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasId()) {
        hash = (37 * hash) + ID_FIELD_NUMBER;
        // hashLong folds the two 32-bit halves of the long together, so a small value such as 5
        // contributes 5.
        hash = (53 * hash) + Internal.hashLong(
            getId());
      }
      if (hasOrderNo()) {
        hash = (37 * hash) + ORDERNO_FIELD_NUMBER;
        hash = (53 * hash) + getOrderNo().hashCode();
      }
      if (hasChargeId()) {
        hash = (37 * hash) + CHARGEID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getChargeId());
      }
      if (hasAddressId()) {
        hash = (37 * hash) + ADDRESSID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getAddressId());
      }
      if (hasTotalPrice()) {
        hash = (37 * hash) + TOTALPRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getTotalPrice());
      }
      if (hasRemark()) {
        hash = (37 * hash) + REMARK_FIELD_NUMBER;
        hash = (53 * hash) + getRemark().hashCode();
      }
      if (hasDealStatus()) {
        hash = (37 * hash) + DEALSTATUS_FIELD_NUMBER;
        // An int value is added directly, with no folding.
        hash = (53 * hash) + getDealStatus();
      }
      if (hasOrderStatus()) {
        hash = (37 * hash) + ORDERSTATUS_FIELD_NUMBER;
        hash = (53 * hash) + getOrderStatus();
      }
      if (hasAddress()) {
        hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getAddress().hashCode();
      }
      // The list contributes only when non-empty. This agrees with equals, where any two empty
      // lists match.
      if (getFscOrderItemPbCount() > 0) {
        hash = (37 * hash) + FSCORDERITEMPB_FIELD_NUMBER;
        hash = (53 * hash) + getFscOrderItemPbList().hashCode();
      }
      if (hasType()) {
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getType().hashCode();
      }
      // Unknown fields are mixed in last, matching their role in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each byte-source overload hands its input to PARSER. Malformed input makes these methods
     * throw InvalidProtocolBufferException.
     */
    public static FscOrderPb parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FscOrderPb parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscOrderPb parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FscOrderPb parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscOrderPb parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FscOrderPb parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets plain I/O failures from the stream surface as IOException rather
     * than wrapped, and reads the message from the rest of the stream.
     */
    public static FscOrderPb parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static FscOrderPb parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream. It returns null when the stream is already at its end.
     */
    public static FscOrderPb parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static FscOrderPb parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds, continuing from its current
     * position.
     */
    public static FscOrderPb parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static FscOrderPb parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same as newBuilder(); it supplies a fresh builder to generic code that only has an instance.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Calling toBuilder on the default instance always yields an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FscOrderPb prototype) {
      // Copies only the fields present in the prototype, plus its items and unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing set, so merging from it is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes to that parent through onChanged. This is used
      // when the message is edited as a nested builder inside another builder.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.x16.coe.fsc.protobuf.FscOrderPb}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.x16.coe.fsc.protobuf.FscOrderPb)
        FscOrderPbOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Returns the same descriptor as the message class.
        return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FscOrderPb.class, FscOrderPb.Builder.class);
      }

      // Construct using FscOrderPb.newBuilder()
      private Builder() {
        // Starts with every field at its default and every bit clear, since the field initializers
        // below already hold the defaults.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        // The parent is stored by the superclass and notified when this builder changes.
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the library flag alwaysUseFieldBuilders is set, the item list switches to
        // field-builder mode at once. Otherwise a plain list is used until a nested item builder
        // is requested.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getFscOrderItemPbFieldBuilder();
        }
      }
      /**
       * Resets every field to its default and clears every bit. Here 0x200 is the list-ownership
       * bit, not a presence bit, and type is cleared through 0x400.
       */
      public Builder clear() {
        super.clear();
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        orderNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        chargeId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        addressId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        totalPrice_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000010);
        remark_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        dealStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        orderStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        address_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        // In field-builder mode the builder's contents are cleared but the mode is kept, so
        // existing references to nested builders stay attached to this builder.
        if (fscOrderItemPbBuilder_ == null) {
          fscOrderItemPb_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000200);
        } else {
          fscOrderItemPbBuilder_.clear();
        }
        type_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_descriptor;
      }

      public FscOrderPb getDefaultInstanceForType() {
        return FscOrderPb.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this type, so build never throws here and behaves like
       * buildPartial.
       */
      public FscOrderPb build() {
        FscOrderPb result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value into a new message and translates the builder's bits into message bits.
       * Values are copied whether or not their fields are present, so an unset field carries its
       * default.
       */
      public FscOrderPb buildPartial() {
        FscOrderPb result = new FscOrderPb(this);
        // Bits 0x1 through 0x100 mean the same thing in the builder and the message, so each is
        // copied one to one.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.orderNo_ = orderNo_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.chargeId_ = chargeId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.addressId_ = addressId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.totalPrice_ = totalPrice_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.remark_ = remark_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.dealStatus_ = dealStatus_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.orderStatus_ = orderStatus_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.address_ = address_;
        if (fscOrderItemPbBuilder_ == null) {
          // Freezes the list and clears the ownership bit, so the builder and the new message
          // share one immutable list. Without clearing the bit, a later add would reach the
          // unmodifiable list and throw UnsupportedOperationException. With it cleared, the next
          // change copies the list first.
          if (((bitField0_ & 0x00000200) == 0x00000200)) {
            fscOrderItemPb_ = Collections.unmodifiableList(fscOrderItemPb_);
            bitField0_ = (bitField0_ & ~0x00000200);
          }
          result.fscOrderItemPb_ = fscOrderItemPb_;
        } else {
          // In field-builder mode the field builder builds each item and returns the finished list
          // for the message.
          result.fscOrderItemPb_ = fscOrderItemPbBuilder_.build();
        }
        // Builder bit 0x400 becomes message bit 0x200. For example, a builder with type set and
        // owning its list has bits 0x600, and the message receives 0x200.
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000200;
        }
        result.type_ = type_;
        // The message gets only the translated bits; the list-ownership bit never reaches it.
        result.bitField0_ = to_bitField0_;
        // Records that the current state has been built, so the next change notifies a parent
        // builder again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // The superclass copy is narrowed to this Builder type for chaining.
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective setter that goes through the accessor table, and so through the typed
        // setters; only the return type is narrowed.
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        // Reflective clear that goes through the accessor table.
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        // There are no oneof groups in this message; the call simply goes to the superclass.
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        // Reflective update of one element of a repeated field by index.
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective append to a repeated field.
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // A FscOrderPb takes the typed merge below. Any other Message is merged field by field
        // through its descriptor by the superclass.
        if (other instanceof FscOrderPb) {
          return mergeFrom((FscOrderPb)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present scalar and string fields in other overwrite this builder's values, items are
       * appended, and unknown fields are merged. For example, a builder with id = 1 and items [A],
       * merged with other having id = 2 and items [B], ends with id = 2 and items [A, B].
       */
      public Builder mergeFrom(FscOrderPb other) {
        // The default instance has nothing set, so it is skipped without a field-by-field check.
        if (other == FscOrderPb.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasOrderNo()) {
          // Copies the raw stored object, String or ByteString, without decoding it. The bit is
          // set directly because setOrderNo accepts only a String.
          bitField0_ |= 0x00000002;
          orderNo_ = other.orderNo_;
          onChanged();
        }
        if (other.hasChargeId()) {
          setChargeId(other.getChargeId());
        }
        if (other.hasAddressId()) {
          setAddressId(other.getAddressId());
        }
        if (other.hasTotalPrice()) {
          setTotalPrice(other.getTotalPrice());
        }
        if (other.hasRemark()) {
          bitField0_ |= 0x00000020;
          remark_ = other.remark_;
          onChanged();
        }
        if (other.hasDealStatus()) {
          setDealStatus(other.getDealStatus());
        }
        if (other.hasOrderStatus()) {
          setOrderStatus(other.getOrderStatus());
        }
        if (other.hasAddress()) {
          bitField0_ |= 0x00000100;
          address_ = other.address_;
          onChanged();
        }
        if (fscOrderItemPbBuilder_ == null) {
          // An empty list in other adds nothing, and the builder's list and mode are left as they
          // were.
          if (!other.fscOrderItemPb_.isEmpty()) {
            if (fscOrderItemPb_.isEmpty()) {
              // Adopts other's immutable list instead of copying it. Clearing the ownership bit
              // marks it as borrowed, so the next change copies it before writing.
              fscOrderItemPb_ = other.fscOrderItemPb_;
              bitField0_ = (bitField0_ & ~0x00000200);
            } else {
              // The builder already has items, so it takes its own mutable copy and appends
              // other's items after its own.
              ensureFscOrderItemPbIsMutable();
              fscOrderItemPb_.addAll(other.fscOrderItemPb_);
            }
            onChanged();
          }
        } else {
          if (!other.fscOrderItemPb_.isEmpty()) {
            // An empty field builder is discarded and other's list adopted. A new field builder is
            // created only when the library flag forces field-builder mode.
            if (fscOrderItemPbBuilder_.isEmpty()) {
              fscOrderItemPbBuilder_.dispose();
              fscOrderItemPbBuilder_ = null;
              fscOrderItemPb_ = other.fscOrderItemPb_;
              bitField0_ = (bitField0_ & ~0x00000200);
              fscOrderItemPbBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getFscOrderItemPbFieldBuilder() : null;
            } else {
              // A field builder that already holds items appends other's items after them.
              fscOrderItemPbBuilder_.addAllMessages(other.fscOrderItemPb_);
            }
          }
        }
        if (other.hasType()) {
          // Sets the builder's type bit 0x400 and copies the raw stored value, as for the other
          // strings.
          bitField0_ |= 0x00000400;
          type_ = other.type_;
          onChanged();
        }
        // Adds other's unknown fields to those already held.
        this.mergeUnknownFields(other.unknownFields);
        // Notifies a parent builder even when only unknown fields changed.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // No required fields exist, so a builder is complete at any point.
        return true;
      }

      /**
       * Parses one whole message from the stream and merges it into this builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        FscOrderPb parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure, the partly parsed message is taken from the exception so the finally block
          // can still merge it. The builder then keeps every field read before the error.
          parsedMessage = (FscOrderPb) e.getUnfinishedMessage();
          // unwrapIOException rethrows the original IOException when the parse failure wrapped
          // one; otherwise it rethrows the parse exception.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 through 0x100 mark the same fields as in the message, 0x200 means
       * fscOrderItemPb_ is a private mutable list, and 0x400 marks type as present.
       */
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
        // Sets the presence bit along with the value, so even 0 becomes present and is written.
        // onChanged notifies any parent builder.
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 id = 1;</code>
       */
      public Builder clearId() {
        // Resets the value to 0 and clears the bit, so hasId becomes false and id is left out of
        // the built message's output.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Starts as the empty string. Like the message field, it holds either a String or a
       * ByteString until a getter converts it.
       */
      private Object orderNo_ = "";
      /**
       * <code>optional string orderNo = 2;</code>
       */
      public boolean hasOrderNo() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string orderNo = 2;</code>
       */
      public String getOrderNo() {
        Object ref = orderNo_;
        // Uses the same conversion as the message getter: valid UTF-8 is replaced by its decoded
        // String, invalid bytes are decoded again on each call.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            orderNo_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string orderNo = 2;</code>
       */
      public ByteString
          getOrderNoBytes() {
        Object ref = orderNo_;
        if (ref instanceof String) {
          // Caches the encoded bytes so later calls and buildPartial reuse them.
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          orderNo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string orderNo = 2;</code>
       */
      public Builder setOrderNo(
          String value) {
        // Null is rejected; clearOrderNo is the way to unset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        orderNo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string orderNo = 2;</code>
       */
      public Builder clearOrderNo() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the default instance's value, the empty string, so a cleared builder matches a
        // fresh one.
        orderNo_ = getDefaultInstance().getOrderNo();
        onChanged();
        return this;
      }
      /**
       * <code>optional string orderNo = 2;</code>
       */
      public Builder setOrderNoBytes(
          ByteString value) {
        // Stores the bytes without checking them as UTF-8; getOrderNo decodes them later,
        // replacing invalid sequences.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        orderNo_ = value;
        onChanged();
        return this;
      }

      private long chargeId_ ;
      /**
       * <code>optional int64 chargeId = 3;</code>
       */
      public boolean hasChargeId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int64 chargeId = 3;</code>
       */
      public long getChargeId() {
        return chargeId_;
      }
      /**
       * <code>optional int64 chargeId = 3;</code>
       */
      public Builder setChargeId(long value) {
        // Sets presence bit 0x4 and the value.
        bitField0_ |= 0x00000004;
        chargeId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 chargeId = 3;</code>
       */
      public Builder clearChargeId() {
        // Clears bit 0x4 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        chargeId_ = 0L;
        onChanged();
        return this;
      }

      private long addressId_ ;
      /**
       * <code>optional int64 addressId = 4;</code>
       */
      public boolean hasAddressId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int64 addressId = 4;</code>
       */
      public long getAddressId() {
        return addressId_;
      }
      /**
       * <code>optional int64 addressId = 4;</code>
       */
      public Builder setAddressId(long value) {
        // Sets presence bit 0x8 and the value.
        bitField0_ |= 0x00000008;
        addressId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 addressId = 4;</code>
       */
      public Builder clearAddressId() {
        // Clears bit 0x8 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000008);
        addressId_ = 0L;
        onChanged();
        return this;
      }

      private long totalPrice_ ;
      /**
       * <code>optional int64 totalPrice = 5;</code>
       */
      public boolean hasTotalPrice() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int64 totalPrice = 5;</code>
       */
      public long getTotalPrice() {
        return totalPrice_;
      }
      /**
       * <code>optional int64 totalPrice = 5;</code>
       */
      public Builder setTotalPrice(long value) {
        // Sets presence bit 0x10 and the value. Any long is accepted, including negative numbers.
        bitField0_ |= 0x00000010;
        totalPrice_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 totalPrice = 5;</code>
       */
      public Builder clearTotalPrice() {
        // Clears bit 0x10 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        totalPrice_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Starts as the empty string and holds either stored form, as orderNo_ does.
       */
      private Object remark_ = "";
      /**
       * <code>optional string remark = 6;</code>
       */
      public boolean hasRemark() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string remark = 6;</code>
       */
      public String getRemark() {
        Object ref = remark_;
        // Uses the same lazy UTF-8 conversion as getOrderNo.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            remark_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string remark = 6;</code>
       */
      public ByteString
          getRemarkBytes() {
        Object ref = remark_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          remark_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string remark = 6;</code>
       */
      public Builder setRemark(
          String value) {
        // Null is rejected; clearRemark is the way to unset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        remark_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string remark = 6;</code>
       */
      public Builder clearRemark() {
        bitField0_ = (bitField0_ & ~0x00000020);
        // Resets to the default instance's empty string.
        remark_ = getDefaultInstance().getRemark();
        onChanged();
        return this;
      }
      /**
       * <code>optional string remark = 6;</code>
       */
      public Builder setRemarkBytes(
          ByteString value) {
        // Stores the bytes unchecked; they are decoded when getRemark is called.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        remark_ = value;
        onChanged();
        return this;
      }

      private int dealStatus_ ;
      /**
       * <code>optional int32 dealStatus = 7;</code>
       */
      public boolean hasDealStatus() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional int32 dealStatus = 7;</code>
       */
      public int getDealStatus() {
        return dealStatus_;
      }
      /**
       * <code>optional int32 dealStatus = 7;</code>
       */
      public Builder setDealStatus(int value) {
        // Sets presence bit 0x40 and the value.
        bitField0_ |= 0x00000040;
        dealStatus_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 dealStatus = 7;</code>
       */
      public Builder clearDealStatus() {
        // Clears bit 0x40 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000040);
        dealStatus_ = 0;
        onChanged();
        return this;
      }

      private int orderStatus_ ;
      /**
       * <code>optional int32 orderStatus = 8;</code>
       */
      public boolean hasOrderStatus() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional int32 orderStatus = 8;</code>
       */
      public int getOrderStatus() {
        return orderStatus_;
      }
      /**
       * <code>optional int32 orderStatus = 8;</code>
       */
      public Builder setOrderStatus(int value) {
        // Sets presence bit 0x80 and the value.
        bitField0_ |= 0x00000080;
        orderStatus_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 orderStatus = 8;</code>
       */
      public Builder clearOrderStatus() {
        // Clears bit 0x80 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000080);
        orderStatus_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the empty string and holds either stored form, as orderNo_ does.
       */
      private Object address_ = "";
      /**
       * <code>optional string address = 9;</code>
       */
      public boolean hasAddress() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string address = 9;</code>
       */
      public String getAddress() {
        Object ref = address_;
        // Uses the same lazy UTF-8 conversion as getOrderNo.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            address_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string address = 9;</code>
       */
      public ByteString
          getAddressBytes() {
        Object ref = address_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          address_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string address = 9;</code>
       */
      public Builder setAddress(
          String value) {
        // Null is rejected; clearAddress is the way to unset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        address_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string address = 9;</code>
       */
      public Builder clearAddress() {
        bitField0_ = (bitField0_ & ~0x00000100);
        // Resets to the default instance's empty string.
        address_ = getDefaultInstance().getAddress();
        onChanged();
        return this;
      }
      /**
       * <code>optional string address = 9;</code>
       */
      public Builder setAddressBytes(
          ByteString value) {
        // Stores the bytes unchecked; they are decoded when getAddress is called.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        address_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list, not owned by the builder (bit 0x200 clear). It
       * becomes null once field-builder mode begins, and from then on only fscOrderItemPbBuilder_
       * holds the items.
       */
      private List<FscOrderItemPb> fscOrderItemPb_ =
        Collections.emptyList();
      /**
       * Copy on write. For example, after mergeFrom adopted another message's list of two items,
       * the first add copies those two into a new ArrayList, sets bit 0x200 and appends the third,
       * leaving the other message's list untouched.
       */
      private void ensureFscOrderItemPbIsMutable() {
        if (!((bitField0_ & 0x00000200) == 0x00000200)) {
          fscOrderItemPb_ = new ArrayList<FscOrderItemPb>(fscOrderItemPb_);
          bitField0_ |= 0x00000200;
         }
      }

      /**
       * Null until a nested item builder is requested or the library flag forces it. Once created
       * it owns the items, and every list method below routes to it instead of fscOrderItemPb_.
       */
      private RepeatedFieldBuilderV3<
          FscOrderItemPb, FscOrderItemPb.Builder, FscOrderItemPbOrBuilder> fscOrderItemPbBuilder_;

      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public List<FscOrderItemPb> getFscOrderItemPbList() {
        if (fscOrderItemPbBuilder_ == null) {
          // Wraps the list in a read-only view so callers cannot change it around the ownership
          // bit.
          return Collections.unmodifiableList(fscOrderItemPb_);
        } else {
          return fscOrderItemPbBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public int getFscOrderItemPbCount() {
        if (fscOrderItemPbBuilder_ == null) {
          return fscOrderItemPb_.size();
        } else {
          // In field-builder mode the count comes from the field builder, because fscOrderItemPb_
          // is null by then.
          return fscOrderItemPbBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public FscOrderItemPb getFscOrderItemPb(int index) {
        if (fscOrderItemPbBuilder_ == null) {
          return fscOrderItemPb_.get(index);
        } else {
          // Returns the built form of the item at index; a nested builder in use is built on
          // demand.
          return fscOrderItemPbBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder setFscOrderItemPb(
          int index, FscOrderItemPb value) {
        // Null is rejected in plain-list mode. The list is made private before the replacement, so
        // a borrowed list is never changed.
        if (fscOrderItemPbBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFscOrderItemPbIsMutable();
          fscOrderItemPb_.set(index, value);
          onChanged();
        } else {
          fscOrderItemPbBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder setFscOrderItemPb(
          int index, FscOrderItemPb.Builder builderForValue) {
        if (fscOrderItemPbBuilder_ == null) {
          ensureFscOrderItemPbIsMutable();
          // Builds builderForValue now; later edits to that builder do not reach this list.
          fscOrderItemPb_.set(index, builderForValue.build());
          onChanged();
        } else {
          fscOrderItemPbBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder addFscOrderItemPb(FscOrderItemPb value) {
        // Appends one item at the end of the list.
        if (fscOrderItemPbBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFscOrderItemPbIsMutable();
          fscOrderItemPb_.add(value);
          onChanged();
        } else {
          fscOrderItemPbBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder addFscOrderItemPb(
          int index, FscOrderItemPb value) {
        // Inserts at index and shifts later items one place. An index outside 0 to count throws
        // IndexOutOfBoundsException.
        if (fscOrderItemPbBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFscOrderItemPbIsMutable();
          fscOrderItemPb_.add(index, value);
          onChanged();
        } else {
          fscOrderItemPbBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder addFscOrderItemPb(
          FscOrderItemPb.Builder builderForValue) {
        if (fscOrderItemPbBuilder_ == null) {
          ensureFscOrderItemPbIsMutable();
          // Builds the given builder at call time, so later edits to it are not seen.
          fscOrderItemPb_.add(builderForValue.build());
          onChanged();
        } else {
          fscOrderItemPbBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder addFscOrderItemPb(
          int index, FscOrderItemPb.Builder builderForValue) {
        if (fscOrderItemPbBuilder_ == null) {
          ensureFscOrderItemPbIsMutable();
          // Inserts the built item at index, shifting later items.
          fscOrderItemPb_.add(index, builderForValue.build());
          onChanged();
        } else {
          fscOrderItemPbBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder addAllFscOrderItemPb(
          Iterable<? extends FscOrderItemPb> values) {
        if (fscOrderItemPbBuilder_ == null) {
          ensureFscOrderItemPbIsMutable();
          // Appends each value in iteration order after the existing items.
          AbstractMessageLite.Builder.addAll(
              values, fscOrderItemPb_);
          onChanged();
        } else {
          fscOrderItemPbBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder clearFscOrderItemPb() {
        if (fscOrderItemPbBuilder_ == null) {
          // Goes back to the shared empty list and gives up ownership, so the next add allocates a
          // fresh list.
          fscOrderItemPb_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000200);
          onChanged();
        } else {
          fscOrderItemPbBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public Builder removeFscOrderItemPb(int index) {
        if (fscOrderItemPbBuilder_ == null) {
          ensureFscOrderItemPbIsMutable();
          // Removes the item at index and shifts later items down; an out-of-range index throws
          // IndexOutOfBoundsException.
          fscOrderItemPb_.remove(index);
          onChanged();
        } else {
          fscOrderItemPbBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public FscOrderItemPb.Builder getFscOrderItemPbBuilder(
          int index) {
        // Switches the field to field-builder mode for good and returns a live builder for the
        // item at index. Edits made through it appear in the next build.
        return getFscOrderItemPbFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public FscOrderItemPbOrBuilder getFscOrderItemPbOrBuilder(
          int index) {
        // Returns the built item in plain-list mode, or the nested builder when one is in use for
        // that index.
        if (fscOrderItemPbBuilder_ == null) {
          return fscOrderItemPb_.get(index);  } else {
          return fscOrderItemPbBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public List<? extends FscOrderItemPbOrBuilder> 
           getFscOrderItemPbOrBuilderList() {
        // Field-builder mode returns a list that mixes built items and live builders, depending on
        // which indexes have been opened for editing.
        if (fscOrderItemPbBuilder_ != null) {
          return fscOrderItemPbBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(fscOrderItemPb_);
        }
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public FscOrderItemPb.Builder addFscOrderItemPbBuilder() {
        // Appends an item that starts with all fields unset and returns its builder. Fields set on
        // that builder appear in the next build.
        return getFscOrderItemPbFieldBuilder().addBuilder(
            FscOrderItemPb.getDefaultInstance());
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public FscOrderItemPb.Builder addFscOrderItemPbBuilder(
          int index) {
        // Inserts an unset item at index and returns its builder.
        return getFscOrderItemPbFieldBuilder().addBuilder(
            index, FscOrderItemPb.getDefaultInstance());
      }
      /**
       * <code>repeated .com.x16.coe.fsc.protobuf.FscOrderItemPb fscOrderItemPb = 10;</code>
       */
      public List<FscOrderItemPb.Builder> 
           getFscOrderItemPbBuilderList() {
        // Forces builder mode for every item so that each element can be edited in place.
        return getFscOrderItemPbFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          FscOrderItemPb, FscOrderItemPb.Builder, FscOrderItemPbOrBuilder> 
          getFscOrderItemPbFieldBuilder() {
        // On first use, hands the current list and its ownership bit to a new
        // RepeatedFieldBuilderV3, with this builder as its parent and the current clean state. The
        // builder then copies a borrowed list before changing it.
        if (fscOrderItemPbBuilder_ == null) {
          fscOrderItemPbBuilder_ = new RepeatedFieldBuilderV3<
              FscOrderItemPb, FscOrderItemPb.Builder, FscOrderItemPbOrBuilder>(
                  fscOrderItemPb_,
                  ((bitField0_ & 0x00000200) == 0x00000200),
                  getParentForChildren(),
                  isClean());
          // Clears the plain list so no code path keeps using the reference the field builder now
          // holds.
          fscOrderItemPb_ = null;
        }
        return fscOrderItemPbBuilder_;
      }

      /**
       * Starts as the empty string and holds either stored form, as orderNo_ does.
       */
      private Object type_ = "";
      /**
       * <code>optional string type = 11;</code>
       */
      public boolean hasType() {
        // Type presence is bit 0x400 in the builder, because 0x200 here tracks list ownership.
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional string type = 11;</code>
       */
      public String getType() {
        Object ref = type_;
        // Uses the same lazy UTF-8 conversion as getOrderNo.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            type_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string type = 11;</code>
       */
      public ByteString
          getTypeBytes() {
        Object ref = type_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          type_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string type = 11;</code>
       */
      public Builder setType(
          String value) {
        // Null is rejected; clearType is the way to unset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string type = 11;</code>
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000400);
        // Resets to the default instance's empty string.
        type_ = getDefaultInstance().getType();
        onChanged();
        return this;
      }
      /**
       * <code>optional string type = 11;</code>
       */
      public Builder setTypeBytes(
          ByteString value) {
        // Stores the bytes unchecked and sets bit 0x400.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        type_ = value;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the whole set of unknown fields held by this builder.
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds the given unknown fields to those already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.x16.coe.fsc.protobuf.FscOrderPb)
    }

    // @@protoc_insertion_point(class_scope:com.x16.coe.fsc.protobuf.FscOrderPb)
    private static final FscOrderPb DEFAULT_INSTANCE;
    static {
      // Built once by the no-arg constructor: all fields unset and an empty list. mergeFrom and
      // toBuilder recognize it by identity.
      DEFAULT_INSTANCE = new FscOrderPb();
    }

    /**
     * Returns the one shared instance, which is never modified.
     */
    public static FscOrderPb getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Deprecated public static final Parser<FscOrderPb>
        PARSER = new AbstractParser<FscOrderPb>() {
      public FscOrderPb parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new FscOrderPb(input, extensionRegistry);
      }
    };

    public static Parser<FscOrderPb> parser() {
      // Public accessor for the shared parser used by every parseFrom overload.
      return PARSER;
    }

    @Override
    public Parser<FscOrderPb> getParserForType() {
      // Lets generic code reach the parser from an instance.
      return PARSER;
    }

    public FscOrderPb getDefaultInstanceForType() {
      // Returns the shared empty instance for generic code that starts from an existing message.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by FscOrderItemPb and its Builder. It lets FscOrderPb's builder hand out
   * either a built item or a live item builder.
   */
  public interface FscOrderItemPbOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.x16.coe.fsc.protobuf.FscOrderItemPb)
      MessageOrBuilder {

    /**
     * <code>optional int64 id = 1;</code>
     */
    boolean hasId();
    /**
     * <code>optional int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>optional int64 orderId = 2;</code>
     */
    boolean hasOrderId();
    /**
     * <code>optional int64 orderId = 2;</code>
     */
    long getOrderId();

    /**
     * <code>optional int32 itemType = 3;</code>
     */
    boolean hasItemType();
    /**
     * <code>optional int32 itemType = 3;</code>
     */
    int getItemType();

    /**
     * <code>optional int64 itemId = 4;</code>
     */
    boolean hasItemId();
    /**
     * <code>optional int64 itemId = 4;</code>
     */
    long getItemId();

    /**
     * <code>optional string title = 5;</code>
     */
    boolean hasTitle();
    /**
     * <code>optional string title = 5;</code>
     */
    String getTitle();
    /**
     * <code>optional string title = 5;</code>
     */
    ByteString
        getTitleBytes();

    /**
     * <code>optional int64 num = 6;</code>
     */
    boolean hasNum();
    /**
     * <code>optional int64 num = 6;</code>
     */
    long getNum();

    /**
     * <code>optional int64 price = 7;</code>
     */
    boolean hasPrice();
    /**
     * <code>optional int64 price = 7;</code>
     */
    long getPrice();
  }
  /**
   * Protobuf type {@code com.x16.coe.fsc.protobuf.FscOrderItemPb}
   */
  public  static final class FscOrderItemPb extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.x16.coe.fsc.protobuf.FscOrderItemPb)
      FscOrderItemPbOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use FscOrderItemPb.newBuilder() to construct.
    private FscOrderItemPb(GeneratedMessageV3.Builder<?> builder) {
      // Field values are assigned afterwards by the item Builder's buildPartial.
      super(builder);
    }
    /**
     * Sets zero or the empty string for every field, with no presence bits set. There is no
     * repeated field, so no list needs setting up.
     */
    private FscOrderItemPb() {
      id_ = 0L;
      orderId_ = 0L;
      itemType_ = 0;
      itemId_ = 0L;
      title_ = "";
      num_ = 0L;
      price_ = 0L;
    }

    /**
     * Returns the unrecognized tags kept at parse or build time so writeTo can pass them through.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag and value pairs until the end of input or an end-group tag, in the same way as the
     * order's parser. With no repeated field, it needs no local list-ownership flags.
     */
    private FscOrderItemPb(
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
            // Tag 0 means the input is exhausted.
            case 0:
              done = true;
              break;
            // Unrecognized tags are kept in unknownFields, and an end-group tag stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 8 is field 1 (1 << 3) as a varint.
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt64();
              break;
            }
            // 16 is field 2 (2 << 3) as a varint.
            case 16: {
              bitField0_ |= 0x00000002;
              orderId_ = input.readInt64();
              break;
            }
            // 24 is field 3 (3 << 3) as a varint, read as a 32-bit int.
            case 24: {
              bitField0_ |= 0x00000004;
              itemType_ = input.readInt32();
              break;
            }
            // 32 is field 4 (4 << 3) as a varint.
            case 32: {
              bitField0_ |= 0x00000008;
              itemId_ = input.readInt64();
              break;
            }
            // 42 is field 5 (5 << 3 = 40) plus wire type 2. The bytes are kept and decoded later
            // by getTitle.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              title_ = bs;
              break;
            }
            // 48 is field 6 (6 << 3) as a varint.
            case 48: {
              bitField0_ |= 0x00000020;
              num_ = input.readInt64();
              break;
            }
            // 56 is field 7 (7 << 3) as a varint.
            case 56: {
              bitField0_ |= 0x00000040;
              price_ = input.readInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed item so a caller can recover the fields read before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps other I/O failures so the only exception type thrown is
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Freezes the unknown fields whether parsing succeeded or not.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Returns the descriptor taken from the file descriptor at index 1.
      return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds reflective access to this class's methods using the name list in the outer static
      // block.
      return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              FscOrderItemPb.class, FscOrderItemPb.Builder.class);
    }

    /**
     * Presence bits: 0x1 for id, 0x2 orderId, 0x4 itemType, 0x8 itemId, 0x10 title, 0x20 num and
     * 0x40 price. The builder uses the same layout.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>optional int64 id = 1;</code>
     */
    public boolean hasId() {
      // True only when id was parsed or set. An explicit 0 still counts as present.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 id = 1;</code>
     */
    public long getId() {
      return id_;
    }

    public static final int ORDERID_FIELD_NUMBER = 2;
    private long orderId_;
    /**
     * <code>optional int64 orderId = 2;</code>
     */
    public boolean hasOrderId() {
      // Bit 0x2 marks orderId as present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int64 orderId = 2;</code>
     */
    public long getOrderId() {
      return orderId_;
    }

    public static final int ITEMTYPE_FIELD_NUMBER = 3;
    private int itemType_;
    /**
     * <code>optional int32 itemType = 3;</code>
     */
    public boolean hasItemType() {
      // Bit 0x4 marks itemType as present.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 itemType = 3;</code>
     */
    public int getItemType() {
      return itemType_;
    }

    public static final int ITEMID_FIELD_NUMBER = 4;
    private long itemId_;
    /**
     * <code>optional int64 itemId = 4;</code>
     */
    public boolean hasItemId() {
      // Bit 0x8 marks itemId as present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int64 itemId = 4;</code>
     */
    public long getItemId() {
      return itemId_;
    }

    public static final int TITLE_FIELD_NUMBER = 5;
    /**
     * Holds either a String or the wire ByteString. It is volatile so a cached conversion is seen
     * whole by other threads.
     */
    private volatile Object title_;
    /**
     * <code>optional string title = 5;</code>
     */
    public boolean hasTitle() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string title = 5;</code>
     */
    public String getTitle() {
      // Reads the field into a local once, so the type check and the cast see the same object.
      Object ref = title_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 bytes are replaced by their String, so invalid bytes are re-emitted
        // unchanged by writeTo.
        if (bs.isValidUtf8()) {
          title_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string title = 5;</code>
     */
    public ByteString
        getTitleBytes() {
      Object ref = title_;
      if (ref instanceof String) {
        // Caches the encoded bytes in place of the String until getTitle switches it back.
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        title_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int NUM_FIELD_NUMBER = 6;
    private long num_;
    /**
     * <code>optional int64 num = 6;</code>
     */
    public boolean hasNum() {
      // Bit 0x20 marks num as present.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional int64 num = 6;</code>
     */
    public long getNum() {
      return num_;
    }

    public static final int PRICE_FIELD_NUMBER = 7;
    private long price_;
    /**
     * <code>optional int64 price = 7;</code>
     */
    public boolean hasPrice() {
      // Bit 0x40 marks price as present.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional int64 price = 7;</code>
     */
    public long getPrice() {
      return price_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // There are no required fields, so the first call records true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the present fields, in field-number order, followed by the unknown fields. It
     * must stay in step with getSerializedSize.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, orderId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A negative itemType is sign-extended and so takes ten varint bytes.
        output.writeInt32(3, itemType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(4, itemId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Writes whichever form title_ currently holds, with no re-encoding of a cached
        // ByteString.
        GeneratedMessageV3.writeString(output, 5, title_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(6, num_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt64(7, price_);
      }
      // Re-emits the unrecognized tags captured at parse time.
      unknownFields.writeTo(output);
    }

    /**
     * Cached after the first call, since the message cannot change. For example, with only price =
     * 300 set, the size is one tag byte plus a two-byte varint (0xAC 0x02), so 3.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, orderId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, itemType_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(4, itemId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += GeneratedMessageV3.computeStringSize(5, title_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt64Size(6, num_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt64Size(7, price_);
      }
      // Adds the unknown fields' size, matching what writeTo appends.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares presence first and values only where both sides have the field, so an explicit 0
     * differs from an unset field.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FscOrderItemPb)) {
        // An object of any other class is handed to the superclass comparison.
        return super.equals(obj);
      }
      FscOrderItemPb other = (FscOrderItemPb) obj;

      boolean result = true;
      result = result && (hasId() == other.hasId());
      if (hasId()) {
        result = result && (getId()
            == other.getId());
      }
      result = result && (hasOrderId() == other.hasOrderId());
      if (hasOrderId()) {
        result = result && (getOrderId()
            == other.getOrderId());
      }
      result = result && (hasItemType() == other.hasItemType());
      if (hasItemType()) {
        result = result && (getItemType()
            == other.getItemType());
      }
      result = result && (hasItemId() == other.hasItemId());
      if (hasItemId()) {
        result = result && (getItemId()
            == other.getItemId());
      }
      result = result && (hasTitle() == other.hasTitle());
      if (hasTitle()) {
        // Compares decoded titles, so the String and ByteString forms of the same text compare
        // equal.
        result = result && getTitle()
            .equals(other.getTitle());
      }
      result = result && (hasNum() == other.hasNum());
      if (hasNum()) {
        result = result && (getNum()
            == other.getNum());
      }
      result = result && (hasPrice() == other.hasPrice());
      if (hasPrice()) {
        result = result && (getPrice()
            == other.getPrice());
      }
      // Unknown fields take part in equality.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that really is 0 is recomputed each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Uses the same mixing as the order's hashCode. For example, with only num = 2 set, the
      // result is 53 * (37 * h + 6) + 2, where h = 19 * 41 + descriptorHash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasId()) {
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getId());
      }
      if (hasOrderId()) {
        hash = (37 * hash) + ORDERID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getOrderId());
      }
      if (hasItemType()) {
        hash = (37 * hash) + ITEMTYPE_FIELD_NUMBER;
        // An int value is added directly, with no folding.
        hash = (53 * hash) + getItemType();
      }
      if (hasItemId()) {
        hash = (37 * hash) + ITEMID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getItemId());
      }
      if (hasTitle()) {
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
      }
      if (hasNum()) {
        hash = (37 * hash) + NUM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getNum());
      }
      if (hasPrice()) {
        hash = (37 * hash) + PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getPrice());
      }
      // Unknown fields are mixed in last.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each byte-source overload hands its input to PARSER. Malformed input throws
     * InvalidProtocolBufferException.
     */
    public static FscOrderItemPb parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FscOrderItemPb parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscOrderItemPb parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FscOrderItemPb parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static FscOrderItemPb parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static FscOrderItemPb parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets plain I/O failures from the stream surface as IOException.
     */
    public static FscOrderItemPb parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static FscOrderItemPb parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes; returns null when the stream is
     * already at its end.
     */
    public static FscOrderItemPb parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static FscOrderItemPb parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Continues from the CodedInputStream's current position.
     */
    public static FscOrderItemPb parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static FscOrderItemPb parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Same as newBuilder(); it supplies a fresh builder to generic code that only has an instance.
     */
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance always yields an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(FscOrderItemPb prototype) {
      // Copies only the prototype's present fields and its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // Skips the merge for the default instance, since nothing in it is set.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // The parent is notified of changes; FscOrderPb's RepeatedFieldBuilderV3 creates item
      // builders this way.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.x16.coe.fsc.protobuf.FscOrderItemPb}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.x16.coe.fsc.protobuf.FscOrderItemPb)
        FscOrderItemPbOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Returns the same descriptor as the item message class.
        return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                FscOrderItemPb.class, FscOrderItemPb.Builder.class);
      }

      // Construct using FscOrderItemPb.newBuilder()
      private Builder() {
        // Starts with all fields at their defaults and no bits set.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        // The parent is stored by the superclass for change notification.
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The item type has no message-typed fields, so there is no field builder to create even
        // when the library flag is set.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field and clears every presence bit.
       */
      public Builder clear() {
        super.clear();
        id_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        orderId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        itemType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        itemId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        title_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        num_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000020);
        price_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return FscOrderProtos.internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_descriptor;
      }

      public FscOrderItemPb getDefaultInstanceForType() {
        return FscOrderItemPb.getDefaultInstance();
      }

      /**
       * isInitialized is always true here, so build never throws.
       */
      public FscOrderItemPb build() {
        FscOrderItemPb result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value into a new message. Builder and message bits share one layout, so each
       * bit is carried over unchanged.
       */
      public FscOrderItemPb buildPartial() {
        FscOrderItemPb result = new FscOrderItemPb(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.orderId_ = orderId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.itemType_ = itemType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.itemId_ = itemId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.title_ = title_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.num_ = num_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.price_ = price_;
        // With all seven bits set, the message gets 0x7F.
        result.bitField0_ = to_bitField0_;
        // Records that the state has been built, so the next change notifies a parent builder.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // The superclass copy is narrowed to this Builder type.
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective setter that goes through the accessor table, and so through the typed
        // setters.
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        // Reflective clear that goes through the accessor table.
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        // There are no oneof groups in this message; the call simply goes to the superclass.
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        // Reflective indexed update; this type has no repeated fields for it to act on.
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // Reflective append; this type has no repeated fields for it to act on.
        return (Builder) super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(Message other) {
        // An item takes the typed merge. Any other Message is merged by descriptor in the
        // superclass.
        if (other instanceof FscOrderItemPb) {
          return mergeFrom((FscOrderItemPb)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields in other overwrite this builder's values, and unset ones leave them alone.
       * For example, a builder with num = 1 and price = 10, merged with other having only num = 3,
       * ends with num = 3 and price = 10.
       */
      public Builder mergeFrom(FscOrderItemPb other) {
        // The default instance has nothing set, so it is skipped.
        if (other == FscOrderItemPb.getDefaultInstance()) return this;
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasOrderId()) {
          setOrderId(other.getOrderId());
        }
        if (other.hasItemType()) {
          setItemType(other.getItemType());
        }
        if (other.hasItemId()) {
          setItemId(other.getItemId());
        }
        if (other.hasTitle()) {
          // Copies the raw stored title without decoding, setting bit 0x10 directly.
          bitField0_ |= 0x00000010;
          title_ = other.title_;
          onChanged();
        }
        if (other.hasNum()) {
          setNum(other.getNum());
        }
        if (other.hasPrice()) {
          setPrice(other.getPrice());
        }
        // Adds other's unknown fields to those held here.
        this.mergeUnknownFields(other.unknownFields);
        // Notifies a parent builder even when only unknown fields changed.
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        // No required fields exist, so the builder is always complete.
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses one whole item and merges it into this builder.
        FscOrderItemPb parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partial item is kept so the finally block still merges the fields read before the
          // failure.
          parsedMessage = (FscOrderItemPb) e.getUnfinishedMessage();
          // Rethrows the original IOException when the parse failure wrapped one.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same presence-bit layout as the item message, 0x1 through 0x40.
       */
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
        // Sets the bit and value, so even 0 is written; onChanged notifies any parent.
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 id = 1;</code>
       */
      public Builder clearId() {
        // Clears bit 0x1 and resets id to 0.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0L;
        onChanged();
        return this;
      }

      private long orderId_ ;
      /**
       * <code>optional int64 orderId = 2;</code>
       */
      public boolean hasOrderId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int64 orderId = 2;</code>
       */
      public long getOrderId() {
        return orderId_;
      }
      /**
       * <code>optional int64 orderId = 2;</code>
       */
      public Builder setOrderId(long value) {
        // Sets presence bit 0x2 and the value.
        bitField0_ |= 0x00000002;
        orderId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 orderId = 2;</code>
       */
      public Builder clearOrderId() {
        // Clears bit 0x2 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000002);
        orderId_ = 0L;
        onChanged();
        return this;
      }

      private int itemType_ ;
      /**
       * <code>optional int32 itemType = 3;</code>
       */
      public boolean hasItemType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 itemType = 3;</code>
       */
      public int getItemType() {
        return itemType_;
      }
      /**
       * <code>optional int32 itemType = 3;</code>
       */
      public Builder setItemType(int value) {
        // Sets presence bit 0x4 and the value.
        bitField0_ |= 0x00000004;
        itemType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 itemType = 3;</code>
       */
      public Builder clearItemType() {
        // Clears bit 0x4 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        itemType_ = 0;
        onChanged();
        return this;
      }

      private long itemId_ ;
      /**
       * <code>optional int64 itemId = 4;</code>
       */
      public boolean hasItemId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int64 itemId = 4;</code>
       */
      public long getItemId() {
        return itemId_;
      }
      /**
       * <code>optional int64 itemId = 4;</code>
       */
      public Builder setItemId(long value) {
        // Sets presence bit 0x8 and the value.
        bitField0_ |= 0x00000008;
        itemId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 itemId = 4;</code>
       */
      public Builder clearItemId() {
        // Clears bit 0x8 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000008);
        itemId_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Starts as the empty string and holds either a String or a ByteString.
       */
      private Object title_ = "";
      /**
       * <code>optional string title = 5;</code>
       */
      public boolean hasTitle() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string title = 5;</code>
       */
      public String getTitle() {
        Object ref = title_;
        // Decodes stored bytes, caching the String only when the bytes are valid UTF-8.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            title_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string title = 5;</code>
       */
      public ByteString
          getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
          // Caches the encoded bytes for reuse by buildPartial and later calls.
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          title_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string title = 5;</code>
       */
      public Builder setTitle(
          String value) {
        // Null is rejected; clearTitle is the way to unset the field.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        title_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string title = 5;</code>
       */
      public Builder clearTitle() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Resets to the default instance's empty string.
        title_ = getDefaultInstance().getTitle();
        onChanged();
        return this;
      }
      /**
       * <code>optional string title = 5;</code>
       */
      public Builder setTitleBytes(
          ByteString value) {
        // Stores the bytes unchecked; getTitle decodes them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        title_ = value;
        onChanged();
        return this;
      }

      private long num_ ;
      /**
       * <code>optional int64 num = 6;</code>
       */
      public boolean hasNum() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional int64 num = 6;</code>
       */
      public long getNum() {
        return num_;
      }
      /**
       * <code>optional int64 num = 6;</code>
       */
      public Builder setNum(long value) {
        // Sets presence bit 0x20 and the value; any long is accepted.
        bitField0_ |= 0x00000020;
        num_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 num = 6;</code>
       */
      public Builder clearNum() {
        // Clears bit 0x20 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000020);
        num_ = 0L;
        onChanged();
        return this;
      }

      private long price_ ;
      /**
       * <code>optional int64 price = 7;</code>
       */
      public boolean hasPrice() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional int64 price = 7;</code>
       */
      public long getPrice() {
        return price_;
      }
      /**
       * <code>optional int64 price = 7;</code>
       */
      public Builder setPrice(long value) {
        // Sets presence bit 0x40 and the value.
        bitField0_ |= 0x00000040;
        price_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 price = 7;</code>
       */
      public Builder clearPrice() {
        // Clears bit 0x40 and resets the value to 0.
        bitField0_ = (bitField0_ & ~0x00000040);
        price_ = 0L;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Replaces the whole set of unknown fields held by this builder.
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Adds the given unknown fields to those already held.
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:com.x16.coe.fsc.protobuf.FscOrderItemPb)
    }

    // @@protoc_insertion_point(class_scope:com.x16.coe.fsc.protobuf.FscOrderItemPb)
    private static final FscOrderItemPb DEFAULT_INSTANCE;
    static {
      // The one shared empty item: every field unset. mergeFrom and toBuilder recognize it by
      // identity.
      DEFAULT_INSTANCE = new FscOrderItemPb();
    }

    /**
     * Returns the shared instance, which is never modified.
     */
    public static FscOrderItemPb getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Deprecated public static final Parser<FscOrderItemPb>
        PARSER = new AbstractParser<FscOrderItemPb>() {
      public FscOrderItemPb parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new FscOrderItemPb(input, extensionRegistry);
      }
    };

    public static Parser<FscOrderItemPb> parser() {
      // Public accessor for the shared item parser.
      return PARSER;
    }

    @Override
    public Parser<FscOrderItemPb> getParserForType() {
      // Lets generic code reach the parser from an instance.
      return PARSER;
    }

    public FscOrderItemPb getDefaultInstanceForType() {
      // Returns the shared empty item for generic code that starts from an existing message.
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below. Both message classes and their builders read these
   * four fields, so the block must finish before any of them is used.
   */
  private static final Descriptors.Descriptor
    internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor stored by the assigner callback in the static block.
    return descriptor;
  }
  /**
   * Not final, because it is assigned inside the assigner callback and not directly in the static
   * block.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split across string literals joined with +. The field numbers,
    // types and order it contains must agree with the tags handled by the parsing constructors,
    // the writeTo methods and the accessor-name lists below.
    String[] descriptorData = {
      "\n\016fscOrder.proto\022\030com.x16.coe.fsc.protob" +
      "uf\"\374\001\n\nFscOrderPb\022\n\n\002id\030\001 \001(\003\022\017\n\007orderNo" +
      "\030\002 \001(\t\022\020\n\010chargeId\030\003 \001(\003\022\021\n\taddressId\030\004 " +
      "\001(\003\022\022\n\ntotalPrice\030\005 \001(\003\022\016\n\006remark\030\006 \001(\t\022" +
      "\022\n\ndealStatus\030\007 \001(\005\022\023\n\013orderStatus\030\010 \001(\005" +
      "\022\017\n\007address\030\t \001(\t\022@\n\016fscOrderItemPb\030\n \003(" +
      "\0132(.com.x16.coe.fsc.protobuf.FscOrderIte" +
      "mPb\022\014\n\004type\030\013 \001(\t\"z\n\016FscOrderItemPb\022\n\n\002i" +
      "d\030\001 \001(\003\022\017\n\007orderId\030\002 \001(\003\022\020\n\010itemType\030\003 \001" +
      "(\005\022\016\n\006itemId\030\004 \001(\003\022\r\n\005title\030\005 \001(\t\022\013\n\003num" +
      "\030\006 \001(\003\022\r\n\005price\030\007 \001(\003B*\n\030com.x16.coe.fsc" +
      ".protobufB\016FscOrderProtos"
    };
    // Callback that receives the built file descriptor and stores it in descriptor. Returning null
    // means no extension registry is supplied.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Parses the descriptor data. The empty array means the file depends on no other descriptor
    // files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Message type index 0 is the one FscOrderPb uses, following declaration order in the
    // descriptor data.
    internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is the stem from which reflection finds the accessors; "OrderNo", for example,
    // binds getOrderNo, hasOrderNo and setOrderNo. The list must follow the field order in the
    // descriptor, from field 1 through field 11.
    internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_x16_coe_fsc_protobuf_FscOrderPb_descriptor,
        new String[] { "Id", "OrderNo", "ChargeId", "AddressId", "TotalPrice", "Remark", "DealStatus", "OrderStatus", "Address", "FscOrderItemPb", "Type", });
    // Message type index 1 is the one FscOrderItemPb uses.
    internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Accessor stems for the item's seven fields, in descriptor order; "ItemType", for example,
    // binds getItemType, hasItemType and setItemType.
    internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_x16_coe_fsc_protobuf_FscOrderItemPb_descriptor,
        new String[] { "Id", "OrderId", "ItemType", "ItemId", "Title", "Num", "Price", });
  }
  // @@protoc_insertion_point(outer_class_scope)
}
