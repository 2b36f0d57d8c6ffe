/*
 * Subclass that hands the given instance to its parent's constructor and adds nothing else.
 */
package unnamed;

import dramerex.v01$a;

public final class AdsMobileHolder extends v01$a
{
	public AdsMobileHolder(final dramerex.v01 v01) {
		super(v01);
	}
}
