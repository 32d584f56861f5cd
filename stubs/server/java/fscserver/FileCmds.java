// Part of the stand-in for the app's backend: the disk, class albums and live classes.
package fscserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumListPb;
import com.x16.coe.fsc.protobuf.FscClassAlbumProtos.ClassAlbumPb;
import com.x16.coe.fsc.protobuf.FscClassLiveProtos.FscClassLivePb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFileListPb;
import com.x16.coe.fsc.protobuf.FscDiskFileProtos.DiskFilePb;
import com.x16.coe.fsc.protobuf.FscQnFileProtos.QnFilePb;

import fscserver.FscServer.Call;
import fscserver.FscServer.Fail;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * FSC_QN_FILE_GET, FSC_DISK_FILE_*, FSC_CLASS_ALBUM_*, FSC_CLASS_LIVE_PUT/GET. Entries of a disk
 * (classId 0, owned by userId) and of a class album (classId set, userId the uploader) share one
 * table; each file entry points at a blob of the bucket. Deleting keeps the entry with dataStatus 0.
 */
final class FileCmds {

    /** A live room without a heartbeat for this long is free again. */
    private static final long LIVE_STALE_MS = 15000;

    private final FscServer s;
    private final Data d;

    FileCmds(FscServer s) {
        this.s = s;
        this.d = s.data();
        s.on("FSC_QN_FILE_GET", false, this::qnFileGet);
        s.on("FSC_DISK_FILE_POST", false, this::diskPost);
        s.on("FSC_DISK_FILE_LIST", false, this::diskList);
        s.on("FSC_DISK_FILE_GET", false, this::diskGet);
        s.on("FSC_DISK_FILE_PATCH", false, this::diskPatch);
        s.on("FSC_DISK_FILE_DEL", false, this::diskDel);
        s.on("FSC_CLASS_ALBUM_POST", false, this::albumPost);
        s.on("FSC_CLASS_ALBUM_BATCH_POST", false, this::albumBatchPost);
        s.on("FSC_CLASS_ALBUM_LIST", false, this::albumList);
        s.on("FSC_CLASS_ALBUM_GET", false, this::albumGet);
        s.on("FSC_CLASS_ALBUM_PATCH", false, this::albumPatch);
        s.on("FSC_CLASS_ALBUM_DEL", false, this::albumDel);
        s.on("FSC_CLASS_LIVE_PUT", false, this::livePut);
        s.on("FSC_CLASS_LIVE_GET", false, this::liveGet);
    }

