/*
 * Copies named properties between plain Java objects and generated protobuf messages by
 * reflection, driven by the string arrays of property suffixes declared here. For each suffix, the
 * getter "get"+suffix on the source is paired with the setter "set"+suffix on the target. voToPb
 * reads an object and fills a builder obtained from the message class's static newBuilder, then
 * calls build. pbToVo creates the object through its no-argument constructor and fills it from the
 * message's getters. Both find methods through getMethodMap, and the list helpers apply them
 * element by element.
 */
package com.x16.coe.fsc.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessage;
import com.x16.coe.fsc.mina.cmd.CmdSign;
import com.x16.coe.fsc.protobuf.CmdSignProtos;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each public array lists property suffixes, not full method names; "Id" stands for getId and
 * setId. A suffix missing on the reading side is skipped by voToPb. Renaming an entry changes
 * which accessor pair is looked up.
 */
public class PbTransfer {

    public static final String[] SIGN_FIELDS = {"CmdCode", "ReqCode", "RespCode", "Msg", "Source", "Token", "OpenTransaction", "IsAcross", "CmdVersion",
            "SessionToken"};

    public static final String[] FSC_UPDATE_TAG = {"SchoolId", "SubjectDate"};

    public static final String[] FSC_ERROR_FIELDS = {"UserId", "DeviceId", "SubscriberId", "Model", "Brand", "Number", "AppVersion", "OsVersion",
            "ErrorMsg", "CreatedDate"};

    public static final String[] FSC_FUNC_STAT_FIELDS = {"UserId", "Code", "CreatedDate"};

    public static final String[] FSC_AD_FIELDS = {"Id", "Position", "AdImgPath", "Weight", "ProvinceId", "CityId", "DistrictId", "DataStatus",
            "ModifiedDate"};

    public static final String[] USER_FIELDS = {"Id", "SchoolId", "Uuid", "Username", "Portrait", "Password", "IsTourist", "Name", "UserType", "PhaseId",
            "Gender", "Mobile", "Address", "Email", "Token", "RcToken", "SchoolName", "HasInitPwd", "BucketDomain", "Uptoken", "GroupStatus", "IsMember",
            "Deadline", "DiskCap", "IsUserCharge"};

    public static final String[] SCHOOL_FIELDS = {"Id", "Domain", "Name", "Year", "Semester", "IsSchoolCharge", "FreeDate"};

    public static final String[] SYSTEM_CONFIG_FIELDS = {"DiskCap", "UploadLimit"};

    public static final String[] FUNC_CTRL_FIELDS = {"SchoolId", "FuncCode", "AndroidStatus", "IosStatus"};

    public static final String[] FSC_USER_FIELDS = {"Id", "Username", "Password", "Name", "Gender", "Mobile", "UserType", "Portrait", "SchoolName",
            "Code", "QqUid", "WxUid", "DiskCap"};

    public static final String[] FSC_CLASS_USER_FIELDS = {"Id", "ClassId", "Name", "UserType", "Gender", "SchoolName", "Portrait", "Status", "Timestamp",
            "StudentName"};

    public static final String[] FSC_CLASS_STUDENT_FIELDS = {"Id", "ClassId", "Name", "UserType", "Gender", "GradeId", "SchoolName", "Portrait",
            "DataStatus", "ModifiedDate"};

    public static final String[] STUDENT_FIELDS = {"Id", "Uuid", "Name", "ClassId", "GradeId"};

    public static final String[] LINKMAN_FIELDS = {"Id", "SchoolId", "Name", "UserType", "Portrait", "Gender", "Email", "SchoolName", "Mobile", "Title",
            "Status", "Timestamp"};

    public static final String[] FSC_TEACHER_FIELDS = {"Id", "SchoolId", "Name", "Portrait", "Gender", "Mobile", "DataStatus", "Timestamp"};

    public static final String[] FSC_SESSION_FIELDS = {"Id", "Type", "MsId", "MsName", "SessionId", "DataStatus", "ModifiedDate", "ReadId", "LastId",
            "Timestamp"};

    public static final String[] CHAT_USER_SESSION_FIELDS = {"Id", "Uuid", "FromUserId", "ToUserId", "CreatedDate", "Timestamp"};

    public static final String[] CHAT_USER_RECORDER_FIELDS = {"Id", "Uuid", "SessionId", "FromUserId", "ToUserId", "Type", "Message", "VoiceLength",
            "CreatedDate", "Timestamp"};

