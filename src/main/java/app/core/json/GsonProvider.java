package app.core.json;

/**
 * The client's Gson under the name the game status mapper imports; the same as lib.core.json.GsonProvider.
 */
public class GsonProvider extends lib.core.json.GsonProvider {
}
