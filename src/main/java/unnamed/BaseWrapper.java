/*
 * Abstract base whose only job is to call its parent's constructor with 0.
 */
package unnamed;

public abstract class BaseWrapper extends ModuleBase
{
	protected BaseWrapper() {
		super(0);
	}
}
