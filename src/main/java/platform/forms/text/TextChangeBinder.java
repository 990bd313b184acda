package platform.forms.text;

/** platform's name of the text binder. */
public class TextChangeBinder extends com.core.ui.text.TextChangeBinder {
}
