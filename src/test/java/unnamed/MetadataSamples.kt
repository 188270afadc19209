/*
 * Gives the tests a getter-only property, member and top-level extensions, an interface companion
 * field and a lambda.
 */
package unnamed

// Kotlin declarations whose @Metadata the JvmProtoBufUtil tests read.
class Sample(val stored: Int) {
    val computed: String get() = stored.toString()

    fun String.repeatFor(times: Int): String = repeat(times)
}

interface CompanionHolder {
    companion object {
        @JvmField
        val moved = "moved"
    }
}

fun Int.half(): Int = this / 2

/**
 * The annotation compiles this lambda as a serializable class instead of an invokedynamic call.
 */
val increment = @JvmSerializableLambda { x: Int -> x + 1 }
