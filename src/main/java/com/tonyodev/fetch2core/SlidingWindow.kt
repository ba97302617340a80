package com.tonyodev.fetch2core

/**
 * Stores `values` in a sliding window, optionally with a [capacity]. When this object is at
 * capacity (i.e. it's storing [capacity] values), adding a value will remove the first added. \
 * \
 * This also provides methods to calculate the weighed average of stored values, meaning the avg
 * of this stored data where values are given different precedence. The different orderings of
 * these values are summarized below. \
 * \
 * given raw values = [1, 2, 3, 4, 5], with a capacity of 0:
 *  - [weightedMeanOfFirst]: 2.333; calculated as \
 *      (1x5 + 2x4 + 3x3 + 4x2 + 5x1)/15, or
 *      ∑[((count-i)/triangularSumOfCount) * rawValue(i)] from i = 0 through count-1.
 *
 *  - [weightedMeanOfLast]: 3.667; calculated as \
 *      (5x5 + 4x4 + 3x3 + 2x2 + 1x1)/15, or
 *      ∑[((i+1)/triangularSumOfCount) * rawValue(i)] from i = 0 through count-1.
 *
 * Where count is the number of included values (i.e. all values or the first/last inclusionCount)
 * in the above example.
 *
 * @param capacity The max number of values to store. Passing in zero or a negative value will
 * store all values.
 */
class SlidingWindow @JvmOverloads constructor(private val capacity: Int = 0) {

    // initial capacity
    private val initialCapacity = 16
    private val initialIndex = -1

    // the underlying array to store the values in
    private var values = DoubleArray(initialCapacity)

    // pointers to the head and tail of the stored values
    private var head = initialIndex
    /**
     * Live values sit in values[head..tail], oldest first. Both stay at -1 until the first add
     * after construction or clear.
     */
    private var tail = initialIndex

    fun getCapacity() = capacity // So you can query the capacity

    fun first() = if (size() >= 1) values[head] else throw ArrayIndexOutOfBoundsException("value array is empty")

    fun last() = if (size() >= 1) values[tail] else throw ArrayIndexOutOfBoundsException("value array is empty")

    /**
     * This will add [value] to the internal array of values. \
     * \
     * If the [capacity] is reached, then this will drop the first value.\
     * \
     * See [grow] for more details on the growing/zeroing method.
     */
    fun add(value: Double) {
        // Dropping the oldest value only moves head forward, and its slot is reclaimed when grow
        // compacts. Doing this before grow keeps the dropped value out of the copy.
        if (capacity > 0 && size() == capacity) {
            head++
        }

        // The array grows before the write whenever tail is on the last slot. For example, with
        // capacity 3 after 16 adds, the drop moves head to 14. Grow then copies 2 values to slots
        // 0..1, and the new value lands in slot 2.
        if (tail == values.size - 1) {
            grow()
        }
        tail++
        if (tail == 0) {
            head = tail
        }

        values[tail] = value
    }

    fun clear() {
        // A fresh 16-slot array replaces any grown storage instead of keeping it.
        values = DoubleArray(initialCapacity)
        tail = initialIndex
        head = initialIndex
    }

    fun size(): Int = if (tail < 0) 0 else tail - head + 1

    /**
     * This compacts the underlying value storage array, doubling it only when more than half is live.
     */
    fun grow() {
        val newValues = DoubleArray(if (size() > values.size / 2) values.size * 2 else values.size)
        val numberOfElements = size()
        // Only head..tail is copied, so slots before head are discarded and the live values
        // restart at index 0.
        System.arraycopy(values, head, newValues, 0, numberOfElements)
        values = newValues
        head = 0
        tail = numberOfElements - 1
    }

    /**
     * This will get the mean of all values. By definition, the sum of all values / the number of values.
     *
     * @see [weightedMeanOfFirst] if you require a weighted average with significance descending from the values.
     * @see [weightedMeanOfLast] if you require a weighted average with significance ascending from the values.
     */
    fun mean(): Double {
        var total = 0.0
        val numberOfElements = size()

        for (i in head until head + numberOfElements) {
            val value = values[i]
            total += value
        }

        return total / numberOfElements
    }

