/*
 * Final subclass of v01$a whose only constructor passes owner straight to the superclass.
 */
package unnamed;

import dramerex.v01$a;

public final class AdsSdkDelegate extends v01$a {
    public AdsSdkDelegate(dramerex.v01 owner) {
        super(owner);
    }
}
