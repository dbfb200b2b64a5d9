/*
 * Tracks meteor paths and fire traps that packets report for each Ascian owner, and draws the
 * meteors on the client. receive merges packets into a per-owner State keyed by owner UUID and
 * forwards new traps to FireTrapEffect. tick prunes states whose owner is gone or whose paths and
 * traps have expired. render hands each live path to VelleVoTranslucentWorldRenderer for deferred
 * drawing. receive and tick clear ACTIVE whenever the client level object changes, and render
 * draws nothing unless current is still the live level.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.combat.ascian.AscianMeteorPattern;
import com.vellevo.goety.network.ClientboundAscianMeteorPacket;
import com.vellevo.goety.network.ClientboundFireTrapWavePacket;
import com.vellevo.library.vfx.client.VelleVoTranslucentWorldRenderer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianMeteorEffects {
    private static final ResourceLocation ROCK = new ResourceLocation("goety", "textures/entity/projectiles/pyroclast.png");
    private static final ResourceLocation FLAME = new ResourceLocation("minecraft", "textures/particle/flame.png");
    /**
     * One owner's effect set. revision orders packets from the same owner, and received is the
     * game time at which this revision was first seen; later packets with the same revision do not
     * refresh it.
     */
    private static final class State {
        final UUID owner;
        final int ownerId;
        final long revision;
        final long received;
        final Map<Long, AscianMeteorPattern.Path> paths = new LinkedHashMap<>();
        final Map<Long, AscianMeteorPattern.Trap> traps = new LinkedHashMap<>();
        State(ClientboundAscianMeteorPacket packet, long received) { owner=packet.owner(); ownerId=packet.ownerId(); revision=packet.revision(); this.received=received; }
    }
    private static final Map<UUID, State> ACTIVE = new HashMap<>();
    /**
     * Compared by identity, so any new ClientLevel object discards all tracked entries.
     */
    private static ClientLevel current;

    // Drops all tracked effects whenever the client level changes.
    private static void level(ClientLevel level) {
        if (current != level) {
            ACTIVE.clear();
            current = level;
        }
    }

    public static void receive(ClientboundAscianMeteorPacket packet) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        level(level);
        if (level == null || !level.m_46472_().m_135782_().equals(packet.dimension())) return;
        State state = ACTIVE.get(packet.owner());
        // Packets from an older revision are ignored outright.
        if (state != null && state.revision > packet.revision()) return;
        // A newer revision or a changed owner id starts over. FireTrapEffect first gets a wave for
        // this owner with id 0 and no centers, and then a fresh State replaces the old one.
        if (state == null || state.revision != packet.revision() || state.ownerId != packet.ownerId()) {
            FireTrapEffect.receive(new ClientboundFireTrapWavePacket(packet.dimension(),
                    packet.owner(),
                    packet.ownerId(),
                    level.m_46467_(), 0L, List.of()));
            state = new State(packet, level.m_46467_());
        }
        for (var path : packet.meteors()) state.paths.put(path.id(), path);
        for (var trap : packet.traps()) {
            // Traps are kept first-come. Only an id not yet in this State is forwarded, so traps
            // repeated in later packets are not sent to FireTrapEffect again.
            if (state.traps.putIfAbsent(trap.id(), trap) == null)
                FireTrapEffect.receiveScaled(new ClientboundFireTrapWavePacket(packet.dimension(),
                        packet.owner(),
                        packet.ownerId(),
                        trap.startTick(), trap.id(), List.of(trap.center())),
                        AscianMeteorPattern.TRAP_VISUAL_SCALE);
        }
        // A packet that leaves nothing to draw removes the owner entry rather than storing an
        // empty State.
        if (state.paths.isEmpty() && state.traps.isEmpty()) ACTIVE.remove(packet.owner());
        else ACTIVE.put(packet.owner(), state);
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent e) {
        if (e.phase != TickEvent.Phase.END) return;
        ClientLevel world = Minecraft.m_91087_().f_91073_;
        level(world);
        if (world == null) {
            return;
        }
        long now = world.m_46467_();
        ACTIVE.values().removeIf(state -> {
            Entity owner = world.m_6815_(state.ownerId);
            // A resolved entity with a different UUID, or whose m_6084_ is false, ends the effect
            // at once.
            if (owner != null && (!owner.m_20148_().equals(state.owner) || !owner.m_6084_())) return true;
            // An unresolved owner id is tolerated for 20 ticks after received. For example, a
            // State received at 1000 survives through tick 1020 and is dropped at 1021.
            if (owner == null && now - state.received > 20L) return true;
            // The 103-tick limit matches the age range that render accepts.
            state.paths.values().removeIf(path -> now - path.startTick() >= 103L);
            state.traps.values().removeIf(trap -> now - trap.startTick() >= AscianMeteorPattern.TRAP_TICKS);
            return state.paths.isEmpty() && state.traps.isEmpty();
        });
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent e) {
        // Only draws at AFTER_PARTICLES, and only when the translucent renderer reports that it is
        // deferring, because all drawing goes through its defer call.
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES
                || !VelleVoTranslucentWorldRenderer.shouldDefer()) return;
        ClientLevel world = current;
        if (world == null || world != Minecraft.m_91087_().f_91073_) return;
        Vec3 cam = e.getCamera().m_90583_();
        double now = world.m_46467_() + e.getPartialTick();
        var faceCamera = new Quaternionf(e.getCamera().m_253121_());
        for (State state : ACTIVE.values()) {
            for (AscianMeteorPattern.Path path : state.paths.values()) {
                float age = (float) (now - path.startTick());
                if (age < 0 || age >= 103.0F) continue;
                Vec3 position = path.position(age);
                // Skips meteors more than 256 units from the camera, compared as squared
                // distances.
                if (position.m_82557_(cam) > 256d * 256d) continue;
                PoseStack pose = e.getPoseStack();
                // The pose is pushed and moved to the meteor's camera-relative position for defer,
                // then popped so the next path starts from the same pose.
                pose.m_85836_();
                pose.m_85837_(position.f_82479_ - cam.f_82479_, position.f_82480_ - cam.f_82480_,
                        position.f_82481_ - cam.f_82481_);
                VelleVoTranslucentWorldRenderer.defer(pose, 0, 1.3F, 0,
                        (submittedPose, buffers) -> meteor(submittedPose, buffers, path, age, position, faceCamera));
                pose.m_85849_();
            }
        }
    }

    private static void meteor(PoseStack pose, MultiBufferSource buffers, AscianMeteorPattern.Path path,
                               float age, Vec3 position, Quaternionf faceCamera) {
        // The rock is drawn only during the first METEOR_TICKS of age, while the flame trail below
        // keeps drawing after it.
        if (age < AscianMeteorPattern.METEOR_TICKS) {
            pose.m_85836_();
            pose.m_85837_(0, 1.3, 0);
            // Yaw aligns the rock with its path. The X turn adds 0.65 radians of spin per tick,
            // and the Z turn adds a fixed tilt.
            pose.m_252781_(new Quaternionf().rotationY(path.yaw()).rotateX(age * 0.65F).rotateZ(0.18F));
            VertexConsumer rock = buffers.m_6299_(AscianMeteorMaterials.rock(ROCK));
            cube(pose, rock, 2.55F);
            // This turn is applied after the first cube, so the smaller second cube is rotated
            // further and the two overlap as an irregular rock.
            pose.m_252781_(new Quaternionf().rotationXYZ(0.52F, 0.78F, 0.38F));
            cube(pose, rock, 2.2F);
            pose.m_85849_();
        }
        VertexConsumer flame = buffers.m_6299_(AscianMeteorMaterials.flame(FLAME));
        // Flames belong to whole ticks from 18 ticks ago up to now, capped at tick 84. At age
        // 30.5, ticks 12 to 30 are visited; at age 95, only ticks 77 to 84.
        int oldest = Math.max(0, (int) Math.floor(age) - 18);
        int newest = Math.min(84, (int) Math.floor(age));
        for (int tick = oldest; tick <= newest; tick++) {
            for (int sheet = 0; sheet < 6; sheet++) {
                // The seed depends only on path id, tick and sheet, so each sheet keeps the same
                // life, offset, radius and height on every frame.
                long seed = path.id() * 100003L + tick * 97L + sheet * 17L;
                // Life is 14 to just under 18 ticks, so a sheet from tick 84 is gone by age 102,
                // inside the 103-tick window.
                double life = 14.0 + random(seed + 1) * 4;
                double elapsed = age - tick;
                if (elapsed >= life) continue;
                Vec3 sample = path.position(tick);
                double offset = random(seed + 2) * Math.PI * 2;
                double radius = 0.25 + random(seed + 3) * 0.95;
                double yawSin = Math.sin(path.yaw());
                double yawCos = Math.cos(path.yaw());
                pose.m_85836_();
                // Each sheet sits on the path at its tick, scattered on a ring of radius 0.25 to
                // 1.2, set 0.4 back against the yaw and raised 0.55 to 2.25. position is
                // subtracted because the pose already sits at the meteor's current position.
                pose.m_85837_(sample.f_82479_ + Math.cos(offset) * radius - yawSin * 0.4
                                - position.f_82479_,
                        sample.f_82480_ + 0.55 + random(seed + 4) * 1.7
                                - position.f_82480_,
                        sample.f_82481_ + Math.sin(offset) * radius - yawCos * 0.4
                                - position.f_82481_);
                pose.m_252781_(faceCamera);
                // Alpha fades from 0.95 to zero over the sheet's life. For example, elapsed 10.5
                // of a life of 15 gives 0.95 * 0.3^1.15 ≈ 0.24.
                sheet(pose, flame, 1.7F, 1.7F,
                        (float) (0.95 * Math.pow(
                                1 - elapsed / life, 1.15)));
                pose.m_85849_();
            }
        }
    }

    /**
     * Returns a repeatable value for a seed: the fractional part of a scaled sine, which is in [0,
     * 1).
     */
    private static double random(long seed) {
        double value = Math.sin(seed * 12.9898 + 78.233) * 43758.5453;
        return value - Math.floor(value);
    }

    /**
     * Draws a cube of the given edge length centred on the pose origin. Each face takes an 8-pixel
     * square of a 32-pixel texture and a fixed shade, so the sides differ in brightness.
     */
    private static void cube(PoseStack pose, VertexConsumer buffer, float size) {
        float half = size / 2;
        float[][][] quads = {
                {{half, -half, half}, {half, -half, -half}, {half, half, -half}, {half, half, half}},
                {{-half, -half, -half}, {-half, -half, half}, {-half, half, half}, {-half, half, -half}},
                {{-half, half, half}, {half, half, half}, {half, half, -half}, {-half, half, -half}},
                {{-half, -half, -half}, {half, -half, -half}, {half, -half, half}, {-half, -half, half}},
                {{-half, -half, half}, {half, -half, half}, {half, half, half}, {-half, half, half}},
                {{half, -half, -half}, {-half, -half, -half}, {-half, half, -half}, {half, half, -half}}
        };
        int[][] uvs = {{16, 24, 24, 32}, {0, 24, 8, 32}, {8, 16, 16, 24}, {16, 16, 24, 24},
                {24, 24, 32, 32}, {8, 24, 16, 32}};
        float[] shades = {0.85F, 0.68F, 1F, 0.58F, 0.9F, 0.72F};
        for (int face = 0; face < quads.length; face++) {
            float[][] q = quads[face];
            int[] uv = uvs[face];
            vertex(pose, buffer, q[0][0], q[0][1], q[0][2], uv[0] / 32F, uv[3] / 32F, shades[face], 1);
            vertex(pose, buffer, q[1][0], q[1][1], q[1][2], uv[2] / 32F, uv[3] / 32F, shades[face], 1);
            vertex(pose, buffer, q[2][0], q[2][1], q[2][2], uv[2] / 32F, uv[1] / 32F, shades[face], 1);
            vertex(pose, buffer, q[3][0], q[3][1], q[3][2], uv[0] / 32F, uv[1] / 32F, shades[face], 1);
        }
    }

    /**
     * Draws a quad of the given size centred on the origin in the XY plane, with v running from 1
     * at the bottom to 0 at the top.
     */
    private static void sheet(PoseStack pose, VertexConsumer buffer, float width, float height, float alpha) {
        flameVertex(pose, buffer, -width / 2, -height / 2, 0, 0, 1, 1, alpha);
        flameVertex(pose, buffer, width / 2, -height / 2, 0, 1, 1, 1, alpha);
        flameVertex(pose, buffer, width / 2, height / 2, 0, 1, 0, 1, alpha);
        flameVertex(pose, buffer, -width / 2, height / 2, 0, 0, 0, 1, alpha);
    }

    private static void flameVertex(PoseStack pose, VertexConsumer buffer, float x, float y, float z,
                                    float u, float v, float shade, float alpha) {
        // Full brightness, so flames ignore world light. The normal points along +Z,
        // which faces the camera once faceCamera is applied.
        buffer.m_252986_(pose.m_85850_().m_252922_(), x, y, z)
                .m_85950_(shade, shade, shade, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_173040_)
                .m_252939_(pose.m_85850_().m_252943_(), 0, 0, 1)
                .m_5752_();
    }

    /**
     * Writes only position, colour and UV, while flameVertex also writes overlay, light and
     * normal. Each must match the vertex format of the render type its buffer came from.
     */
    private static void vertex(PoseStack pose, VertexConsumer buffer, float x, float y, float z,
                               float u, float v, float shade, float alpha) {
        buffer.m_252986_(pose.m_85850_().m_252922_(), x, y, z)
                .m_85950_(shade, shade, shade, alpha)
                .m_7421_(u, v)
                .m_5752_();
    }

    private AscianMeteorEffects() {}
}
