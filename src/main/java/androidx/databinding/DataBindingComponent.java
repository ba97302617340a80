package androidx.databinding;

/**
 * The app's binding component, normally written by the data-binding compiler. The app's layouts
 * use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
