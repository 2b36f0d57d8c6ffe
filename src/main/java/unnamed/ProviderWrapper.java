/*
 * Adapts a ProviderFunction to CallbackInterface and exposes it as the delegate.
 */
package unnamed;

public final class ProviderWrapper implements CallbackInterface, DelegatingFunction {
    public final ProviderFunction provider;

    public ProviderWrapper(ProviderFunction provider) {
        this.provider = provider;
    }

    @Override
    public final FunctionBase getDelegate() {
        return this.provider;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to objects that implement both interfaces and whose delegate equals this
        // provider, so two wrappers around one provider compare equal.
        if (obj instanceof CallbackInterface && (obj instanceof DelegatingFunction)) {
            return this.provider.equals(((DelegatingFunction) obj).getDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode();
    }
}
