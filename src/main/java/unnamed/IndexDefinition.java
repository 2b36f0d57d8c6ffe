/*
 * Describes a database index by name, uniqueness flag and column list, with value equality. Names
 * starting with index_ are treated alike: any two such names compare equal, so only the uniqueness
 * flag and the columns decide.
 */
package unnamed;

import java.util.List;

public final class IndexDefinition {
    public final String name;
    public final boolean unique;
    public final List columns;

    public IndexDefinition(
            String name,
            boolean unique,
            List columns
    ) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }

        IndexDefinition other = (IndexDefinition) obj;
        return this.unique == other.unique &&
                this.columns.equals(other.columns) &&
                (name.startsWith("index_") ? other.name.startsWith("index_") : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Every index_ name hashes to the same constant to match equals. For example, index_a and
        // index_b with equal flags and columns are equal and share a hash.
        int result = name.startsWith("index_") ? -1184239155 : name.hashCode();
        result = result * 31 + (unique ? 1 : 0);
        return result * 31 + columns.hashCode();
    }

    @Override
    public String toString() {
        return "Index{" +
                "name='" + name + '\'' +
                ", unique=" + unique +
                ", columns=" + columns +
                '}';
    }
}
