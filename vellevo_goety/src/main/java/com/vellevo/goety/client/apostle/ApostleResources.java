package com.vellevo.goety.client.apostle;

import net.minecraft.resources.ResourceLocation;

/** Resource ids of the apostle client under this mod's namespace. */
public final class ApostleResources {
    private ApostleResources() {
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation("vellevo_goety", path);
    }
}
