/* Stand-in for Minecraft's EntityDataSerializers (host stub). */
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    private static final List<EntityDataSerializer<?>> SERIALIZERS = new ArrayList<>();
    public static final EntityDataSerializer<Byte> f_135027_ = reg(EntityDataSerializer.m_238095_((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte));
    public static final EntityDataSerializer<Integer> f_135028_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_));
    public static final EntityDataSerializer<Long> f_244073_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::writeLong, FriendlyByteBuf::readLong));
    public static final EntityDataSerializer<Float> f_135029_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat));
    public static final EntityDataSerializer<String> f_135030_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130277_));
    public static final EntityDataSerializer<Component> f_135031_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::m_130083_, FriendlyByteBuf::m_130238_));
    public static final EntityDataSerializer<Optional<Component>> f_135032_ = reg(optional(FriendlyByteBuf::m_130083_, FriendlyByteBuf::m_130238_));
    public static final EntityDataSerializer<ItemStack> f_135033_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf b, ItemStack v) { b.m_130055_(v); }
        public ItemStack m_6709_(FriendlyByteBuf b) { return b.m_130267_(); }
        public ItemStack m_7020_(ItemStack v) { return v.m_41777_(); }
    };
    public static final EntityDataSerializer<Boolean> f_135035_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::writeBoolean, FriendlyByteBuf::readBoolean));
    public static final EntityDataSerializer<BlockPos> f_135038_ = reg(EntityDataSerializer.m_238095_(FriendlyByteBuf::m_130064_, FriendlyByteBuf::m_130135_));
    public static final EntityDataSerializer<Optional<BlockPos>> f_135039_ = reg(optional(FriendlyByteBuf::m_130064_, FriendlyByteBuf::m_130135_));
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = reg(optional(FriendlyByteBuf::m_130077_, FriendlyByteBuf::m_130259_));
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() {
        public void m_6856_(FriendlyByteBuf b, CompoundTag v) { b.m_130079_(v); }
        public CompoundTag m_6709_(FriendlyByteBuf b) { return b.m_130260_(); }
        public CompoundTag m_7020_(CompoundTag v) { return v.m_6426_(); }
    };
    public static final EntityDataSerializer<Pose> f_135045_ = reg(EntityDataSerializer.m_238095_((b, v) -> b.m_130130_(v.ordinal()), b -> Pose.values()[b.m_130242_()]));
    static { reg(f_135033_); reg(f_135042_); }

    private static <T> EntityDataSerializer<T> reg(EntityDataSerializer<T> s) { m_135050_(s); return s; }
    private static <T> EntityDataSerializer<Optional<T>> optional(java.util.function.BiConsumer<FriendlyByteBuf, T> w, java.util.function.Function<FriendlyByteBuf, T> r) {
        return EntityDataSerializer.m_238095_((b, o) -> { b.writeBoolean(o.isPresent()); o.ifPresent(v -> w.accept(b, v)); }, b -> b.readBoolean() ? Optional.of(r.apply(b)) : Optional.empty());
    }
    public static void m_135050_(EntityDataSerializer<?> s) { if (!SERIALIZERS.contains(s)) SERIALIZERS.add(s); }
    /**
     * Returns the position in registration order, or -1 if never registered. Here byte is 0
     * through pose 11, then item stack 12 and compound tag 13, because the static block registers
     * those two after all fields. These ids follow this stub's order and need not match
     * Minecraft's network ids.
     */
    public static int m_135052_(EntityDataSerializer<?> s) { return SERIALIZERS.indexOf(s); }
}
