package androidx.databinding;

/**
 * The component that the data binding runtime passes to every binding. The data binding compiler
 * generates it from the app's instance binding adapters; the app has none (all its adapters are
 * static), so it declares no getters.
 */
public interface DataBindingComponent {
}
