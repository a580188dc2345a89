package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

/** While enabled, the game's third person camera is not stopped by blocks (the renderer reads isEnabled()). */
@HI(name = "CameraClip", description = "The third person camera passes through blocks", category = Category.RENDER)
public class CameraClip extends Hack {
}
