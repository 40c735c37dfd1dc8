// Stand-in for Minecraft's held-item renderer: a draw adds a line, what and its rotation in degrees.
package net.minecraft;

import java.util.*;
import org.joml.Vector3f;

public class class_759 {
    public final List<String> lines = new ArrayList<>();

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
            class_1799 stack, float equipProgress, class_4587 poseStack, class_4597 buffer, int light) {
        // Unlike Minecraft, uses only hand, stack and poseStack and adds no hand transform of its
        // own.
        poseStack.method_22903();
        draw(stack.item().name() + (hand == class_1268.field_5808 ? " main" : " off"), poseStack);
        poseStack.method_22909();
    }

    private void method_3219(class_4587 poseStack, class_4597 buffer, int light, float equipProgress,
            float swingProgress, class_1306 arm) {
        draw(arm == class_1306.field_6182 ? "left arm" : "right arm", poseStack);
    }

    private void draw(String what, class_4587 poseStack) {
        Vector3f r = poseStack.stack.peek().getEulerAnglesYXZ(new Vector3f()).mul((float) (180 / Math.PI));
        lines.add(what + " x " + Math.round(r.x) + " y " + Math.round(r.y) + " z " + Math.round(r.z));
    }
}
