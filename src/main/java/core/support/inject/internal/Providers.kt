package core.support.inject.internal

import core.platform.animator.di.AnimatorModule
import core.platform.base.ui.dialogs.di.DialogsModule
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The screens' providers that their modules make: each makes its value once. */
object Providers {
    fun <T> wrap(provider: Provider<T>): Provider<T> = provider

    fun dialogBinder(module: DialogsModule) = DoubleCheck.provider(Provider { module.provideDialogBinder() })

    fun animatorHandler(module: AnimatorModule) = DoubleCheck.provider(Provider { module.provideAnimatorHandler() })
}
