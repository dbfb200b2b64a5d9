/* Stand-in for Curios' CuriosApi (host stub). */
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    public static final String MODID = "curios";
    public static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    static {
        for (String id : new String[] {"head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm", "curio"}) SLOT_TYPES.put(id, 1);
        MinecraftForge.EVENT_BUS.addListener((LivingEvent.LivingTickEvent event) -> {
            ICuriosItemHandler handler = INVENTORIES.get(event.getEntity());
            if (handler != null) handler.tick();
        });
    }

    private CuriosApi() {}

    public static ICuriosItemHandler inventory(LivingEntity entity) { return INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new); }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return LazyOptional.of(() -> inventory(entity)); }

    /** Whether the stack may go into that slot: the slot must exist on the wearer and the curio must accept it. */
    public static boolean isStackValid(SlotContext context, ItemStack stack) {
        java.util.List<ItemStack> slots = inventory(context.entity()).getCurios().get(context.identifier());
        return slots != null && context.index() >= 0 && context.index() < slots.size() && stack.m_41720_() instanceof ICurioItem curio && curio.canEquip(context, stack);
    }



}
