package base.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norbenor.socketio.data.SocketError;

/**
 * The client's Gson, with the socket error's deserializer (its payload stays raw JSON text).
 */
public class GsonProvider {
    public final Gson gson = new GsonBuilder()
            .registerTypeAdapter(SocketError.class, new SocketError.SocketErrorJsonSerializer())
            .create();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
