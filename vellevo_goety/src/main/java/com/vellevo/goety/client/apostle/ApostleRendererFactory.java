/*
 * Picks the Apostle renderer: Goety's ApostleRenderer when the particlestorm mod is loaded,
 * otherwise ConfigurableApostleRenderer built through the nested MoeRenderer.
 */
package com.vellevo.goety.client.apostle;

import com.Polarice3.Goety.client.render.ApostleRenderer;
import com.Polarice3.Goety.common.entities.boss.Apostle;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.fml.ModList;

public final class ApostleRendererFactory {

    private ApostleRendererFactory() {
    }

    public static EntityRenderer<? super Apostle> create(EntityRendererProvider.Context context) {
        // The mod list is checked on every create call, so the choice follows whatever ModList
        // reports at that moment.
        return ModList.get().isLoaded("particlestorm") ? new ApostleRenderer(context) : MoeRenderer.create(context);
    }

    private static final class MoeRenderer {
        private static EntityRenderer<? super Apostle> create(EntityRendererProvider.Context context) {
            return new ConfigurableApostleRenderer(context);
        }
    }
}
