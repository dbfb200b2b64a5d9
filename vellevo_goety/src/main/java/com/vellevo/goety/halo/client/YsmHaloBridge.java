/*
 * Looks up an external renderer's classes, fields and methods by reflection on the first call
 * only. It then uses them to read a player's current bone chain and root matrices. capture returns
 * the frames from HaloYsmMount.capture, or null when the renderer is another type, the capability
 * data or model is absent, the chain is empty, or any step fails.
 */
package com.vellevo.goety.halo.client;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;

import org.joml.Matrix4f;

/** Optional reflective bridge to Yes Steve Model's animated bones. */
public final class YsmHaloBridge {
    private static final String PACKAGE = "com.elfmcys.yesstevemodel.";
    private static Api api;
    /**
     * attempted is set before construction, so a failed lookup leaves api null and later calls
     * return null without retrying. warned limits the failure log to one message.
     */
    private static boolean attempted;
    private static boolean warned;

    private static final class Api {
        /**
         * This initializer runs before the constructor body, and its failure also propagates out
         * of new Api().
         */
        final Class<?> renderer = Class.forName(PACKAGE+"OOoo0o0oO000ooO0Oo00OoOo");
        final Capability<?> capability;
        final Field entityRoot;
        final Field modelRoot;
        final Method currentModel;
        final Method scaleX;
        final Method scaleY;
        final Method headChain;
        final HaloYsmMount.Bones bones;

        Api() throws ReflectiveOperationException {
            capability = (Capability<?>)Class.forName(PACKAGE+"O0OooOo0oOOoOoOoOooO000o")
                .getField("Oo0Oo0o00O00Oo0OOoOOoooo").get(null);
            entityRoot = renderer.getDeclaredField("O00OOOooOoooOoo0o0o0oO0O");
            modelRoot = renderer.getDeclaredField("oOOOo0OOO0ooooo0O00OO0o0");
            // setAccessible is needed because these declared fields are read with get in capture.
            entityRoot.setAccessible(true);
            modelRoot.setAccessible(true);
            var data = Class.forName(PACKAGE+"o0000OoOooO0oo0o0oooo0Oo");
            currentModel = data.getMethod("OOOoOO000000o0o0oOooo0o0");
            scaleX = data.getMethod("c_");
            scaleY = data.getMethod("e_");
            headChain = Class.forName(PACKAGE+"OOOO0O0O000O000000oOOO0o")
                .getMethod("oOOOooO00oo0oOooooOO0Oo0");
            bones = new HaloYsmMount.Bones(
                Class.forName(PACKAGE+"Oo0o00oOOo0OO000000O0oO0"),
                Class.forName(PACKAGE+"o000OO00oooOo00000ooo0Oo"));
        }
    }

    public static HaloYsmMount.Frames capture(Object renderer, LivingEntity player) {
        try {
            if (!attempted) {
                attempted = true;
                api = new Api();
            }
            if (api == null || !api.renderer.isInstance(renderer)) return null;
            var data = player.getCapability(api.capability).resolve().orElse(null);
            if (data == null) return null;
            var model = api.currentModel.invoke(data);
            if (model == null) return null;
            var chain = (List<?>)api.headChain.invoke(model);
            if (chain.isEmpty()) return null;
            // The result is the inverse of the entity root times the model root, i.e. the model
            // root relative to the entity root; equal matrices give identity.
            var modelRoot = new Matrix4f((Matrix4f)api.entityRoot.get(renderer))
                .invert().mul((Matrix4f)api.modelRoot.get(renderer));
            var scaleX = ((Number)api.scaleX.invoke(data)).floatValue();
            var scaleY = ((Number)api.scaleY.invoke(data)).floatValue();
            // The c_ value scales both X and Z, and the e_ value scales Y.
            modelRoot.scale(scaleX, scaleY, scaleX);
            return HaloYsmMount.capture(modelRoot, chain, api.bones);
        }
        catch (ReflectiveOperationException | RuntimeException | LinkageError failure) {
            if (!warned) {
                warned = true;
                LogUtils.getLogger().warn(
                    "Cannot attach Star Fantasy halos to YSM's animated bones", failure);
            }
            return null;
        }
    }

    private YsmHaloBridge() {}
}
