/* Stand-in for Curios' CuriosApi (host stub), with the stand-in's own curio inventory (Inventory) behind each wearer's handler. */
package top.theillusivec4.curios.api;

import com.google.common.collect.Multimap;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.living.LivingEvent;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    public static final String MODID = "curios";
    public static final Map<String, Integer> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    static {
        for (String id : new String[] {"head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm", "curio"}) SLOT_TYPES.put(id, 1);
        MinecraftForge.EVENT_BUS.addListener((LivingEvent.LivingTickEvent event) -> {
            Inventory handler = INVENTORIES.get(event.getEntity());
            if (handler != null) handler.tick();
        });
    }

    private CuriosApi() {}

    public static Inventory inventory(LivingEntity entity) { return INVENTORIES.computeIfAbsent(entity, Inventory::new); }

    public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return LazyOptional.of(() -> inventory(entity)); }

    /** Whether the stack may go into that slot: the slot must exist on the wearer and the curio must accept it. */
    public static boolean isStackValid(SlotContext context, ItemStack stack) {
        List<ItemStack> slots = inventory(context.entity()).getCurios().get(context.identifier());
        return slots != null && context.index() >= 0 && context.index() < slots.size() && stack.m_41720_() instanceof ICurioItem curio && curio.canEquip(context, stack);
    }

    public static final class Inventory implements ICuriosItemHandler {
        private final LivingEntity wearer;
        private final Map<String, List<ItemStack>> curios = new LinkedHashMap<>();
        private final Map<String, List<ItemStack>> applied = new LinkedHashMap<>();

        public Inventory(LivingEntity wearer) {
            this.wearer = wearer;
            SLOT_TYPES.forEach((id, size) -> curios.put(id, new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_))));
        }

        public Map<String, List<ItemStack>> getCurios() { return curios; }

        @Override public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return findCurios(filter).stream().findFirst(); }

        @Override public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
            List<SlotResult> found = new ArrayList<>();
            curios.forEach((id, stacks) -> {
                for (int i = 0; i < stacks.size(); i++) {
                    if (!stacks.get(i).m_41619_() && filter.test(stacks.get(i))) found.add(new SlotResult(new SlotContext(id, wearer, i, false, true), stacks.get(i)));
                }
            });
            return found;
        }

        public void tick() {
            for (String id : new ArrayList<>(curios.keySet())) {
                List<ItemStack> stacks = curios.get(id);
                List<ItemStack> previous = applied.computeIfAbsent(id, key -> new ArrayList<>());
                for (int i = 0; i < stacks.size(); i++) {
                    ItemStack stack = stacks.get(i);
                    ItemStack old = i < previous.size() ? previous.get(i) : ItemStack.f_41583_;
                    SlotContext context = new SlotContext(id, wearer, i, false, true);
                    if (!ItemStack.m_41728_(stack, old)) {
                        if (!old.m_41619_()) {
                            apply(context, old, false);
                            if (old.m_41720_() instanceof ICurioItem curio) curio.onUnequip(context, stack, old);
                        }
                        if (!stack.m_41619_()) {
                            apply(context, stack, true);
                            if (stack.m_41720_() instanceof ICurioItem curio) curio.onEquip(context, old, stack);
                        }
                        while (previous.size() <= i) previous.add(ItemStack.f_41583_);
                        previous.set(i, stack.m_41777_());
                    }
                    if (!stack.m_41619_() && stack.m_41720_() instanceof ICurioItem curio) curio.curioTick(context, stack);
                }
            }
        }

        private void apply(SlotContext context, ItemStack stack, boolean add) {
            if (!(stack.m_41720_() instanceof ICurioItem curio)) return;
            UUID uuid = UUID.nameUUIDFromBytes((context.identifier() + context.index()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            Multimap<Attribute, AttributeModifier> modifiers = curio.getAttributeModifiers(context, uuid, stack);
            modifiers.forEach((attribute, modifier) -> {
                if (attribute instanceof SlotAttribute slot) {
                    int change = (int) modifier.m_22218_() * (add ? 1 : -1);
                    List<ItemStack> stacks = curios.computeIfAbsent(slot.getIdentifier(), key -> new ArrayList<>());
                    while (change > 0) { stacks.add(ItemStack.f_41583_); change--; }
                    while (change < 0 && !stacks.isEmpty()) { stacks.remove(stacks.size() - 1); change++; }
                } else {
                    AttributeInstance instance = wearer.m_21051_(attribute);
                    if (instance == null) return;
                    if (add) { if (!instance.m_22109_(modifier)) instance.m_22118_(modifier); } else instance.m_22130_(modifier);
                }
            });
        }
    }
}
