/*
 * Fetches the list of home-screen activities and makes sure a folder exists for each one under the
 * app's "www" path. The request has no payload. Each activity's file path has its extension
 * stripped to form the folder name; for example, "promo/page.zip" becomes the folder promo/page
 * under the www path.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;
import com.x16.coe.fsc.protobuf.FscHomeActivityProtos;
import com.x16.coe.fsc.utils.FileUtils;

import java.io.File;
import java.util.List;

public class FscHomeActivityListCmd extends ARcHttpCmd<CmdSignProtos.CmdSignPb> {

    @Override
    public CmdSignProtos.CmdSignPb req() {
        return super.buildCmdSignPb();
    }

    @Override
    public void resp(CmdSign sign) {

        if (sign.getSource() != null) {
            try {

                FscHomeActivityProtos.FscHomeActivityListPb fscActivityListPb =
                        FscHomeActivityProtos.FscHomeActivityListPb.parseFrom(sign.getSource());

                List<FscHomeActivityProtos.FscHomeActivityPb> activityPbList = fscActivityListPb.getActivityPbList();

                String wwwPath = FileUtils.getAppPath("www");
                fscActivityListPb.getBucketDomain();
                for (FscHomeActivityProtos.FscHomeActivityPb fscActivityPb : activityPbList) {

                    String fileName = fscActivityPb.getFilePath();

                    // A path with no dot makes lastIndexOf return -1 and substring throw. The
                    // exception is printed and the remaining activities are skipped.
                    String filePath = fileName.substring(0, fileName.lastIndexOf("."));
                    File file = new File(wwwPath + "/" + filePath);

                    // mkdirs also creates any missing parent folders, and folders that already
                    // exist are left alone.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getCmdCode() {
        return "FSC_HOME_ACTIVITY_LIST";
    }
}
