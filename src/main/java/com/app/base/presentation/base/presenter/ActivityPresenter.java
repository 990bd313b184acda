package com.app.base.presentation.base.presenter;

/** The app's screen presenter as the chat input is given it (it reads none of it). */
public class ActivityPresenter {
}
