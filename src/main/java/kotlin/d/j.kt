package kotlin.d

class j(start: Int, endInclusive: Int) : h(start, endInclusive, 1), g<Int> {

    override fun equals(other: Any?): Boolean {
        if (other is j) {
            // Any two empty ranges are equal whatever their bounds, e.g. 5..3 equals 1..0.
            return isEmpty() && other.isEmpty() || (first == other.first && last == other.last)
        }
        return false
    }

    override fun hashCode(): Int {
        // -1 for every empty range keeps hashCode consistent with equals; e.g. 2..7 gives 31*2+7 =
        // 69.
        if (isEmpty()) return -1
        return 31 * first + last
    }

    override  fun isEmpty(): Boolean  = first > last

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * An empty range of values of type Int.
         */
        val e: j =
            j(1, 0)
    }
}
