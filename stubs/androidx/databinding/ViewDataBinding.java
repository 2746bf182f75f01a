package androidx.databinding;

import android.view.View;

/**
 * Stand-in, in stubs/, for the data binding runtime's base binding (androidx.databinding:databinding-runtime is
 * not served): a binding holds its component and the root view of its layout.
 */
public abstract class ViewDataBinding {

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    /**
     * Unlike the library's, this constructor takes no local field count.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
