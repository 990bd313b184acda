package com.project.core.presentation.errors.handling;

/** com.project's name of the app-wide error handler. */
public class ErrorHandler extends com.core.base.error.handling.common.ErrorHandler {
}