    public static final String[] CHAT_GROUP_SESSION_FIELDS = {"Id", "Uuid", "Name", "NameStatus", "LeaderId", "Portrait", "GroupStatus", "CreatedDate",
            "Timestamp"};

    public static final String[] CHAT_GROUP_USER_FIELDS = {"SessionId", "UserId", "InviterId", "Status", "CreatedDate", "ModifiedDate", "Timestamp"};

    public static final String[] CHAT_GROUP_RECORDER_FIELDS = {"Id", "Uuid", "SessionId", "Type", "Message", "VoiceLength", "CreatedBy", "CreatedDate",
            "Timestamp"};

    public static final String[] CHAT_GROUP_PORTRAIT_FIELDS = {"Id", "File"};

    public static final String[] CHAT_PUBLIC_USER_FIELDS = {"Id", "Code", "IsGroup", "GroupCode", "Name", "Introduce", "InputMsg", "InputMenu", "DataStatus",
            "Timestamp"};

    public static final String[] CHAT_PUBLIC_MENU_FIELDS = {"Id", "PublicId", "ItemName", "ItemType", "ItemMsg", "ParentId", "IsParent", "Index",
            "DataStatus", "Timestamp"};

    public static final String[] CHAT_PUBLIC_RECORDER_FIELDS = {"Id", "Uuid", "SessionId", "PublicId", "FromType", "FromUserId", "ToType", "ToUserId",
            "Type", "Message", "VoiceLength", "CreatedDate", "Timestamp", "PublicMsgId"};

    public static final String[] CHAT_CLASS_SESSION_FIELDS = {"Id", "Uuid", "Name", "ClassId", "CreatedDate", "Timestamp", "SessionStatus"};

    public static final String[] CHAT_CLASS_RECORDER_FIELDS = {"Id", "Uuid", "SessionId", "Type", "Message", "VoiceLength", "CreatedBy", "CreatedDate",
            "Timestamp", "ExtendId"};

    public static final String[] PERSONAL_PORTRAIT_FIELDS = {"Id", "Portrait"};

    public static final String[] PERSONAL_INFO_FIELDS = {"Id", "Username", "Name", "Gender", "Portrait", "Mobile", "Code"};

    public static final String[] CLASS_FIELDS = {"Id", "Year", "Semester", "ClassName", "GradeId", "GradeName", "MonitorUrl"};

    public static final String[] FSC_NOTICE_FIELD = {"Id", "NoticeType", "Title", "CoverImg", "CreatedDate", "ModifiedDate"};

    public static final String[] FSC_ACTIVITY_FIELD = {"Id", "ActName", "CoverImg", "ModifiedDate", "Deadline", "StartTime", "EndTime", "Desc", "ActNum",
            "ApplyStatus"};

    public static final String[] FSC_VOTE_FIELD = {"Id", "VoteName", "VoteNum", "CoverImg", "Deadline", "ModifiedDate", "ApplyStatus"};

    public static final String[] FSC_VOTE_QUES_FIELD = {"Id", "VoteId", "Title", "CheckType"};

    public static final String[] FSC_VOTE_QUES_ITEM_FIELD = {"Id", "VoteQuesId", "Title"};

    public static final String[] FSC_HOME_ACTIVITY_FIELD = {"Id", "Title", "CatId", "CoverImg", "FilePath"};

    public static final String[] FSC_SNS_MSG_FIELD = {"Id", "SinaId", "Source", "MsgType", "Msg", "ResPath", "PraiseCount", "PraiseRead", "CommentCount",
            "CommentRead", "DataStatus", "CreatedDate", "CreatedBy", "Timestamp"};

    public static final String[] FSC_SNS_PRAISE_FIELD = {"Id", "MsgId", "UserId", "DataStatus", "Timestamp", "CreatedDate"};

    public static final String[] FSC_SNS_COMMENT_FIELD = {"Id", "MsgId", "FromUser", "ToUser", "Comment", "DataStatus", "Timestamp", "CreatedDate"};

    public static final String[] FSC_QUES_FIELD = {"Id", "SchoolId", "Title", "Content", "DataStatus", "Timestamp", "ModifiedDate", "CreatedBy"};

    public static final String[] FSC_ANSWER_FIELD = {"Id", "QuesId", "Answer", "DataStatus", "Timestamp", "ModifiedDate", "CreatedBy", "Name", "Portrait"};

