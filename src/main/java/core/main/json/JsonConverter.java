package core.main.json;

/** Reads JSON into the room's models. */
public class JsonConverter extends lib.core.json.GsonProvider {
}
