/* Stand-in for GeckoLib's GeoCube (host stub). */
package software.bernie.geckolib.cache.object;

import net.minecraft.world.phys.Vec3;

public record GeoCube(Vec3 origin, Vec3 size, Vec3 pivot, Vec3 rotation, double inflate) {}
