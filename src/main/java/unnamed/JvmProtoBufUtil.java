/*
 * Reads Kotlin metadata protobuf messages for packages, classes and functions, and derives JVM
 * signatures for properties, functions and constructors. Each read method parses a
 * length-delimited string-table message first and then the main message from the same stream, so
 * the two reads must stay in that order. Every parse uses the one extension registry filled in the
 * static initializer. The signature builders use a stored JVM signature extension when there is
 * one. Otherwise they build the descriptor from resolved types through getTypeClassName, and they
 * return null when a needed type has no class name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmFlags;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The private constructor leaves INSTANCE as the only object. The static read methods reach the
 * shared registry and the string-table reader through INSTANCE.
 */
public final class JvmProtoBufUtil {
    public static final JvmProtoBufUtil INSTANCE = new JvmProtoBufUtil();
    /**
     * Shared registry, filled once with every JvmProtoBuf extension. It is passed to each parse so
     * that JVM-specific fields such as flags and the signature extensions can be read through
     * getExtension.
     */
    @NotNull
    private static final ExtensionRegistryLite extensionRegistry;

    /**
     * Returns null when the type carries no class name, and the signature builders then return
     * null as well. Otherwise it resolves the class-name index through the name table and maps the
     * qualified name with ClassMapperLite into the descriptor form used in desc strings.
     */
    private final String getTypeClassName(ProtoBuf.Type type, NameResolver nameTable) {
        if (!type.hasClassName()) {
            return null;
        }
        return ClassMapperLite.mapClass(nameTable.getQualifiedClassName(type.getClassName()));
    }

    // requireField defaults to true when bit 8 of the mask is set
    public static JvmMemberSignature.Field defaultStub(JvmProtoBufUtil jvmProtoBufUtil, ProtoBuf.Property property, NameResolver nameTable, TypeTable typeTable, boolean requireField, int defaultsMask, Object marker) {
        // Static form of getPropertySignature that takes the target instance as its first
        // argument. Example: defaultsMask 9 gives 9 & 8 = 8, so requireField becomes true whatever
        // was passed; defaultsMask 1 gives 0, so the passed value is kept.
        return jvmProtoBufUtil.getPropertySignature(property, nameTable, typeTable, (defaultsMask & 8) != 0 ? true : requireField);
    }

    private JvmProtoBufUtil() {
    }

    static {
        // Runs once at class load, so the registry is complete before any read method parses with
        // it.
        ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
        JvmProtoBuf.registerAllExtensions(registry);
        Intrinsics.checkNotNullExpressionValue(registry, StringDecoder.decode(""));
        extensionRegistry = registry;
    }

    @NotNull
    public final ExtensionRegistryLite getExtensionRegistry() {
        return extensionRegistry;
    }

    /**
     * Reads the property's JvmProtoBuf.flags extension as an int and tests the
     * IS_MOVED_FROM_INTERFACE_COMPANION bit in it. The cast to Number relies on that extension
     * holding an integer, and the Boolean is unboxed on return.
     */
    @JvmStatic
    public static final boolean isPropertyFlagSet(@NotNull ProtoBuf.Property property) {
        Intrinsics.checkNotNullParameter(property, StringDecoder.decode(""));
        Flags.BooleanFlagField flagField = JvmFlags.INSTANCE.getIS_MOVED_FROM_INTERFACE_COMPANION();
        Object extension = property.getExtension(JvmProtoBuf.flags);
        Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
        Boolean flagValue = flagField.get(((Number) extension).intValue());
        Intrinsics.checkNotNullExpressionValue(flagValue, StringDecoder.decode(""));
        return flagValue;
    }

