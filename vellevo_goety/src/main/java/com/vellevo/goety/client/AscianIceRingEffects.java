/*
 * Client-side visuals for ice-ring attacks, built on shared static state. receive() merges each
 * ring packet into a per-owner State stored in ACTIVE, keyed by owner UUID. tick() ages every ring
 * to place ground warnings, spawn trail particles and shatter the ring at age 120. render() draws
 * one ice cone per column through VelleVoTranslucentWorldRenderer. receive() and tick() first call
 * level(), and render() returns unless current is still the client level, so no entry from an
 * earlier level is used. A packet with a lower revision than the stored state is ignored, while a
 * new revision or owner entity id replaces the state wholesale.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.combat.ascian.AscianIceRingPattern;
import com.vellevo.goety.network.ClientboundAscianIceRingPacket;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;
import com.vellevo.library.vfx.particle.GroundWarningCircleOptions;
import com.vellevo.library.vfx.particle.GroundWarningTrackingMode;
import com.vellevo.library.vfx.particle.WarningColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianIceRingEffects {
    private static final ResourceLocation ICE = new ResourceLocation("minecraft", "textures/block/ice.png");
    /**
     * Per-ring client data: locked pins the center once the ring is frozen, launched or shattered
     * so it no longer follows the target. warningMade limits the ground warning to one spawn, and
     * broken limits shatter to one run.
     */
    private static final class Visual { AscianIceRingPattern.Ring ring; Vec3 locked; net.minecraft.client.particle.Particle warning; boolean warningMade; boolean broken; Visual(AscianIceRingPattern.Ring ring){this.ring=ring;} void clear(){ if(warning != null) warning.m_107274_(); } }
    /**
     * Holds every Visual for one owner at one revision; received is the level time of the packet
     * that created it. clear() calls m_107274_ on each ring's warning and on every particle this
     * state spawned, then empties both collections.
     */
    private static final class State { final UUID owner; final int ownerId; final long revision; final long received; final Map<Long, Visual> rings = new LinkedHashMap<>(); final List<net.minecraft.client.particle.Particle> particles = new ArrayList<>(); State(ClientboundAscianIceRingPacket packet,long received){ this.owner=packet.owner(); this.ownerId=packet.ownerId(); this.revision=packet.revision(); this.received=received; } void clear(){ rings.values().forEach(Visual::clear); particles.forEach(net.minecraft.client.particle.Particle::m_107274_); rings.clear(); particles.clear(); } }
    /**
     * Keyed by owner UUID, so one owner has at most one State.
     */
    private static final Map<UUID, State> ACTIVE = new HashMap<>();
    /**
     * The level the ACTIVE entries belong to, compared by identity in level() and render().
     */
    private static ClientLevel current;

    private AscianIceRingEffects() { }

    // Drops all tracked effects whenever the client switches to another level.
    private static void level(ClientLevel level) { if (current != level) { ACTIVE.values().forEach(State::clear); ACTIVE.clear(); current = level; } }

    /**
     * Rings in packet.rings() are added or updated with the newest Ring data. Shattered rings
     * burst at once unless already broken. Tracked rings whose ids are not in packet.rings() are
     * then dropped, so a ring listed only in shattered() bursts but is not kept.
     */
    public static void receive(ClientboundAscianIceRingPacket packet) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        level(level);
        if (level == null || !level.m_46472_().m_135782_().equals(packet.dimension())) return;
        long time = level.m_46467_();
        State state = ACTIVE.get(packet.owner());
        // A lower revision is stale and dropped; an equal revision updates the existing state in
        // place.
        if (state != null && state.revision > packet.revision()) return;
        // Example: stored revision 3 and packet revision 4 clears the old state and creates a new
        // one with received set to now. The same revision with a different ownerId is also
        // replaced.
        if (state == null || state.revision != packet.revision() || state.ownerId != packet.ownerId()) { if (state != null) state.clear(); state = new State(packet, time); ACTIVE.put(packet.owner(), state); }
        Set<Long> ids = new HashSet<>();
        for (AscianIceRingPattern.Ring ring : packet.rings()) {
            ids.add(ring.id());
            Visual visual = state.rings.computeIfAbsent(ring.id(), id -> new Visual(ring));
            visual.ring = ring;
            if (ring.frozen()) visual.locked = ring.center();
        }
        for (AscianIceRingPattern.Ring ring : packet.shattered()) {
            Visual visual = state.rings.get(ring.id());
            if (visual == null) visual = new Visual(ring);
            visual.ring = ring;
            // A shattering ring always locks to the packet's center, so its debris appears there
            // rather than at the target.
            visual.locked = ring.center();
            if (!visual.broken) shatter(state, visual);
        }
        Iterator<Map.Entry<Long, Visual>> iterator = state.rings.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, Visual> entry = iterator.next();
            if (ids.contains(entry.getKey())) continue;
            entry.getValue().clear();
            iterator.remove();
        }
        // An empty packet also discards lingering particles, including shatter debris.
        if (packet.rings().isEmpty() && packet.shattered().isEmpty()) { state.particles.forEach(net.minecraft.client.particle.Particle::m_107274_); state.particles.clear(); }
    }

    /**
     * The entity found by id is accepted only if its UUID matches the ring's target and m_6084_ is
     * true; otherwise null is returned, and callers skip the ring.
     */
    private static LivingEntity target(Visual visual) { Entity e = current.m_6815_(visual.ring.targetId()); return (e instanceof LivingEntity living && living.m_20148_().equals(visual.ring.target()) && living.m_6084_()) ? living : null; }
    /**
     * Precedence: a frozen ring uses the packet center, then a locked center, then the target's
     * interpolated x and z at the ring's own y. With no target it falls back to the packet center.
     */
    private static Vec3 center(Visual visual, float pt) { if(visual.ring.frozen()) return visual.ring.center(); if(visual.locked != null) return visual.locked; LivingEntity target=target(visual); if(target==null) return visual.ring.center(); Vec3 now=target.m_20318_(pt); return new Vec3(now.f_82479_, visual.ring.center().f_82480_, now.f_82481_); }
    /**
     * Returns null without spawning when the position is more than 96 blocks from mc.m_91288_(),
     * compared squared (9216). Spawned particles get the given lifetime and are tracked in the
     * state so clear() can reach them.
     */
    private static net.minecraft.client.particle.Particle particle(State state, net.minecraft.core.particles.ParticleOptions options, Vec3 pos, double vx,double vy,double vz,int lifetime){ Minecraft mc=Minecraft.m_91087_(); if(mc.m_91288_()==null || mc.m_91288_().m_20238_(pos) > 96.0*96.0) return null; net.minecraft.client.particle.Particle p=mc.f_91061_.m_107370_(options,pos.f_82479_,pos.f_82480_,pos.f_82481_,vx,vy,vz); if(p!=null){p.m_107257_(lifetime); state.particles.add(p);} return p; }
    /**
     * Seeding Random with the ring id gives each ring the same debris offsets. There are 12 pieces
     * per column, placed at the age-120 layout and spread ±0.25 horizontally and up to 0.3 upward.
     */
    private static void shatter(State state, Visual visual) { visual.broken=true; AscianIceRingPattern.Ring ring=visual.ring; Vec3 center=center(visual,1f); Random random=new Random(ring.id()); net.minecraft.core.particles.BlockParticleOption block=new net.minecraft.core.particles.BlockParticleOption(ParticleTypes.f_123794_, net.minecraft.world.level.block.Blocks.f_50354_.m_49966_()); for(int column=0;column<ring.count();column++){ Vec3 base=ring.position(column,120.0,center); for(int i=0;i<12;i++) particle(state,block,base.m_82520_(random.nextDouble()*0.5-0.25,random.nextDouble()*0.3,random.nextDouble()*0.5-0.25),random.nextGaussian()*0.1,random.nextDouble()*0.12,random.nextGaussian()*0.1,14); } }

    @SubscribeEvent public static void tick(TickEvent.ClientTickEvent event) {
        if(event.phase != TickEvent.Phase.END) return;
        ClientLevel level=Minecraft.m_91087_().f_91073_; level(level); if(level==null)return;
        long time=level.m_46467_();
        Iterator<State> iterator=ACTIVE.values().iterator();
        while(iterator.hasNext()){
            // Drops the state if the owner id resolves to another UUID or m_6084_ is false. It is
            // also dropped if the owner is missing more than 20 ticks after receipt: received 100
            // and checked at 121 removes it, while 120 keeps it.
            State state=iterator.next(); Entity owner=level.m_6815_(state.ownerId); if(owner!=null&&(!owner.m_20148_().equals(state.owner)||!owner.m_6084_())||owner==null&&time-state.received>20){state.clear();iterator.remove();continue;}
            // Prunes particles whose m_107276_ is false so the list does not keep growing.
            state.particles.removeIf(p -> !p.m_107276_());
            for(Visual visual: state.rings.values()){
                // age is negative before startTick. A missing target only clears the warning and
                // keeps the Visual; warningMade stays true, so the warning is not recreated.
                AscianIceRingPattern.Ring ring=visual.ring; long age=time-ring.startTick(); if(target(visual)==null){visual.clear();continue;}
                // Before LAUNCH the center follows the target; from LAUNCH on it is pinned to the
                // position at that tick.
                if(age>=AscianIceRingPattern.LAUNCH&&visual.locked==null)visual.locked=center(visual,1f); Vec3 center=center(visual,1f);
                // Between ORBIT_END and damageAge, one warning circle is spawned, purple for hard
                // rings, with damageAge - age as its first argument (damageAge 100 at age 80 gives
                // 20). Each tick it is moved 0.06 above the center; outside that window any
                // warning gets m_107274_.
                if(age>=AscianIceRingPattern.ORBIT_END&&age<ring.damageAge()){ if(!visual.warningMade){visual.warningMade=true;visual.warning=Minecraft.m_91087_().f_91061_.m_107370_(new GroundWarningCircleOptions((int)(ring.damageAge()-age),(float)ring.radius(),ring.hard()?WarningColor.PURPLE:WarningColor.RED,state.ownerId,GroundWarningTrackingMode.NONE,0,0.0),center.f_82479_,center.f_82480_+0.06,center.f_82481_,0,0,0); } if(visual.warning!=null)visual.warning.m_107264_(center.f_82479_,center.f_82480_+0.06,center.f_82481_);} else if(visual.warning!=null)visual.warning.m_107274_();
                // From age 0 to 119, every fourth tick adds 2 jittered particles per column. The
                // seed id*1000003+age makes the jitter reproducible for each ring and tick.
                if(age>=0&&age<120&&age%4==0){ Random random=new Random(ring.id()*1000003L+age); for(int column=0;column<ring.count();column++) for(int i=0;i<2;i++) particle(state,ParticleTypes.f_175821_,ring.position(column,age,center).m_82520_(random.nextDouble()*0.55-0.275,random.nextDouble()*0.5-0.25,random.nextDouble()*0.55-0.275),0,0,0,14); }
                // Age 120 ends the flight, and rings not already shattered by a packet burst here.
                if(age>=120&&!visual.broken)shatter(state,visual);
            }
            // A state with no rings and no particles is removed only once 40 ticks have passed
            // since receipt.
            if(state.rings.isEmpty()&&state.particles.isEmpty()&&time-state.received>40) iterator.remove();
        }
    }

    @SubscribeEvent public static void render(RenderLevelStageEvent event) {
        // Draws only in the AFTER_PARTICLES stage, while shouldDefer() is true, and for the level
        // the state was built in.
        if(event.getStage()!=RenderLevelStageEvent.Stage.AFTER_PARTICLES||!VelleVoTranslucentWorldRenderer.shouldDefer()||current==null||current!=Minecraft.m_91087_().f_91073_)return;
        Vec3 camera=event.getCamera().m_90583_(); float pt=event.getPartialTick(); double ticks=current.m_46467_()+pt;
        for(State state: ACTIVE.values()) for(Visual visual: state.rings.values()){
            // Uses fractional ticks (level time plus partial tick) for smooth motion, with the
            // same 0 to 120 age window and target check as tick().
            AscianIceRingPattern.Ring ring=visual.ring; double age=ticks-ring.startTick(); if(age<0||age>=120||target(visual)==null)continue; Vec3 center=center(visual,pt);
            for(int i=0;i<ring.count();i++){
                // Skips columns farther than 256 blocks from the camera, compared squared (65536).
                Vec3 pos=ring.position(i,age,center); if(pos.m_82557_(camera)>256*256)continue;
                // The angle is the column's even share of a full turn plus ring.angle(age). The
                // cone scales from 0 to full size over 8 ticks: age 4 gives 0.5.
                double angle=i*Math.PI*2/ring.count()+ring.angle(age); float yaw=(float)Math.atan2(-Math.cos(angle),-Math.sin(angle)); float scale=(float)Math.min(1.0,age/8.0);
                // Translates camera-relative before passing the pose to defer with a callback that
                // draws the cone. The push and pop pair restores the event's shared stack.
                PoseStack poses=event.getPoseStack(); poses.m_85836_(); poses.m_85837_(pos.f_82479_-camera.f_82479_,pos.f_82480_-camera.f_82480_,pos.f_82481_-camera.f_82481_); VelleVoTranslucentWorldRenderer.defer(poses,(p,s)->cone(p,s,yaw,scale));poses.m_85849_();
            }
        }
    }

    /**
     * Shard shape: four belt points at z -0.25, a long tip at z 2.10 and a short back point at z
     * -0.60, with one shade per belt edge.
     */
    private static final float[][] BELT={{0.33f,0f,-0.25f},{0f,0.27f,-0.25f},{-0.33f,0f,-0.25f},{0f,-0.27f,-0.25f}}; private static final float[] TIP={0f,0f,2.10f}; private static final float[] BACK={0f,0f,-0.60f}; private static final float[] SHADE={0.98f,0.78f,0.66f,0.88f};
    /**
     * Builds 8 triangles, each belt edge joined to the tip and, with reversed winding, to the back
     * point. This closes a double-pointed shard along +z, then rotates it by yaw and scales it.
     */
    private static void cone(PoseStack poses,MultiBufferSource buffers,float yaw,float scale){poses.m_85836_();poses.m_252781_(new Quaternionf().rotationY(yaw));poses.m_85841_(scale,scale,scale);var consumer=buffers.m_6299_(AscianMeteorMaterials.rock(ICE));for(int i=0;i<4;i++){triangle(poses,consumer,TIP,BELT[i],BELT[(i+1)%4],SHADE[i]);triangle(poses,consumer,BACK,BELT[(i+1)%4],BELT[i],SHADE[i]);}poses.m_85849_();}
    // Emitted as a quad whose last corner repeats the third one.
    private static void triangle(PoseStack poses,VertexConsumer consumer,float[]a,float[]b,float[]c,float shade){vertex(poses,consumer,a,.5f,0,shade);vertex(poses,consumer,b,0,1,shade);vertex(poses,consumer,c,1,1,shade);vertex(poses,consumer,c,1,1,shade);} 
    /**
     * Transforms each point by the current pose matrix and passes shade for all three colour
     * channels with 1 as the fourth.
     */
    private static void vertex(PoseStack poses,VertexConsumer consumer,float[]p,float u,float v,float shade){consumer.m_252986_(poses.m_85850_().m_252922_(),p[0],p[1],p[2]).m_85950_(shade,shade,shade,1).m_7421_(u,v).m_5752_();}
}
