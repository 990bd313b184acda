// Stand-in (not served): the lady module's name of the client's view-model base.
package com.cards.base.presentation.viewmodel;

public class BaseViewModel extends org.project.base.presentation.viewmodel.BaseViewModel {
}
