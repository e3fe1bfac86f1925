/*
 * A SimpleArrayMap subclass that takes its starting capacity at construction.
 */
package collections

import androidx.collection.SimpleArrayMap

class CompactMap<K, V>(capacity: Int) : SimpleArrayMap<K, V>(capacity)
