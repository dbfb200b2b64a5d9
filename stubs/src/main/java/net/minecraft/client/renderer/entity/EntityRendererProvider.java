/* Stand-in for Minecraft's EntityRendererProvider (host stub). */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    /**
     * The item renderer and resource manager are stored but have no getters here, unlike vanilla's
     * context.
     */
    class Context {
        private final EntityRenderDispatcher entityRenderDispatcher;
        private final ItemRenderer itemRenderer;
        private final ResourceManager resourceManager;
        private final EntityModelSet modelSet;
        private final Font font;

        public Context(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer, ResourceManager resourceManager, EntityModelSet modelSet, Font font) {
            this.entityRenderDispatcher = dispatcher;
            this.itemRenderer = itemRenderer;
            this.resourceManager = resourceManager;
            this.modelSet = modelSet;
            this.font = font;
        }

        public EntityRenderDispatcher m_174022_() { return entityRenderDispatcher; }
        public ModelPart m_174023_(ModelLayerLocation layer) { return modelSet.m_171103_(layer); }
        public Font m_174028_() { return font; }
    }
}
