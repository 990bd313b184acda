package lib.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbenor.socketio.data.SocketError;
import com.norbenor.socketio.data.TypedPayloadEntity;

/**
 * The client's one Gson, with the socket's deserializers registered (a typed payload keeps its
 * payload as JSON text; socket errors). Dates are read as Gson reads them (ISO 8601 among them).
 */
public class GsonProvider {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TypedPayloadEntity.class, new TypedPayloadEntity.RoomStatusEntityJsonSerializer())
            .registerTypeAdapter(SocketError.class, new SocketError.SocketErrorJsonSerializer())
            .create();

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
