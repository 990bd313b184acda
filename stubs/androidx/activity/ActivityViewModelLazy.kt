// Stand-in for activity-ktx's viewModels (activity-ktx is not on Maven Central): the activity's
// view model of that class, made by the given factory (else the activity's default one) on first use.
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = lazy { ViewModelProvider(this, factoryProducer?.invoke() ?: defaultViewModelProviderFactory).get(VM::class.java) }
