package app.sound

/**
 * Описание блока контента
 * @param cornerTitle - заголовок блока
 * @param cornerDesc - описание блока
 * */
data class CornerItemData(
  val imageId: Int,
  val cornerTitle: String,
  val cornerDesc: String? = null,
  val cornerInfo: String? = null
)
