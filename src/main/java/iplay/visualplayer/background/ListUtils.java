package iplay.visualplayer.background;

import java.util.Collections;
import java.util.List;

public class ListUtils {

    /**
     * Inserts the item where it keeps the sorted list sorted.
     */
    public static <T extends Comparable<? super T>> void insert(T item, List<T> list) {
        int index = Collections.binarySearch(list, item);
        list.add(index < 0 ? -index - 1 : index, item);
    }
}
