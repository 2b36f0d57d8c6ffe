package unnamed;

public class EnumTypeAdapterFactory implements s94 {
    @Override
    public final r94 create(hg1 context, za4 type) {
        Class cls = type.getRawType();
        if (!Enum.class.isAssignableFrom(cls) || cls == Enum.class) {
            return null;
        }
        // Enum constants with bodies are subclasses; use the enum class itself.
        if (!cls.isEnum()) {
            cls = cls.getSuperclass();
        }
        return new i11(cls);
    }
}
