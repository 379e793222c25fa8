package android.databinding;

/**
 * The runtime's per-app component of instance binding adapters. Every adapter this app calls is
 * static, so it declares none.
 */
public interface DataBindingComponent {
}
