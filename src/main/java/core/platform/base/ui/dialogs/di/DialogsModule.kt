/*
 * Supplies ContextBinders that build a DialogFactory or a PopupFactory from the context they are
 * given; the Provider class hands out the popup binder through get().
 */
package core.platform.base.ui.dialogs.di

import core.platform.tools.ui.binding.model.DialogFactory
import core.platform.tools.ui.binding.model.PopupFactory
import core.platform.tools.ui.binding.model.binder.ContextBinder
import javax.inject.Provider

class DialogsModule {
    fun provideDialogBinder() = ContextBinder { DialogFactory(it) }

    fun providePopupBinder() = ContextBinder { PopupFactory(it) }
}

class DialogsModule_ProvidePopupBinderFactory(private val module: DialogsModule) : Provider<ContextBinder<PopupFactory>> {
    override fun get() = module.providePopupBinder()
}
