/*
 * Holds a tutorial's text in one final field, read directly or through its getter.
 */
package app.mechanic.core.tutorial;

/** A tutorial's config: its text. */
public class TutorialConfig {
    public final String tutorial;

    public TutorialConfig(String tutorial) {
        this.tutorial = tutorial;
    }

    public String getTutorial() {
        return tutorial;
    }
}
