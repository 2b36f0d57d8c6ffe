/*
 * A base class whose only constructor passes nine nulls to ConfigurableBase.
 */
package unnamed;

public abstract class NullArgsBase extends ConfigurableBase {
   protected NullArgsBase() {
      super(null, null, null, null, null, null, null, null, null);
   }
}
