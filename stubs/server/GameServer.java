package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's socket.io server, which is not available here (netty-socketio does the
 * protocol). It listens on 127.0.0.1 only. After each connection it sends ServerEvents.AUTH with
 * its time, unless withholdAuth is set; a request it refuses is answered with ServerEvents.ERROR
 * (a SocketResultError). Its lobby (Rooms) keeps the rooms; a started room's game id is held in
 * games with the room's config, and Games plays the games (every other GAME_CONNECT is refused).
 * Its REST half is AccountServer. Start: main(port[, restPort[, resourcesFolder]]).
 */
public class GameServer {
    public final SocketIOServer server;
    public final String workerId;
    /** The games by id that clients may join, with their config ({players, points, …}). */
    public final Map<String, Object> games = new ConcurrentHashMap<>();
    /** When set, connected clients get no AUTH event. */
    public volatile boolean withholdAuth;
    public final Rooms rooms;

    public GameServer(int port) {
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        workerId = "127.0.0.1:" + port;
        server = new SocketIOServer(configuration);
        server.addConnectListener(client -> {
            if (!withholdAuth) {
                client.sendEvent(ServerEvents.AUTH, Map.of("time", Instant.ofEpochMilli(System.currentTimeMillis()).toString()));
            }
        });
        rooms = new Rooms(this, server);
        new Games(this, server);
    }

    public void refuse(SocketIOClient client, int code, String message, String hint, Object payload) {
        client.sendEvent(ServerEvents.ERROR, Map.of("status", ServerEvents.STATUS_REFUSED, "result",
                Map.of("code", code, "message", message, "hint", hint, "workerId", workerId, "payload", payload)));
    }

    /** Ends every connection from the server's side. */
    public void disconnectClients() {
        server.getAllClients().forEach(SocketIOClient::disconnect);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws java.io.IOException {
        GameServer gameServer = new GameServer(Integer.parseInt(args[0]));
        gameServer.start();
        System.out.println("Game server stand-in on http://" + gameServer.workerId);
        if (args.length > 1) {
            AccountServer accounts = new AccountServer();
            accounts.start(Integer.parseInt(args[1]));
            // A third argument: a folder whose files are the game's resource packs, by file name.
            java.io.File[] packs = args.length > 2 ? new java.io.File(args[2]).listFiles() : null;
            for (java.io.File pack : packs == null ? new java.io.File[0] : packs) {
                accounts.resources.put(pack.getName(), java.nio.file.Files.readAllBytes(pack.toPath()));
            }
            System.out.println("Its REST half (accounts) on " + accounts.url());
        }
    }
}
