// Stands in for the unserved data-binding runtime (android.databinding, AGP 3.1 era).
package android.databinding;

/**
 * Supplies instance binding adapters to generated bindings. The app declares no instance
 * adapters, so the component has no members; bindings only pass it along.
 */
public interface DataBindingComponent {
}
