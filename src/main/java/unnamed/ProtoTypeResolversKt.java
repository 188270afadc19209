/*
 * Resolves type references in Kotlin's ProtoBuf metadata messages, where each reference is stored
 * either inline as a Type message or as an integer index into a TypeTable. Every resolver tries
 * the inline field first and falls back to typeResolver.get with the stored id. Resolvers for
 * references that must exist throw IllegalStateException when neither form is set, optional ones
 * return null, and list resolvers use the inline list unless it is empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtoTypeResolversKt {
    @NotNull
    public static final ProtoBuf.Type resolveExpandedType(@NotNull ProtoBuf.TypeAlias $receiver, @NotNull TypeTable typeResolver) {
        // The inline form wins if both are set, so the id is read only when the inline expanded
        // type is absent.
        if ($receiver.hasExpandedType()) {
            return $receiver.getExpandedType();
        }
        if ($receiver.hasExpandedTypeId()) {
            return typeResolver.get($receiver.getExpandedTypeId());
        }
        // Neither form present means the alias has no expanded type, which this resolver treats as
        // a hard error rather than returning null.
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @NotNull
    public static final List<ProtoBuf.Type> resolveSupertypes(@NotNull ProtoBuf.Class $receiver, @NotNull TypeTable typeResolver) {
        List<ProtoBuf.Type> list = $receiver.getSupertypeList();
        // An empty inline list is taken to mean the supertypes, if any, are stored as ids; when
        // both lists are empty the result is an empty list.
        if (list.isEmpty()) {
            // fall back to resolving the supertypes by id
            List<Integer> ids = $receiver.getSupertypeIdList();
            // collectionSizeOrDefault gives the id list's own size here, so the new list is sized
            // exactly; for ids [3, 7] the result is [table.get(3), table.get(7)] in the same
            // order.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Integer id : ids) {
                list.add(typeResolver.get(id));
            }
        }
        return list;
    }

    @Nullable
    public static final ProtoBuf.Type resolveArgumentType(@NotNull ProtoBuf.Type.Argument $receiver, @NotNull TypeTable typeResolver) {
        // Null when the argument carries neither an inline type nor a type id, so callers must
        // handle that case.
        return $receiver.hasType() ? $receiver.getType() : ($receiver.hasTypeId() ? typeResolver.get($receiver.getTypeId()) : null);
    }

    @NotNull
    public static final ProtoBuf.Type resolveValueParameterType(@NotNull ProtoBuf.ValueParameter $receiver, @NotNull TypeTable typeResolver) {
        if ($receiver.hasType()) {
            return $receiver.getType();
        }
        if ($receiver.hasTypeId()) {
            return typeResolver.get($receiver.getTypeId());
        }
        // Thrown when a value parameter carries neither an inline type nor a type id; the
        // underlying-type and return-type resolvers below fail the same way.
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @NotNull
    public static final ProtoBuf.Type resolveUnderlyingType(@NotNull ProtoBuf.TypeAlias $receiver, @NotNull TypeTable typeResolver) {
        if ($receiver.hasUnderlyingType()) {
            return $receiver.getUnderlyingType();
        }
        if ($receiver.hasUnderlyingTypeId()) {
            return typeResolver.get($receiver.getUnderlyingTypeId());
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @NotNull
    public static final List<ProtoBuf.Type> resolveUpperBounds(@NotNull ProtoBuf.TypeParameter $receiver, @NotNull TypeTable typeResolver) {
        List<ProtoBuf.Type> list = $receiver.getUpperBoundList();
        // Same fallback as resolveSupertypes: ids are looked up only when no inline upper bounds
        // exist.
        if (list.isEmpty()) {
            // fall back to resolving the upper bounds by id
            List<Integer> ids = $receiver.getUpperBoundIdList();
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Integer id : ids) {
                list.add(typeResolver.get(id));
            }
        }
        return list;
    }

    @Nullable
    public static final ProtoBuf.Type resolveVarargElementType(@NotNull ProtoBuf.ValueParameter $receiver, @NotNull TypeTable typeResolver) {
        // Null when neither vararg element field is set.
        return $receiver.hasVarargElementType() ? $receiver.getVarargElementType() : ($receiver.hasVarargElementTypeId() ? typeResolver.get($receiver.getVarargElementTypeId()) : null);
    }

    public static final boolean functionHasReceiver(@NotNull ProtoBuf.Function $receiver) {
        // True when either receiver field is set, which matches exactly the cases where
        // resolveFunctionReceiverType returns a non-null type.
        return $receiver.hasReceiverType() ? true : $receiver.hasReceiverTypeId();
    }

    public static final boolean propertyHasReceiver(@NotNull ProtoBuf.Property $receiver) {
        // Mirrors functionHasReceiver for properties and agrees with resolvePropertyReceiverType
        // being non-null.
        return $receiver.hasReceiverType() ? true : $receiver.hasReceiverTypeId();
    }

    @Nullable
    public static final ProtoBuf.Type resolveOuterType(@NotNull ProtoBuf.Type $receiver, @NotNull TypeTable typeResolver) {
        return $receiver.hasOuterType() ? $receiver.getOuterType() : ($receiver.hasOuterTypeId() ? typeResolver.get($receiver.getOuterTypeId()) : null);
    }

    @Nullable
    public static final ProtoBuf.Type resolveFlexibleUpperBound(@NotNull ProtoBuf.Type $receiver, @NotNull TypeTable typeResolver) {
        // Null when neither form of the flexible upper bound is present; the outer and abbreviated
        // resolvers also return null in that case.
        return $receiver.hasFlexibleUpperBound() ? $receiver.getFlexibleUpperBound() : ($receiver.hasFlexibleUpperBoundId() ? typeResolver.get($receiver.getFlexibleUpperBoundId()) : null);
    }

    @NotNull
    public static final ProtoBuf.Type resolveFunctionReturnType(@NotNull ProtoBuf.Function $receiver, @NotNull TypeTable typeResolver) {
        if ($receiver.hasReturnType()) {
            return $receiver.getReturnType();
        }
        if ($receiver.hasReturnTypeId()) {
            return typeResolver.get($receiver.getReturnTypeId());
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Nullable
    public static final ProtoBuf.Type resolveFunctionReceiverType(@NotNull ProtoBuf.Function $receiver, @NotNull TypeTable typeResolver) {
        return $receiver.hasReceiverType() ? $receiver.getReceiverType() : ($receiver.hasReceiverTypeId() ? typeResolver.get($receiver.getReceiverTypeId()) : null);
    }

    @Nullable
    public static final ProtoBuf.Type resolvePropertyReceiverType(@NotNull ProtoBuf.Property $receiver, @NotNull TypeTable typeResolver) {
        return $receiver.hasReceiverType() ? $receiver.getReceiverType() : ($receiver.hasReceiverTypeId() ? typeResolver.get($receiver.getReceiverTypeId()) : null);
    }

    @NotNull
    public static final ProtoBuf.Type resolvePropertyReturnType(@NotNull ProtoBuf.Property $receiver, @NotNull TypeTable typeResolver) {
        if ($receiver.hasReturnType()) {
            return $receiver.getReturnType();
        }
        if ($receiver.hasReturnTypeId()) {
            return typeResolver.get($receiver.getReturnTypeId());
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Nullable
    public static final ProtoBuf.Type resolveAbbreviatedType(@NotNull ProtoBuf.Type $receiver, @NotNull TypeTable typeResolver) {
        return $receiver.hasAbbreviatedType() ? $receiver.getAbbreviatedType() : ($receiver.hasAbbreviatedTypeId() ? typeResolver.get($receiver.getAbbreviatedTypeId()) : null);
    }
}
