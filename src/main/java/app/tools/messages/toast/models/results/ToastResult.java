package app.tools.messages.toast.models.results;

/** What a shown toast gives back (the game screen gives none). */
public class ToastResult {
}
