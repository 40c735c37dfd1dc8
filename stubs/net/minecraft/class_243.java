// Stand-in for Minecraft's 3D vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public double method_37267() { return Math.sqrt(x * x + z * z); }
}
