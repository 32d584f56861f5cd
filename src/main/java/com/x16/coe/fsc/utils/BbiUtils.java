/*
 * Static lookup helpers for the signed-in user's data, each backed by an in-memory map or a lazily
 * set field that lasts for the whole process. Class names and the class list come from the user
 * object held by FscApp. Linkmen are fetched through Scheduler with LcLinkmanGetCmd, and public
 * users are read from the app's local database session; only non-null results are cached. The
 * per-user media folders are resolved once from the user's uuid and then reused. classMap and the
 * path fields are never reset, so values built for one user stay after the user object changes.
 */
package com.x16.coe.fsc.utils;

import com.x16.coe.fsc.R;
import com.x16.coe.fsc.application.FscApp;
import com.x16.coe.fsc.cmd.Scheduler;
import com.x16.coe.fsc.cmd.lc.LcLinkmanGetCmd;
import com.x16.coe.fsc.persist.FscClassVO;
import com.x16.coe.fsc.persist.FscUserVO;
import com.x16.coe.fsc.vo.FscLinkmanVO;
import com.x16.coe.fsc.vo.FscPublicUserVO;
import com.x16.coe.fsc.vo.FscPublicUserVODao;
import com.x16.coe.fsc.vo.FscSessionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BbiUtils {

    /**
     * Read once when the class loads; getUserClassList reassigns it, and each path getter uses
     * whichever user object it holds at that getter's first call.
     */
    private static FscUserVO maUser = FscApp.instance.getMaUser();

    /**
     * Maps class id to the grade name joined directly with the class name; built on first use from
     * getUserClassList and never rebuilt.
     */
    private static Map<Long,String> classMap;
    public static String getClassName(Long classId){
        if(classMap==null) {
            classMap= new HashMap<>();
            List<FscClassVO> userClassList = getUserClassList();
            for (FscClassVO classVO : userClassList) {
                classMap.put(classVO.getId(), classVO.getGradeName() + classVO.getClassName());
            }
        }
        // Example: a class with grade name "Grade 3" and class name "Class 2" maps to "Grade
        // 3Class 2"; an id not among the user's classes gives null.
        return classMap.get(classId);
    }


    /**
     * Maps public account codes to avatar drawables; getSysPublicRes falls back to R.drawable.stub
     * for any code not listed.
     */
    private static Map<String,Integer> sysPublicResMap=new HashMap(){
        {
            put("SYS_XDY", R.drawable.public_portrait_wjt);
            put("SYS_NOTICE", R.drawable.public_portrait_notice);
            put("SYS_ACT_VOTE", R.drawable.public_portrait_act_vote);
            put("SYS_RRT_HELPER", R.drawable.public_portrait_helper);
            put("OS_OFFICIAL",R.drawable.public_portrait_os_official);
        }
    };
    public static Integer getSysPublicRes(String publicCode){
        Integer integer = sysPublicResMap.get(publicCode);
        return integer==null?R.drawable.stub:integer;
    }



    /**
     * Linkman cache keyed by id, shared by both getFscLinkman overloads and setFscLinkman.
     */
    private static Map<Long,FscLinkmanVO> linkmanVOMap=new HashMap<>();
    public static FscLinkmanVO getFscLinkman(Long id){
        FscLinkmanVO linkmanVO = linkmanVOMap.get(id);
        if(linkmanVO==null){
            // A null result is not cached, so a missing linkman is requested again on every call.
            linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(id));
            if(linkmanVO!=null) {
                linkmanVOMap.put(id, linkmanVO);
            }
        }
        return linkmanVO;
    }
    private static Map<Long,Map<Long,FscSessionVO>> publicGroupSessionMap=new HashMap<>();


    public static FscLinkmanVO getFscLinkman(Long id, Integer status){
        FscLinkmanVO linkmanVO = linkmanVOMap.get(id);
        // A cached entry is reused only when it passes this status check; otherwise the
        // status-specific fetch replaces it, and a null result also evicts the stale entry.
        if(linkmanVO==null||linkmanVO.getStatus()!=status){
            linkmanVO = (FscLinkmanVO) Scheduler.schedule(new LcLinkmanGetCmd(id,status));
            if(linkmanVO!=null){linkmanVOMap.put(id,linkmanVO);}else{linkmanVOMap.remove(id);}
        }
        return linkmanVO;
    }
    /**
     * Overwrites any earlier entry for this id, so later getFscLinkman calls return it without a
     * fetch.
     */
    public static void setFscLinkman(FscLinkmanVO linkmanVO){
        linkmanVOMap.put(linkmanVO.getId(),linkmanVO);
    }
    private static Map<Long,FscPublicUserVO> publicUserMap = new HashMap<>();

    /**
     * Cached like getFscLinkman: only found public users are kept; null when the local database
     * has none with this id.
     */
    public static FscPublicUserVO getFscPublicUser(Long id){
        FscPublicUserVO publicUserVO = publicUserMap.get(id);
        if(publicUserVO==null){
            publicUserVO = FscApp.instance.getMaDaoSession().getFscPublicUserVODao().queryBuilder()
                    .where(FscPublicUserVODao.Properties.Id.eq(id)).limit(1).unique();
            if(publicUserVO!=null){publicUserMap.put(id,publicUserVO);}
        }
        return publicUserVO;
    }


    /**
     * Folder paths under the user's data directory, each resolved by FileUtils.getDataPath on
     * first request and fixed after that.
     */
    private static String imgPath;
    private static String thumbnailPath;
    private static String voicePath;
    private static String tmpPath;
    private static String videoPath;

    public static  String getImgPath(){
        if(imgPath==null) {imgPath = FileUtils.getDataPath(maUser.getUuid(),"img");}
        return imgPath;
    }

    public static  String getThumbnailPath(){
        if(thumbnailPath==null){thumbnailPath=FileUtils.getDataPath(maUser.getUuid(),"thumbnail");}
        return thumbnailPath;
    }

    public static  String getVoicePath(){
        if(voicePath==null) {voicePath = FileUtils.getDataPath(maUser.getUuid(),"voice");}
        return voicePath;
    }

    public static  String getTmpPath(){
        if(tmpPath==null){tmpPath = FileUtils.getDataPath(maUser.getUuid(),"tmp");}
        return tmpPath;
    }

    public static String getVideoPath(){
        if(videoPath==null){videoPath = FileUtils.getDataPath(maUser.getUuid(),"video");}
        return videoPath;
    }

    public static List<FscClassVO> getUserClassList(){
        // Refreshes maUser from FscApp before reading, so the role checks use the current user.
        maUser = FscApp.instance.getMaUser();
        List<FscClassVO> classList = null;
        // Roles are checked in the order parent, teacher, dean; the first match supplies the list,
        // and a user with none of these roles gets a new empty list.
        if(maUser.isParents()){
            classList = maUser.getParentsVO().getClassList();
        }else if(maUser.isTeacher()){
            classList = maUser.getTeacherVO().getClassList();
        }else if(maUser.isDean()){
            classList=maUser.getDeanVO().getClassList();
        }else{
            classList = new ArrayList<>();
        }
        return classList;
    }

}
