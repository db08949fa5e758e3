/*
 * Holds one ProviderFactory and does nothing beyond keeping that reference.
 */
package app.injection;

public final class ComponentWrapper {
    public final ProviderFactory component;

    public ComponentWrapper(ProviderFactory providerFactory) {
        this.component = providerFactory;
    }
}
