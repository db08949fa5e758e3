package app.plans

/** The name resource of a pro plan by its product id; no plan has a name of its own yet. */
object PlanNames {
    private val names = emptyMap<String, Int>()

    fun nameResource(productId: String?): Int? = productId?.let { names[it] }
}
