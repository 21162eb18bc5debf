// Stand-in for the androidx.databinding runtime (not served by any registry here): watches a
// ViewStub of a binding and, once it inflates, binds the inflated layout and rebinds the owner.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding binding;
    private ViewDataBinding containingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                // Unlike the library, no inflate listener set by the app is called here, and the
                // inflated root is not kept.
                binding = DataBindingUtil.bind(containingBinding.bindingComponent, inflated, stub.getLayoutResource());
                containingBinding.invalidateAll();
                containingBinding.forceExecuteBindings();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
