/* Stand-in for Curios' ICuriosItemHandler (host stub). */
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, List<ItemStack>> curios = new LinkedHashMap<>();
    private final Map<String, List<ItemStack>> applied = new LinkedHashMap<>();
    private final Map<String, Integer> slotBonus = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) {
        this.wearer = wearer;
        CuriosApi.SLOT_TYPES.forEach((id, size) -> curios.put(id, new ArrayList<>(java.util.Collections.nCopies(size, ItemStack.f_41583_))));
    }

    public Map<String, List<ItemStack>> getCurios() { return curios; }



    public Optional<SlotResult> findFirstCurio(Item item) { return findFirstCurio(stack -> stack.m_150930_(item)); }
    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return findCurios(filter).stream().findFirst(); }
    public List<SlotResult> findCurios(Item item) { return findCurios(stack -> stack.m_150930_(item)); }

    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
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
                slotBonus.merge(slot.getIdentifier(), change, Integer::sum);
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
