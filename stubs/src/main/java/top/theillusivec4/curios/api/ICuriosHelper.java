/* Stand-in for Curios' ICuriosHelper (host stub). */
package top.theillusivec4.curios.api;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface ICuriosHelper {
    ICuriosHelper INSTANCE = new ICuriosHelper() {};

    default Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) { return CuriosApi.inventory(entity).findFirstCurio(item); }
    default Optional<SlotResult> findFirstCurio(LivingEntity entity, Predicate<ItemStack> filter) { return CuriosApi.inventory(entity).findFirstCurio(filter); }
    default List<SlotResult> findCurios(LivingEntity entity, Item item) { return CuriosApi.inventory(entity).findCurios(item); }
    default List<SlotResult> findCurios(LivingEntity entity, Predicate<ItemStack> filter) { return CuriosApi.inventory(entity).findCurios(filter); }
}