    /**
     * This function returns 1 + 2 + ... + [inclusionCount]. This is looped arithmetic progression
     */
    fun triangularSum(inclusionCount: Int): Double {
        var total = 0.0
        // For n below 1 the range is empty and the sum is 0.0. For n = 5 the sum is 15.0.
        for (i in 1..inclusionCount) {
            total += i
        }

        return total
    }

    // =============================================================================================
    // region Functions for weighted data manipulation over the include values -----------------------------------------
    // =============================================================================================

    /**
     * This will get the weighted mean of the first [inclusionCount] values, giving the lesser index
     * values a higher weight. This is useful for MA counting from the left or older values.
     *
     * By definition, the weighted mean of [inclusionCount] values is
     *
     *    ∑w(i) * x(i) where w(i) = (n - i) / triangularSum(n) for i = 0...(n - 1)
     *
     * @param inclusionCount The number of values to include, starting with the 0 index.
     * @see [weightedMeanOfLast] if you require a weighted mean with ascending weights.
     */
    @JvmOverloads
    fun weightedMeanOfFirst(inclusionCount: Int = size()): Double {
        // Both bounds are checked first, so the divisor triangularSum(inclusionCount) is at least
        // 1.
        if (inclusionCount < 1) {
            throw IllegalArgumentException("inclusionCount cannot be less than 1.")
        } else if (inclusionCount > size()) {
            throw IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.")
        }

        val triangularSumOfCount = triangularSum(inclusionCount)
        var total = 0.0
        var secretICantStandThisIntInThisLoopAnymore: Int = inclusionCount

        // The walk starts at the oldest value with weight inclusionCount and counts down to 1. For
        // [1, 2, 3] with inclusionCount 2 this gives (1x2 + 2x1)/3 = 1.333.
        for (i in head..(head + inclusionCount - 1)) {
            val value = values[i]
            val personalism = secretICantStandThisIntInThisLoopAnymore / triangularSumOfCount
            val weightedValue = value * personalism
            total += weightedValue

            secretICantStandThisIntInThisLoopAnymore--
        }

        return total
    }

    /**
     * This will get the weighted mean of the last [inclusionCount] values, giving the greater
     * index values a higher weight. This is useful for MA counting from the right or newer values.
     *
     * By definition, the weighted mean of the last [inclusionCount] values is
     *
     *    ∑w(i) * x(i) where w(i) = (i + 1) / triangularSum(n) for i = 0...(n - 1)
     *
     * @param inclusionCount The number of values to include, counting back from the last value.
     * @see [weightedMeanOfFirst] if you require a weighted mean with descending weights.
     */
    @JvmOverloads
    fun weightedMeanOfLast(inclusionCount: Int = size()): Double {
        if (inclusionCount < 1) {
            throw IllegalArgumentException("inclusionCount cannot be less than 1.")
        } else if (inclusionCount > size()) {
            throw IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.")
        }

        val triangularSumOfCount = triangularSum(inclusionCount)
        var total = 0.0
        var secretICantStandThisIntInThisLoopAnymoreEither: Int = inclusionCount

        // The walk goes back from the newest value, so the newest gets weight inclusionCount and
        // the oldest included gets 1. For [1, 2, 3] with inclusionCount 2 this gives (3x2 + 2x1)/3
        // = 2.667.
        for (i in tail downTo tail - (inclusionCount - 1)) {
            val value = values[i]
            val personalism = secretICantStandThisIntInThisLoopAnymoreEither / triangularSumOfCount
            val weightedValue = value * personalism

            total += weightedValue

            secretICantStandThisIntInThisLoopAnymoreEither--
        }

        return total
    }

    // endregion

    // =============================================================================================
    // region Functions to expose underlying arrays -------------------------------------------------------------------
    // =============================================================================================

    fun getValues(): List<Double> {
        return values.slice(head until head + size())
    }

    fun contains(value: Double): Boolean {
        return getValues().contains(value)
    }

    // endregion
}
