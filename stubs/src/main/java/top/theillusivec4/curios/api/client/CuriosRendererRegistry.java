/* Stand-in for Curios' CuriosRendererRegistry (host stub). */
package top.theillusivec4.curios.api.client;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> RENDERERS = new LinkedHashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERER_CACHE = new LinkedHashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) {
        RENDERERS.put(item, renderer);
        RENDERER_CACHE.remove(item);
    }

    public static Optional<ICurioRenderer> getRenderer(Item item) {
        Supplier<ICurioRenderer> supplier = RENDERERS.get(item);
        return supplier == null ? Optional.empty() : Optional.of(RENDERER_CACHE.computeIfAbsent(item, key -> supplier.get()));
    }


}
