/* Stand-in for Forge's RegisterShadersEvent. */
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterShadersEvent extends Event implements IModBusEvent {
    private final ResourceProvider resourceProvider;
    private final List<ShaderInstance> shaderList;
    public RegisterShadersEvent(ResourceProvider resourceProvider, List<ShaderInstance> shaderList) { this.resourceProvider = resourceProvider; this.shaderList = shaderList; }
    public ResourceProvider getResourceProvider() { return resourceProvider; }
    /**
     * Calls onLoaded at once; Forge stores it with the shader and calls it only after the shader
     * reload has finished.
     */
    public void registerShader(ShaderInstance shaderInstance, Consumer<ShaderInstance> onLoaded) { shaderList.add(shaderInstance); onLoaded.accept(shaderInstance); }
}
