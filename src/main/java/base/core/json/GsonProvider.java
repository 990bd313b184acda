package base.core.json;

/**
 * The client's Gson under the name the socket transport imports; the same as lib.core.json.GsonProvider.
 */
public class GsonProvider extends lib.core.json.GsonProvider {
}
