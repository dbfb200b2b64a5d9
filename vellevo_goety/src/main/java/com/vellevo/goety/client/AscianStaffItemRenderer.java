/*
 * Draws the staff item with GeckoLib and then adds an AscianStaffCube whose colour comes from
 * StaffConfig, keyed by the school type of the stack being rendered. initialize gives Forge an
 * IClientItemExtensions that passes arm pose and hand transform calls on to the supplied wand
 * extensions. The same extension builds one renderer on the first getCustomRenderer call and
 * reuses it.
 */
package com.vellevo.goety.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.vellevo.goety.config.StaffConfig;
import com.vellevo.goety.halo.client.AscianStaffCube;
import com.vellevo.goety.item.AscianStaffItem;
import com.vellevo.goety.magic.AscianStaffSchool;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class AscianStaffItemRenderer extends GeoItemRenderer<AscianStaffItem> {
    /**
     * Private, so the only way to get an instance is the lazy getter in initialize. The model
     * resource name is "ascian_staff".
     */
    private AscianStaffItemRenderer() {
        super(new AscianItemModel<>("ascian_staff"));
    }

    @Override
    public void actuallyRender(
            PoseStack poseStack,
            AscianStaffItem animatable,
            BakedGeoModel model,
            RenderType renderType,
            MultiBufferSource buffer,
            VertexConsumer consumer,
            boolean isReRender,
            float partialTick,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, buffer, consumer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        // The cube is added only when isReRender is false. The super call above draws the model in
        // either case.
        if (!isReRender) {
            Minecraft minecraft = Minecraft.m_91087_();
            // The long value is reduced modulo 12000 before partialTick is added. This keeps the
            // sum in 0 to just under 12000, where a float still holds the fraction. The age falls
            // back to 0 while f_91073_ is null and restarts from 0 every 12000 counts.
            float age = minecraft.f_91073_ == null
                    ? 0.0F
                    : minecraft.f_91073_.m_46467_() % 12_000L + partialTick;
            // getCurrentItemStack is the stack this render pass was started for. Its school type
            // selects an entry in ASCIAN_CUBE_COLORS, and the trailing get reads that entry's
            // value.
            AscianStaffCube.render(poseStack, buffer, age,
                    StaffConfig.ASCIAN_CUBE_COLORS
                            .get(AscianStaffSchool.get(getCurrentItemStack()).type).get(),
                    packedOverlay);
        }
    }

    /**
     * wand is the delegate for the two hand-related hooks. consumer receives exactly one new
     * extension per call.
     */
    public static void initialize(Consumer<IClientItemExtensions> consumer, IClientItemExtensions wand) {
        consumer.accept(new IClientItemExtensions() {
            // Held per extension instance and null until the first getCustomRenderer call.
            private AscianStaffItemRenderer renderer;

            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
                return wand.getArmPose(entity, hand, stack);
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm,
                                                   ItemStack itemStack, float partialTick, float equippedProgress,
                                                   float swingProgress) {
                return wand.applyForgeHandTransform(poseStack, player, arm, itemStack, partialTick,
                        equippedProgress, swingProgress);
            }

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The first call creates the renderer, and every later call from this extension
                // returns that same object.
                if (renderer == null) {
                    renderer = new AscianStaffItemRenderer();
                }
                return renderer;
            }
        });
    }
}
