/*
 * Serves the account calls over HTTP: a one-thread Netty pipeline gathers each request whole (up
 * to 64 KiB), hands its path, Authorization header and body to dispatch, and writes the Reply back
 * as JSON or raw bytes before closing the connection. dispatch answers the resource list and
 * resource downloads first, then parses the body as JSON (image uploads excepted) and runs each
 * account route while holding the server's own lock, so requests through it do not interleave
 * their changes to the accounts and token maps. An account enters accounts only through user(),
 * which also gives it a new access token, replacing any earlier one; later calls must send that
 * token as their Authorization header. The confirm and reset tokens map back to the same Account
 * objects. start must come before url() is handed out and before stop, which closes the listening
 * channel and shuts its thread down.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.norbenor.app.common.data.models.ui.ChangeLogModel;
import com.norbenor.app.common.data.models.ui.config.MultiPlayerRemoteConfig;

import h.project.tools.data.network.api.ApiService;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.CharsetUtil;

/**
 * The REST half of the stand-in game server (the game's server is not available here; okhttp's
 * netty does HTTP, as
 * it does the socket half's): the account calls at the paths of ApiService, with the accounts in
 * memory. A refused call is answered with an ApiError {message, hint, code} under the codes of
 * ServerApiException.ServerCodes. Mail is not sent: each mail's link is kept in mails, in the
 * deep links' form (…/api/users/redirect/confirm|reset/TOKEN). Listens on 127.0.0.1 only.
 */
public class AccountServer {
    public static final String CONFIRM_LINK = "/api/users/redirect/confirm/";
    public static final String RESET_LINK = "/api/users/redirect/reset/";

    /** An account; facebook/google hold the social id it was made with. */
    public static class Account {
        public String uid = UUID.randomUUID().toString();
        public String nickname;
        public String email;
        public String password;
        public String facebook;
        public String google;
        public boolean confirmEmail;
        public String accessToken;
        public String photo;
    }

