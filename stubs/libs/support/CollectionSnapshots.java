// Stand-in for a shrunk Glide utility: a snapshot copy of a collection, without null elements.
package support;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionSnapshots {
    private CollectionSnapshots() {
    }

    public static <T> ArrayList<T> snapshot(Collection<T> collection) {
        ArrayList<T> result = new ArrayList<>(collection.size());
        for (T item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
