package util;

import java.util.Map;

/**
 * Fills a data-binding mapper's tag table: each call puts four layout tags with their layout ids.
 */
public final class LayoutTagMapFiller {

    private LayoutTagMapFiller() {
    }

    public static void fill(int layoutId1, Map<String, Integer> tagToLayoutId, String tag1,
            int layoutId2, String tag2, int layoutId3, String tag3, int layoutId4, String tag4) {
        tagToLayoutId.put(tag1, layoutId1);
        tagToLayoutId.put(tag2, layoutId2);
        tagToLayoutId.put(tag3, layoutId3);
        tagToLayoutId.put(tag4, layoutId4);
    }
}
