/*
 * A vegetable's text fields, with category and imageUrl allowed to be null.
 */
package unnamed

data class VegetableInfo(
    val title: String,
    val name: String,
    val category: String?,
    val date: String,
    val description: String,
    val imageUrl: String?
)
