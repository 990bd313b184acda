// Stand-in for the shared game library (not served): a phrase view bound to its first place.
package shared.game.common.phrase;

public interface PhraseBinding {
    PhrasePosition getFirstPosition();
}