    public static final String[] FSC_DISK_FILE_FIELD = {"Id", "UserId", "IsParent", "ParentId", "FileId", "FileName", "FileType", "FileSize", "FilePath",
            "DataStatus", "ModifiedDate"};

    public static final String[] FSC_CORDOVA_FIELD = {"Version", "AndroidKey", "IosKey", "CreatedDate"};

    public static final String[] FSC_VERSION_FIELD = {"VersionCode", "VersionName", "Key", "CreatedDate"};

    public static final String[] FSC_CLASS_ALBUM_FIELD = {"Id", "ClassId", "IsParent", "ParentId", "FileId", "FileName", "FileType", "FileSize", "FilePath",
            "DataStatus", "CreatedDate", "ModifiedDate"};

    public static final String[] FSC_ORDER_FIELD = {"Id", "OrderNo", "ChargeId", "AddressId", "TotalPrice", "Remark", "DealStatus", "OrderStatus",
            "Address"};

    public static final String[] FSC_ORDER_ITEM_FIELD = {"Id", "OrderId", "ItemType", "ItemId", "Title", "Num", "Price"};

    public static final String[] FSC_CLASS_LIVE_FIELD = {"Id", "TeacherId", "ClassId", "StreamerUrl", "Status"};

    /**
     * Round-trips an empty CmdSign through CmdSignPb and back using SIGN_FIELDS; any reflection
     * failure is only printed.
     */
    public static void main(String[] args) {
        CmdSign cmd = new CmdSign();
        try {
            // get
            CmdSignProtos.CmdSignPb pb = voToPb(SIGN_FIELDS, cmd, CmdSignProtos.CmdSignPb.class);
            // set
            CmdSignProtos.CmdSignPb build = CmdSignProtos.CmdSignPb.newBuilder().build();
            CmdSign sign = pbToVo(SIGN_FIELDS, build, CmdSign.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The result is cast unchecked to T, so the caller's target type must match pbClass. Null
     * getter results are not passed to the builder, so the builder's default value remains for
     * that field. For example, a Date of one second after the epoch is stored as 1000L.
     */
    public static <T> T voToPb(String[] fields, Object vo, Class pbClass) throws Exception {
        Set<String> getSet = new HashSet<>();
        Set<String> setSet = new HashSet<>();
        // Both sets are built before lookup so getMethodMap keeps only matching names from each
        // class and its superclasses.
        for (String s : fields) {
            getSet.add("get" + s);
            setSet.add("set" + s);
        }

        Method newBuilder = pbClass.getDeclaredMethod("newBuilder");
        // newBuilder is static, so the receiver argument is ignored; pbClass must declare it
        // directly, since getDeclaredMethod does not search superclasses.
        Object builder = newBuilder.invoke(pbClass);

        // get
        Class<?> voClass = vo.getClass();
        Map<String, Method> voMethodMap = getMethodMap(getSet, voClass);
        // set
        Class buildClass = builder.getClass();
        Map<String, Method> buildMethodMap = getMethodMap(setSet, buildClass);
        for (String method : fields) {
            // get
            Method voMethod = voMethodMap.get("get" + method);
            // A suffix with no getter on the object is skipped silently, so arrays can list fields
            // the object lacks.
            if (voMethod != null) {
                Class returnType = voMethod.getReturnType();
                Object value = voMethod.invoke(vo);

                // Protobuf setters reject null, so absent values are left unset instead.
                if (value != null) {
                    // build.method
                    Method buildMethod = buildMethodMap.get("set" + method);
                    // private change public
                    buildMethod.setAccessible(true);

                    // byte to ByteString
                    if (byte[].class.isAssignableFrom(returnType)) {
                        buildMethod.invoke(builder, ByteString.copyFrom((byte[]) value));
                    } else if (Date.class.isAssignableFrom(returnType)) {
                        // Dates become epoch milliseconds, so the matching protobuf field must
                        // take a long.
                        buildMethod.invoke(builder, ((Date) value).getTime());
                    } else {
                        buildMethod.invoke(builder, value);
                    }
                }
            }
        }
        // build.build
        Method build = builder.getClass().getDeclaredMethod("build");
        return (T) build.invoke(builder);
    }

    /**
     * Converts each message in order into a new object of voClass. An empty list yields an empty
     * list, and the first failing element aborts the whole call with its exception.
     */
    public static <T> List<T> listPbToVo(String[] fields, List pb, Class voClass) throws Exception {
        List<T> result = new ArrayList<>();
        for (Object o : pb) {
            T t = pbToVo(fields, o, voClass);
            result.add(t);
        }
        return result;
    }

    /**
     * The third argument is passed on as the protobuf message class, not an object class. Elements
     * keep their order, and any failure aborts the whole list.
     */
    public static <T> List<T> listVoToPb(String[] fields, List pb, Class voClass) throws Exception {
        List<T> result = new ArrayList<>();
        for (Object o : pb) {
            T t = voToPb(fields, o, voClass);
            result.add(t);
        }
        return result;
    }

    /**
     * voClass needs an accessible no-argument constructor for newInstance. Getters are looked up
     * on the message's runtime class. Conversions depend on types: ByteString becomes byte[], a
     * long becomes a Date when the setter takes Date, and boolean becomes 1 or 0 for an Integer
     * setter.
     */
    public static <T> T pbToVo(String[] fields, Object pb, Class voClass) throws Exception {

        Set<String> getSet = new HashSet<>();
        Set<String> setSet = new HashSet<>();
        for (String s : fields) {
            getSet.add("get" + s);
            setSet.add("set" + s);
        }

        // pb
        Class<?> pbClass = pb.getClass();
        Map<String, Method> pbMethodMap = getMethodMap(getSet, pbClass);

        // vo
        Object vo = voClass.newInstance();
        Map<String, Method> voMethodMap = getMethodMap(setSet, voClass);
        for (String method : fields) {
            // get
            Method pbMethod = pbMethodMap.get("get" + method);
            if (pbMethod == null) {
                System.out.println(method + " not find");
            }
            Class returnType = pbMethod.getReturnType();
            Object value = pbMethod.invoke(pb);
            // Primitive protobuf getters are boxed by invoke and so are never null here; this
            // check only filters object-valued getters.
            if (value != null) {
                // set
                Method voMethod = voMethodMap.get("set" + method);
                // Fields the object has no setter for are skipped, so one array can serve objects
                // that expose only some of the fields.
                if (voMethod != null) {
                    Class voSetType = voMethod.getParameterTypes()[0];
                    // private change public
                    voMethod.setAccessible(true);

                    // ByteString to byte
                    if (ByteString.class.isAssignableFrom(returnType)) {
                        // An empty ByteString is treated as unset, so the object's property keeps
                        // its own default instead of receiving a zero-length array.
                        if (!((ByteString) value).isEmpty()) {
                            voMethod.invoke(vo, ((ByteString) value).toByteArray());
                        }
                    } else if (Date.class.isAssignableFrom(voSetType)) {
                        if (!value.equals(0L)) {
                            voMethod.invoke(vo, new Date((long) value));
                        }
                    } else if (returnType.getName().equals("boolean") && Integer.class.isAssignableFrom(voSetType)) {
                        if ((boolean) value) {
                            voMethod.invoke(vo, 1);
                        } else {
                            voMethod.invoke(vo, 0);
                        }
                    } else {
                        // Any other pairing is passed through unchanged, so getter and setter
                        // types must be compatible or invoke throws.
                        voMethod.invoke(vo, value);
                    }
                }
            }
        }

        return (T) vo;
    }

    /**
     * Maps each wanted name to one Method. Within a class, the first declared method wins unless a
     * later same-named one returns a GeneratedMessage.Builder subtype, which then replaces it.
     * This resolves overloaded builder setters.
     */
    private static Map<String, Method> getMethodMap(Set<String> methodSet, Class _class) {
        Map<String, Method> fieldMap = new HashMap<>();
        Method[] methods = _class.getDeclaredMethods();
        for (Method method : methods) {
            if (methodSet.contains(method.getName())) {
                if (fieldMap.containsKey(method.getName())) {
                    if (GeneratedMessage.Builder.class.isAssignableFrom(method.getReturnType())) {
                        fieldMap.put(method.getName(), method);
                    }
                } else {
                    fieldMap.put(method.getName(), method);
                }
            }
        }

        // Recurses up to Object. Because putAll runs after the class's own entries, a superclass
        // method with the same name replaces the subclass entry.
        if (_class.getSuperclass() != null) {
            Map<String, Method> superMethodMap = getMethodMap(methodSet, _class.getSuperclass());
            fieldMap.putAll(superMethodMap);
        }

        return fieldMap;
    }
}
