/*
 * An element that carries an ElementConfig and keeps a ConfigNode in step with it. createDelegate
 * builds a node holding the config, and bindDelegate overwrites an existing node's config.
 * Equality and hashing both depend only on the config, so two holders with equal configs count as
 * the same element.
 */
package unnamed;

final class ConfigHolder extends UiNodeElement {
   public final ElementConfig config;

   public ConfigHolder(ElementConfig config) {
      this.config = config;
   }

   @Override
   public final UiNode createDelegate() {
      ConfigNode delegate = new ConfigNode();
      delegate.config = this.config;
      return delegate;
   }

   @Override
   public final int hashCode() {
      int result = this.config.hashCode();
      return 31 * result + 1237;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         ConfigHolder configHolder = null;
         if (obj instanceof ConfigHolder) {
            configHolder = (ConfigHolder) obj;
         }

         return configHolder != null && this.config.equals(configHolder.config);
      }
   }

   @Override
   public final void bindDelegate(UiNode delegate) {
      ConfigNode jvmWebView = (ConfigNode) delegate;
      jvmWebView.config = this.config;
   }
}
