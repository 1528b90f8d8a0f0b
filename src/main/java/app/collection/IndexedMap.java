/*
 * Adds the java.util.Map views on top of the index-based storage in BaseArrayMap. keySet, values
 * and entrySet each create one inner view on first use, and that view reads and writes the map
 * live through keyAt, valueAt, removeAt and the size field. A change made through any view shows
 * up in the map and in the other views. The shared helpers containsAllKeys, removeAllKeys,
 * retainAllKeys and toArrayInternal back the bulk operations of those views. EntryIterator returns
 * itself as the entry, so an entry always reflects the iterator's current position rather than a
 * fixed key/value pair.
 */
package app.collection;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class IndexedMap<K, V> extends BaseArrayMap<K, V> implements Map<K, V> {

    /**
     * Each view cache stays null until first requested and is then reused, so repeated calls
     * return the same view object.
     */
    EntrySet entrySetCache;
    KeySet keySetCache;
    ValuesCollection valuesCache;

    /**
     * Follows the Set equality contract: the sets must have equal size and a must contain every
     * element of b. A NullPointerException or ClassCastException thrown by a's containsAll is
     * treated as "not equal" instead of being propagated.
     */
    static boolean equalsSet(Set<?> a, Object object) {
        if (a == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        try {
            Set<?> b = (Set<?>) object;
            return a.size() == b.size() && a.containsAll(b);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    public IndexedMap() {
        super();
    }

    public IndexedMap(int i) {
        super(i);
    }

    public IndexedMap(BaseArrayMap<K, V> map) {
        super(map);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySet();
        }
        return entrySetCache;
    }

    @Override
    public Set<K> keySet() {
        if (keySetCache == null) {
            keySetCache = new KeySet();
        }
        return keySetCache;
    }

    /**
     * Tests each element with containsKey and returns false at the first miss, so an empty
     * collection gives true. The cast to K is unchecked and erased at runtime, so it cannot fail
     * here.
     */
    public boolean containsAllKeys(Collection<?> collection) {
        for (Object obj : collection) {@SuppressWarnings("unchecked")
            K key = (K) obj;
            if (containsKey(key)) {
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Calls ensureCapacity with the largest possible resulting size before any put. Keys that
        // already exist leave the final size smaller than that reserved figure.
        ensureCapacity(size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Removes each element as a key. The result is true when the size changed, meaning at least
     * one element was present as a key.
     */
    public boolean removeAllKeys(Collection<?> collection) {
        int origSize = size;
        Iterator<?> it = collection.iterator();
        while (it.hasNext()) {
            @SuppressWarnings("unchecked")
            K key = (K) it.next();
            remove(key);
        }
        return origSize != size;
    }

    public boolean retainAllKeys(Collection<?> collection) {
        int origSize = size;
        // Walking from the last index down means a removeAt at i only affects indices already
        // visited, so no entry is skipped without adjusting i.
        for (int i = origSize - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return origSize != size;
    }

    // Copies keys (offset 0) or values (offset 1) from the interleaved storage into the array.
    @SuppressWarnings("unchecked")
    <T> T[] toArrayInternal(T[] arr, int offset) {
        // If arr is shorter than size, it is replaced by a new array of the same component type
        // and exactly size long; otherwise it is filled in place.
        int N = size;
        if (arr.length < N) {
            arr = (T[]) Array.newInstance(arr.getClass().getComponentType(), N);
        }
        for (int i = 0; i < N; i++) {
            // Pair i sits at data[2i] and data[2i+1], so offset selects the key or the value, e.g.
            // i = 2 with offset 1 reads data[5].
            arr[i] = (T) data[(i << 1) + offset];
        }
        // Following the Collection.toArray(T[]) convention, one null marks the end when there is
        // room: with size 3 and length 5, slots 0 to 2 are filled, slot 3 becomes null and slot 4
        // is left as it was.
        if (arr.length > N) {
            arr[N] = null;
        }
        return arr;
    }

    @Override
    public Collection<V> values() {
        if (valuesCache == null) {
            valuesCache = new ValuesCollection();
        }
        return valuesCache;
    }

    /**
     * Live key view in which queries and removals go straight to the map, so removing a key drops
     * its whole entry. add and addAll throw UnsupportedOperationException.
     */
    final class KeySet implements Set<K> {
        @Override
        public boolean add(Object obj) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            IndexedMap.this.clear();
        }

        @Override
        public boolean contains(Object obj) {
              return IndexedMap.this.containsKey(obj);
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return IndexedMap.this.containsAllKeys(collection);
        }

        @Override
        public boolean equals(Object object) {
          return IndexedMap.equalsSet(this, object);
        }

        @Override
        public int hashCode() {
            // Sums the key hashes with null counted as 0, as the Set.hashCode contract requires,
            // so this set hashes like any equal Set regardless of order.
            int origSize = IndexedMap.this.size;
            int hash = 0;
            for (int i = origSize - 1; i >= 0; i--) {
                Object obj = IndexedMap.this.keyAt(i);
                hash += obj == null ? 0 : obj.hashCode();
            }
            return hash;
        }

        @Override
        public boolean isEmpty() {
            return IndexedMap.this.isEmpty();
        }

        @Override
        public Iterator<K> iterator() {
            return new KeysIterator();
        }

        @Override
        public boolean remove(Object obj) {
            // Finds the key's index and removes that pair by position; returns false when
            // indexOfKey reports a negative index.
            int index = IndexedMap.this.indexOfKey(obj);
            if (index >= 0) {
                IndexedMap.this.removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return IndexedMap.this.removeAllKeys(collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return IndexedMap.this.retainAllKeys(collection);
        }

        @Override
        public int size() {
            return IndexedMap.this.size;
        }

        @Override
        public Object[] toArray() {
            // Builds a fresh snapshot array of the keys, so later map changes do not alter it.
            int origSize = IndexedMap.this.size;
            Object[] result = new Object[origSize];
            for (int i = 0; i < origSize; i++) {
                result[i] = IndexedMap.this.keyAt(i);
            }
            return result;
        }

        @Override
        public <T> T[] toArray(T[] arr) {
          // Offset 0 selects the key slots of the interleaved storage.
          return IndexedMap.this.toArrayInternal(arr, 0);
        }
    }

    /**
     * Only iterator and size are defined here. AbstractSet supplies contains, remove and the other
     * methods by walking EntryIterator, so those run in linear time.
     */
    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return IndexedMap.this.size;
        }
    }

    // Iterator that is itself the entry for the current position.
    final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        /**
         * end is the last index captured when the iterator is created and is lowered only by this
         * iterator's remove. index starts before the first pair.
         */
        int end = IndexedMap.this.size - 1;
        int index = -1;
        /**
         * valid is true only between next() and remove(); every entry accessor checks it before
         * touching the map.
         */
        boolean valid;

        EntryIterator() {
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            this.index++;
            this.valid = true;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            // Matches Map.Entry equality: both the key and the value at the current index must
            // equal those of the other entry.
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry) obj;
            return ObjectUtils.equal(entry.getKey(), IndexedMap.this.keyAt(index)) && ObjectUtils.equal(entry.getValue(), IndexedMap.this.valueAt(index));
        }

        @Override
        public K getKey() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return IndexedMap.this.keyAt(index);
        }

        @Override
        public V getValue() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            return IndexedMap.this.valueAt(index);
        }

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public int hashCode() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            Object key = IndexedMap.this.keyAt(index);
            Object value = IndexedMap.this.valueAt(index);
            // XOR of the key hash and value hash, with null counted as 0, as the Map.Entry
            // hashCode contract defines.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public void remove() {
            if (!valid) {
                throw new IllegalStateException();
            }
            // After removeAt, the following pair moves into this index, so index and end step back
            // and the next call to next() lands on it. For example, with size 3 and index 1
            // removed, index becomes 0 and end becomes 1, and next() returns the entry that was at
            // 2. Clearing valid makes a second remove throw.
            IndexedMap.this.removeAt(index);
            index--;
            end--;
            valid = false;
        }

        @Override
        public V setValue(V obj) {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            // Writes the new value into the map at the current index.
            return IndexedMap.this.setValueAt(index, obj);
        }

        @Override
        public String toString() {
            // Goes through getKey and getValue, so it also throws IllegalStateException when no
            // entry is current.
            return getKey() + "=" + getValue();
        }
    }

    /**
     * Adapts IndexedIterator to keys by supplying lookup and removal by index, starting from the
     * map's size at creation.
     */
    final class KeysIterator extends IndexedIterator<K> {
        KeysIterator() {
            super(IndexedMap.this.size);
        }

        @Override
        protected K elementAt(int index) {
            return IndexedMap.this.keyAt(index);
        }

        @Override
        protected void removeAt(int index) {
            IndexedMap.this.removeAt(index);
        }
    }

    final class ValuesIterator extends IndexedIterator<V> {
        ValuesIterator() {
            super(IndexedMap.this.size);
        }

        @Override
        protected V elementAt(int index) {
            return IndexedMap.this.valueAt(index);
        }

        @Override
        protected void removeAt(int index) {
            IndexedMap.this.removeAt(index);
        }
    }

    /**
     * Live value view. Values need not be unique, so contains and remove(Object) act on whatever
     * index indexOfValue returns. add and addAll throw UnsupportedOperationException.
     */
    final class ValuesCollection implements Collection<V> {

        @Override
        public boolean add(V obj) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            IndexedMap.this.clear();
        }

        @Override
        public boolean contains(Object obj) {
            return IndexedMap.this.indexOfValue(obj) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            // Each contains call searches the values, so this is linear per element; an empty
            // collection gives true.
            for (Object value : collection) {
                if (contains(value)) {
                    continue;
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
          return IndexedMap.this.isEmpty();
        }

        @Override
        public Iterator<V> iterator() {
            return new ValuesIterator();
        }

        @Override
        public boolean remove(Object obj) {
            // Removes only the one pair at the index indexOfValue finds, even when other pairs
            // hold the same value.
            int index = IndexedMap.this.indexOfValue(obj);
            if (index >= 0) {
                IndexedMap.this.removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            // After removeAt at i the next pair shifts into i, so both i and the bound step back
            // to recheck that slot. Trace: values [a, b, b] with {b} removes at i = 1 twice, the
            // bound falls to 1, and the loop ends with [a].
            int origSize = IndexedMap.this.size;
            boolean result = false;
            for (int i = 0; i < origSize; i++) {
                if (collection.contains(IndexedMap.this.valueAt(i))) {
                    IndexedMap.this.removeAt(i);
                    i--;
                    origSize--;
                    result = true;
                }
            }
            return result;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            // Same shifting walk as removeAll, except that pairs whose value is not in the
            // collection are the ones removed.
            int origSize = IndexedMap.this.size;
            boolean result = false;
            for (int i = 0; i < origSize; i++) {
                if (!collection.contains(IndexedMap.this.valueAt(i))) {
                    IndexedMap.this.removeAt(i);
                    i--;
                    origSize--;
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int size() {
            return IndexedMap.this.size;
        }

        @Override
        public Object[] toArray() {
            // Builds a fresh snapshot array of the values.
            int origSize = IndexedMap.this.size;
            Object[] result = new Object[origSize];
            for (int i = 0; i < origSize; i++) {
                result[i] = IndexedMap.this.valueAt(i);
            }
            return result;
        }

        @Override
        public <T> T[] toArray(T[] arr) {
            // Offset 1 selects the value slots of the interleaved storage.
            return IndexedMap.this.toArrayInternal(arr, 1);
        }
    }
}
