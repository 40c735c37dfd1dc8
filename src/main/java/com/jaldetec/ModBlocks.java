/*
 * Holds the lantern and soul lantern blocks of class_2246 as named constants.
 */
package com.jaldetec;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

public class ModBlocks {
    public static final class_2248 LANTERN = class_2246.field_16541;
    public static final class_2248 SOUL_LANTERN = class_2246.field_22110;
}
