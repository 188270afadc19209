/*
 * Reads the Kotlin @Metadata of fixture classes and compares what JvmProtoBufUtil derives from it
 * with the members reflection finds. Each test unpacks a class, package or lambda proto with its
 * name resolver, picks a property, function or constructor by name, and checks the signature or
 * type the utility returns, using StringDecoder.decode's value for the parts the code builds with
 * it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class JvmProtoBufUtilTest {
    private val util = JvmProtoBufUtil.INSTANCE
    private val hidden = StringDecoder.decode("")

    private fun metadata(type: Class<*>) = type.getAnnotation(Metadata::class.java)

    /**
     * data1 carries the encoded proto and data2 its strings; the result destructures into a name
     * resolver and the class proto.
     */
    private fun readClass(type: Class<*>) = metadata(type).let { JvmProtoBufUtil.readClassDataFrom(it.data1, it.data2) }

    /** A method descriptor as the code builds it, with its hidden brackets. */
    private fun descriptor(parameters: Array<Class<*>>) = hidden + parameters.joinToString("") { it.descriptorString() } + hidden

    @Test
    fun propertySignaturesMatchTheJvmMembers() {
        val (names, sample) = readClass(Sample::class.java)
        val types = TypeTable(sample.typeTable)
        val stored = sample.propertyList.single { names.getString(it.name) == "stored" }
        val computed = sample.propertyList.single { names.getString(it.name) == "computed" }

        val field = Sample::class.java.getDeclaredField("stored")
        // A stored property with the flag true yields a Field signature of its backing field's
        // name and type descriptor.
        assertEquals(JvmMemberSignature.Field(field.name, field.type.descriptorString()), util.getPropertySignature(stored, names, types, true))
        // computed has no backing field, so with true there is no signature, and defaultStub with
        // these arguments gives null too.
        assertNull(util.getPropertySignature(computed, names, types, true))
        assertNull(JvmProtoBufUtil.defaultStub(util, computed, names, types, false, 8, null))
        val getter = Sample::class.java.getDeclaredMethod("getComputed")
        // With false the same property gives a Field named computed whose descriptor is its
        // getter's return type.
        assertEquals(JvmMemberSignature.Field("computed", getter.returnType.descriptorString()), util.getPropertySignature(computed, names, types, false))
    }

    @Test
    fun functionAndConstructorSignaturesMatchTheJvmMembers() {
        val (names, sample) = readClass(Sample::class.java)
        val types = TypeTable(sample.typeTable)

        val method = Sample::class.java.getDeclaredMethod("repeatFor", String::class.java, Int::class.java)
        val function = sample.functionList.single { names.getString(it.name) == method.name }
        assertEquals(
            JvmMemberSignature.Method(method.name, descriptor(method.parameterTypes) + method.returnType.descriptorString()),
            util.getFunctionSignature(function, names, types)
        )

        // the same constructor without its JVM signature, which the code then builds from the parameters
        val bare = ProtoBuf.Constructor.PARSER.parseFrom(sample.constructorList.single().toByteArray().inputStream(), ExtensionRegistryLite.newInstance())
        // Parsing with an empty ExtensionRegistryLite leaves the JVM extension as unknown bytes,
        // so the stored signature cannot be read.
        val constructor = Sample::class.java.getConstructor(Int::class.java)
        // Expects StringDecoder.decode's value as the name and only the bracketed parameters as
        // the descriptor, with nothing after them.
        assertEquals(JvmMemberSignature.Method(hidden, descriptor(constructor.parameterTypes)), util.getConstructorSignature(bare, names, types))
    }

    @Test
    fun fileFacadeFunctionsAreReadFromThePackageData() {
        val facade = Class.forName("unnamed.MetadataSamplesKt")
        val (names, pkg) = metadata(facade).let { JvmProtoBufUtil.readPackageDataFrom(it.data1, it.data2) }
        val method = facade.getDeclaredMethod("half", Int::class.java)
        val function = pkg.functionList.single { names.getString(it.name) == "half" }
        assertEquals(
            JvmMemberSignature.Method(method.name, descriptor(method.parameterTypes) + method.returnType.descriptorString()),
            util.getFunctionSignature(function, names, TypeTable(pkg.typeTable))
        )
    }

    @Test
    fun propertyFlagTellsAFieldMovedFromAnInterfaceCompanion() {
        val (names, companion) = readClass(CompanionHolder.Companion::class.java)
        // The property named moved in CompanionHolder.Companion must have the flag, while Sample's
        // first property must not.
        assertTrue(JvmProtoBufUtil.isPropertyFlagSet(companion.propertyList.single { names.getString(it.name) == "moved" }))
        val (_, sample) = readClass(Sample::class.java)
        assertFalse(JvmProtoBufUtil.isPropertyFlagSet(sample.propertyList.first()))
    }

    @Test
    fun aLambdaCompiledAsAClassIsReadAsAFunction() {
        val (names, function) = metadata(increment.javaClass).let { JvmProtoBufUtil.readFunctionDataFrom(it.data1, it.data2) }
        assertEquals(1, function.valueParameterCount)
        assertEquals("kotlin/Int", names.getQualifiedClassName(function.returnType.className))
    }

    @Test
    fun typesResolveInlineOrByIdThroughTheTypeTable() {
        val (names, sample) = readClass(Sample::class.java)
        val stored = sample.propertyList.single { names.getString(it.name) == "stored" }
        val inline = ProtoTypeResolversKt.resolvePropertyReturnType(stored, TypeTable(sample.typeTable))
        assertEquals("kotlin/Int", names.getQualifiedClassName(inline.className))

        val type = inline.toByteArray() // a type table holding it: field 1, length-delimited
        // Byte 10 is field 1 with wire type 2, followed by one length byte, which only works while
        // the type is under 128 bytes.
        val table = TypeTable(ProtoBuf.TypeTable.PARSER.parseFrom((byteArrayOf(10, type.size.toByte()) + type).inputStream(), util.extensionRegistry))
        // buildPartial skips the required-field check, so a parameter holding only typeId 0 can be
        // built, and it resolves to the table's first type.
        val byId = ProtoBuf.ValueParameter.newBuilder().setTypeId(0).buildPartial()
        assertEquals("kotlin/Int", names.getQualifiedClassName(ProtoTypeResolversKt.resolveValueParameterType(byId, table).className))

        // A parameter with neither an inline type nor a typeId makes the resolver throw
        // IllegalStateException.
        val neither = assertThrows(IllegalStateException::class.java) {
            ProtoTypeResolversKt.resolveValueParameterType(ProtoBuf.ValueParameter.newBuilder().buildPartial(), table)
        }
        assertEquals(hidden, neither.message)
    }
}