    /**
     * Returns null in three cases: the property has no propertySignature extension; requireField
     * is true and the extension holds no field entry; or the descriptor must be derived and the
     * resolved return type has no class name. Both the name and the descriptor are taken from the
     * field entry when it has them.
     */
    @Nullable
    public final JvmMemberSignature.Field getPropertySignature(@NotNull ProtoBuf.Property property, @NotNull NameResolver nameTable, @NotNull TypeTable typeTable, boolean requireField) {
        String desc;
        Intrinsics.checkNotNullParameter(property, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(nameTable, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(typeTable, StringDecoder.decode(""));
        GeneratedMessageLite.GeneratedExtension extension = JvmProtoBuf.propertySignature;
        Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
        JvmProtoBuf.JvmPropertySignature jvmPropertySignature = (JvmProtoBuf.JvmPropertySignature) ProtoBufUtilKt.getExtensionOrNull(property, extension);
        if (jvmPropertySignature == null) {
            return null;
        }
        JvmProtoBuf.JvmFieldSignature field = jvmPropertySignature.hasField() ? jvmPropertySignature.getField() : null;
        if (field == null && requireField) {
            return null;
        }
        // Both sources give an index into the name table, not text, and the index becomes a string
        // only when the result is built.
        int name = (field == null || !field.hasName()) ? property.getName() : field.getName();
        if (field == null || !field.hasDesc()) {
            // Fallback descriptor: the return type is resolved through the type table and its
            // class name is mapped.
            ProtoBuf.Type returnType = ProtoTypeResolversKt.resolvePropertyReturnType(property, typeTable);
            desc = INSTANCE.getTypeClassName(returnType, nameTable);
            if (desc == null) {
                return null;
            }
        } else {
            desc = nameTable.getString(field.getDesc());
        }
        return new JvmMemberSignature.Field(nameTable.getString(name), desc);
    }

    /**
     * A missing methodSignature extension is not fatal here. The name then falls back to the
     * function's own name index, and the descriptor is derived from the resolved types. Derivation
     * returns null as soon as the receiver, any parameter or the return type lacks a class name.
     */
    @Nullable
    public final JvmMemberSignature.Method getFunctionSignature(@NotNull ProtoBuf.Function function, @NotNull NameResolver nameTable, @NotNull TypeTable typeTable) {
        String desc;
        String returnTypeName;
        Intrinsics.checkNotNullParameter(function, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(nameTable, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(typeTable, StringDecoder.decode(""));
        GeneratedMessageLite.GeneratedExtension extension = JvmProtoBuf.methodSignature;
        Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
        JvmProtoBuf.JvmMethodSignature jvmMethodSignature = (JvmProtoBuf.JvmMethodSignature) ProtoBufUtilKt.getExtensionOrNull(function, extension);
        int name = (jvmMethodSignature == null || !jvmMethodSignature.hasName()) ? function.getName() : jvmMethodSignature.getName();
        if (jvmMethodSignature == null || !jvmMethodSignature.hasDesc()) {
            // listOfNotNull gives an empty list when there is no receiver and a one-element list
            // otherwise, so a receiver type comes before the value parameters in the descriptor.
            List receiverTypes = CollectionsKt.listOfNotNull(ProtoTypeResolversKt.resolveFunctionReceiverType(function, typeTable));
            List<ProtoBuf.ValueParameter> valueParameterList = function.getValueParameterList();
            Intrinsics.checkNotNullExpressionValue(valueParameterList, StringDecoder.decode(""));
            ArrayList parameterTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(valueParameterList, 10));
            for (ProtoBuf.ValueParameter valueParameter : valueParameterList) {
                Intrinsics.checkNotNullExpressionValue(valueParameter, StringDecoder.decode(""));
                parameterTypes.add(ProtoTypeResolversKt.resolveValueParameterType(valueParameter, typeTable));
            }
            Iterable allTypes = CollectionsKt.plus(receiverTypes, parameterTypes);
            ArrayList typeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(allTypes, 10));
            Iterator it = allTypes.iterator();
            // Maps receiver and parameter types in order and returns null at the first one without
            // a class name. Only after the iterator runs out is the return type resolved, and
            // break leaves the loop with returnTypeName set. Example: a String receiver and one
            // Int parameter give two names, then the return type's name.
            while (true) {
                if (!it.hasNext()) {
                    ProtoBuf.Type resolveFunctionReturnType = ProtoTypeResolversKt.resolveFunctionReturnType(function, typeTable);
                    String typeClassName = INSTANCE.getTypeClassName(resolveFunctionReturnType, nameTable);
                    if (typeClassName != null) {
                        returnTypeName = typeClassName;
                        break;
                    }
                    return null;
                }
                String parameterTypeName = INSTANCE.getTypeClassName((ProtoBuf.Type) it.next(), nameTable);
                if (parameterTypeName != null) {
                    typeNames.add(parameterTypeName);
                } else {
                    return null;
                }
            }
            // The parameter descriptors are joined with no separator between the decoded prefix
            // and suffix, and the return descriptor is appended. A limit of -1 truncates nothing,
            // so the truncation marker is never added.
            desc = CollectionsKt.joinToString(typeNames, "", StringDecoder.decode(""), StringDecoder.decode(""), -1, "...", null) + returnTypeName;
        } else {
            desc = nameTable.getString(jvmMethodSignature.getDesc());
        }
        return new JvmMemberSignature.Method(nameTable.getString(name), desc);
    }

    /**
     * The name comes from the constructorSignature extension when it holds one, else from a fixed
     * decoded default. Without a stored desc, only the value parameter types are joined, with no
     * receiver and no return type, and null is returned at the first parameter type without a
     * class name.
     */
    @Nullable
    public final JvmMemberSignature.Method getConstructorSignature(@NotNull ProtoBuf.Constructor constructor, @NotNull NameResolver nameTable, @NotNull TypeTable typeTable) {
        String desc;
        Intrinsics.checkNotNullParameter(constructor, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(nameTable, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(typeTable, StringDecoder.decode(""));
        GeneratedMessageLite.GeneratedExtension extension = JvmProtoBuf.constructorSignature;
        Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
        JvmProtoBuf.JvmMethodSignature jvmMethodSignature = (JvmProtoBuf.JvmMethodSignature) ProtoBufUtilKt.getExtensionOrNull(constructor, extension);
        String name = (jvmMethodSignature == null || !jvmMethodSignature.hasName()) ? StringDecoder.decode("") : nameTable.getString(jvmMethodSignature.getName());
        if (jvmMethodSignature == null || !jvmMethodSignature.hasDesc()) {
            List<ProtoBuf.ValueParameter> valueParameterList = constructor.getValueParameterList();
            Intrinsics.checkNotNullExpressionValue(valueParameterList, StringDecoder.decode(""));
            ArrayList typeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(valueParameterList, 10));
            for (ProtoBuf.ValueParameter valueParameter : valueParameterList) {
                Intrinsics.checkNotNullExpressionValue(valueParameter, StringDecoder.decode(""));
                String typeClassName = INSTANCE.getTypeClassName(ProtoTypeResolversKt.resolveValueParameterType(valueParameter, typeTable), nameTable);
                if (typeClassName != null) {
                    typeNames.add(typeClassName);
                } else {
                    return null;
                }
            }
            desc = CollectionsKt.joinToString(typeNames, "", StringDecoder.decode(""), StringDecoder.decode(""), -1, "...", null);
        } else {
            desc = nameTable.getString(jvmMethodSignature.getDesc());
        }
        return new JvmMemberSignature.Method(name, desc);
    }

    /**
     * The string-table read leaves the stream positioned at the package message. Any throwable,
     * including a checked IOException from the parser, is rethrown unchanged through sneakyThrow.
     */
    @JvmStatic
    @NotNull
    public static final Pair<JvmNameResolver, ProtoBuf.Package> readPackageDataFrom(@NotNull byte[] bytes, @NotNull String[] strings) {
        try {
            Intrinsics.checkNotNullParameter(bytes, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(strings, StringDecoder.decode(""));
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            return new Pair<>(JvmProtoBufUtil.INSTANCE.readStringTable(byteArrayInputStream, strings), ProtoBuf.Package.parseFrom(byteArrayInputStream, JvmProtoBufUtil.INSTANCE.getExtensionRegistry()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the string array into bytes with BitEncoding, then delegates to the byte-array
     * overload.
     */
    @JvmStatic
    @NotNull
    public static final Pair<JvmNameResolver, ProtoBuf.Package> readPackageDataFrom(@NotNull String[] data, @NotNull String[] strings) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(strings, StringDecoder.decode(""));
        byte[] bytes = BitEncoding.decodeBytes(data);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
        return readPackageDataFrom(bytes, strings);
    }

    /**
     * Same two-step read as for packages, with a class message after the string table.
     */
    @JvmStatic
    @NotNull
    public static final Pair<JvmNameResolver, ProtoBuf.Class> readClassDataFrom(@NotNull byte[] bytes, @NotNull String[] strings) {
        try {
            Intrinsics.checkNotNullParameter(bytes, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(strings, StringDecoder.decode(""));
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            return new Pair<>(JvmProtoBufUtil.INSTANCE.readStringTable(byteArrayInputStream, strings), ProtoBuf.Class.parseFrom(byteArrayInputStream, JvmProtoBufUtil.INSTANCE.getExtensionRegistry()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @JvmStatic
    @NotNull
    public static final Pair<JvmNameResolver, ProtoBuf.Class> readClassDataFrom(@NotNull String[] data, @NotNull String[] strings) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(strings, StringDecoder.decode(""));
        byte[] bytes = BitEncoding.decodeBytes(data);
        Intrinsics.checkNotNullExpressionValue(bytes, StringDecoder.decode(""));
        return readClassDataFrom(bytes, strings);
    }

    /**
     * Function data is read only from the encoded string form, using the same
     * string-table-then-message sequence.
     */
    @JvmStatic
    @NotNull
    public static final Pair<JvmNameResolver, ProtoBuf.Function> readFunctionDataFrom(@NotNull String[] data, @NotNull String[] strings) {
        try {
            Intrinsics.checkNotNullParameter(data, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(strings, StringDecoder.decode(""));
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(BitEncoding.decodeBytes(data));
            return new Pair<>(JvmProtoBufUtil.INSTANCE.readStringTable(byteArrayInputStream, strings), ProtoBuf.Function.parseFrom(byteArrayInputStream, JvmProtoBufUtil.INSTANCE.getExtensionRegistry()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * parseDelimitedFrom reads a length prefix and then exactly that many bytes, which leaves the
     * rest of the stream for the caller's next parse. The resolver pairs the table with the
     * strings array to turn indices into names.
     */
    private final JvmNameResolver readStringTable(@NotNull InputStream inputStream, String[] strings) throws IOException {
        JvmProtoBuf.StringTableTypes stringTableTypes = JvmProtoBuf.StringTableTypes.parseDelimitedFrom(inputStream, extensionRegistry);
        Intrinsics.checkNotNullExpressionValue(stringTableTypes, StringDecoder.decode(""));
        return new JvmNameResolver(stringTableTypes, strings);
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass without a throws clause at the
        // caller. No RuntimeException is ever returned; the return type only lets callers write
        // throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
