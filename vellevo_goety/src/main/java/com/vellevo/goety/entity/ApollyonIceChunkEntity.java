/*
 * Adds a forming phase to the base ice chunk. While hovering is below FORMING, each update counts
 * it up, runs the client formation effect and pins the chunk 4 blocks above its target. Afterwards
 * it gains 0.08 of downward speed per update and moves by its velocity. On the server it then hits
 * nearby living entities for 8 plus extraDamage, calls impact and removes itself.
 */
package com.vellevo.goety.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The concrete ice chunk of Apollyon, the apostles and the pageant: it forms over its target for
 * FORMING ticks, then falls and shatters on the first solid block (or after 200 ticks), hurting
 * what stands within 1.5 blocks.
 */
public class ApollyonIceChunkEntity extends LocalIceChunkEntity {
    public static final int FORMING = 20;
    private float extraDamage;

    public ApollyonIceChunkEntity(EntityType<? extends ApollyonIceChunkEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean isStarting() {
        return this.hovering < FORMING;
    }

    @Override
    public void setExtraDamage(float damage) {
        this.extraDamage = damage;
    }

    private float damage() {
        return 8.0F + this.extraDamage;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.isStarting()) {
            this.hovering++;
            this.clientFormation();
            LivingEntity target = this.getTarget();
            if (target != null) this.m_6034_(target.m_20185_(), target.m_20186_() + 4.0D, target.m_20189_());
            return;
        }
        this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.08D, 0.0D));
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
        // The chunk shatters only on the server, once the block at its position fails the m_46859_
        // check or once its age passes 200 ticks.
        if (!this.m_9236_().f_46443_ && (!this.m_9236_().m_46859_(this.m_20183_()) || this.f_19797_ > 200)) {
            this.damageTargets(this.m_269323_());
            this.impact(this.damage());
            this.m_146870_();
        }
    }

    @Override
    public void damageTargets(LivingEntity attacker) {
        // The entity's box is grown by 1.5 on every side. The attacker is excluded, and every
        // other living entity inside takes damage().
        for (LivingEntity target : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(1.5D),
                entity -> entity.m_6084_() && entity != attacker)) {
            target.m_6469_(this.m_269291_().m_269104_(this, attacker), this.damage());
        }
    }
}
