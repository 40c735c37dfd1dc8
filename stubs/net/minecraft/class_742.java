// Stand-in for Minecraft's client player: the state the game sets.
package net.minecraft;

public class class_742 {
    /**
     * Fields are set by hand here; in Minecraft, the game updates this state each tick.
     */
    public float yaw, pitch;
    public class_243 velocity = new class_243(0, 0, 0);
    public boolean onGround = true, inWater, gliding;
    public class_1306 mainArm = class_1306.field_6183;

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_18798() { return velocity; }
    public boolean method_24828() { return onGround; }
    public boolean method_5799() { return inWater; }
    public boolean method_6128() { return gliding; }
    public class_1306 method_6068() { return mainArm; }
}
