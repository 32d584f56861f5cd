/*
 * Round-trips a CmdSignPb through PbTransfer using the SIGN_FIELDS list. pbToVo must copy the
 * code, token and protobuf bytes into a CmdSign, whose source is a byte array, and voToPb must
 * turn that CmdSign back into a message with the same token and source bytes.
 */
package com.x16.coe.fsc.util;

import com.google.protobuf.ByteString;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class PbTransferTest {

    @Test
    public void signCrossesTheWireBothWays() throws Exception {
        CmdSignProtos.CmdSignPb pb = CmdSignProtos.CmdSignPb.newBuilder()
                .setCmdCode("HEARTBEAT").setToken("t1").setRespCode("SUCCESS")
                .setSource(ByteString.copyFromUtf8("body")).build();
        CmdSign sign = PbTransfer.pbToVo(PbTransfer.SIGN_FIELDS, pb, CmdSign.class);
        assertEquals("HEARTBEAT", sign.getCmdCode());
        assertEquals("t1", sign.getToken());
        // The ByteString source comes out as the UTF-8 bytes of the word body.
        assertArrayEquals("body".getBytes("UTF-8"), sign.getSource());

        CmdSignProtos.CmdSignPb back = PbTransfer.voToPb(PbTransfer.SIGN_FIELDS, sign, CmdSignProtos.CmdSignPb.class);
        assertEquals("t1", back.getToken());
        assertEquals("body", back.getSource().toStringUtf8());
    }
}
