/* Stand-in for Minecraft's Player (host stub). */
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class Player extends LivingEntity {
    private final Inventory f_36093_ = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final Abilities f_36077_ = new Abilities();
    private final GameProfile f_36084_;
    public int f_36078_, f_36079_;
    public float f_36080_;
    public final List<Message> messages = new ArrayList<>();
    public record Message(Component text, boolean actionBar) {}

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        m_20084_(profile.getId());
        f_36084_ = profile;
        f_36095_ = new InventoryMenu(f_36093_, !level.f_46443_, this);
        f_36096_ = f_36095_;
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yRot, 0.0F);
    }
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }
    protected float m_6380_(Pose p, EntityDimensions d) { return p == Pose.CROUCHING ? 1.27F : p == Pose.SWIMMING || p == Pose.FALL_FLYING ? 0.4F : 1.62F; }

    public Inventory m_150109_() { return f_36093_; }
    public Abilities m_150110_() { return f_36077_; }
    public GameProfile m_36316_() { return f_36084_; }
    public Component m_7755_() { return Component.m_237113_(f_36084_.getName()); }
    public String m_6302_() { return f_36084_.getName(); }
    public abstract boolean m_5833_();
    public abstract boolean m_7500_();
    public void m_6885_() {}
    public boolean m_21255_() { return m_20291_(7); }
    public void m_36321_() { m_20115_(7, true); m_20115_(7, false); }
    /**
     * Keeps each message in the list, where Minecraft's Player discards it and only its server and
     * client subclasses show it.
     */
    public void m_5661_(Component text, boolean actionBar) { messages.add(new Message(text, actionBar)); }
    public void m_213846_(Component text) { m_5661_(text, false); }
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    public boolean m_6087_() { return !m_5833_(); }
    public net.minecraft.world.InteractionResult m_36157_(Entity e, net.minecraft.world.InteractionHand hand) { return m_5833_() ? net.minecraft.world.InteractionResult.PASS : e.m_6096_(this, hand); }
    public boolean m_6094_() { return !f_36077_.f_35935_; }
    public boolean m_142066_() { return !f_36077_.f_35934_ && super.m_142066_(); }

    public Iterable<ItemStack> m_6168_() { return f_36093_.f_35975_; }
    public ItemStack m_6844_(EquipmentSlot s) {
        if (s == EquipmentSlot.MAINHAND) return f_36093_.m_36056_();
        if (s == EquipmentSlot.OFFHAND) return f_36093_.f_35976_.get(0);
        return f_36093_.f_35975_.get(s.m_20749_());
    }
    public void m_8061_(EquipmentSlot s, ItemStack st) {
        if (s == EquipmentSlot.MAINHAND) f_36093_.f_35974_.set(f_36093_.f_35977_, st);
        else if (s == EquipmentSlot.OFFHAND) f_36093_.f_35976_.set(0, st);
        else f_36093_.f_35975_.set(s.m_20749_(), st);
    }
    /**
     * Always right, where Minecraft reads the main arm from synced player data.
     */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    @Nullable public ItemEntity m_36176_(ItemStack s, boolean traceItem) { return m_7197_(s, false, traceItem); }
    /**
     * dropAround is ignored, and the item gets the small random velocity from the ItemEntity
     * constructor. Minecraft throws it along the player's look when dropAround is false.
     */
    @Nullable public ItemEntity m_7197_(ItemStack s, boolean dropAround, boolean traceItem) {
        if (s.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), s);
        e.m_32010_(40);
        if (traceItem) e.m_32052_(m_20148_());
        m_9236_().m_7967_(e);
        return e;
    }
    public void m_6915_() { f_36096_ = f_36095_; }

    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) return false;
        if (f_36077_.f_35934_ && !DamageTypes.isIn(source, "bypasses_invulnerability")) return false;
        if (m_21224_()) return false;
        if (source.m_7986_()) {
            Difficulty d = m_9236_().m_46791_();
            if (d == Difficulty.PEACEFUL) amount = 0.0F;
            if (d == Difficulty.EASY) amount = Math.min(amount / 2.0F + 1.0F, amount);
            if (d == Difficulty.HARD) amount = amount * 3.0F / 2.0F;
        }
        return amount != 0.0F && super.m_6469_(source, amount);
    }
    public boolean m_6109_() { return false; }
    protected void m_6088_() { m_6469_(m_269291_().m_269341_(), 4.0F); }

    public void m_8119_() {
        ForgeEventFactory.onPlayerPreTick(this);
        super.m_8119_();
        if (!m_9236_().f_46443_ && f_36096_ != null && !f_36096_.m_6875_(this)) { m_6915_(); f_36096_ = f_36095_; }
        ForgeEventFactory.onPlayerPostTick(this);
    }

    /**
     * Writes only inventory, selected slot, experience and abilities. Minecraft also saves food,
     * score and ender chest items.
     */
    public void m_7380_(CompoundTag t) {
        super.m_7380_(t);
        t.m_128365_("Inventory", f_36093_.m_36026_(new ListTag()));
        t.m_128405_("SelectedItemSlot", f_36093_.f_35977_);
        t.m_128405_("XpLevel", f_36078_); t.m_128405_("XpTotal", f_36079_); t.m_128350_("XpP", f_36080_);
        f_36077_.m_35945_(t);
    }
    public void m_7378_(CompoundTag t) {
        super.m_7378_(t);
        m_20084_(f_36084_.getId());
        f_36093_.m_36035_(t.m_128437_("Inventory", 10));
        f_36093_.f_35977_ = t.m_128451_("SelectedItemSlot");
        f_36078_ = t.m_128451_("XpLevel"); f_36079_ = t.m_128451_("XpTotal"); f_36080_ = t.m_128457_("XpP");
        f_36077_.m_35950_(t);
    }
}
