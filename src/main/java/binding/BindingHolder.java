/*
 * Empty abstract base whose type parameter must be a data-binding class.
 */
package binding;

import androidx.databinding.ViewDataBinding;

public abstract class BindingHolder<T extends ViewDataBinding> {
}