    /** A reply: its HTTP status and JSON body, or a file's bytes. */
    public static class Reply {
        public int status = 200;
        public String body = "";
        public byte[] bytes;
    }

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private Channel channel;
    private int port;
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** The links mailed, last one last. */
    public final List<String> mails = new CopyOnWriteArrayList<>();
    private final Map<String, Account> confirmTokens = new ConcurrentHashMap<>();
    private final Map<String, Account> resetTokens = new ConcurrentHashMap<>();
    /** The uploaded images by id (served under IMAGES). */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    public static final String IMAGES = "images/";
    /** The remote configuration: the feature flags' digits (all on), multiplayer's state, the latest changelog (none: version 0). */
    public volatile long features = 1111;
    public volatile MultiPlayerRemoteConfig multiPlayer = MultiPlayerRemoteConfig.canPlay();
    public volatile ChangeLogModel changeLog = new ChangeLogModel(0, null, null, false);
    /** The game's resource packs, by name: listed at ApiService.RESOURCES, each one's bytes at RESOURCE. */
    public final Map<String, byte[]> resources = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public void start(int port) throws IOException {
        this.port = port;
        try {
            channel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(1 << 16),
                                    new SimpleChannelInboundHandler<FullHttpRequest>() {
                                        @Override
                                        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
                                            byte[] content = new byte[request.content().readableBytes()];
                                            request.content().readBytes(content);
                                            Reply reply = dispatch(request.uri(), request.headers().get("Authorization"), content);
                                            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                                                    HttpResponseStatus.valueOf(reply.status),
                                                    reply.bytes != null ? Unpooled.wrappedBuffer(reply.bytes)
                                                            : Unpooled.copiedBuffer(reply.body, CharsetUtil.UTF_8));
                                            response.headers().set(HttpHeaderNames.CONTENT_TYPE,
                                                            reply.bytes != null ? "application/octet-stream" : "application/json")
                                                    .set(HttpHeaderNames.CONTENT_LENGTH, response.content().readableBytes());
                                            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
                                        }
                                    });
                        }
                    }).bind("127.0.0.1", port).sync().channel();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The base address the client's setting ApiService.API_URL takes. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        channel.close().syncUninterruptibly();
        group.shutdownGracefully();
    }

    /** The reply to a request for the path (with its leading /), its Authorization header and its body (JSON, or an image's bytes). */
    public Reply dispatch(String uri, String authorization, byte[] requestBody) {
        String path = uri.substring(1);
        if (path.equals(ApiService.RESOURCES)) {
            JsonArray list = new JsonArray();
            resources.forEach((name, bytes) -> {
                JsonObject resource = new JsonObject();
                resource.addProperty("name", name);
                resource.addProperty("version", java.util.Arrays.hashCode(bytes));
                resource.addProperty("size", bytes.length);
                list.add(resource);
            });
            return reply(200, list.toString());
        }
        if (path.startsWith(RESOURCE_PREFIX)) {
            String name = path.substring(RESOURCE_PREFIX.length());
            byte[] bytes = resources.get(name);
            if (bytes == null) {
                return refuse(404, 404, "No resource " + name, name);
            }
            Reply reply = reply(200, "");
            reply.bytes = bytes;
            return reply;
        }
        JsonObject body = path.equals(ApiService.UPLOAD_IMAGE) ? null
                : gson.fromJson(new String(requestBody, CharsetUtil.UTF_8), JsonObject.class);
        synchronized (this) {
            if (path.equals(ApiService.SIGN_UP)) {
                String email = text(body, "email");
                if (accountByEmail(email) != null) {
                    return refuse(409, 403, "This e-mail address is already in use", "email");
                }
                Account account = new Account();
                account.nickname = text(body, "name");
                account.email = email;
                account.password = text(body, "password");
                mail(account, confirmTokens, CONFIRM_LINK);
                return user(account);
            }
            if (path.equals(ApiService.SIGN_IN)) {
                Account account = accountByEmail(text(body, "email"));
                if (account == null) {
                    return refuse(404, 404, "No account has this e-mail address", "email");
                }
                if (!account.password.equals(text(body, "password"))) {
                    return refuse(401, 405, "Wrong password", "password");
                }
                return user(account);
            }
            if (path.startsWith("api/users/social/")) {
                String provider = path.substring("api/users/social/".length());
                String socialId = provider + ":" + text(body, "token");
                Account account = accounts.values().stream()
                        .filter(a -> socialId.equals(a.facebook) || socialId.equals(a.google)).findFirst().orElse(null);
                if (account == null) {
                    account = new Account();
                    account.nickname = provider;
                    account.confirmEmail = true;
                    if (provider.equals("facebook")) {
                        account.facebook = socialId;
                    } else {
                        account.google = socialId;
                    }
                }
                return user(account);
            }
            if (path.equals(ApiService.CONFIRM)) {
                Account account = confirmTokens.get(text(body, "token"));
                if (account == null) {
                    return refuse(400, 402, "The link has expired", "token");
                }
                if (account.confirmEmail) {
                    return refuse(409, 409, "The account is already confirmed", "email");
                }
                account.confirmEmail = true;
                return reply(200, "{}");
            }
            if (path.equals(ApiService.RESEND_CONFIRMATION)) {
                Account account = accountByToken(authorization);
                if (account == null) {
                    return refuse(401, 407, "The session has expired", "token");
                }
                if (account.confirmEmail) {
                    return refuse(409, 409, "The account is already confirmed", "email");
                }
                mail(account, confirmTokens, CONFIRM_LINK);
                return reply(200, "{}");
            }
            if (path.equals(ApiService.RESET_BY_MAIL)) {
                Account account = accountByEmail(text(body, "email"));
                if (account == null) {
                    return refuse(404, 404, "No account has this e-mail address", "email");
                }
                mail(account, resetTokens, RESET_LINK);
                return reply(200, "{}");
            }
            if (path.startsWith(RESET_BY_TOKEN_PREFIX)) {
                Account account = resetTokens.remove(path.substring(RESET_BY_TOKEN_PREFIX.length()));
                if (account == null) {
                    return refuse(400, 402, "The link has expired", "token");
                }
                account.password = text(body, "password");
                return reply(200, "{}");
            }
            if (path.equals(ApiService.FEATURES)) {
                return reply(200, String.valueOf(features));
            }
            if (path.equals(ApiService.MULTIPLAYER)) {
                return reply(200, gson.toJson(multiPlayer));
            }
            if (path.equals(ApiService.CHANGELOG)) {
                return reply(200, gson.toJson(changeLog));
            }
            if (path.equals(ApiService.UPDATE_USER) || path.equals(ApiService.UPLOAD_IMAGE)) {
                Account account = accountByToken(authorization);
                if (account == null) {
                    return refuse(401, 407, "The session has expired", "token");
                }
                return path.equals(ApiService.UPLOAD_IMAGE) ? image(requestBody) : update(account, body);
            }
        }
        return reply(404, "{}");
    }

    private static final String RESOURCE_PREFIX = ApiService.RESOURCE.replace("{name}", "");
    private static final String RESET_BY_TOKEN_PREFIX = ApiService.RESET_BY_TOKEN.replace("{token}", "");

    private Account accountByToken(String token) {
        return accounts.values().stream().filter(a -> a.accessToken.equals(token)).findFirst().orElse(null);
    }

    /**
     * The user's changes (UserUpdateRequest): a new password needs the right old one; a new address
     * must be in no other account's use, and waits for its confirmation (its link is mailed).
     */
    private Reply update(Account account, JsonObject body) {
        String email = text(body, "email");
        if (text(body, "newPassword") != null) {
            if (!account.password.equals(text(body, "oldPassword"))) {
                return refuse(403, 405, "The old password is wrong", "oldPassword");
            }
            account.password = text(body, "newPassword");
        }
        if (email != null && !email.equalsIgnoreCase(account.email)) {
            if (accountByEmail(email) != null) {
                return refuse(409, 403, "This e-mail address is already in use", "email");
            }
            account.email = email;
            account.confirmEmail = false;
            // The links mailed to the old address expire.
            confirmTokens.values().removeIf(account::equals);
            mail(account, confirmTokens, CONFIRM_LINK);
        }
        if (text(body, "nickname") != null) {
            account.nickname = text(body, "nickname");
        }
        if (text(body, "photo") != null) {
            account.photo = text(body, "photo");
        }
        return user(account);
    }

    /** Keeps the uploaded image (not served back: its address names it). */
    private Reply image(byte[] image) {
        String id = UUID.randomUUID().toString();
        images.put(id, image);
        JsonObject reply = new JsonObject();
        reply.addProperty("public_id", id);
        reply.addProperty("bytes", image.length);
        reply.addProperty("url", url() + IMAGES + id);
        reply.addProperty("secure_url", url() + IMAGES + id);
        return reply(200, reply.toString());
    }

    private Account accountByEmail(String email) {
        return email == null ? null : accounts.values().stream()
                .filter(a -> email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private void mail(Account account, Map<String, Account> tokens, String link) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        mails.add("http://127.0.0.1:" + port + link + token);
    }

    /** The account's user reply, with a fresh access token. */
    private Reply user(Account account) {
        account.accessToken = UUID.randomUUID().toString();
        accounts.put(account.uid, account);
        JsonObject user = new JsonObject();
        user.addProperty("uid", account.uid);
        user.addProperty("nickname", account.nickname);
        user.addProperty("accessToken", account.accessToken);
        user.addProperty("email", account.email);
        user.addProperty("facebook", account.facebook);
        user.addProperty("google", account.google);
        user.addProperty("confirmEmail", account.confirmEmail);
        user.addProperty("photo", account.photo);
        return reply(200, user.toString());
    }

    private static Reply refuse(int status, int code, String message, String hint) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("hint", hint);
        error.addProperty("code", code);
        return reply(status, error.toString());
    }

    private static Reply reply(int status, String body) {
        Reply reply = new Reply();
        reply.status = status;
        reply.body = body;
        return reply;
    }

    private static String text(JsonObject body, String key) {
        return body == null || !body.has(key) || body.get(key).isJsonNull() ? null : body.get(key).getAsString();
    }
}
