package com.tonyodev.fetch2core

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import java.io.Serializable

open class Extras : Parcelable, Serializable {

    private val data: Map<String, String>

    constructor(data: Map<String, String>) {
        // The map is kept as passed, not copied. Later changes to a mutable map passed in show
        // through this object and through getData.
        this.data = data
    }

    /**
     * Returns a new instance with the same key/value pairs as this Extras object.
     */
    fun copy(): Extras {
        return Extras(data.toMap())
    }

    /**
     * Returns a String value for [key]. If no mapping of the desired type exists for the given
     * key or a `null` value is explicitly associated with the key, the method returns [defaultValue].
     */
    fun getString(key: String, defaultValue: String): String {
        return data[key] ?: defaultValue
    }

    /**
     * Returns a new Map of all key/value pairs in this Extras.
     */
    fun toMap(): Map<String, String> {
        return data.toMap()
    }

    /**
     * The size of this [Extras] object.
     */
    fun size(): Int {
        return data.size
    }

    /**
     * Returns a boolean value for [key]. If no mapping of the desired type exists for the given key
     * or a null value is explicitly associated with the key, the method returns [defaultValue].
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // toBoolean gives true only for "true" in any letter case. Any other stored text yields
        // false, not defaultValue.
        return data[key]?.toBoolean() ?: defaultValue
    }

    /**
     * Returns an int value for [key]. If no mapping of the desired type exists for the given key or
     * a null value is explicitly associated with the key, the method returns [defaultValue].
     */
    fun getInt(key: String, defaultValue: Int): Int {
        // Here and in getLong, getDouble and getFloat, the default applies only to a missing key.
        // A stored value that does not parse throws NumberFormatException.
        return data[key]?.toInt() ?: defaultValue
    }

    /**
     * Returns a long value for [key]. If no mapping of the desired type exists for the given key
     * or a null value is explicitly associated with the key, the method returns [defaultValue].
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return data[key]?.toLong() ?: defaultValue
    }

    /**
     * Returns a double value for [key]. If no mapping of the desired type exists for the given key
     * or a null value is explicitly associated with the key, the method returns [defaultValue].
     */
    fun getDouble(key: String, defaultValue: Double): Double {
        return data[key]?.toDouble() ?: defaultValue
    }

    /**
     * Returns a float value for [key]. If no mapping of the desired type exists for the given key
     * or a null value is explicitly associated with the key, the method returns [defaultValue].
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return data[key]?.toFloat() ?: defaultValue
    }

    /**
     * Returns the underlying data.
     */
    fun getData(): Map<String, String> {
        return data
    }

    /**
     * Returns true if this Extras object is empty, false otherwise.
     */
    val isEmpty: Boolean get() = data.isEmpty()

    /**
     * Returns true if this Extras object is not empty, false otherwise.
     */
    val isNotEmpty: Boolean get() = data.isNotEmpty()

    /**
     * Returns a [JSONObject] representation of this Extras.
     */
    fun toJsonObject(): JSONObject {
        if (isEmpty) return JSONObject()
        return JSONObject(toMap() as Map<String, String>)
    }

    /**
     * Returns a [String] representation of this Extras in JSON format.
     */
    fun toJsonString(): String {
        if (isEmpty) return "{}"
        return JSONObject(toMap() as Map<String, String>).toString()
    }

    /**
     * Converts this Extras to an [ExtrasBundle] holding a mutable copy of its data.
     */
    fun toBundle(): ExtrasBundle {
        return ExtrasBundle(data.toMutableMap())
    }

    /**
     * Compares this [Extras] with another of its kind. Other object must be of type Extras,
     * have the same size, contain the same keys and values
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact classes are compared, so an instance of a subclass never equals a plain Extras
        // holding the same data.
        if (javaClass != other?.javaClass) return false

        other as Extras

        if (data != other.data) return false
        return true
    }

    /**
     * Returns an [Integer] hash value for the current [Extras] object.
     */
    override fun hashCode(): Int {
        // The hash is derived from data alone, which keeps it consistent with equals.
        return data.hashCode()
    }

    /**
     * Returns the JSON string representation of this [Extras]. Alias for `toJsonString` method
     */
    override fun toString(): String {
        // An empty instance prints as "{}".
        return toJsonString()
    }

    /**
     * Always returns ZERO.
     */
    override fun describeContents(): Int {
        // 0, since the parcel holds no file descriptors.
        return 0
    }

    /**
     * Writes this [Extras] to a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying into a HashMap gives writeSerializable a Serializable map whatever type data
        // has. createFromParcel reads it back as that same HashMap type.
        dest.writeSerializable(HashMap(data))
    }

    /**
     * Required for [Parcelable]
     */
    companion object CREATOR : Parcelable.Creator<Extras> {

        /**
         * Creates `Extras` from a `Parcel`.
         */
        override fun createFromParcel(source: Parcel): Extras {
            val map: HashMap<String, String> = source.readSerializable() as HashMap<String, String>
            return Extras(map)
        }

        /**
         * Returns an array of [size] `null` entries.
         */
        override fun newArray(size: Int): Array<Extras?> {
            return arrayOfNulls(size)
        }

        /**
         *  This is a singleton
         */
        @JvmStatic
        val empty = Extras(emptyMap())
    }
}
