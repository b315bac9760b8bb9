/*
 * Resolves a key against one named map in the owner's maps, returning the stored String, or null
 * when that map is absent or lacks the key.
 */
package unnamed;

import java.util.Map;

public final class LocalizedStringResolver implements StringResolver {
    public final ConfigMapStore owner;
    public final String mapName;

    public LocalizedStringResolver(ConfigMapStore owner, String mapName) {
        this.owner = owner;
        this.mapName = mapName;
    }

    @Override
    public final String resolve(String key) {
        Map fileMap = (Map) ConfigMapStore.getMaps(this.owner).get(this.mapName);
        String value = fileMap != null && true == fileMap.containsKey(key) ? (String) fileMap.get(key) : null;
        return value;
    }
}
