package com.project.framework.binding;

/** com.project's name of the text binder. */
public class TextChangesBinder extends com.core.ui.text.TextChangeBinder {
}
