package server;

import com.norbenor.socketio.provider.SocketModule;

import h.project.tools.data.network.api.ApiService;

import java.io.IOException;
import java.net.ServerSocket;

/** The tests' stand-in servers (stubs/server), each started on a free loopback port with the client's setting pointed at it. */
public final class StandInServers {
    private StandInServers() {
    }

    /** The REST half, ApiService.API_URL pointed at it. */
    public static AccountServer accounts() throws IOException {
        AccountServer server = new AccountServer();
        server.start(freePort());
        System.setProperty(ApiService.API_URL, server.url());
        return server;
    }

    /** The socket half, SocketModule.SOCKET_URL pointed at it. */
    public static GameServer game() throws IOException {
        int port = freePort();
        GameServer server = new GameServer(port);
        server.start();
        System.setProperty(SocketModule.SOCKET_URL, "http://127.0.0.1:" + port);
        return server;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
