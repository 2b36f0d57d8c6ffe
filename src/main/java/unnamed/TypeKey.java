/*
 * Value key pairing a type with a qualifier class. equals and hashCode use both fields, so neither
 * field may be null. toString prints the qualifier only when it is not DefaultQualifier.
 */
package unnamed;

public final class TypeKey {
    public final Class qualifier;
    public final Class type;

    public TypeKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * Builds a key under DefaultQualifier, so of(String.class) prints as java.lang.String.
     */
    public static TypeKey of(Class type) {
        return new TypeKey(DefaultQualifier.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TypeKey typeKey = (TypeKey) o;
        if (!type.equals(typeKey.type)) {
            return false;
        }
        return qualifier.equals(typeKey.qualifier);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31*typeHash+qualifierHash, which keeps it consistent with
        // equals.
        int result = type.hashCode();
        result = 31 * result + qualifier.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        return qualifier == DefaultQualifier.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
