package app.ui2

object AppColors {
    @JvmField
    val dividerColor: Long = 0L
}
