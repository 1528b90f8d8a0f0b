package androidx.databinding;

/** The data-binding compiler's generated component: this app's layouts declare no instance binding adapters. */
public interface DataBindingComponent {
}
