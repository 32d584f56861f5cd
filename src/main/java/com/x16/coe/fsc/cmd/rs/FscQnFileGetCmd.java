/*
 * Sends a file's MD5 string to the server and dispatches the file id string from the reply under
 * FSC_QN_FILE_GET. There is no branch for a reply without data.
 */
package com.x16.coe.fsc.cmd.rs;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscQnFileProtos.QnFilePb;

/**
 * 获得文件Id
 *
 */
public class FscQnFileGetCmd extends ARcHttpCmd<CmdSignPb> {
	private String fileMd5Str;
	
	public FscQnFileGetCmd(String fileMd5Str) {
		this.fileMd5Str = fileMd5Str;
	}
	
	@Override
	public CmdSignPb req() {
		QnFilePb.Builder builder = QnFilePb.newBuilder();
		builder.setFileMd5Str(fileMd5Str);
		QnFilePb pb = builder.build();
		return super.buildCmdSignPb(pb.toByteString());
	}
	
	@Override
	public void resp(CmdSign cmdSign) {
		try {
			// Any exception while parsing or reading the reply is printed, and no file id is
			// dispatched.
			QnFilePb pb = QnFilePb.parseFrom(cmdSign.getSource());
			String fileIdStr = pb.getFileIdStr();
			super.dispatchMsg("FSC_QN_FILE_GET", fileIdStr);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public String getCmdCode() {
		return "FSC_QN_FILE_GET";
	}

}
