// Part of the stand-in for the app's backend: its data, kept in memory and seeded from seed.json.
package fscserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The tables of the backend. Field names follow the app's messages. Every change sets a stamp from
 * {@link #now()}, which never returns the same value twice, so "changed since T" lists work.
 * Callers hold the lock of this object while they read or change it.
 */
public class Data {

    public static class School {
        public long id, provinceId, cityId, districtId, freeDate, subjectDate;
        public String domain, name;
        public int year, semester, isSchoolCharge;
    }

    public static class FuncCtrl {
        public String funcCode;
        public int androidStatus, iosStatus;
    }

    public static class SystemConfig {
        /** Disk quota and single-upload limit, both in MB. */
        public String diskCap, uploadLimit;
    }

    public static class Clazz {
        public long id, gradeId;
        /** The class number users type when they log in. */
        public String classNo, className, gradeName, monitorUrl = "";
        public int year, semester;
    }

    public static class Student {
        public long id, classId, gradeId;
        public String uuid, name;
    }

    public static class User {
        public long id, schoolId, phaseId, deadline, timestamp;
        public String uuid, username, password, name, mobile, address, email, portrait, title, qqUid, wxUid, rcToken, uptoken;
        /** 1 teacher, 2 student, 3 parent, 4 dean, 5 visitor. */
        public int userType, gender, isTourist, hasInitPwd, isMember, isUserCharge, groupStatus = 1;
        /** Classes of a teacher or dean, or classes a parent joined by class number. */
        public List<Long> classIds = new ArrayList<>();
        /** Children of a parent. */
        public List<Long> studentIds = new ArrayList<>();
    }

    /** A friendship or friend request as one side sees it: 1 friend, 2 request received, 3 request sent, 0 removed. */
    public static class Link {
        public long from, to;
        public int status;
        public long timestamp;
        /** Seed only: true for a friendship, false for a request from "from" to "to". */
        public boolean accepted;
    }

    public static class PublicAccount {
        public long id, timestamp;
        public String code, name, introduce, groupCode = "";
        public int inputMsg, inputMenu, dataStatus = 1;
    }

    public static class Ad {
        public long id, provinceId, cityId, districtId, modifiedDate;
        public int position, weight, dataStatus = 1;
        /** A key in the file store; sent as a full address under the bucket domain. */
        public String adImgPath;
    }

    public static class HomeActivity {
        public long id, catId;
        public String title, coverImg, filePath;
    }

    public static class Version {
        public int versionCode;
        public String versionName, key;
        public long createdDate;
    }

    public static class Cordova {
        public long version, createdDate;
        public String androidKey = "", iosKey = "";
    }

    /** What a membership order buys, by the item type a page sends. */
    public static class Product {
        public String itemType, title;
        public long id, price;
        public int months;
    }

    public static class Session {
        public String token, deviceId;
        public long userId, created;
    }

    public static class SmsCode {
        public String code;
        public long expires;
    }

    public static class Group {
        public long id, leaderId, createdDate, timestamp;
        public String uuid, name, portrait = "";
        public int nameStatus = 1, groupStatus = 1;
        /** Set when fewer than two members are left. */
        public boolean dissolved;
        public Map<Long, GroupMember> members = new LinkedHashMap<>();
    }

    public static class GroupMember {
        public long userId, inviterId, createdDate, modifiedDate, timestamp;
        /** 1 member, 0 left. */
        public int status = 1;
    }

    public static class ClassSession {
        public long id, classId, createdDate, timestamp;
        public String uuid, name;
        public int sessionStatus = 1;
    }

    public static class SnsMsg {
        public long id, createdBy, createdDate, timestamp, praiseRead, commentRead, sinaId;
        public String source = "RRT", msg = "", resPath = "";
        public int msgType = 1, dataStatus = 1;
        public List<SnsPraise> praises = new ArrayList<>();
        public List<SnsComment> comments = new ArrayList<>();
    }

    public static class SnsPraise {
        public long id, msgId, userId, timestamp, createdDate;
        public int dataStatus = 1;
    }

    public static class SnsComment {
        public long id, msgId, fromUser, toUser, timestamp, createdDate;
        public String comment;
        public int dataStatus = 1;
    }

    /** A stored file of the bucket, known by the md5 of its content. */
    public static class Blob {
        public long id, size;
        public String md5, key;
    }

    /** An entry of a user's disk (classId 0) or of a class album. */
    public static class FileEntry {
        public long id, userId, classId, parentId, fileId, fileSize, createdDate, modifiedDate;
        public int isParent, dataStatus = 1;
        public String fileName, fileType = "", filePath = "";
    }

    public static class LiveRoom {
        public long id, classId, teacherId, lastHeartbeat;
        public String streamerUrl;
    }

    public static class Order {
        public long id, userId, totalPrice;
        public String orderNo, type, remark = "", address = "";
        public int dealStatus, orderStatus = 1;
        public List<OrderItem> items = new ArrayList<>();
    }

    public static class OrderItem {
        public long id, orderId, itemId, num, price;
        public int itemType;
        public String title;
    }

    /** The shape of seed.json. */
    public static class Seed {
        public School school;
        public List<FuncCtrl> funcCtrls = new ArrayList<>();
        public SystemConfig systemConfig;
        public List<Clazz> classes = new ArrayList<>();
        public List<Student> students = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Link> links = new ArrayList<>();
        public List<PublicAccount> publicAccounts = new ArrayList<>();
        public List<Ad> ads = new ArrayList<>();
        public List<HomeActivity> homeActivities = new ArrayList<>();
        public List<Version> versions = new ArrayList<>();
        public List<Cordova> cordovas = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
        public List<SnsMsg> moments = new ArrayList<>();
        /** Files put into the bucket at start: key to base64 content. */
        public Map<String, String> files = new LinkedHashMap<>();
    }

    public School school;
    public List<FuncCtrl> funcCtrls;
    public SystemConfig systemConfig;
    public final Map<Long, Clazz> classes = new LinkedHashMap<>();
    public final Map<Long, Student> students = new LinkedHashMap<>();
    public final Map<Long, User> users = new LinkedHashMap<>();
    /** owner id to (other id to link). */
    public final Map<Long, Map<Long, Link>> links = new LinkedHashMap<>();
    public List<PublicAccount> publicAccounts;
    public List<Ad> ads;
    public List<HomeActivity> homeActivities;
    public List<Version> versions;
    public List<Cordova> cordovas;
    public List<Product> products;
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    public final Map<Long, ClassSession> classSessions = new LinkedHashMap<>();
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final Map<Long, SnsMsg> moments = new LinkedHashMap<>();
    public final Map<Long, Blob> blobs = new LinkedHashMap<>();
    public final Map<Long, FileEntry> entries = new LinkedHashMap<>();
    public final Map<Long, LiveRoom> liveRooms = new LinkedHashMap<>();
    public final Map<Long, Order> orders = new LinkedHashMap<>();
    /** What the app reported through ERROR_POST and FUNC_STAT_POST. */
    public final List<Object> errorReports = new ArrayList<>(), funcStats = new ArrayList<>();
    /** Files put into the bucket at start: key to base64 content. */
    public Map<String, String> seedFiles;
    /** Upload tokens handed out, to the user they belong to. */
    public final Map<String, Long> uptokens = new LinkedHashMap<>();

    private long lastStamp;
    private long lastId = 100000;

    /** Reads the seed. Seed passwords are plain; they are kept as lower-case MD5 hex, as the app sends them. */
    public Data(File seedFile) throws Exception {
        Seed seed;
        try (Reader r = new InputStreamReader(Files.newInputStream(seedFile.toPath()), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        long now = now();
        school = seed.school;
        funcCtrls = seed.funcCtrls;
        systemConfig = seed.systemConfig;
        for (Clazz c : seed.classes) {
            classes.put(c.id, c);
            ClassSession cs = new ClassSession();
            cs.id = c.id;
            cs.classId = c.id;
            cs.uuid = stableUuid("class-session", c.id);
            cs.name = c.className;
            cs.createdDate = now;
            cs.timestamp = now;
            classSessions.put(cs.id, cs);
        }
        for (Student s : seed.students) {
            if (s.uuid == null) s.uuid = stableUuid("student", s.id);
            students.put(s.id, s);
        }
        for (User u : seed.users) {
            if (u.uuid == null) u.uuid = stableUuid("user", u.id);
            if (u.password != null && !u.password.isEmpty()) {
                u.password = md5(u.password);
                u.hasInitPwd = 1;
            }
            u.schoolId = school.id;
            u.timestamp = now;
            users.put(u.id, u);
        }
        for (Link l : seed.links) {
            if (l.accepted) {
                link(l.from, l.to, 1, now);
                link(l.to, l.from, 1, now);
            } else {
                link(l.from, l.to, 3, now);
                link(l.to, l.from, 2, now);
            }
        }
        publicAccounts = seed.publicAccounts;
        for (PublicAccount p : publicAccounts) p.timestamp = now;
        ads = seed.ads;
        for (Ad a : ads) a.modifiedDate = now;
        homeActivities = seed.homeActivities;
        versions = seed.versions;
        cordovas = seed.cordovas;
        products = seed.products;
        seedFiles = seed.files;
        for (SnsMsg m : seed.moments) {
            m.id = nextId();
            m.createdDate = now;
            m.timestamp = now;
            moments.put(m.id, m);
        }
    }

    /** The same uuid for a seeded row on every start, since the app names its local database after the user's uuid. */
    private static String stableUuid(String kind, long id) {
        return UUID.nameUUIDFromBytes((kind + ":" + id).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The clock of every stamp: epoch milliseconds, strictly increasing. */
    public synchronized long now() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public Link link(long owner, long other, int status, long stamp) {
        Link l = links.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(other, k -> new Link());
        l.from = owner;
        l.to = other;
        l.status = status;
        l.timestamp = stamp;
        return l;
    }

    /** The relation of owner to other: 0 none, 1 friend, 2 request received, 3 request sent. */
    public int linkStatus(long owner, long other) {
        Map<Long, Link> m = links.get(owner);
        Link l = m == null ? null : m.get(other);
        return l == null ? 0 : l.status;
    }

    public User userBySession(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null ? null : users.get(s.userId);
    }

    /** A user by username or mobile; tourists have neither. */
    public User userByLogin(String loginName) {
        for (User u : users.values()) {
            if (u.isTourist == 0 && (loginName.equals(u.username) || loginName.equals(u.mobile))) return u;
        }
        return null;
    }

    public Clazz classByNo(String classNo) {
        for (Clazz c : classes.values()) {
            if (classNo.equals(c.classNo)) return c;
        }
        return null;
    }

    /** The classes a user belongs to: own classes, then the classes of a parent's children. */
    public List<Clazz> classesOf(User u) {
        List<Clazz> list = new ArrayList<>();
        for (Long id : u.classIds) {
            if (classes.containsKey(id)) list.add(classes.get(id));
        }
        for (Long sid : u.studentIds) {
            Student s = students.get(sid);
            Clazz c = s == null ? null : classes.get(s.classId);
            if (c != null && !list.contains(c)) list.add(c);
        }
        return list;
    }

    public boolean inClass(User u, long classId) {
        for (Clazz c : classesOf(u)) {
            if (c.id == classId) return true;
        }
        return false;
    }

    /** Teachers and deans lead their classes. */
    public boolean teaches(User u, long classId) {
        return (u.userType == 1 || u.userType == 4) && u.classIds.contains(classId);
    }

    public String schoolName(User u) {
        return school != null && u.schoolId == school.id ? school.name : "";
    }

    /** Bytes taken by a user's live disk files. */
    public long diskUsed(long userId) {
        long sum = 0;
        for (FileEntry e : entries.values()) {
            if (e.classId == 0 && e.userId == userId && e.isParent == 0 && e.dataStatus == 1) sum += e.fileSize;
        }
        return sum;
    }

    public Blob blobByMd5(String md5) {
        for (Blob b : blobs.values()) {
            if (b.md5.equalsIgnoreCase(md5)) return b;
        }
        return null;
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
