/*
 * Registers client renderers for six battle focus entity types when Forge fires the renderer
 * registration event on the mod bus, mapping each type to its renderer's constructor.
 */
package com.vellevo.goety.magic.focus.client;

import com.vellevo.goety.magic.focus.BattleFocusContent;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** 在 Forge 的 Mod 事件总线上为战斗法球相关实体注册客户端渲染器 */
@Mod.EventBusSubscriber(modid = "vellevo_goety", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class BattleFocusRenderers {
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type is read with get() inside the handler, so its registry entry must
        // already exist when this event fires.
        event.registerEntityRenderer(BattleFocusContent.FLOWER_CASTING.get(), FlowerCastingRenderer::new);
        event.registerEntityRenderer(BattleFocusContent.FLOWER_ARROW.get(), FlowerArrowRenderer::new);
        event.registerEntityRenderer(BattleFocusContent.FLOWER_BURST_RIBBON.get(), FlowerBurstRibbonRenderer::new);
        event.registerEntityRenderer(BattleFocusContent.EVERNIGHT_CAGE.get(), EvernightCageRenderer::new);
        event.registerEntityRenderer(BattleFocusContent.FINAL_ART_EFFECT.get(), FinalArtRenderer::new);
        event.registerEntityRenderer(BattleFocusContent.CHAOS_METEOR.get(), ChaosMeteorRenderer::new);
    }
}
