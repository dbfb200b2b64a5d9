/*
 * Turns server effect packets for Ascian king spells into client-side sounds, particles and
 * translucent meshes. receive either plays one-shot bursts, lightning and teleport spheres at
 * once, or queues a Wave whose age starts at how late the packet arrived. Each client tick ages
 * the waves, fires their timed sounds and ice shatters, drops dead waves and keeps a ring of
 * particles over each king whose visualStunned() is true. The render-stage handler hands one
 * deferred mesh per wave centre to pillar, ice or claw through draw. All static state belongs to
 * the level in current, and level() clears it whenever the client level changes.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.init.ModSounds;
import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.network.ClientboundAscianEffectPacket;
import com.vellevo.goety.registry.ApollyonSoundRegistry;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianSpellEffects {
    private static final ResourceLocation FIRE = tex("fire_pillar");
    private static final ResourceLocation DARK = tex("dark_pillar");
    private static final ResourceLocation ICE = new ResourceLocation("minecraft", "textures/block/ice.png");
    private static final ResourceLocation BONES = new ResourceLocation("minecraft", "textures/entity/skeleton/wither_skeleton.png");
    /**
     * Waves still playing: receive adds them, tick ages and removes them, and render draws them,
     * so all three share one list.
     */
    private static final List<Wave> ACTIVE = new ArrayList<>();
    /**
     * Stun ring state per king, keyed by the king's UUID, so kind 0 packets in receive can find
     * and clear it.
     */
    private static final Map<UUID, StunRings> STUN_RINGS = new HashMap<>();
    /**
     * Level the static collections belong to; render skips drawing while it differs from the
     * client level, since the state may belong to an old level.
     */
    private static ClientLevel current;
    /**
     * expires is measured on the owning StunRings age counter, not on level time.
     */
    private record StunParticle(Particle particle, int expires) {}
    private static final class StunRings {
        final AscianKingEntity owner;
        final List<StunParticle> particles = new ArrayList<>();
        /**
         * age counts ticks since these rings were created; ring counts rings spawned and sets each
         * new ring's starting angle.
         */
        int age, ring;
        StunRings(AscianKingEntity owner) { this.owner = owner; }
        /**
         * Calls m_107274_ on every tracked particle before forgetting it, so the particles are not
         * left orphaned in the particle engine.
         */
        void clear() { for (StunParticle p : particles) p.particle().m_107274_(); particles.clear(); }
    }
    /**
     * Loaded on the first claw draw and kept for later draws; claw recentres its vertices in place
     * once, so later draws must not modify them.
     */
    private static float[][] clawModel;
    private static float clawHeight;
    /**
     * Columns per pillar: diameter, length, vertical offset, then the ages where the rise ends,
     * the hold ends and the fall ends, as read by env and pillar.
     */
    private static final float[][] PILLARS = {{0.42F, 5.7F, 0F, 3.25F, 5.8F, 8.35F}, {1.55F, 2.55F, 0F, 2.5F, 5.8F, 8.35F}, {1.26F, 2.9F, 1.35F, 4.15F, 5.8F, 7.5F}, {0.96F, 2F, 3.25F, 5F, 5.8F, 7.5F}};
    private record Hand(int side, float[][] vertices) {}
    /**
     * handYaw exists only for kind 11 and for melee phases 5 and up, the cases that draw hands.
     * Each yaw is seeded from packet tick, owner UUID bits and centre hash, so every client gets
     * the same angle in [0, 2π) for the same cast.
     */
    private static final class Wave { final ClientboundAscianEffectPacket packet; final float[] handYaw; int age; Wave(ClientboundAscianEffectPacket packet, int age) { this.packet = packet; this.age = age; this.handYaw = packet.kind() != 11 && (packet.kind() != 8 || packet.meleePhase() < 5) ? null : new float[packet.centers().size()]; if (handYaw != null) for (int i = 0; i < handYaw.length; i++) handYaw[i] = new Random(packet.tick() ^ packet.owner().getLeastSignificantBits() ^ packet.centers().get(i).hashCode()).nextFloat() * (float) (Math.PI * 2.0); } }
    private static ResourceLocation tex(String name) { return new ResourceLocation("vellevo_goety", "textures/effect/ascian/" + name + ".png"); }
    /**
     * Called from receive and tick before any use of the collections; on a level change it clears
     * waves and stun particles, so nothing from the previous level is drawn or ticked.
     */
    private static void level(ClientLevel level) { if (level != current) { ACTIVE.clear(); for (StunRings rings : STUN_RINGS.values()) rings.clear(); STUN_RINGS.clear(); current = level; } }
    public static void receive(ClientboundAscianEffectPacket packet) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        level(level);
        // Packets for another dimension are dropped after level() has run, so a level change is
        // still applied.
        if (level == null || !level.m_46472_().m_135782_().equals(packet.dimension())) return;
        // Kind 0 cancels everything the owner started: its queued waves and its stun rings,
        // including their particles.
        if (packet.kind() == 0) { ACTIVE.removeIf(w -> w.packet.owner().equals(packet.owner())); StunRings rings = STUN_RINGS.remove(packet.owner()); if (rings != null) rings.clear(); return; }
        // Age is how many ticks late the packet arrived, clamped to 0..100. Example: packet tick
        // 1000 and level time 1004 give age 4, which already reaches the default life of 4, so the
        // packet is ignored.
        int age = (int) Math.max(0, Math.min(100, level.m_46467_() - packet.tick()));
        if (age >= life(packet)) return;
        // Teleport spheres (kinds 9 and 10) are one-shot and only drawn if the packet is at most 2
        // ticks late; kind 10 is the shadow variant.
        if (packet.kind() == 9 || packet.kind() == 10) { if (age <= 2) for (Vec3 c : packet.centers()) teleportSphere(level, c, packet.kind() == 10); return; }
        // Melee waves are queued for their mesh; the opening sound and any lightning for centres
        // whose melee kind is 7 only play when the packet arrives within 2 ticks.
        if (packet.kind() == 8) { ACTIVE.add(new Wave(packet, age)); if (age <= 2) { meleeSound(level, center(packet), meleeKind(packet, 0)); for (int i = 0; i < packet.centers().size(); i++) if (meleeKind(packet, i) == 7) ApollyonLightningStrikeEffect.spawn(packet.centers().get(i), packet.tick() ^ packet.centers().get(i).hashCode(), 2F, false, 0.75F); } return; }
        // Lightning (kind 7) and bursts (kinds 5, 6) are one-shot and are never stored in ACTIVE.
        if (packet.kind() == 7) { for (Vec3 c : packet.centers()) ApollyonLightningStrikeEffect.spawn(c, packet.tick() ^ c.hashCode(), 2F); return; }
        if (packet.kind() == 5 || packet.kind() == 6) { for (Vec3 c : packet.centers()) burst(level, c, packet.kind() == 5, packet.tick()); return; }
        ACTIVE.add(new Wave(packet, age));
        // These windows let a late packet still play a sound due at age 0, 5 or 10. tick plays the
        // same sounds only when the age reaches the exact value, so one cast never plays both.
        if (age <= 2 && (packet.kind() == 1 || packet.kind() == 2)) sound(level, center(packet), ApollyonSoundRegistry.FIRE_BURST.get(), 1F, 1F);
        if (packet.kind() == 3 && age >= 5 && age < 8) sound(level, center(packet), ApollyonSoundRegistry.FIRE_BURST.get(), 1F, 1F);
        if (isHands(packet.kind()) && age >= 10 && age < 13) sound(level, center(packet), SoundEvents.f_11865_, 1F, 1F);
    }
    private static boolean isHands(int kind) { return kind == 4 || kind == 11; }
    /**
     * Lifetime in ticks per kind; tick removes a wave once its age reaches this, and receive
     * rejects packets already this late.
     */
    private static int life(ClientboundAscianEffectPacket packet) { return switch (packet.kind()) { case 4, 11 -> 30; case 3 -> 18; case 8 -> packet.meleePhase() >= 5 ? 30 : 18; case 1, 2 -> 9; default -> 4; }; }
    /**
     * Phase 6 cycles through phases 1..5 across centres. Example: styleOffset 2, index 1 gives
     * phase 1 + 3 % 5 = 4, which maps to mesh kind 2. Any phase without a case, such as 5, maps to
     * 4, the hands.
     */
    private static int meleeKind(ClientboundAscianEffectPacket packet, int index) { int phase = packet.meleePhase() == 6 ? 1 + (packet.styleOffset() + index) % 5 : packet.meleePhase(); return switch (phase) { case 1 -> 1; case 4 -> 2; case 2 -> 3; case 3 -> 7; default -> 4; }; }
    /**
     * Chooses the thunder sound for lightning, a sound looked up by name for hands, and the fire
     * burst for every other melee kind.
     */
    private static void meleeSound(ClientLevel level, Vec3 center, int kind) { sound(level, center, kind == 7 ? ModSounds.THUNDER_STRIKE_FAST.get() : kind == 4 ? ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "entity.wither.shoot")) : ApollyonSoundRegistry.FIRE_BURST.get(), 1F, 1F); }
    /**
     * Mean of all centres; the divisor is at least 1, so an empty list yields the zero vector
     * rather than a division by zero.
     */
    private static Vec3 center(ClientboundAscianEffectPacket packet) { Vec3 center = Vec3.f_82478_; for (Vec3 c : packet.centers()) center = center.m_82549_(c); return center.m_82490_(1.0 / Math.max(1, packet.centers().size())); }
    private static void sound(ClientLevel level, Vec3 at, SoundEvent sound, float volume, float pitch) { level.m_7785_(at.f_82479_, at.f_82480_, at.f_82481_, sound, SoundSource.HOSTILE, volume, pitch, false); }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Runs once per client tick, at the END phase only.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = minecraft.f_91073_;
        level(level);
        // Waves do not age while m_91104_() returns true.
        if (level == null || minecraft.m_91104_()) return;
        Iterator<Wave> iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            Wave wave = iterator.next();
            Entity owner = level.m_6815_(wave.packet.ownerId());
            // A wave ends when its life is over or its owner entity is present but not m_6084_()
            // or has a different UUID than the packet. An owner not loaded on this client leaves
            // the wave running.
            if (wave.age >= life(wave.packet) || owner != null && (!owner.m_6084_() || !owner.m_20148_().equals(wave.packet.owner()))) { iterator.remove(); continue; }
            // Age is raised before the checks below, so an event at age N fires on the tick the
            // wave reaches N.
            wave.age++;
            int kind = wave.packet.kind();
            // Melee ice is drawn with meshAge = age + 5, so its ice window 5..17 ends at wave age
            // 12; the half-scale shatter fires then, matching the 0.5 mesh scale.
            if (kind == 8 && wave.age == 12) for (int i = 0; i < wave.packet.centers().size(); i++) if (meleeKind(wave.packet, i) == 3) shatter(level, wave.packet.centers().get(i), wave.packet.tick(), 0.5F);
            if (kind == 3 && wave.age == 5) sound(level, center(wave.packet), ApollyonSoundRegistry.FIRE_BURST.get(), 1F, 1F);
            if (isHands(kind) && wave.age == 10) sound(level, center(wave.packet), SoundEvents.f_11865_, 1F, 1F);
            // Age 17 is where draw stops drawing kind 3 ice, so the shatter particles replace the
            // vanishing mesh.
            if (kind == 3 && wave.age == 17) { sound(level, center(wave.packet), SoundEvents.f_11983_, 1F, 1F); for (Vec3 c : wave.packet.centers()) shatter(level, c, wave.packet.tick()); }
        }
        tickStunRings(level);
    }
    private static void tickStunRings(ClientLevel level) {
        Minecraft minecraft = Minecraft.m_91087_(); Entity camera = minecraft.m_91288_();
        // Drops rings whose king is no longer the same entity instance in the level, is not
        // m_6084_(), has visualStunned() false, or is beyond the limit of 4096 (64 squared); with
        // no camera entity every ring is dropped.
        STUN_RINGS.entrySet().removeIf(entry -> { StunRings rings = entry.getValue(); AscianKingEntity king = rings.owner; if (level.m_6815_(king.m_19879_()) != king || !king.m_6084_() || !king.visualStunned() || camera == null || camera.m_20238_(king.m_20182_()) > 4096D) { rings.clear(); return true; } return false; });
        if (camera == null) return;
        for (Entity entity : level.m_104735_()) {
            if (!(entity instanceof AscianKingEntity king) || !king.visualStunned() || !king.m_6084_() || camera.m_20238_(king.m_20182_()) > 4096D) continue;
            // computeIfAbsent keeps one StunRings per king UUID across ticks.
            StunRings rings = STUN_RINGS.computeIfAbsent(king.m_20148_(), id -> new StunRings(king));
            // Entries past their expiry have their particle passed to m_107274_; entries whose
            // particle returns false from m_107276_ are just forgotten.
            rings.particles.removeIf(candidate -> { if (rings.age >= candidate.expires()) { candidate.particle().m_107274_(); return true; } return !candidate.particle().m_107276_(); });
            // A new ring every 5 ticks, each lasting 20 ticks, so at most 4 rings of 9 particles
            // exist per king.
            if (rings.age % 5 == 0) {
                // Each ring starts 10 degrees further round than the last, while its 9 particles
                // sit 40 degrees apart.
                double startAngle = Math.toRadians(rings.ring++ * 10D);
                for (int i = 0; i < 9; i++) {
                    double angle = startAngle + i * Math.PI * 2D / 9D;
                    // Ring radius 1.2 around the king, 0.45 above the height returned by
                    // m_20206_().
                    Vec3 position = king.m_20182_().m_82520_(Math.cos(angle) * 1.2D, king.m_20206_() + 0.45D, Math.sin(angle) * 1.2D);
                    Particle particle = minecraft.f_91061_.m_107370_(ParticleTypes.f_123797_, position.f_82479_, position.f_82480_, position.f_82481_, 0D, 0D, 0D);
                    // Creation can return null, in which case nothing is tracked for that slot.
                    if (particle != null) {
                        particle.m_107264_(position.f_82479_, position.f_82480_, position.f_82481_);
                        particle.m_172260_(0D, 0D, 0D);
                        particle.m_107257_(21);
                        rings.particles.add(new StunParticle(particle, rings.age + 20));
                    }
                }
            }
            rings.age++;
        }
    }
    private static void burst(ClientLevel level, Vec3 center, boolean shock, long seed) {
        // The shock variant is a sound plus a single particle 3 blocks above the centre.
        if (shock) { sound(level, center, SoundEvents.f_11913_, 1F, 1F); Vec3 top = center.m_82520_(0, 3, 0); level.m_7106_(ParticleTypes.f_123812_, top.f_82479_, top.f_82480_, top.f_82481_, 0, 0, 0); return; }
        // A normalised Gaussian vector gives a direction uniform over the sphere; 70 particles at
        // speed 0.18, alternating two types. The Random is seeded with the packet tick, so all
        // clients get the same pattern.
        Random random = new Random(seed); for (int i = 0; i < 70; i++) { double x = random.nextGaussian(), y = random.nextGaussian(), z = random.nextGaussian(), length = Math.sqrt(x * x + y * y + z * z); level.m_7106_(i % 2 == 0 ? ParticleTypes.f_123799_ : ParticleTypes.f_123755_, center.f_82479_, center.f_82480_ + 0.4, center.f_82481_, x / length * 0.18, y / length * 0.18, z / length * 0.18); }
    }
    private static void teleportSphere(ClientLevel level, Vec3 center, boolean shadow) {
        // Skipped without a camera entity or beyond 16384 (128 squared).
        Entity camera = Minecraft.m_91087_().m_91288_(); if (camera == null || camera.m_20238_(center) > 16384D) return;
        // π(3 − √5) is the golden angle, about 2.39996 radians; stepping theta by it spreads the
        // 1000 directions evenly over the sphere.
        double golden = Math.PI * (3D - Math.sqrt(5D)); double speed = shadow ? 1D : 6D;
        // y runs from 1 down to −1 and radius = sqrt(1 − y²) keeps each direction at unit length
        // before speed. The shadow variant emits two identical shells at speed 1; the other emits
        // one shell at speed 6.
        for (int shell = 0; shell < (shadow ? 2 : 1); shell++) for (int i = 0; i < 1000; i++) { double y = 1D - i / 999D * 2D, radius = Math.sqrt(Math.max(0D, 1D - y * y)), theta = golden * i; level.m_7106_(shadow ? ParticleTypes.f_123799_ : ParticleTypes.f_123760_, center.f_82479_, center.f_82480_, center.f_82481_, Math.cos(theta) * radius * speed, y * speed, Math.sin(theta) * radius * speed); }
    }
    private static void shatter(ClientLevel level, Vec3 center, long seed) { shatter(level, center, seed, 1F); }
    private static void shatter(ClientLevel level, Vec3 center, long seed, float scale) {
        // Skipped without a camera entity or beyond 4096 (64 squared); the seed also mixes in the
        // centre so multiple centres differ.
        Minecraft minecraft = Minecraft.m_91087_(); if (minecraft.m_91288_() == null || minecraft.m_91288_().m_20238_(center) > 4096D) return; Random random = new Random(seed ^ center.hashCode());
        Block ice = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "ice")); BlockParticleOption data = new BlockParticleOption(ParticleTypes.f_123794_, ice.m_49966_());
        // 82 ice particles on a cone matching the central ice spike, radius 0.65 tapering to 0 at
        // height 5.8. Example: height 2.9 gives radius 0.325, then everything is scaled.
        for (int i = 0; i < 82; i++) { double height = random.nextDouble() * 5.8D, theta = random.nextDouble() * Math.PI * 2D, radius = 0.65D * (1D - height / 5.8D); level.m_7106_(data, center.f_82479_ + Math.cos(theta) * radius * scale, center.f_82480_ + height * scale, center.f_82481_ + Math.sin(theta) * radius * scale, Math.cos(theta) * 0.14 * scale, (0.07 + random.nextDouble() * 0.08) * scale, Math.sin(theta) * 0.14 * scale); }
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        // Only draws at the AFTER_PARTICLES stage and when the shared translucent renderer reports
        // it will accept deferred draws.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || !VelleVoTranslucentWorldRenderer.shouldDefer()) return;
        ClientLevel level = Minecraft.m_91087_().f_91073_; if (current != level) return;
        Vec3 camera = event.getCamera().m_90583_();
        // Centres beyond 65536 (256 squared) are culled. Kind 11 draws the hands mesh at 1.5
        // scale; melee maps each centre to its own mesh, at 0.75 scale or 0.5 for ice. The pose
        // push and pop stay paired for each centre, and the lambda captures the per-centre
        // meshKind and meshAge.
        for (Wave wave : ACTIVE) { float age = wave.age + event.getPartialTick(); int kind = wave.packet.kind(); for (int i = 0; i < wave.packet.centers().size(); i++) { Vec3 center = wave.packet.centers().get(i); if (center.m_82557_(camera) > 65536D) continue; int meshKind = kind == 11 ? 4 : kind == 8 ? meleeKind(wave.packet, i) : kind; float meshAge = kind == 8 && meshKind == 3 ? age + 5F : age; PoseStack pose = event.getPoseStack(); pose.m_85836_(); pose.m_85837_(center.f_82479_ - camera.f_82479_, center.f_82480_ - camera.f_82480_, center.f_82481_ - camera.f_82481_); if (meshKind == 4 && wave.handYaw != null) pose.m_252781_(new Quaternionf().rotationY(wave.handYaw[i])); if (kind == 11) pose.m_85841_(1.5F, 1.5F, 1.5F); if (kind == 8 && meshKind != 4) { float meleeScale = meshKind == 3 ? 0.5F : 0.75F; pose.m_85841_(meleeScale, meleeScale, meleeScale); } VelleVoTranslucentWorldRenderer.defer(pose, 0F, 2F, 0F, (stack, sources) -> draw(stack, sources, meshKind, meshAge)); pose.m_85849_(); } }
    }
    private static void draw(PoseStack pose, MultiBufferSource sources, int kind, float age) {
        // Pillars rely on their own envelopes instead of an age check; ice draws only for ages
        // 5..17 and the claw only below 30.
        if (kind == 1 || kind == 2) pillar(pose, sources, kind == 2, age); else if (kind == 3 && age >= 5 && age < 17) ice(pose, sources, age); else if (kind == 4 && age < 30) claw(pose, sources, age);
    }
    private static float clamp(float value) { return Math.max(0F, Math.min(1F, value)); }
    /**
     * Cubic ease-out: clamp(0) gives 0, 0.5 gives 0.875, 1 gives 1.
     */
    private static float out(float value) { return 1F - (float) Math.pow(1F - clamp(value), 3D); }
    /**
     * Example with PILLARS[0] at age 7: past the hold end 5.8, so 1 − (7 − 5.8) / (8.35 − 5.8) ≈
     * 0.53.
     */
    private static float env(float age, float[] pillar) { return age < pillar[3] ? clamp(age / pillar[3]) : age < pillar[4] ? 1F : 1F - clamp((age - pillar[4]) / (pillar[5] - pillar[4])); }
    /**
     * Pillar 0's envelope is the overall growth, scaling every pillar and its offset; pillar 3
     * rises in fifths. Each pillar has four sides rotated 90 degrees apart and two tilted fins at
     * alpha 0.35, emitted in both windings so they show from either side.
     */
    private static void pillar(PoseStack pose, MultiBufferSource sources, boolean shadow, float age) { VertexConsumer consumer = sources.m_6299_(AscianEffectMaterials.pillar(shadow ? DARK : FIRE)); float growth = env(age, PILLARS[0]); for (int n = 0; n < 4; n++) { float[] p = PILLARS[n]; float envelope = n == 0 ? 1F : env(age, p); if (n == 3 && age < p[3]) envelope = (float) Math.floor(envelope * 5F) / 5F; float scale = envelope * growth; if (scale < 0.001D) continue; pose.m_85836_(); pose.m_85837_(0D, p[2] * growth, 0D); pose.m_85841_(scale, scale, scale); float radius = p[0] / 2F, length = p[1]; for (int i = 0; i < 4; i++) { float[] u = pillarUv(p, i); pose.m_85836_(); pose.m_252781_(new Quaternionf().rotationY(i * (float) Math.PI / 2F)); quad(pose, consumer, new float[][]{{-radius, 0, radius, u[0], u[2]}, {radius, 0, radius, u[1], u[2]}, {radius, length, radius, u[1], 0}, {-radius, length, radius, u[0], 0}}, 1F, 1F, 1F, 1F, false); pose.m_85849_(); } for (int i = 0; i < 2; i++) { float[] u = pillarUv(p, i + 2); pose.m_85836_(); pose.m_252781_(new Quaternionf().rotationY((float) Math.PI * (0.25F + i * 0.5F)).rotateX(i == 0 ? -0.12F : 0.12F)); float[][] fin = {{-radius * 1.05F, 0, 0, u[0], u[2]}, {radius * 1.05F, 0, 0, u[1], u[2]}, {radius * 1.05F, length * 0.94F, 0, u[1], 0}, {-radius * 1.05F, length * 0.94F, 0, u[0], 0}}; quad(pose, consumer, fin, 1F, 1F, 1F, 0.35F, false); quad(pose, consumer, new float[][]{fin[3], fin[2], fin[1], fin[0]}, 1F, 1F, 1F, 0.35F, false); pose.m_85849_(); } pose.m_85849_(); } }
    /**
     * Example for PILLARS[3]: width round(9.6) = 10 texels, x = 6 % 15 = 6 for slot 0, so u spans
     * 6/24 to 16/24 and v runs to 20/64.
     */
    private static float[] pillarUv(float[] pillar, int slot) { int width = Math.min(24, Math.max(4, Math.round(pillar[0] * 10F))); int x = (Math.round(pillar[1] * 3F) + slot * 5) % (25 - width); return new float[]{x / 24F, (x + width) / 24F, Math.min(64, Math.max(4, Math.round(pillar[1] * 10F))) / 64F}; }
    /**
     * Fractional part of a scaled sine, giving a repeatable value in [0, 1) for each salt.
     */
    private static double rnd(int salt) { double raw = Math.sin(salt * 127.1D + 41.7D) * 43758.5453D; return raw - Math.floor(raw); }
    /**
     * One central spike of radius 0.65 and height 5.8 plus six tilted spikes of radius 0.28 and
     * height 1.6..3.2 around it, grown upward by out() over ages 5..10. Each of the 5 faces per
     * spike is a triangle sent as a quad with a repeated vertex; apexU projects the apex onto the
     * base edge, and shade ranges 0.72..0.97 by face direction.
     */
    private static void ice(PoseStack pose, MultiBufferSource sources, float age) { VertexConsumer consumer = sources.m_6299_(AscianEffectMaterials.get(ICE, false, false)); for (int n = 0; n < 7; n++) { float radius = n == 0 ? 0.65F : 0.28F, height = n == 0 ? 5.8F : (float) (1.6D + rnd(n) * 1.6D); double angle = n * 2.399D; pose.m_85836_(); pose.m_85837_(n == 0 ? 0D : Math.cos(angle) * 0.7D, -0.04D, n == 0 ? 0D : Math.sin(angle) * 0.7D); if (n > 0) pose.m_252781_(new Quaternionf().rotationX((float) Math.cos(angle) * 0.2F).rotateZ((float) Math.sin(angle) * 0.2F)); pose.m_85841_(1F, out((age - 5F) / 5F), 1F); for (int face = 0; face < 5; face++) { double start = face * Math.PI * 2D / 5D, end = (face + 1) * Math.PI * 2D / 5D; float ax = (float) Math.cos(start) * radius, az = (float) Math.sin(start) * radius, bx = (float) Math.cos(end) * radius, bz = (float) Math.sin(end) * radius, length = (float) Math.hypot(bx - ax, bz - az), apexX = radius * 0.18F, apexZ = -radius * 0.1F, apexU = ((apexX - ax) * (bx - ax) + (apexZ - az) * (bz - az)) / length; float shade = (float) (0.72D + 0.25D * (0.5D + 0.5D * Math.cos((start + end) / 2D - 0.7D))); quad(pose, consumer, new float[][]{{ax, 0, az, 0, 1}, {apexX, height, apexZ, apexU, 1F - height}, {bx, 0, bz, length, 1F}, {bx, 0, bz, length, 1F}}, shade, shade, shade, 1F, false); } pose.m_85849_(); } }
    /**
     * Only the first hand in the JSON is used; its vertices are centred in x and z on the bounding
     * box midpoint, and clawHeight sits just above the top. A read failure throws
     * IllegalStateException.
     */
    private static void claw(PoseStack pose, MultiBufferSource sources, float age) { if (clawModel == null) { try (InputStream input = Minecraft.m_91087_().m_91098_().m_215593_(new ResourceLocation("vellevo_goety", "effects/ascian_hands.json")).m_215507_()) { Hand[] hands = new Gson().fromJson(new InputStreamReader(input, StandardCharsets.UTF_8), Hand[].class); float[][] vertices = hands[0].vertices; float minX = Float.POSITIVE_INFINITY, maxX = Float.NEGATIVE_INFINITY, minZ = minX, maxZ = maxX, top = maxX; for (float[] v : vertices) { minX = Math.min(minX, v[0]); maxX = Math.max(maxX, v[0]); minZ = Math.min(minZ, v[2]); maxZ = Math.max(maxZ, v[2]); top = Math.max(top, v[1]); } for (float[] v : vertices) { v[0] -= (minX + maxX) / 2F; v[2] -= (minZ + maxZ) / 2F; } clawHeight = top + 0.01F; clawModel = vertices; } catch (IOException exception) { throw new IllegalStateException("Missing approved Ascian hands", exception); } }
        // The hand rises over ages 0..10, holds to 20 and sinks by 30, smoothstepped; quads are
        // cut at y = 0. Example age 5: visible 0.5, smoothstep 0.5, offset −0.5·clawHeight.
        // Vertices are cloned so the cached model keeps its shape.
        float visible = age < 10F ? clamp(age / 10F) : age < 20F ? 1F : 1F - clamp((age - 20F) / 10F), remaining = 1F - visible * visible * (3F - 2F * visible), offset = -clawHeight * remaining; VertexConsumer consumer = sources.m_6299_(AscianEffectMaterials.get(BONES, false, false)); for (int i = 0; i < clawModel.length; i += 4) { float[][] quad = new float[4][]; for (int v = 0; v < 4; v++) { quad[v] = clawModel[i + v].clone(); quad[v][1] += offset; } quad(pose, consumer, quad, 1F, 1F, 1F, 1F, true); } }
    // With clip set, the quad is cut at y = 0 and the part above is emitted as a fan of degenerate quads.
    private static void quad(PoseStack pose, VertexConsumer consumer, float[][] points, float r, float g, float b, float a, boolean clip) { if (!clip) { for (float[] v : points) vertex(pose, consumer, v, r, g, b, a); return; } List<float[]> kept = new ArrayList<>(); for (int i = 0; i < 4; i++) { float[] first = points[i], second = points[(i + 1) % 4]; boolean firstVisible = first[1] >= 0F, secondVisible = second[1] >= 0F; if (firstVisible) kept.add(first); if (firstVisible != secondVisible) { float p = -first[1] / (second[1] - first[1]); float[] clipped = new float[5]; for (int j = 0; j < 5; j++) clipped[j] = first[j] + (second[j] - first[j]) * p; kept.add(clipped); } } for (int i = 1; i + 1 < kept.size(); i++) { vertex(pose, consumer, kept.get(0), r, g, b, a); vertex(pose, consumer, kept.get(i), r, g, b, a); vertex(pose, consumer, kept.get(i + 1), r, g, b, a); vertex(pose, consumer, kept.get(i + 1), r, g, b, a); } }
    /**
     * Each point holds x, y, z then two texture coordinates; the position goes through the current
     * pose matrix.
     */
    static void vertex(PoseStack pose, VertexConsumer consumer, float[] v, float r, float g, float b, float a) { consumer.m_252986_(pose.m_85850_().m_252922_(), v[0], v[1], v[2]).m_7421_(v[3], v[4]).m_85950_(r, g, b, a).m_5752_(); }
    private AscianSpellEffects() {}
}
