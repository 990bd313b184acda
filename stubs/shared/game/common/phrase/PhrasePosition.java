// Stand-in for the shared game library (not served): the place a phrase view holds, by its id.
package shared.game.common.phrase;

public class PhrasePosition {
    public final int id;

    public PhrasePosition(int id) {
        this.id = id;
    }
}
