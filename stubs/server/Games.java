package server;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in game server's games (part of the GameServer stand-in), which do not judge the
 * moves: a game held in GameServer.games (its room's config) starts once as many connections as
 * its players have joined it (GAME_CONNECT), each told GAME_STARTED; each player's request for
 * cards is dealt from the game's shuffled deck; each player's message (a move: a card put) goes
 * to the others; a player who leaves or whose connection ends is USER_DISCONNECTED to the others, and
 * once every dealt card is put the game ends (GAME_WAS_DELETED to each). Names are in ServerEvents.
 */
public class Games {
    static class Game {
        final String id;
        final Map<?, ?> config;
        final CopyOnWriteArrayList<SocketIOClient> players = new CopyOnWriteArrayList<>();
        final List<Integer> deck = new ArrayList<>();
        int cardsInHands;

        Game(String id, Map<?, ?> config) {
            this.id = id;
            this.config = config;
            // The 32 cards of the game, 7 to ace of each suit: the client's card index is the
            // suit's 13 places plus the rank (7 is 5, ace 12).
            for (int suit = 0; suit < 4; suit++) {
                for (int rank = 5; rank <= 12; rank++) {
                    deck.add(suit * 13 + rank);
                }
            }
            Collections.shuffle(deck);
        }
    }

    private final GameServer gameServer;
    private final Map<String, Game> started = new ConcurrentHashMap<>();

    public Games(GameServer gameServer, SocketIOServer server) {
        this.gameServer = gameServer;
        server.addEventListener(ServerEvents.GAME_CONNECT, Map.class, (client, request, ack) -> {
            Object gameId = request.get("gameId");
            Map<?, ?> config = gameId == null ? null : (Map<?, ?>) gameServer.games.get(gameId);
            if (config == null) {
                gameServer.refuse(client, ServerEvents.CODE_GAME_NOT_FOUND, "Game not found", "gameId", request);
                return;
            }
            Game game = started.computeIfAbsent(gameId.toString(), id -> new Game(id, config));
            synchronized (game) {
                game.players.addIfAbsent(client);
                if (game.players.size() == ((Number) config.get("players")).intValue()) {
                    List<Object> users = new ArrayList<>();
                    game.players.forEach(player -> users.add(Rooms.user(Rooms.playerId(player))));
                    status(game, "GAME_STARTED", Map.of("gameCreatorId", Rooms.playerId(game.players.get(0)),
                            "players", users, "config", config));
                }
            }
        });
        server.addEventListener(ServerEvents.GAME_CLOSED_CARDS, Map.class, (client, request, ack) -> {
            Game game = gameOf(client);
            if (game == null) {
                return;
            }
            List<Integer> cards = new ArrayList<>();
            synchronized (game) {
                for (int i = 0; i < ((Number) request.get("cards")).intValue() && !game.deck.isEmpty(); i++) {
                    cards.add(game.deck.remove(0));
                }
                game.cardsInHands += cards.size();
            }
            client.sendEvent(ServerEvents.GAME_GET_CLOSED_CARDS, Map.of("eventId", request.get("eventId"), "cards", cards));
        });
        server.addEventListener(ServerEvents.GAME_MESSAGE, Map.class, (client, message, ack) -> {
            Game game = gameOf(client);
            if (game == null) {
                return;
            }
            game.players.stream().filter(player -> player != client)
                    .forEach(player -> player.sendEvent(ServerEvents.GAME_MESSAGE, message));
            synchronized (game) {
                if (--game.cardsInHands == 0) {
                    status(game, "GAME_WAS_DELETED", Map.of());
                    end(game);
                }
            }
        });
        server.addEventListener(ServerEvents.GAME_LEAVE, Map.class, (client, request, ack) -> leave(client));
        server.addDisconnectListener(this::leave);
    }

    private Game gameOf(SocketIOClient client) {
        for (Game game : started.values()) {
            if (game.players.contains(client)) {
                return game;
            }
        }
        return null;
    }

    private void leave(SocketIOClient client) {
        Game game = gameOf(client);
        if (game == null) {
            return;
        }
        game.players.remove(client);
        game.players.forEach(player -> player.sendEvent(ServerEvents.GAME_STATUS,
                Map.of("type", "USER_DISCONNECTED", "payload", Map.of("playerId", Rooms.playerId(client)))));
        if (game.players.isEmpty()) {
            end(game);
        }
    }

    private void end(Game game) {
        started.remove(game.id);
        gameServer.games.remove(game.id);
    }

    private static void status(Game game, String type, Object payload) {
        game.players.forEach(player -> player.sendEvent(ServerEvents.GAME_STATUS, Map.of("type", type, "payload", payload)));
    }
}
