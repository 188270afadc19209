/*
 * One list row's data, where description and category may be null and the rest may not.
 */
package unnamed

data class VegetableItem(
    val name: String,
    val description: String?,
    val category: String?,
    val date: String,
    val price: String,
    val imageUrl: String
)
