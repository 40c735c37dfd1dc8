/*
 * Runs the held-item renderer through Knot's loader, so the mod's mixins apply, and checks the arm
 * and item rotations it records. JUnit makes a new test instance for each test method, so each
 * test gets its own renderer, player and pose stack, and these carry over between its draws so
 * later frames see earlier ones.
 */
package com.jaldetec.test;

import static net.minecraft.class_1268.*;
import static net.minecraft.class_2246.*;
import static org.junit.Assert.assertEquals;

import net.fabricmc.loader.Knot;
import net.minecraft.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;

@RunWith(LanternSwayTest.Loaded.class)
public class LanternSwayTest {
    public static class Loaded extends BlockJUnit4ClassRunner {
        public Loaded(Class<?> test) throws Exception {
            // Reloading the test class by name through Knot's loader makes its net.minecraft and
            // com.jaldetec references resolve there, so the tests call the mixin-transformed
            // renderer.
            super(Knot.loader().loadClass(test.getName()));
        }
    }

    static final String AT_REST = "right arm x 15 y -35 z 75, lantern main x 15 y -35 z 75";
    class_759 renderer = new class_759();
    class_742 player = new class_742();
    class_4587 poseStack = new class_4587();

    String draw(class_1268 hand, class_1792 item) {
        // Clearing first leaves only this call's lines in the returned string.
        renderer.lines.clear();
        renderer.method_3228(player, 1, 0, hand, 0, new class_1799(item), 0, poseStack, null, 0);
        return String.join(", ", renderer.lines);
    }

    String lanternAfter(int frames) {
        // Draws frames - 1 main-hand lantern frames and discards them, then returns the last;
        // lanternAfter(1) draws once.
        for (int frame = 1; frame < frames; frame++) draw(field_5808, field_16541.method_8389());
        return draw(field_5808, field_16541.method_8389());
    }

    @Test
    public void mainHandLanternIsDrawnWithItsArmUnderTheSway() {
        assertEquals(AT_REST, lanternAfter(1));
        assertEquals("stick off x 0 y 0 z 0", draw(field_5810, new class_1792("stick")));
    }

    @Test
    public void turnSwingsTheLanternAndItSettles() {
        player.yaw = 500;
        assertEquals(AT_REST, lanternAfter(1));
        player.yaw = 600;
        assertEquals("right arm x 15 y -38 z 75, lantern main x 15 y -38 z 75", lanternAfter(3));
        assertEquals(AT_REST, lanternAfter(40));
    }

    @Test
    public void offHandSoulLanternSwaysMirroredWithTheOtherArm() {
        assertEquals("left arm x 15 y 35 z -75, soul_lantern off x 15 y 35 z -75",
                draw(field_5810, field_22110.method_8389()));
    }
}
