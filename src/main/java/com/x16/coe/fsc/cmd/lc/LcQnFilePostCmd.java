/*
 * Uploads a local file to Qiniu storage using the current user's upload token and parses the JSON
 * reply into a QnResp. The file path is either passed in directly or built from a media folder and
 * the key, chosen by a request code.
 */
package com.x16.coe.fsc.cmd.lc;

import android.util.Log;

import com.qiniu.common.QiniuException;
import com.qiniu.http.Response;
import com.qiniu.storage.UploadManager;
import com.x16.coe.fsc.model.QnResp;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.utils.BbiUtils;

public class LcQnFilePostCmd extends ALcCmd<QnResp> {
    private String key;

    private String filePath;

    private int reqCode;

    public LcQnFilePostCmd(String key, int reqCode) {
        this.key = key;
        this.reqCode = reqCode;
    }

    public LcQnFilePostCmd(String filePath, String key) {
        this.filePath = filePath;
        this.key = key;
    }

    @Override
    public QnResp req() {
        QnResp ret = null;
        FscUserVO fscUserVO = super.getFscUserVO();
        UploadManager uploadManager = new UploadManager();
        try {

            // Codes 1, 2 and 3 pick the image, voice and video folders, e.g. code 1 with key a.jpg
            // gives the image path plus /a.jpg; any other code, such as the default 0 from the
            // path constructor, keeps filePath as set.
            if(reqCode == 1){
                filePath = BbiUtils.getImgPath()+"/"+key;
            }else if(reqCode ==2){
                filePath = BbiUtils.getVoicePath()+"/"+key;
            }else if(reqCode ==3){
                filePath = BbiUtils.getVideoPath()+"/"+key;
            }
            Response res= uploadManager.put(filePath, key, fscUserVO.getUptoken());
            ret = res.jsonToObject(QnResp.class);
            Log.e("QnUpload",key + "七牛上传完成");

        } catch (QiniuException e) {
            Response r = e.response;
            // 请求失败时简单状态信息
            e.printStackTrace();
            Log.e("QnUpload",String.valueOf(r));
        }
        return ret;
    }
}
