// Stand-in for the androidx.databinding runtime (not served by any registry here): the component
// handed to every binding; the app has none, so it is always null.
package androidx.databinding;

public interface DataBindingComponent {
}
