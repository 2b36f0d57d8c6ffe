/*
 * Message type with flags, keys, value and version fields. One shared default instance is created
 * when the class loads and registered with ProtoMessageBase.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int flags_;
    private KeysMessage keys_;
    private ValueMessage value_;
    private int version_;

    static {
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        ProtoMessageBase.registerDefault(ProtoRecord.class, protoRecord);
    }

    @Override
    public final Object handleOp(int op) {
        // Dispatches on op - 1: op 1 gives byte 1, op 3 schema info, op 4 a new empty record, op 5
        // a builder and op 6 the default, while any other op, 2 included, throws a
        // NullPointerException.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", ProtoEnums.verifier, "", ""};
                ProtoRecord protoRecord = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(protoRecord, "", fieldInfo);
            case 3:
                return new ProtoRecord();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
