package com.project.core.presentation.errors.handling;

/** An error as the screen shows it: its text. */
public class ErrorMessage {
    public final String text;

    public ErrorMessage(String text) {
        this.text = text;
    }
}
