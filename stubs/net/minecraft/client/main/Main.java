// Stand-in for Minecraft's main: draws both hands for each frame read (yaw pitch speed swing).
package net.minecraft.client.main;

import java.util.Scanner;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        class_1799 main = stack(args[0]), off = stack(args[1]);
        class_742 player = new class_742();
        class_759 renderer = new class_759();
        // Unlike Minecraft's main, starts no game; it loops while stdin offers a float, drawing
        // both hands each frame.
        for (Scanner in = new Scanner(System.in); in.hasNextFloat(); renderer.lines.clear()) {
            player.yaw = in.nextFloat();
            player.pitch = in.nextFloat();
            player.velocity = new class_243(in.nextFloat(), 0, 0);
            class_4587 poseStack = new class_4587();
            renderer.method_3228(player, 1, 0, class_1268.field_5808, in.nextFloat(), main, 0, poseStack, null, 0);
            renderer.method_3228(player, 1, 0, class_1268.field_5810, 0, off, 0, poseStack, null, 0);
            renderer.lines.forEach(System.out::println);
        }
    }

    static class_1799 stack(String word) {
        return new class_1799(word.equals("lantern") ? class_2246.field_16541.method_8389()
                : word.equals("soul_lantern") ? class_2246.field_22110.method_8389() : new class_1792(word));
    }
}
