package com.app.base.presentation.screens.activity.presenter;

/** The chat input bar's presenter, as the screen is given it (it reads none of it). */
public class InputBarPresenter {
}