    /** For each md5 of the comma list, the id of the stored file with that content, or 0. */
    private Message qnFileGet(Call c) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (String md5 : QnFilePb.parseFrom(c.src()).getFileMd5Str().split(",")) {
            Data.Blob b = md5.trim().isEmpty() ? null : d.blobByMd5(md5.trim());
            ids.append(ids.length() == 0 ? "" : ",").append(b == null ? 0 : b.id);
        }
        return QnFilePb.newBuilder().setFileIdStr(ids.toString()).build();
    }

    // ---- disk ----

    /** A file (DISK_FILE_FILE_UPLOAD; the reply carries the new disk usage) or a folder (DISK_FILE_FOLDER_UPLOAD). */
    private Message diskPost(Call c) throws Exception {
        DiskFilePb pb = DiskFilePb.parseFrom(c.src());
        noTourist(c);
        folder(c.user.id, 0, pb.getParentId());
        if ("DISK_FILE_FOLDER_UPLOAD".equals(c.req.getReqCode())) {
            newFolder(c.user.id, 0, pb.getParentId(), pb.getFileName());
            return null;
        }
        if (!"DISK_FILE_FILE_UPLOAD".equals(c.req.getReqCode())) throw new Fail("未知的上传类型");
        Data.Blob blob = pb.getFileId() == -2 ? urlBlob(pb.getFilePath()) : blob(pb.getFileId(), pb.getFilePath(), pb.getFileSize());
        Data.FileEntry e = newFile(c.user.id, 0, pb.getParentId(), pb.getFileName(), blob);
        return DiskFilePb.newBuilder().setId(e.id).setFileSize(d.diskUsed(c.user.id)).build();
    }

    private Message diskList(Call c) throws Exception {
        DiskFilePb pb = DiskFilePb.parseFrom(c.src());
        DiskFileListPb.Builder b = DiskFileListPb.newBuilder();
        for (Data.FileEntry e : d.entries.values()) {
            if (e.classId == 0 && e.userId == c.user.id && e.parentId == pb.getParentId() && e.modifiedDate > pb.getModifiedDate()) {
                b.addDiskFile(diskPb(e));
            }
        }
        return b.build();
    }

    /** The caller's live entry of a stored file (shared in a chat or a moment), or no source when it is not in the disk. */
    private Message diskGet(Call c) throws Exception {
        long fileId = DiskFilePb.parseFrom(c.src()).getFileId();
        for (Data.FileEntry e : d.entries.values()) {
            if (e.classId == 0 && e.userId == c.user.id && e.fileId == fileId && e.dataStatus == 1) return diskPb(e);
        }
        return null;
    }

    /** One entry: rename; a list: move each to its parentId. */
    private Message diskPatch(Call c) throws Exception {
        if (isList(c.src())) {
            for (DiskFilePb pb : DiskFileListPb.parseFrom(c.src()).getDiskFileList()) {
                move(own(c, pb.getId(), 0), pb.getParentId());
            }
        } else {
            DiskFilePb pb = DiskFilePb.parseFrom(c.src());
            rename(own(c, pb.getId(), 0), pb.getFileName());
        }
        return null;
    }

    private Message diskDel(Call c) throws Exception {
        for (DiskFilePb pb : DiskFileListPb.parseFrom(c.src()).getDiskFileList()) {
            delete(own(c, pb.getId(), 0), d.now());
        }
        return DiskFilePb.newBuilder().setFileSize(d.diskUsed(c.user.id)).build();
    }

    // ---- class album ----

    /** A file (CLASS_ALBUM_FILE_UPLOAD) by a member, or a folder (CLASS_ALBUM_FOLDER_UPLOAD) by a teacher of the class. */
    private Message albumPost(Call c) throws Exception {
        ClassAlbumPb pb = ClassAlbumPb.parseFrom(c.src());
        member(c, pb.getClassId());
        folder(0, pb.getClassId(), pb.getParentId());
        if ("CLASS_ALBUM_FOLDER_UPLOAD".equals(c.req.getReqCode())) {
            if (!d.teaches(c.user, pb.getClassId())) throw new Fail("只有老师可以新建文件夹");
            newFolder(c.user.id, pb.getClassId(), pb.getParentId(), pb.getFileName());
        } else if ("CLASS_ALBUM_FILE_UPLOAD".equals(c.req.getReqCode())) {
            newFile(c.user.id, pb.getClassId(), pb.getParentId(), pb.getFileName(), blob(pb.getFileId(), pb.getFilePath(), pb.getFileSize()));
        } else {
            throw new Fail("未知的上传类型");
        }
        return null;
    }

    private Message albumBatchPost(Call c) throws Exception {
        List<ClassAlbumPb> list = ClassAlbumListPb.parseFrom(c.src()).getClassAlbumList();
        for (ClassAlbumPb pb : list) {
            member(c, pb.getClassId());
            folder(0, pb.getClassId(), pb.getParentId());
        }
        for (ClassAlbumPb pb : list) {
            newFile(c.user.id, pb.getClassId(), pb.getParentId(), pb.getFileName(), blob(pb.getFileId(), pb.getFilePath(), pb.getFileSize()));
        }
        return null;
    }

    private Message albumList(Call c) throws Exception {
        ClassAlbumPb pb = ClassAlbumPb.parseFrom(c.src());
        member(c, pb.getClassId());
        ClassAlbumListPb.Builder b = ClassAlbumListPb.newBuilder();
        for (Data.FileEntry e : d.entries.values()) {
            if (e.classId == pb.getClassId() && e.modifiedDate > pb.getModifiedDate()) b.addClassAlbum(albumPb(e));
        }
        return b.build();
    }

    /** The album entry of a stored file in one of the caller's classes, or no source. */
    private Message albumGet(Call c) throws Exception {
        long fileId = ClassAlbumPb.parseFrom(c.src()).getFileId();
        for (Data.FileEntry e : d.entries.values()) {
            if (e.classId != 0 && e.fileId == fileId && e.dataStatus == 1 && d.inClass(c.user, e.classId)) return albumPb(e);
        }
        return null;
    }

    private Message albumPatch(Call c) throws Exception {
        if (isList(c.src())) {
            for (ClassAlbumPb pb : ClassAlbumListPb.parseFrom(c.src()).getClassAlbumList()) {
                move(albumEntry(c, pb.getId()), pb.getParentId());
            }
        } else {
            ClassAlbumPb pb = ClassAlbumPb.parseFrom(c.src());
            rename(albumEntry(c, pb.getId()), pb.getFileName());
        }
        return null;
    }

    private Message albumDel(Call c) throws Exception {
        long now = d.now();
        for (ClassAlbumPb pb : ClassAlbumListPb.parseFrom(c.src()).getClassAlbumList()) delete(albumEntry(c, pb.getId()), now);
        return null;
    }

    /** An album entry the caller may change: its uploader or a teacher of the class. */
    private Data.FileEntry albumEntry(Call c, long id) {
        Data.FileEntry e = d.entries.get(id);
        if (e == null || e.classId == 0 || e.dataStatus == 0 || !d.inClass(c.user, e.classId)) throw new Fail("文件不存在");
        if (e.userId != c.user.id && !d.teaches(c.user, e.classId)) throw new Fail("只能修改自己上传的文件");
        return e;
    }

    // ---- live class ----

    /**
     * CLASS_LIVE_POST {classId}: a teacher of the class takes its room when it is free, stale or
     * already theirs; otherwise the reply has no source. CLASS_LIVE_HEARTBEAT {id}: keeps the room
     * (the app may send the class id there).
     */
    private Message livePut(Call c) throws Exception {
        FscClassLivePb pb = FscClassLivePb.parseFrom(c.src());
        long now = System.currentTimeMillis();
        if ("CLASS_LIVE_POST".equals(c.req.getReqCode())) {
            if (!d.teaches(c.user, pb.getClassId())) throw new Fail("只有本班老师可以直播");
            Data.LiveRoom room = d.liveRooms.get(pb.getClassId());
            if (room != null && room.teacherId != c.user.id && now - room.lastHeartbeat < LIVE_STALE_MS) return null;
            if (room == null) {
                room = new Data.LiveRoom();
                room.id = d.nextId();
                room.classId = pb.getClassId();
                room.streamerUrl = "rtmp://127.0.0.1:1935/live/class-" + room.classId + "-" + room.id;
                d.liveRooms.put(room.classId, room);
            }
            room.teacherId = c.user.id;
            room.lastHeartbeat = now;
            return livePb(room, now);
        }
        if (!"CLASS_LIVE_HEARTBEAT".equals(c.req.getReqCode())) throw new Fail("未知的直播操作");
        for (Data.LiveRoom room : d.liveRooms.values()) {
            if ((room.id == pb.getId() || room.classId == pb.getId()) && room.teacherId == c.user.id) {
                room.lastHeartbeat = now;
                return null;
            }
        }
        throw new Fail("直播不存在");
    }

    /** The room of a class, status 1 while its teacher keeps it alive; no source when the class never went live. */
    private Message liveGet(Call c) throws Exception {
        long classId = FscClassLivePb.parseFrom(c.src()).getClassId();
        member(c, classId);
        Data.LiveRoom room = d.liveRooms.get(classId);
        return room == null ? null : livePb(room, System.currentTimeMillis());
    }

    private static FscClassLivePb livePb(Data.LiveRoom r, long now) {
        return FscClassLivePb.newBuilder().setId(r.id).setTeacherId(r.teacherId).setClassId(r.classId).setStreamerUrl(r.streamerUrl)
                .setStatus(now - r.lastHeartbeat < LIVE_STALE_MS ? 1 : 0).build();
    }

    // ---- shared ----

    private void noTourist(Call c) {
        if (c.user.isTourist == 1) throw new Fail("请先登录");
    }

    private void member(Call c, long classId) {
        if (!d.inClass(c.user, classId)) throw new Fail("你不是该班级的成员");
    }

    /** Checks that parentId is the root (0) or a live folder of the disk (userId) or album (classId). */
    private void folder(long userId, long classId, long parentId) {
        if (parentId == 0) return;
        Data.FileEntry p = d.entries.get(parentId);
        if (p == null || p.isParent != 1 || p.dataStatus != 1 || p.classId != classId || (classId == 0 && p.userId != userId)) {
            throw new Fail("文件夹不存在");
        }
    }

    private Data.FileEntry own(Call c, long id, long classId) {
        Data.FileEntry e = d.entries.get(id);
        if (e == null || e.classId != classId || e.userId != c.user.id || e.dataStatus == 0) throw new Fail("文件不存在");
        return e;
    }

    /** A stored file by id, or, for id 0, the one whose key is "md5.ext", registered when new. */
    private Data.Blob blob(long fileId, String key, long size) {
        if (fileId != 0) {
            Data.Blob b = d.blobs.get(fileId);
            if (b == null) throw new Fail("文件不存在");
            return b;
        }
        if (key.isEmpty()) throw new Fail("文件路径为空");
        String md5 = key.contains(".") ? key.substring(0, key.lastIndexOf('.')) : key;
        Data.Blob b = d.blobByMd5(md5);
        if (b == null) {
            b = new Data.Blob();
            b.id = d.nextId();
            b.md5 = md5;
            b.key = key;
            byte[] stored = s.file(key);
            b.size = stored != null ? stored.length : size;
            d.blobs.put(b.id, b);
        }
        return b;
    }

    /** fileId -2: an image the app showed from a URL; only files of this server's own bucket are taken, no other host is fetched. */
    private Data.Blob urlBlob(String url) throws Exception {
        String prefix = s.bucketDomain() + "/";
        String key = url.startsWith(prefix) ? URLDecoder.decode(url.substring(prefix.length()), "UTF-8") : "";
        if (key.isEmpty() || s.file(key) == null) throw new Fail("文件不存在");
        return blob(0, key, 0);
    }

    private Data.FileEntry newFile(long userId, long classId, long parentId, String name, Data.Blob blob) {
        if (name == null || name.trim().isEmpty()) name = blob.key;
        if (classId == 0) {
            long cap = Long.parseLong(d.systemConfig.diskCap) * 1024 * 1024;
            if (d.diskUsed(userId) + blob.size > cap) throw new Fail("网盘空间不足");
        }
        Data.FileEntry e = entry(userId, classId, parentId, name);
        e.fileId = blob.id;
        e.fileSize = blob.size;
        e.filePath = blob.key;
        String ext = blob.key.contains(".") ? blob.key : name;
        e.fileType = ext.contains(".") ? ext.substring(ext.lastIndexOf('.') + 1).toLowerCase() : "";
        return e;
    }

    private Data.FileEntry newFolder(long userId, long classId, long parentId, String name) {
        if (name == null || name.trim().isEmpty()) throw new Fail("文件夹名称不能为空");
        if (sibling(userId, classId, parentId, name.trim(), 0) != null) throw new Fail("文件夹已存在");
        Data.FileEntry e = entry(userId, classId, parentId, name.trim());
        e.isParent = 1;
        return e;
    }

    private Data.FileEntry entry(long userId, long classId, long parentId, String name) {
        Data.FileEntry e = new Data.FileEntry();
        e.id = d.nextId();
        e.userId = userId;
        e.classId = classId;
        e.parentId = parentId;
        e.fileName = name;
        e.createdDate = d.now();
        e.modifiedDate = e.createdDate;
        d.entries.put(e.id, e);
        return e;
    }

    /** A live folder of the same disk or album with that name under parentId, other than the entry skipped. */
    private Data.FileEntry sibling(long userId, long classId, long parentId, String name, long skipId) {
        for (Data.FileEntry e : d.entries.values()) {
            if (e.id != skipId && e.isParent == 1 && e.dataStatus == 1 && e.classId == classId && (classId != 0 || e.userId == userId)
                    && e.parentId == parentId && e.fileName.equals(name)) return e;
        }
        return null;
    }

    private void rename(Data.FileEntry e, String name) {
        if (name == null || name.trim().isEmpty()) throw new Fail("名称不能为空");
        if (e.isParent == 1 && sibling(e.userId, e.classId, e.parentId, name.trim(), e.id) != null) throw new Fail("文件夹已存在");
        e.fileName = name.trim();
        e.modifiedDate = d.now();
    }

    private void move(Data.FileEntry e, long parentId) {
        folder(e.userId, e.classId, parentId);
        for (long p = parentId; p != 0; p = d.entries.get(p).parentId) {
            if (p == e.id) throw new Fail("不能移动到自身或其子文件夹中");
        }
        e.parentId = parentId;
        e.modifiedDate = d.now();
    }

    private void delete(Data.FileEntry e, long now) {
        e.dataStatus = 0;
        e.modifiedDate = now;
        if (e.isParent != 1) return;
        for (Data.FileEntry child : new ArrayList<>(d.entries.values())) {
            if (child.parentId == e.id && child.dataStatus == 1 && child.classId == e.classId) delete(child, now);
        }
    }

    /** A list message starts with field 1 as a nested message (tag 0x0A); a single entry starts with its id (tag 0x08). */
    private static boolean isList(ByteString src) {
        return !src.isEmpty() && src.byteAt(0) == 0x0A;
    }

    private static DiskFilePb diskPb(Data.FileEntry e) {
        return DiskFilePb.newBuilder().setId(e.id).setUserId(e.userId).setIsParent(e.isParent).setParentId(e.parentId).setFileId(e.fileId)
                .setFileName(e.fileName).setFileType(e.fileType).setFileSize(e.fileSize).setFilePath(e.filePath)
                .setDataStatus(e.dataStatus).setModifiedDate(e.modifiedDate).build();
    }

    private static ClassAlbumPb albumPb(Data.FileEntry e) {
        return ClassAlbumPb.newBuilder().setId(e.id).setClassId(e.classId).setIsParent(e.isParent).setParentId(e.parentId)
                .setFileId(e.fileId).setFileName(e.fileName).setFileType(e.fileType).setFileSize(e.fileSize).setFilePath(e.filePath)
                .setDataStatus(e.dataStatus).setCreatedDate(e.createdDate).setModifiedDate(e.modifiedDate).build();
    }
}
