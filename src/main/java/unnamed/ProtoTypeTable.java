package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

public final class ProtoTypeTable {
    private final TypeTable typeTable;

    public ProtoTypeTable(ProtoBuf.TypeTable typeTable) {
        this.typeTable = new TypeTable(typeTable);
    }

    public ProtoBuf.Type get(int id) {
        return typeTable.get(id);
    }
}
