/*
 * Syncs the entries under one parent folder between the server and the local database. req finds
 * the newest stored modified date among the parent's local children and sends it with the parent
 * id. resp merges the returned entries into the local table by Id and then sends the converted
 * list through "FSC_DISK_FILE_LIST".
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFileListPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFilePb;
import com.x16.coe.fsc.util.PbTransfer;
import com.x16.coe.fsc.vo.FscDiskFileVO;
import com.x16.coe.fsc.vo.FscDiskFileVODao;

import java.util.List;

public class FscDiskFileListCmd extends ARcHttpCmd<CmdSignPb> {
    private Long parentId;

    public FscDiskFileListCmd(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public CmdSignPb req() {
        DiskFilePb.Builder builder = DiskFilePb.newBuilder();
        FscDiskFileVODao fscDiskFileVODao = super.getDaoSession().getFscDiskFileVODao();
        // Sorting on ModifiedDate in descending order with limit 1 yields the single newest local
        // child. For example, children dated 10:00 and 12:00 give 12:00 as the point sent.
        FscDiskFileVO fscDiskFileVO = (FscDiskFileVO) fscDiskFileVODao.queryBuilder()
                .where(FscDiskFileVODao.Properties.ParentId.eq(parentId))
                .orderDesc(FscDiskFileVODao.Properties.ModifiedDate).limit(1).unique();
        // When the folder has no local children, or the top row has no date, the field stays
        // unset.
        if (fscDiskFileVO != null && fscDiskFileVO.getModifiedDate() != null) {
            builder.setModifiedDate(fscDiskFileVO.getModifiedDate().getTime());
        }
        builder.setParentId(parentId);
        return super.buildCmdSignPb(builder.build().toByteString());
    }

    @Override
    public void resp(CmdSign cmdSign) {
        try {
            List<FscDiskFileVO> diskFileVOList = null;
            if (cmdSign.getSource() != null) {
                DiskFileListPb fileListPb = DiskFileListPb.parseFrom(cmdSign.getSource());
                List<DiskFilePb> diskFilePbs = fileListPb.getDiskFileList();
                diskFileVOList = PbTransfer.listPbToVo(PbTransfer.FSC_DISK_FILE_FIELD, diskFilePbs, FscDiskFileVO.class);
                FscDiskFileVODao fscDiskFileVODao = super.getDaoSession().getFscDiskFileVODao();
                // Merging is an upsert by server Id. An existing row gets its local AiId copied
                // onto the incoming object before update, so the update applies to that stored
                // row. Unknown Ids are inserted. Local rows missing from the reply are left as
                // they are.
                for (FscDiskFileVO diskFileVO : diskFileVOList) {
                    FscDiskFileVO result = (FscDiskFileVO) fscDiskFileVODao.queryBuilder()
                            .where(FscDiskFileVODao.Properties.Id.eq(diskFileVO.getId()))
                            .limit(1).unique();
                    if (result == null) {
                        fscDiskFileVODao.insert(diskFileVO);
                    } else {
                        diskFileVO.setAiId(result.getAiId());
                        fscDiskFileVODao.update(diskFileVO);
                    }
                }
            }
            // Listeners get only the entries in this reply, not the full folder, or null when the
            // reply had no payload. Any failure above skips this message.
            super.dispatchMsg("FSC_DISK_FILE_LIST", diskFileVOList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_DISK_FILE_LIST";
    }
}
