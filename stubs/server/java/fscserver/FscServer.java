// Part of the stand-in for the app's backend: the server, its two transports and its file storage.
package fscserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.x16.coe.fsc.protobuf.CmdSignProtos.CmdSignPb;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * The backend on loopback: {@code POST /api/app} and a socket of varint32-framed CmdSignPb, both
 * served by one dispatcher; the bucket (uploads as the Qiniu SDK sends them, downloads under
 * {@code /files/}) on the same HTTP port.
 *
 * <p>Alone: {@code main [httpPort [socketPort]]} (defaults 18080, 18081). In a test:
 * {@code new FscServer().start(0, 0)}, then {@link #httpPort()}, {@link #socketPort()},
 * {@link #lastCode(String)}, {@link #stop()}.
 */
public class FscServer {

    /** One command: the reply payload, or null for none. Throws {@link Fail} for an error reply. */
    public interface Handler {
        Message handle(Call call) throws Exception;
    }

    /** A request being served. */
    public static final class Call {
        public final CmdSignPb req;
        public final CmdSignPb.Builder out;
        /** The caller, from the envelope's sessionToken; null when the token is unknown. */
        public final Data.User user;

        Call(CmdSignPb req, CmdSignPb.Builder out, Data.User user) {
            this.req = req;
            this.out = out;
            this.user = user;
        }

        public ByteString src() {
            return req.getSource();
        }
    }

    /** An error reply: respCode and msg. */
    public static final class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this("FAIL", msg);
        }
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    private final File seedFile;
    private Data data;
    private final Map<String, Route> routes = new HashMap<>();
    /** Socket channels and the session token each was bound to. */
    private final Map<Channel, String> bound = new ConcurrentHashMap<>();
    /** The bucket: key to content. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Blocks of resumable uploads, by the ctx handed out. */
    private final Map<String, byte[]> blocks = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService httpPool;
    private EventLoopGroup boss, workers;
    private Channel socket;
    private int httpPort, socketPort;

    public FscServer() {
        this(new File(System.getProperty("fsc.seed", "stubs/server/seed.json")));
    }

    public FscServer(File seedFile) {
        this.seedFile = seedFile;
    }

    public static void main(String[] args) throws Exception {
        int h = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int s = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        FscServer server = new FscServer().start(h, s);
        System.out.println("backend stand-in: http://127.0.0.1:" + server.httpPort() + "/api/app, socket 127.0.0.1:" + server.socketPort());
    }

    /** Loads the seed and listens on 127.0.0.1; a port of 0 picks a free one. */
    public FscServer start(int httpPort, int socketPort) throws Exception {
        data = new Data(seedFile);
        for (Map.Entry<String, String> f : data.seedFiles.entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue()));
        }
        new AccountCmds(this);
        new ContactCmds(this);
        new ChatCmds(this);
        new SnsCmds(this);
        new FileCmds(this);

        boss = new NioEventLoopGroup(1);
        workers = new NioEventLoopGroup(2);
        socket = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(CmdSignPb.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufEncoder(),
                                new SimpleChannelInboundHandler<CmdSignPb>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, CmdSignPb msg) {
                                        ctx.writeAndFlush(dispatch(msg, ctx.channel()));
                                    }

                                    @Override
                                    public void channelInactive(ChannelHandlerContext ctx) {
                                        bound.remove(ctx.channel());
                                    }

                                    @Override
                                    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
                                        ctx.close();
                                    }
                                });
                    }
                }).bind("127.0.0.1", socketPort).sync().channel();
        this.socketPort = ((InetSocketAddress) socket.localAddress()).getPort();

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/api/app", this::api);
        http.createContext("/files/", this::download);
        http.createContext("/", this::storage);
        httpPool = Executors.newCachedThreadPool();
        http.setExecutor(httpPool);
        http.start();
        this.httpPort = http.getAddress().getPort();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (httpPool != null) httpPool.shutdownNow();
        for (Channel ch : bound.keySet()) ch.close();
        if (socket != null) socket.close().syncUninterruptibly();
        if (boss != null) boss.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
        if (workers != null) workers.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    public int httpPort() {
        return httpPort;
    }

    public int socketPort() {
        return socketPort;
    }

    /** The base address the app is pointed at (DEFAULT_HTTP_SERVER_URL). */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort;
    }

    /** Where stored files are downloaded: bucketDomain + "/" + key. */
    public String bucketDomain() {
        return baseUrl() + "/files";
    }

    public Data data() {
        return data;
    }

    /** The last SMS code issued for a mobile that is still valid, or null. */
    public String lastCode(String mobile) {
        synchronized (data) {
            Data.SmsCode c = data.smsCodes.get(mobile);
            return c == null || c.expires < System.currentTimeMillis() ? null : c.code;
        }
    }

    /** A stored file of the bucket, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    public void putFile(String key, byte[] content) {
        files.put(key, content);
    }

    void on(String cmdCode, boolean open, Handler handler) {
        routes.put(cmdCode, new Route(open, handler));
    }

    /** Sends FSC_NOTIFY_POST {reqCode, msg} to every socket bound to the user. */
    public void push(long userId, String reqCode, String msg) {
        synchronized (data) {
            for (Map.Entry<Channel, String> e : bound.entrySet()) {
                Data.Session s = data.sessions.get(e.getValue());
                if (s != null && s.userId == userId) send(e.getKey(), reqCode, msg);
            }
        }
    }

    /** How many of the next /api/app requests of the command failCmd fail with 503, as an overloaded server would. */
    public final java.util.concurrent.atomic.AtomicInteger failHttp = new java.util.concurrent.atomic.AtomicInteger();
    public volatile String failCmd;

    /** Closes the sockets bound to users, as a dropped network would. */
    public void dropSockets() {
        for (Channel ch : bound.keySet()) ch.close().syncUninterruptibly();
    }

    /** Whether a socket of the user has sent a frame with a valid session (the heartbeat does). */
    public boolean bound(long userId) {
        synchronized (data) {
            for (String token : bound.values()) {
                Data.Session s = data.sessions.get(token);
                if (s != null && s.userId == userId) return true;
            }
            return false;
        }
    }

    /** Sends a push (if reqCode is given) to the sockets bound to one session token, then unbinds them. */
    void pushAndUnbind(String token, String reqCode, String msg) {
        for (Map.Entry<Channel, String> e : bound.entrySet()) {
            if (e.getValue().equals(token)) {
                if (reqCode != null) send(e.getKey(), reqCode, msg);
                bound.remove(e.getKey());
            }
        }
    }

    private void send(Channel ch, String reqCode, String msg) {
        CmdSignPb.Builder b = CmdSignPb.newBuilder().setCmdCode("FSC_NOTIFY_POST").setReqCode(reqCode)
                .setToken(UUID.randomUUID().toString()).setRespCode("SUCCESS");
        if (msg != null) b.setMsg(msg);
        ch.writeAndFlush(b.build());
    }

    /** Serves one command for either transport; ch is the socket it came on, or null for HTTP. */
    CmdSignPb dispatch(CmdSignPb req, Channel ch) {
        CmdSignPb.Builder out = CmdSignPb.newBuilder().setCmdCode(req.getCmdCode()).setToken(req.getToken());
        if (req.hasReqCode()) out.setReqCode(req.getReqCode());
        Route route = routes.get(req.getCmdCode());
        if (route == null) {
            return out.setRespCode("CMD_UN_REGIST").setMsg("未注册的命令: " + req.getCmdCode()).build();
        }
        synchronized (data) {
            Data.User user = data.userBySession(req.getSessionToken());
            if (user == null && !route.open) {
                return out.setRespCode("SESSION_TIMEOUT").setMsg("会话已过期,请重新登录").build();
            }
            if (ch != null && user != null) bound.put(ch, req.getSessionToken());
            try {
                Message reply = route.handler.handle(new Call(req, out, user));
                if (reply != null) out.setSource(reply.toByteString());
                out.setRespCode("SUCCESS");
            } catch (Fail f) {
                out.setRespCode(f.code).setMsg(f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out.setRespCode("SYSTEM_ERROR").setMsg("系统错误: " + e);
            }
        }
        return out.build();
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            CmdSignPb req = CmdSignPb.parseFrom(readAll(ex.getRequestBody()));
            if (req.getCmdCode().equals(failCmd) && failHttp.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
                reply(ex, 503, "text/plain", "unavailable".getBytes(StandardCharsets.UTF_8));
                return;
            }
            reply(ex, 200, "application/x-protobuf", dispatch(req, null).toByteArray());
        } catch (IOException e) {
            reply(ex, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void download(HttpExchange ex) throws IOException {
        // A download is always the whole file with status 200 because any Range header is ignored,
        // whereas Qiniu's download domains answer a range request with 206.
        String key = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/files/".length()), "UTF-8");
        byte[] content = files.get(key);
        if (content == null) {
            reply(ex, 404, "text/plain", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        reply(ex, 200, type == null ? "application/octet-stream" : type, content);
    }

    /**
     * What the Qiniu SDK calls on its upload host: a form upload at the root, or mkblk and mkfile
     * for large files; and the zone query at /v1/query. The host may carry the path /qn.
     */
    private void storage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/qn")) path = path.substring(3);
        try {
            // The zone query ignores the ak and bucket parameters the Qiniu SDK sends and names
            // this server as both the upload host (under /qn) and the download host, whereas Qiniu
            // answers with the hosts of the bucket's region.
            if (path.equals("/v1/query")) {
                String up = "{\"up\":[\"" + baseUrl() + "/qn\"],\"io\":[\"" + baseUrl() + "\"]}";
                json(ex, 200, "{\"ttl\":86400,\"http\":" + up + ",\"https\":" + up + "}");
            } else if (!"POST".equals(ex.getRequestMethod())) {
                json(ex, 404, "{\"error\":\"not found\"}");
            } else if (path.isEmpty() || path.equals("/")) {
                // Only the token, file and key fields of the form are read; a crc32 field or x:
                // variables are ignored here, whereas Qiniu checks a given crc32 against the
                // content.
                Map<String, byte[]> form = multipart(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
                String token = text(form.get("token"));
                byte[] content = form.get("file");
                if (!tokenValid(token)) {
                    json(ex, 401, "{\"error\":\"bad token\"}");
                } else if (content == null) {
                    json(ex, 400, "{\"error\":\"file not specified\"}");
                } else {
                    stored(ex, form.containsKey("key") ? text(form.get("key")) : null, content);
                }
            } else if (path.startsWith("/mkblk/")) {
                if (!tokenValid(upToken(ex))) {
                    json(ex, 401, "{\"error\":\"bad token\"}");
                    return;
                }
                // The block size in the path is never compared with the body. The reply's checksum
                // is empty and it has no expired_at, whereas Qiniu fills in both.
                byte[] block = readAll(ex.getRequestBody());
                String ctx = UUID.randomUUID().toString();
                blocks.put(ctx, block);
                CRC32 crc = new CRC32();
                crc.update(block);
                json(ex, 200, "{\"ctx\":\"" + ctx + "\",\"checksum\":\"\",\"crc32\":" + crc.getValue()
                        + ",\"offset\":" + block.length + ",\"host\":\"" + baseUrl() + "/qn\"}");
            } else if (path.startsWith("/mkfile/")) {
                if (!tokenValid(upToken(ex))) {
                    json(ex, 401, "{\"error\":\"bad token\"}");
                    return;
                }
                String[] seg = path.substring("/mkfile/".length()).split("/");
                String key = null;
                // Only the key parameter is read. The size segment right after /mkfile/ and any
                // mimeType parameter are ignored, whereas Qiniu stores the given mime type with
                // the file.
                for (int i = 1; i + 1 < seg.length; i += 2) {
                    if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
                }
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).split(",")) {
                    byte[] block = blocks.remove(ctx.trim());
                    if (block == null) {
                        json(ex, 400, "{\"error\":\"unknown ctx\"}");
                        return;
                    }
                    all.write(block);
                }
                stored(ex, key, all.toByteArray());
            } else {
                json(ex, 404, "{\"error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            json(ex, 400, "{\"error\":\"" + e.toString().replace("\"", "'") + "\"}");
        }
    }

    /**
     * A token is accepted only when it is a key of the seeded uptokens map, and nothing inside it
     * is parsed. Qiniu instead verifies the signed upload policy carried in the token and enforces
     * its scope and deadline.
     */
    private boolean tokenValid(String token) {
        synchronized (data) {
            return token != null && data.uptokens.containsKey(token);
        }
    }

    private static String upToken(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null;
    }

    /** Keeps an upload; a missing key becomes the hash, as the bucket does. */
    private void stored(HttpExchange ex, String key, byte[] content) throws IOException {
        String hash = etag(content);
        if (key == null) key = hash;
        // An existing key is always overwritten here, whereas Qiniu decides by the token's scope
        // and refuses an existing key under an insert-only policy.
        files.put(key, content);
        json(ex, 200, "{\"hash\":\"" + hash + "\",\"key\":\"" + key.replace("\"", "\\\"") + "\"}");
    }

    /** The bucket's content hash: SHA-1 of the content, or of the SHA-1s of its 4 MB blocks. */
    static String etag(byte[] content) {
        try {
            int block = 4 << 20;
            byte[] out;
            if (content.length <= block) {
                out = concat(new byte[]{0x16}, MessageDigest.getInstance("SHA-1").digest(content));
            } else {
                ByteArrayOutputStream sums = new ByteArrayOutputStream();
                for (int i = 0; i < content.length; i += block) {
                    sums.write(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(content, i, Math.min(content.length, i + block))));
                }
                out = concat(new byte[]{(byte) 0x96}, MessageDigest.getInstance("SHA-1").digest(sums.toByteArray()));
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Matcher m = name.matcher(new String(body, start, headEnd - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, headEnd + 4, next - 2));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        reply(ex, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
