package lib.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbenor.mechanic.custom.data.models.AbstractMessageEntity;
import com.norbenor.mechanic.custom.data.models.WinnercheckEntity;
import com.norbenor.socketio.data.SocketError;
import com.norbenor.socketio.data.TypedPayloadEntity;

/**
 * The client's one Gson, with the deserializers of the socket messages registered (a typed payload
 * keeps its payload as JSON text; socket errors; game messages; the winner check keyed by player
 * id). Dates are read as Gson reads them (ISO 8601 among them).
 */
public class GsonProvider {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TypedPayloadEntity.class, new TypedPayloadEntity.RoomStatusEntityJsonSerializer())
            .registerTypeAdapter(SocketError.class, new SocketError.SocketErrorJsonSerializer())
            .registerTypeAdapter(AbstractMessageEntity.class, new AbstractMessageEntity.AbstractMessageEntityJsonSerializer())
            .registerTypeAdapter(WinnercheckEntity.class, new WinnercheckEntity.WinnercheckEntityJsonSerializer())
            .create();

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
