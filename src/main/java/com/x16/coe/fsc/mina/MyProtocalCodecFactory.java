package com.x16.coe.fsc.mina;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 帧编解码: each frame is a base-128 varint32 length followed by that many bytes (a CmdSignPb),
 * the same framing as the Netty socket. Writes take a protobuf message or raw bytes; reads hand
 * each frame's bytes (byte[]) to the next filter.
 */
public class MyProtocalCodecFactory implements ProtocolCodecFactory {

    private final ProtocolEncoder encoder = new ProtocolEncoderAdapter() {
        @Override
        public void encode(IoSession session, Object message, ProtocolEncoderOutput out) throws Exception {
            byte[] body = message instanceof MessageLite ? ((MessageLite) message).toByteArray() : (byte[]) message;
            byte[] frame = new byte[CodedOutputStream.computeUInt32SizeNoTag(body.length) + body.length];
            CodedOutputStream cos = CodedOutputStream.newInstance(frame);
            cos.writeUInt32NoTag(body.length);
            cos.writeRawBytes(body);
            out.write(IoBuffer.wrap(frame));
        }
    };

    private final ProtocolDecoder decoder = new CumulativeProtocolDecoder() {
        @Override
        protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
            // An incomplete length or body rewinds to the mark and waits for more bytes.
            in.mark();
            int length = 0;
            for (int shift = 0; ; shift += 7) {
                if (!in.hasRemaining()) {
                    in.reset();
                    return false;
                }
                byte b = in.get();
                length |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            if (in.remaining() < length) {
                in.reset();
                return false;
            }
            byte[] body = new byte[length];
            in.get(body);
            out.write(body);
            return true;
        }
    };

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return encoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return decoder;
    }
}
