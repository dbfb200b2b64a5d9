/* Stand-in for Minecraft's DefaultAttributes (host stub). */
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes {
    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> f_22294_;
    private static Map<EntityType<? extends LivingEntity>, AttributeSupplier> vanilla() {
        // Only one entity type has defaults here, while Minecraft's table covers every vanilla
        // living entity.
        if (f_22294_ == null) f_22294_ = Map.<EntityType<? extends LivingEntity>, AttributeSupplier>of(EntityType.f_20532_, Player.m_36340_().m_22265_());
        return f_22294_;
    }
    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> t) {
        AttributeSupplier s = ForgeHooks.getAttributesView().get(t);
        return s != null ? s : vanilla().get(t);
    }
    public static boolean m_22301_(EntityType<?> t) { return ForgeHooks.getAttributesView().containsKey(t) || vanilla().containsKey(t); }
}
