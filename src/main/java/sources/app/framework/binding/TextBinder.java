package sources.app.framework.binding;

/** sources' name of the text binder. */
public class TextBinder extends com.core.ui.text.TextChangeBinder {
}
