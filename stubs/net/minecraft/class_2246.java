// Stand-in for Minecraft's blocks.
package net.minecraft;

public class class_2246 {
    /**
     * Unlike Minecraft's, these blocks are never registered.
     */
    public static final class_2248 field_16541 = new class_2248(new class_1792("lantern"));
    public static final class_2248 field_22110 = new class_2248(new class_1792("soul_lantern"));
}
