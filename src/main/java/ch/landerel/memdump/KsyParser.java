/*
 * Reads a Kaitai .ksy YAML spec once and returns, for a type id, the ids of its seq attributes in
 * spec order.
 */
package ch.landerel.memdump;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class KsyParser {

    private final Map<String, Map<String, Object>> types;

    @SuppressWarnings("unchecked")
    public KsyParser(final InputStream ksyInputStream) {
        // Only the top-level types map is kept; each type's seq list holds one map per attribute,
        // and typeAttrIds collects the id of each.
        this.types = (Map<String, Map<String, Object>>) ((Map<String, Object>) new Yaml().load(ksyInputStream)).get("types");
    }

    public List<String> typeAttrIds(final String typeId) {
        final List<String> attrIds = new ArrayList<>();
        for (final Map<String, Object> ksyAttr : attrs(typeId)) {
            attrIds.add((String) ksyAttr.get("id"));
        }
        return attrIds;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> attrs(final String typeId) {
        return (List<Map<String, Object>>) this.types.get(typeId).get("seq");
    }

}
