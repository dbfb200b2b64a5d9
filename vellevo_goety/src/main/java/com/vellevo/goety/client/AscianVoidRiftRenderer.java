/*
 * Draws the Ascian void rift as one flat, textured square and picks which texture frame to show
 * from the entity's tick count. The render method builds the square and gets its texture from the
 * texture-selection method each frame. When the rift has an owner, the square is drawn above that
 * owner instead of at the rift's own position. The looping sound is started separately through the
 * static helper.
 */
package com.vellevo.goety.client;

import com.Polarice3.Goety.client.audio.LoopSoundPlayer;
import com.Polarice3.Goety.init.ModSounds;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.entity.AscianVoidRiftEntity;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public final class AscianVoidRiftRenderer extends EntityRenderer<AscianVoidRiftEntity> {

    /**
     * Filled once in the static block: ACTIVE with rift_1 to rift_5, cycled while the rift lasts,
     * and CLOSING with open_1 to open_3, used in the last 20 ticks.
     */
    private static final ResourceLocation[] ACTIVE = new ResourceLocation[5];
    private static final ResourceLocation[] CLOSING = new ResourceLocation[3];

    static {
        for (int index = 0; index < ACTIVE.length; index++) {
            ACTIVE[index] = texture("rift_" + (index + 1));
        }
        for (int index = 0; index < CLOSING.length; index++) {
            CLOSING[index] = texture("open_" + (index + 1));
        }
    }

    private static ResourceLocation texture(String name) {
        return new ResourceLocation("goety", "textures/entity/projectiles/void_rift/" + name + ".png");
    }

    public AscianVoidRiftRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /** Starts the looping rift sound for the given entity. */
    public static void startSound(AscianVoidRiftEntity rift) {
        LoopSoundPlayer.playSound(rift, ModSounds.VOID_RIFT.get(), 5.0F, 1.0F);
    }

    @Override
    public ResourceLocation m_5478_(AscianVoidRiftEntity entity) {
        // Ticks left before getDuration() is reached. It can go negative past the end, and the
        // clamp below then holds it at frame 0.
        int remaining = entity.getDuration() - entity.f_19797_;
        if (remaining <= 20) {
            // Maps 20..0 remaining ticks onto frames 2..0. For example, 20*3/21=2, 7*3/21=1 and
            // 6*3/21=0.
            return CLOSING[Math.max(0, Math.min(CLOSING.length - 1, remaining * 3 / 21))];
        }
        // Each frame shows for 20 ticks, and the cycle repeats every 100 ticks. For example, tick
        // 45 gives 45/20=2, which is ACTIVE[2].
        return ACTIVE[(entity.f_19797_ / 20) % ACTIVE.length];
    }

    @Override
    public void m_7392_(AscianVoidRiftEntity entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        AscianKingEntity owner = entity.owner();
        // Moves the square by the difference between 10 blocks above the owner's interpolated
        // position and the rift's own, so the drawn rift follows the owner.
        if (owner != null) {
            Vec3 ownerPos = owner.m_20318_(partialTick).m_82520_(0.0D, 10.0D, 0.0D);
            Vec3 actualPos = entity.m_20318_(partialTick);
            poseStack.m_85837_(ownerPos.f_82479_ - actualPos.f_82479_, ownerPos.f_82480_ - actualPos.f_82480_,
                    ownerPos.f_82481_ - actualPos.f_82481_);
        }
        // Enlarges the unit square to 6 blocks, then applies the f_114476_ rotation and a
        // 180-degree turn.
        poseStack.m_85841_(6.0F, 6.0F, 6.0F);
        poseStack.m_252781_(this.f_114476_.m_253208_());
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(entity)));
        // The corners run around the square, with v=1 on the bottom edge so the texture stands
        // upright.
        vertex(poseStack, consumer, -0.5F, -0.5F, 0.0F, 1.0F);
        vertex(poseStack, consumer, 0.5F, -0.5F, 1.0F, 1.0F);
        vertex(poseStack, consumer, 0.5F, 0.5F, 1.0F, 0.0F);
        vertex(poseStack, consumer, -0.5F, 0.5F, 0.0F, 0.0F);
        poseStack.m_85849_();
    }

    private static void vertex(PoseStack poseStack, VertexConsumer consumer,
                               float x, float y, float u, float v) {
        // Each corner is plain white and fully opaque, uses fixed overlay and light constants, and
        // has a normal of (0,1,0).
        consumer.m_252986_(poseStack.m_85850_().m_252922_(), x, y, 0.0F)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_173040_)
                .m_252939_(poseStack.m_85850_().m_252943_(), 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }
}
