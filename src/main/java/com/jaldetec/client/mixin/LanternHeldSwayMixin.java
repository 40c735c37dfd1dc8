package com.jaldetec.client.mixin;

import com.jaldetec.ModBlocks;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lantern held sway.
 *
 * Injects after method_3228 pushes. When the held stack is a lantern, a simple
 * spring simulation driven by camera yaw/pitch changes, swing progress and
 * horizontal speed rotates the pose stack, and the player arm is re-rendered
 * under that transform.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class LanternHeldSwayMixin {
    /**
     * Spring state lives on the renderer instance, so it persists across calls and is shared by
     * both hands whenever either holds a lantern.
     */
    private float lc_swingAngleY   = 0f;
    private float lc_swingVelocityY = 0f;
    private float lc_swingAngleX   = 0f;
    private float lc_swingVelocityX = 0f;

    // Z-axis roll — driven by horizontal speed
    private float lc_swingAngleZ = 0f;

    // Previous frame yaw/pitch to compute delta
    private float lc_prevYaw   = 0f;
    private float lc_prevPitch = 0f;
    private boolean lc_initialized = false;

    // Spring constants
    private static final float lc_DAMPING     = 0.88f;
    /**
     * Applied to raw yaw/pitch deltas: a yaw change of 20 adds 0.3 to angular velocity.
     */
    private static final float lc_SENSITIVITY = 0.015f;

    // -----------------------------------------------------------------------
    // Injection
    // -----------------------------------------------------------------------
    @Inject(method = "method_3228", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4587;method_22903()V", ordinal = 0, shift = At.Shift.AFTER))
    private void lanternconfig$applySway(
            class_742 player,
            float partialTicks,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 stack,
            float equippedProgress,
            class_4587 poseStack,
            class_4597 buffer,
            int combinedLight,
            CallbackInfo ci
    ) {
        // Returning early freezes all spring state, so the sway resumes where it stopped when a
        // lantern is held again.
        if (!isLantern(stack)) return;

        float yaw   = player.method_36454();
        float xRot = player.method_36455();

        // Seeding the previous angles on the first lantern call makes the first delta zero instead
        // of the whole current yaw.
        if (!lc_initialized) {
            lc_prevYaw   = yaw;
            lc_prevPitch = xRot;
            lc_initialized = true;
        }

        // ── Physics step ────────────────────────────────────────────────────
        float yawDelta   = yaw   - lc_prevYaw;
        float pitchDelta = xRot  - lc_prevPitch;
        // These update only while a lantern is held, so the first call after switching back turns
        // any rotation made meanwhile into a single impulse.
        lc_prevYaw   = yaw;
        lc_prevPitch = xRot;

        int side = (hand == class_1268.field_5808) ? 1 : -1;

        // Inertial impulse — lantern falls behind camera
        lc_swingVelocityY += yawDelta   * lc_SENSITIVITY;
        // This pushes on every call while swingProgress is non-zero, so one arm swing gives a
        // sustained kick.
        lc_swingVelocityY += swingProgress * 2.0f;
        lc_swingVelocityX += pitchDelta  * lc_SENSITIVITY;

        // Gravity spring — pulls back to centre
        lc_swingVelocityY -= 0.1f  * lc_swingAngleY;
        // With a stiffness of 0.1, an angle of 10 pulls velocity back by 1 per call.
        lc_swingVelocityX  -= 0.1f  * lc_swingAngleX;

        // Damping
        lc_swingVelocityY *= lc_DAMPING;
        lc_swingVelocityX *= lc_DAMPING;

        // Integrate
        lc_swingAngleY += lc_swingVelocityY;
        lc_swingAngleX  += lc_swingVelocityX;

        // ── Z-axis roll: walking forward+backwards ──────────────────────────
        // Eases toward a target proportional to horizontal speed.
        double horizSpeed = player.method_18798().method_37267();
        // Tumble: mirrored by side below so left/right hand tumble opposite directions
        double tumbleTarget = horizSpeed * 15.0;
        // Roll is eased, not sprung. At speed 0.2 the target is 3, and from rest the first call
        // reaches 0.3.
        lc_swingAngleZ += (float)(tumbleTarget - lc_swingAngleZ) * 0.10f;

        // ── Random impulse while moving on ground, in water or gliding ──────
        if (horizSpeed > 0.09 && (player.method_24828() || player.method_5799() || player.method_6128())) {
            // randomize plus or minus the value
            lc_swingVelocityY += (Math.random() < 0.5 ? -1f : 1f) * 5.5f * (float)horizSpeed;
        }

        // ── Pose stack transform ─────────────────────────────────────────────
        // side mirrors the base rotations and offset for the off hand.
        //   lc_swingAngleY   — added to the Y rotation (degrees)
        //   lc_swingAngleX   — added to the X rotation (degrees)
        //   lc_swingAngleZ   — added to the Z rotation (degrees)
        poseStack.method_22904(0.0, 0.0, -0.1);
        // method_3228 pops these after it draws the lantern, so only the lantern is under the sway.
        poseStack.method_22907(class_7833.field_40715.rotationDegrees(35 * side + lc_swingAngleY));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(15.0f + lc_swingAngleX));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(side * (75 + lc_swingAngleZ)));
        poseStack.method_22904(0.3 * side, -0.35, 0.0);
        poseStack.method_22904(0.0, 0.0, 0.1);

        // Re-render the player arm under our sway transform so it stays attached
        // to the lantern.
        class_1306 arm = (hand == class_1268.field_5808)
                ? player.method_6068()
                : player.method_6068().method_5928();
        // Push/pop keeps the arm render's own transforms from leaking into the later item render.
        poseStack.method_22903();
        ((ItemInHandRendererInvoker) this).lanternconfig$renderPlayerArm(poseStack, buffer, combinedLight, equippedProgress, swingProgress, arm);
        poseStack.method_22909();

    }

    // -----------------------------------------------------------------------
    // Helpers
    // -----------------------------------------------------------------------
    private static boolean isLantern(class_1799 stack) {
        return stack.method_31574(ModBlocks.LANTERN.method_8389())
                || stack.method_31574(ModBlocks.SOUL_LANTERN.method_8389());
    }
}
