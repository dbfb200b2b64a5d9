/* Stand-in for Curios' ICuriosItemHandler (host stub): a wearer's curio inventory; CuriosApi.Inventory implements it. */
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter);

    List<SlotResult> findCurios(Predicate<ItemStack> filter);
}
