/*
 * A final NamedConstant whose constructor only forwards name and code.
 */
package unnamed;

public final class NamedEnumValue extends NamedConstant {
	public NamedEnumValue(String name, byte code) {
		super(name, code);
	}
}
