package com.studio.forms.input;

/** Hands each change of a form field's text to its consumer (the client's binder). */
public class TextChangeBinder extends com.core.ui.text.TextChangeBinder {
}
