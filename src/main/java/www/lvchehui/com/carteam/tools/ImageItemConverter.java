/*
 * Wraps each path string in an ImageItemEntity, keeping list order; input that
 * CollectionUtils.isEmpty accepts gives Collections.emptyList(), which is immutable.
 */
package www.lvchehui.com.carteam.tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.lvchehui.com.carteam.entity.ImageItemEntity;

public final class ImageItemConverter {
    public static List<ImageItemEntity> toImageItems(List<String> paths) {
        if (CollectionUtils.isEmpty(paths)) {
            return Collections.emptyList();
        }
        List<ImageItemEntity> items = new ArrayList<>();
        for (String path : paths) {
            items.add(new ImageItemEntity(path));
        }
        return items;
    }
}
