package kotlin.d

open class h(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {

    init {
        // A zero step would never advance the iterator.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Integer.MIN_VALUE)
            // Int.MIN_VALUE has no positive counterpart, so negating it overflows.
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val first: Int = start
    val last: Int = kotlin.b.a_2.a(start, endInclusive, step)
    private val step: Int = step

    override fun iterator(): kotlin.a.b_2 = i(first, last, step)

    companion object{}
}
