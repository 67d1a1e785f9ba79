package androidx.databinding;

// What the data-binding compiler generates for an app without instance @BindingAdapter methods.
public interface DataBindingComponent {
}
