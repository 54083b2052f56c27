package androidx.databinding;

/**
 * The binding component the runtime's signatures name (normally generated); the app binds no
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
