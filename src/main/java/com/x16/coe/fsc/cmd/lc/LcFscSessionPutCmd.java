/*
 * Saves a session locally as an insert-or-update, and for group sessions (type 2) first rebuilds a
 * combined portrait from the members' avatars. The member list comes from a synchronous local
 * command. Each avatar is decoded from the image directory or replaced by a stub drawable, cut to
 * a square thumbnail sized by BitmapUtil's layout entities, and merged into one bitmap. That
 * bitmap's key becomes the session portrait and its upload is queued without waiting. The row is
 * then looked up by Id, so the portrait is set before that lookup.
 */
package com.x16.coe.fsc.cmd.lc;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.utils.BbiUtils;
import com.x16.coe.fsc.utils.BitmapUtil;
import com.x16.coe.fsc.utils.ImageUtils;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscSessionVO;
import com.x16.coe.fsc.vo.FscSessionVODao;

import java.util.List;

/**
 * 更新会话
 * <p>
 * 逻辑处理方案： => 以VO中的Id为查询条件，执行SQL查询会话是否存在 =>
 * 存在则update, 不存在insert
 */
public class LcFscSessionPutCmd extends ALocalCmd {

    //请求参数
    private FscSessionVO maSessionVO;

    public LcFscSessionPutCmd(FscSessionVO maSessionVO) {
        this.maSessionVO = maSessionVO;
    }

    @Override
    public <T> T execute() {
        FscSessionVODao maSessionVODao = super.getDaoSession().getFscSessionVODao();
        if (maSessionVO.getType() == 2) {
            List<FscLinkmanVO> linkmanVOList = (List<FscLinkmanVO>) Scheduler.syncSchedule(new LcFscChatGroupLinkmanListCmd(maSessionVO.getSessionId()));
            Bitmap[] mBitmaps;
            List<BitmapUtil.MyBitmapEntity> mEntityList;
            // With no members, five stub tiles are drawn and the current user is not added, so the
            // combined image still has content.
            if (linkmanVOList.isEmpty()) {
                mEntityList = BitmapUtil.getBitmapEntitys(5);
                mBitmaps = new Bitmap[5];
                for (int i = 0; i < 5; i++) {
                    Bitmap btp = BitmapUtil.getScaleBitmap(super.getApp().getResources(), R.drawable.stub);
                    BitmapUtil.MyBitmapEntity btEntity = mEntityList.get(i);
                    Bitmap thumbnailImage = ThumbnailUtils.extractThumbnail(btp, (int) btEntity.width, (int) btEntity.width);
                    mBitmaps[i] = thumbnailImage;
                }
            } else {
                FscLinkmanVO selfLinkman = new FscLinkmanVO();
                selfLinkman.setPortrait(super.getFscUserVO().getPortrait());
                linkmanVOList.add(selfLinkman);//添加自己为头像
                // Tile count is capped at nine. For example, three members plus self gives N = 4,
                // while twelve plus self gives 13, capped to 9. In that case only the first nine
                // list entries are drawn, and self, appended last, is left out.
                int N = 0;
                if (linkmanVOList.size() >= 9) {
                    N = 9;
                } else {
                    N = linkmanVOList.size();
                }

                mEntityList = BitmapUtil.getBitmapEntitys(N);
                mBitmaps = new Bitmap[N];
                for (int i = 0; i < mBitmaps.length; i++) {
                    FscLinkmanVO cmLinkmanVO = linkmanVOList.get(i);
                    String portrait = cmLinkmanVO.getPortrait();
                    Bitmap btp = null;
                    // A null or empty portrait and a file that fails to decode both fall back to
                    // the stub, so every slot in mBitmaps is filled before combining.
                    if (portrait == null || "".equals(portrait)) {
                        btp = BitmapUtil.getScaleBitmap(super.getApp().getResources(), R.drawable.stub);
                    } else {
                        String localPath = BbiUtils.getImgPath() + "/" + portrait;
                        btp = ImageUtils.decodeFile(localPath);
                        if (btp == null) {
                            btp = BitmapUtil.getScaleBitmap(super.getApp().getResources(), R.drawable.stub);
                        }
                    }
                    BitmapUtil.MyBitmapEntity btEntity = mEntityList.get(i);
                    // The entity width is used for both sides, so each tile is square.
                    Bitmap thumbnailImage = ThumbnailUtils.extractThumbnail(btp, (int) btEntity.width, (int) btEntity.width);
                    mBitmaps[i] = thumbnailImage;
                }
            }

            Bitmap bmp = BitmapUtil.getCombineBitmaps(mEntityList, mBitmaps);
            // The returned key serves both as the name handed to the upload command and as the
            // stored portrait value.
            String qnKey = ImageUtils.bitmapForQnKey(bmp);
            Scheduler.schedule(new LcQnFilePostCmd(qnKey, 1));//将拼接组合头像上传七牛
            maSessionVO.setPortrait(qnKey);
        }

        // For an existing row, only portrait, name, modified date and timestamp are copied from
        // the incoming VO. Otherwise the whole incoming VO is inserted.
        FscSessionVO selMaSession = (FscSessionVO) maSessionVODao.queryBuilder()
                .where(FscSessionVODao.Properties.Id.eq(maSessionVO.getId())).limit(1).unique();
        if (selMaSession != null) {
            selMaSession.setPortrait(maSessionVO.getPortrait());
            selMaSession.setMsName(maSessionVO.getMsName());
            selMaSession.setModifiedDate(maSessionVO.getModifiedDate());
            selMaSession.setTimestamp(maSessionVO.getTimestamp());
            maSessionVODao.update(selMaSession);
        } else {
            maSessionVODao.insert(maSessionVO);
        }
        // Returns null, so synchronous callers get no result value.
        return null;
    }
}
