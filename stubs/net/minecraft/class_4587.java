// Stand-in for Minecraft's pose stack: a stack of matrices.
package net.minecraft;

import java.util.*;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * Only position matrices; Minecraft's entries also hold normal matrices.
     */
    final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

    public void method_22904(double x, double y, double z) { stack.peek().translate((float) x, (float) y, (float) z); }
    public void method_22907(Quaternionf rotation) { stack.peek().rotate(rotation); }
    public void method_22903() { stack.push(new Matrix4f(stack.peek())); }
    public void method_22909() { stack.pop(); }
}
