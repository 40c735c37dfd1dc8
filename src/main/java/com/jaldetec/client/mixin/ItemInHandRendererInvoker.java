/*
 * Lets client code call class_759's method_3219 by casting a class_759 instance to this interface;
 * the lantern sway mixin uses it to redraw the player arm under its own transform.
 */
package com.jaldetec.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public interface ItemInHandRendererInvoker {
    /**
     * Mixin generates this body, passing each argument through unchanged in the same order.
     */
    @Invoker("method_3219")
    void lanternconfig$renderPlayerArm(
            class_4587 poseStack,
            class_4597 buffer,
            int combinedLight,
            float equippedProgress,
            float swingProgress,
            class_1306 arm
    );
}
