package com.x16.coe.fsc.mina;

import com.google.protobuf.InvalidProtocolBufferException;
import com.x16.coe.fsc.mina.code.Constants;
import com.x16.coe.fsc.mina.code.ResqCode;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveMessageFactory;

import java.util.UUID;

/**
 * 心跳: the keep-alive ping is a HEARTBEAT sign carrying the session token, and the server's
 * answer is the HEARTBEAT sign with a response code. A HEARTBEAT without a response code coming
 * from the server is a ping, answered with SUCCESS under its token. Heartbeats stop at the
 * keep-alive filter and never reach ServerHandler.
 */
public class KeepAliveMessageFactoryImpl implements KeepAliveMessageFactory {

    private static final String HEARTBEAT = "HEARTBEAT";

    @Override
    public boolean isRequest(IoSession session, Object message) {
        CmdSignPb sign = parse(message);
        return sign != null && !sign.hasRespCode();
    }

    @Override
    public boolean isResponse(IoSession session, Object message) {
        CmdSignPb sign = parse(message);
        return sign != null && sign.hasRespCode();
    }

    @Override
    public Object getRequest(IoSession session) {
        CmdSignPb.Builder builder = CmdSignPb.newBuilder()
                .setCmdCode(HEARTBEAT)
                .setCmdVersion("1")
                .setToken(UUID.randomUUID().toString());
        if (Constants.SESSION_TOKEN != null) {
            builder.setSessionToken(Constants.SESSION_TOKEN);
        }
        return builder.build();
    }

    @Override
    public Object getResponse(IoSession session, Object request) {
        return parse(request).toBuilder().setRespCode(ResqCode.SUCCESS).build();
    }

    /**
     * The HEARTBEAT sign in a decoded frame, or null for any other frame.
     */
    private CmdSignPb parse(Object message) {
        if (!(message instanceof byte[])) {
            return null;
        }
        try {
            CmdSignPb sign = CmdSignPb.parseFrom((byte[]) message);
            return HEARTBEAT.equals(sign.getCmdCode()) ? sign : null;
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
